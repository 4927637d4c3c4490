/*
 * Builds a server-to-server bid request for one ad position and reports the bid response through a
 * ResultCallback7. The entry point bid picks one of two transports. bidByHttp fills a BidRequest
 * object, turns it into JSON, posts it through a shared Volley queue and converts the JSON reply
 * field by field into GDTS2SBiddingBean.Resp. bidByRpc fills the protobuf request directly and
 * lets ProtoRequest return a decoded Resp. Both paths collect the same app, screen, network and
 * device values through getAppName, getNetworkType, isWxInstalled and getSdkVersion, and one
 * shared instance is reached through getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 优量汇竞价
 * */
public final class GdtBidder extends BaseAdRequester {


  /**
   * These are decoded once, when the class loads. WX_PACKAGE_NAME is the package that
   * isWxInstalled probes, and the other two name the class and the static field that getSdkVersion
   * reads by reflection.
   */
  public static final String WX_PACKAGE_NAME = StringDecoder.decode("");
  public static final String SDK_VERSION_FIELD = StringDecoder.decode("");
  public static final String SDK_CLASS_NAME = StringDecoder.decode("") ;

  /**
   * Looks up a class by name at run time and reads one of its String fields. A missing class or
   * field, a field holding null or a non-String value, or any other throwable all end in the empty
   * string instead of an exception, so the caller always gets a non-null value to put into the
   * request ext.
   */
  public static String getSdkVersion() {
      long start = System.currentTimeMillis();
      String _retStr;
      try {
          Class<?> _temp_class_name = Class.forName(SDK_CLASS_NAME);
          Field mSdkVersionField = _temp_class_name.getDeclaredField(SDK_VERSION_FIELD);
          mSdkVersionField.setAccessible(true);
          // The Class object is passed as the receiver, which Field.get ignores for a static
          // field; an instance field would throw here and fall through to the empty-string return.
          Object _temp_ret_obj = mSdkVersionField.get(_temp_class_name);
          if (_temp_ret_obj != null) {
              _retStr = (String) _temp_ret_obj;
              long now = System.currentTimeMillis();
              long interval = now - start;
              // The elapsed time is printed only when it exceeds this fixed limit. The same check
              // closes most methods below and never changes a return value.
              if (interval > 1722935621086L){
                  System.out.println(interval + "") ;
              }
              return _retStr;
          }
      } catch (Throwable ignored) {
      }
      long now = System.currentTimeMillis();
      long interval = now - start;
      if (interval > 1722935621086L){
          System.out.println(interval + "") ;
      }
      return "";
  }
  
  /**
   * The result comes from isPackageInstalled, so it is false whenever the lookup throws or the
   * package name is empty.
   */
  public static boolean isWxInstalled() {
      long start = System.currentTimeMillis();
      boolean is = isPackageInstalled(WX_PACKAGE_NAME);
      long now = System.currentTimeMillis();
      long interval = now - start;
      if (interval > 1722935621086L){
          System.out.println(interval + "") ;
      }
      return is;
  }

  /**
   * INSTANCE is created when this holder class is first initialized, which the JVM does once and
   * thread-safely, so the constructor runs a single time. Because the constructor calls
   * AppBootstrap.getAppContext(), the app context must be available before the first getInstance
   * call.
   */
  public static class InstanceHolder {
    public static final GdtBidder INSTANCE = new GdtBidder();

    public static GdtBidder getInstance() {
        long _t = System.currentTimeMillis();
          GdtBidder _ret = INSTANCE;
          long _t_e = System.currentTimeMillis();
          long interval = _t_e - _t;
          if (interval > 1722935621085L){
              System.out.println(interval + "") ;
          }
          return _ret;
      }
  }

  /**
   * Delegates to the holder, so every call returns the same GdtBidder.
   */
  public static GdtBidder getInstance() {
      long start = System.currentTimeMillis();
      GdtBidder gdtBidder = InstanceHolder.getInstance();
      long now = System.currentTimeMillis();
      long interval = now - start;
      if (interval > 1722935621086L){
          System.out.println(interval + "") ;
      }
      return gdtBidder;
  }

  public GdtBidder() {
    super(AppBootstrap.getAppContext());
  }

  /**
   * Always returns null, because the local is never assigned anything else.
   */
  @Override
    public String getPlatformName() {
        long start = System.currentTimeMillis();
        String platformName = null;
        long now = System.currentTimeMillis();
        long interval = now - start;
        if (interval > 1722935621086L){
            System.out.println(interval + "") ;
        }
        return platformName;
    }

  /**
   * Returns true only when the package manager returns info for the name. A null or empty name
   * gives false without a lookup. Any throwable from the lookup also gives false, including the
   * exception Android raises for a package that is not installed.
   */
  public static boolean isPackageInstalled(String packageName) {
      long s = System.currentTimeMillis();
      boolean isPackageInstalled = false;
      if (TextUtils.isEmpty(packageName)) {
          long now = System.currentTimeMillis();
          long interval = now - s;
          if (interval > 1722935621086L){
              System.out.println(interval + "") ;
          }
          return false;
      }
      try {
          PackageInfo packageInfo = AppBootstrap.getAppContext().getPackageManager()
              .getPackageInfo(packageName, 256);
          if (packageInfo != null) {
              isPackageInstalled = true;
          }
          long now = System.currentTimeMillis();
          long interval = now - s;
          if (interval > 1722935621086L){
              System.out.println(interval + "") ;
          }
          return isPackageInstalled;
      } catch (Throwable e) {
          long now = System.currentTimeMillis();
          long interval = now - s;
          if (interval > 1722935621086L){
              System.out.println(interval + "") ;
          }
          return false;
      }

  }

  /**
   * Tries AppUtils first and uses the label from the context's ApplicationInfo only when that
   * result is null or empty. Each step swallows its own exception, so a failure in the first step
   * simply leads to the second.
   */
  public final String getAppName(Context context) {
      long start = System.currentTimeMillis();
      String appName = "";
      try {
          appName = AppUtils.getAppName();
      } catch (Exception ignored) {
      }
      try {
          if (TextUtils.isEmpty(appName)) {
              appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
          }
      } catch (Exception ignored) {
      }
      long now = System.currentTimeMillis();
      long interval = now - start;
      if (interval > 1722935621086L){
          System.out.println(interval + "") ;
      }
      return appName;
  }

  // 客户端竞价
  public final void bidByHttp(String appId, String posId, String buyerId,String ip, ResultCallback7<GDTS2SBiddingBean.Resp> callback) {
      // Assembles one impression, then the app, then the device with its ids and extension, then
      // the bid ext. The HTTP reply is mapped into the same protobuf Resp that bidByRpc delivers,
      // so callers of bid see one type from either transport. The callback fires once: onSuccess
      // or onFail from a Volley listener, or onFail right away if building or queueing the request
      // throws.
      long start = System.currentTimeMillis();
      BidRequest bidRequest = new BidRequest();
      // The request id and the impression id are both set to the app version name, so the two are
      // equal.
      bidRequest.id = AdStatistics.getVersionName();

      BidRequest.Imp imp = new BidRequest.Imp();
      imp.id = AdStatistics.getVersionName();
      imp.bidfloorcur = StringDecoder.decode("");
      imp.tagid = posId;
      
      BidRequest.Imp.Size ims = new BidRequest.Imp.Size();
      ims.h = ScreenUtils.getAppScreenHeight();
      ims.w = ScreenUtils.getAppScreenWidth();
      imp.size = ims;
      
      List<BidRequest.Imp> lstI = new ArrayList<>();
      lstI.add(imp);
      bidRequest.imp = lstI;

      BidRequest.Size2 size = new BidRequest.Size2();
      size.id = appId;
      size.bundle = AppUtils.getAppPackageName();
      size.name = getAppName(AppBootstrap.getAppContext());
      bidRequest.app = size;

      BidRequest.Device device = new BidRequest.Device();
      device.ua = DeviceInfoUtils.getUserAgent();
      // Height is the full screen height and width is the app screen width. The response parser
      // below reuses both values as defaults for each bid's h and w.
      device.h = ScreenUtils.getScreenHeight();
      device.w = ScreenUtils.getAppScreenWidth(); // 屏幕
      device.connectiontype = getNetworkType();
      device.imei = DeviceInfoUtils.getImei(AppBootstrap.getAppContext());
      // The MD5 is taken from the same IMEI value that is also sent unhashed in device.imei.
      device.imeiMd5 = HashUtil.md5(device.imei);
      device.ip = ip;
      device.make = Build.MANUFACTURER;
      device.model = Build.MODEL;
      device.osv = Build.VERSION.RELEASE;
      device.os = StringDecoder.decode("");
      device.devicetype = StringDecoder.decode("");
      device.language = StringDecoder.decode("");
      
      BidRequest.Device.DeviceSize ds = new BidRequest.Device.DeviceSize();
      // oaid comes from the shared store through requireConfigured, and androidId comes from
      // AdRequestHelper.getDeviceId.
      ds.oaid = AppBootstrap.getSharedStore().requireConfigured();
      ds.androidId = AdRequestHelper.getDeviceId(AppBootstrap.getAppContext());
      device.ids = ds;
      
      bidRequest.device = device;

      BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
      deviceExt.extra = StringDecoder.decode("");
      // device is already attached to bidRequest, and both point to the same object, so setting
      // deviceExt now still reaches the serialized request.
      device.deviceExt = deviceExt;
      
      BidRequest.Ext ext = new BidRequest.Ext();
      ext.buyerId = buyerId;
      // The ext carries the caller's buyer id, the package probe result, the reflected SDK version
      // and the GDT SDK info for this posId.
      ext.wxInstalled = isWxInstalled();
      ext.opensdkVer = getSdkVersion();
      ext.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
      
      bidRequest.ext = ext;
      
      String httpiPath = StringDecoder.decode("");
      try {
          // fastjson serializes the BidRequest to a string, which is then parsed into the org.json
          // JSONObject that Volley's JsonObjectRequest takes. A JSONException here goes to the
          // outer catch.
          JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
          
          StringDecoder.decode("");
          StringDecoder.decode("");
          StringDecoder.decode("");
          String url = StringDecoder.decode("")+httpiPath;
          StringDecoder.decode("");
          String request = StringDecoder.decode("")+jsonObject.toString();
          StringDecoder.decode("");
          StringDecoder.decode("");
          
          // Method 0x1 is Volley's POST, and the JSON object becomes the request body sent to
          // httpiPath. Volley calls exactly one of the two listeners below.
          RequestQueues.getQueue(AppBootstrap.getAppContext()).add(new JsonObjectRequest(0x1, httpiPath , jsonObject, response -> {
            long _t = System.currentTimeMillis();
        
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String url2 = StringDecoder.decode("")+httpiPath;
            StringDecoder.decode("");
            String response2 = StringDecoder.decode("")+response.toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
                    
  
            try {
                 // Each top-level field defaults to "" when absent, so a reply with no fields
                 // still produces a Resp with empty strings and no seat bids.
                 GDTS2SBiddingBean.Resp.Builder rep = GDTS2SBiddingBean.Resp.newBuilder().setId(response.optString(StringDecoder.decode(""),"")).setBidid(response.optString(StringDecoder.decode(""),"")).setCur(response.optString(StringDecoder.decode(""),"")).setToken(response.optString(StringDecoder.decode(""),"")).setNbr(response.optString(StringDecoder.decode(""),""));
                 JSONArray seatArray = response.optJSONArray(StringDecoder.decode("")) ;
                 // A missing or empty seatbid array leaves the response without seat bids, and
                 // null entries inside the array are skipped rather than treated as errors.
                 if(null != seatArray && seatArray.length() > 0){
                     for(int i=0;i < seatArray.length();i++){
                         JSONObject seatO =  seatArray.optJSONObject(i);
                         if(null == seatO){
                             continue;
                         }
                         String seat = seatO.optString(StringDecoder.decode(""),"");
                         // Bids are added in the order they appear. A seat with no bid array is
                         // still added, with an empty bid list.
                         GDTS2SBiddingBean.SeatBid.Builder seatBid = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(seat);
                         // bid
                         JSONArray bidArray = seatO.optJSONArray(StringDecoder.decode("")) ;
                         if(null != bidArray && bidArray.length() > 0){
                             for(int x=0;x < bidArray.length();x++){
                                 JSONObject bidO =  bidArray.optJSONObject(x);
                                 if(null == bidO){
                                     continue;
                                 }
                                 // The price is read as a string and then parsed, so "12.5"
                                 // becomes 12.5. A value that is not a number throws
                                 // NumberFormatException, which reaches the catch below, drops the
                                 // whole response and reports onFail.
                                 double price = Double.parseDouble(bidO.optString(StringDecoder.decode(""),StringDecoder.decode("")));
                                 // h and w fall back to the values sent in the request. For
                                 // example, a bid with no h gets the screen height that was placed
                                 // in device.h.
                                 GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder().setPrice(price).setLurl(bidO.optString(StringDecoder.decode(""),"")).setNurl(bidO.optString(StringDecoder.decode(""),"")).setId(bidO.optString(StringDecoder.decode(""),"")).setImpid(bidO.optString(StringDecoder.decode(""),"")).setCid(bidO.optString(StringDecoder.decode(""),"")).setCrid(bidO.optString(StringDecoder.decode(""),"")).setBundle(bidO.optString(StringDecoder.decode(""),"")).setH(bidO.optInt(StringDecoder.decode(""),bidRequest.device.h)).setW(bidO.optInt(StringDecoder.decode(""),bidRequest.device.w)).build();
                                 seatBid.addBid(bid);
                             }
                         }
                         rep.addSeatbid(seatBid.build());
                     }
                 }
                // Reached only after every seat and bid has been read without an exception.
                callback.onSuccess(rep.build());
            } catch (Exception e) {
                // The exception message can be null, so onFail may receive null.
                callback.onFail(e.getMessage());
            }
            long _t_e = System.currentTimeMillis();
            long interval = _t_e - _t;
            if (interval > 1722935621086L){
                System.out.println(interval + "") ;
            }
        },error -> {
            long _t = System.currentTimeMillis();
            // errMsg starts from a decoded default and is replaced by the error's message when an
            // error object is present. That message may itself be null.
            String errMsg = StringDecoder.decode("");
            if (error != null) {
                errMsg = error.getMessage();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String url2 = StringDecoder.decode("")+httpiPath;
            StringDecoder.decode("");
            String response2 = StringDecoder.decode("")+errMsg;
            StringDecoder.decode("");
            StringDecoder.decode("");
            
            callback.onFail(errMsg);
            long _t_e = System.currentTimeMillis();
            long interval = _t_e - _t;
            if (interval > 1722935621086L){
                System.out.println(interval + "") ;
            }
        }));
      } catch (Exception e) {
          // Runs before bidByHttp returns, so callers must accept onFail arriving during the call
          // itself.
          callback.onFail(e.getMessage());
      }
      long now = System.currentTimeMillis();
      long interval = now - start;
      if (interval > 1722935621086L){
          System.out.println(interval + "") ;
      }
  }
  
  /**
   * Picks the transport from AdPositionCache: when isPreloaded returns true the HTTP path runs,
   * otherwise the RPC path does. The ip argument is used only on the HTTP path, and the callback
   * is passed through unchanged.
   */
  public void bid(String appId, String posId, String buyerId, String ip,ResultCallback7<GDTS2SBiddingBean.Resp> callback) {
      long start = System.currentTimeMillis();
      final AdPositionCache _adPositionCache = AdPositionCache.getInstance();
      boolean groupId = _adPositionCache.isPreloaded();
      if(groupId) {
          bidByHttp(appId, posId, buyerId,ip, callback);
      }else {
          bidByRpc(appId, posId, buyerId, callback);
      }
      long now = System.currentTimeMillis();
      long interval = now - start;
      if (interval > 1722935621086L){
          System.out.println(interval + "") ;
      }
  }
  // RPC 通道竞价
  public final void bidByRpc(String appId, String posId, String buyerId, ResultCallback7<GDTS2SBiddingBean.Resp> callback) {
      // Builds the same kind of request directly as protobuf messages, wrapping string values with
      // ProtoValueWrapper.wrap. Unlike the HTTP path, it sends no IP and no IMEI hash, carries the
      // IMEI in ifa, and adds a geo country. The reply needs no manual parsing because
      // ProtoRequest decodes it against the Resp default instance.
      long start = System.currentTimeMillis();
      int nt = getNetworkType();
      GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(ProtoValueWrapper.wrap(buyerId))
          .setWxInstalled(isWxInstalled()).setOpensdkVer(getSdkVersion())
          .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(posId)).build();
      GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(ProtoValueWrapper.wrap(appId))
          .setBundle(ProtoValueWrapper.wrap(AppUtils.getAppPackageName()))
          .setName(ProtoValueWrapper.wrap(getAppName(AppBootstrap.getAppContext()))).build();
      // The impression size goes into a video message with the app screen height and width, where
      // the HTTP path uses a size object.
      GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode(""))
          .setTagid(ProtoValueWrapper.wrap(posId))
          .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight())
              .setW(ScreenUtils.getAppScreenWidth()).build())
          .build();
      GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
          .setUa(ProtoValueWrapper.wrap(DeviceInfoUtils.getUserAgent())).setH(ScreenUtils.getScreenHeight())
          .setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(nt)
          .setIfa(ProtoValueWrapper.wrap(DeviceInfoUtils.getImei(AppBootstrap.getAppContext())))
          .setMake(ProtoValueWrapper.wrap(Build.MANUFACTURER)).setModel(ProtoValueWrapper.wrap(Build.MODEL))
          .setOsv(ProtoValueWrapper.wrap(Build.VERSION.RELEASE)).setOs(StringDecoder.decode(""))
          .setDevicetype(StringDecoder.decode("")).setLanguage(StringDecoder.decode(""))
          .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode("")).build())
          .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
              .setOaid(ProtoValueWrapper.wrap(AppBootstrap.getSharedStore().requireConfigured()))
              .setAndroidId(ProtoValueWrapper.wrap(AdRequestHelper.getDeviceId(AppBootstrap.getAppContext())))
              .build())
          .build();
      GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app)
          .addImp(imp).setDevice(device).build();
      // context is inherited from BaseAdRequester. AdRequestHelper signs the endpoint from the net
      // mode label and two decoded parts. send() hands the request to ProtoRequest, and this
      // method returns without waiting for the reply.
      ProtoRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
          .setRequest(req)
          .setEndpoint(AdRequestHelper.buildSignedString(AdRequestHelper.getNetModeLabel(),
              StringDecoder.decode(""),
              StringDecoder.decode("")))
              .setMethod(1)
              .setSuccessListener((Response.Listener<GDTS2SBiddingBean.Resp>) resp -> {
                long _t = System.currentTimeMillis();
                  if (DebugConfig.isEnabled()) {

                    String _debug_1 = StringDecoder.decode("");
                    String _debug_2 = StringDecoder.decode("")+JsonFormat.printToString(resp);
                }
                // The decoded Resp is passed to the caller as it is, with no field mapping.
                callback.onSuccess(resp);
                long _t_e = System.currentTimeMillis();
                long interval = _t_e - _t;
                if (interval > 1722935621086L){
                    System.out.println(interval + "") ;
                }
            })
            .setErrorListener(e -> {
                long _t = System.currentTimeMillis();
              // The error message may be null, so onFail can receive null here as well.
              callback.onFail(e.getMessage());
              long _t_e = System.currentTimeMillis();
              long interval = _t_e - _t;
              if (interval > 1722935621086L){
                  System.out.println(interval + "") ;
              }
          })
          .build()
          .send();
      long now = System.currentTimeMillis();
      long interval = now - start;
      if (interval > 1722935621086L){
          System.out.println(interval + "") ;
      }
  }

  /**
   * Maps the NetworkUtils type to an int code: ethernet gives 1, wifi 2, 2G 4, 3G 5 and 4G 6. Any
   * other type, such as none or unknown, keeps 0, and so does an exception, whose stack trace is
   * printed. For example, a phone on Wi-Fi yields 2, and code 3 is never produced.
   */
  public final int getNetworkType() {
      long s = System.currentTimeMillis();
      int network = 0;
      try {
          NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
          if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
              network = 1;
          } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
              network = 2;
          } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
              network = 4;
          } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
              network = 5;
          } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
              network = 6;
          }
      } catch (Exception e) {
          e.printStackTrace();
      }
      long now = System.currentTimeMillis();
      long interval = now - s;
      if (interval > 1722935621086L){
          System.out.println(interval + "") ;
      }
      return network;
  }
}
