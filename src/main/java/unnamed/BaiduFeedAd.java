/*
 * Adapts Baidu's native feed ad loader to the shared AdAdapterBase contract. The constructor
 * builds a BaiduNativeManager from the inherited codeId, and loadAd sends the built request
 * parameters along with a FeedAdListener. On success the first NativeResponse is stored, may be
 * priced into the eCPM, and is wrapped in a BaiduNativeAd kept as adRender before onAdLoaded
 * fires. On failure or an empty list the error is recorded and onLoadFailed is called. showAd
 * rebinds any renderer to the showing Activity, wraps the listener and marks the ad shown, while
 * the static helpers let the anonymous listener reach inherited state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * Baidu feed (native) ad adapter.
 */
public   class  BaiduFeedAd  extends AdAdapterBase {
  /**
   * Holds the first ad from the latest non-empty load result and stays null until then;
   * getAdObject, createAdObject and the renderer setup all read it.
   */
  public NativeResponse response;

  /**
   * Created once in the constructor and reused by every loadAd call.
   */
  public BaiduNativeManager nativeManager;

  public BaiduFeedAd(
          Context context,
          AdSlot2 adSlot,
          PositionConfigBean.PositionConfigItem item,
          AdListener4 listener,
          NativeAdInfo adContainer,
          String key) {
    super(context, adSlot, item, listener, adContainer, key);
    // codeId is inherited, so it must already be set by the super constructor before the manager
    // is built from it here.
    nativeManager = new BaiduNativeManager(context, codeId);
  }

  /**
   * Static accessors like this one give the FeedAdListener inner class access to inherited fields
   * and methods; several return the same sourceTag or adListener under different names.
   */
  public static Context getContext(BaiduFeedAd ad) {
    return ad.context;
  }

  public static void recordNoAdError(BaiduFeedAd ad, String message) {
    ad.recordError(message);
  }

  public static String getAdUnitId(BaiduFeedAd ad) {
    return ad.sourceTag;
  }

  public static String getPlacementId(BaiduFeedAd ad) {
    return ad.sourceTag;
  }

  public static void notifyEmptyListFailed(BaiduFeedAd ad) {
    ad.onLoadFailed();
  }

  public static String getSlotId(BaiduFeedAd ad) {
    return ad.sourceTag;
  }

  public static AdListener4 getCallback(BaiduFeedAd ad) {
    return ad.adListener;
  }

  public static String getAdName(BaiduFeedAd ad) {
    return ad.sourceTag;
  }

  /**
   * Stores the wrapper as adRender, which showAd later configures, and returns it unchanged.
   */
  public static NativeAdPresenter assignRenderer(BaiduFeedAd ad, NativeAdPresenter wrapper) {
    ad.adRender = wrapper;
    return wrapper;
  }

  public static void notifyNativeFailed(BaiduFeedAd ad) {
    ad.onLoadFailed();
  }

  public static void recordNativeFailError(BaiduFeedAd ad, String message) {
    ad.recordError(message);
  }

  public static AdListener4 getAdListener(BaiduFeedAd ad) {
    return ad.adListener;
  }

  public static NativeResponse setResponse(BaiduFeedAd ad, NativeResponse response) {
    ad.response = response;
    return response;
  }

  public static String getChannelTag(BaiduFeedAd ad) {
    return ad.sourceTag;
  }

  public static NativeResponse getResponse(BaiduFeedAd ad) {
    return ad.response;
  }

  public static AdListener4 getListener(BaiduFeedAd ad) {
    return ad.adListener;
  }

  public static String getVideoTag(BaiduFeedAd ad) {
    return ad.sourceTag;
  }

  public static String getSlotName(BaiduFeedAd ad) {
    return ad.sourceTag;
  }

  public static AdListener4 getAdCallback(BaiduFeedAd ad) {
    return ad.adListener;
  }

  public static NativeAdPresenter assignAdInfo(BaiduFeedAd ad, NativeAdPresenter wrapper) {
    ad.adRender = wrapper;
    return wrapper;
  }

  public static void recordEmptyListError(BaiduFeedAd ad, String message) {
    ad.recordError(message);
  }

  public static String getFeedTag(BaiduFeedAd ad) {
    return ad.sourceTag;
  }

  /**
   * Forwards the parsed price to setEcpm, boxing the double into a Double.
   */
  public static void applyEcpm(BaiduFeedAd ad, Double ecpm) {
    ad.setEcpm(ecpm);
  }

  public static void notifyNoAdFailed(BaiduFeedAd ad) {
    ad.onLoadFailed();
  }

  @Override
  public AdSourceType getAdSourceType() {
    return AdSourceType.FEED;
  }

  @Override
  public boolean isSupported() {
    return super.isSupported();
  }

  @Override
  public void loadAd() {
    // Each callback maps one SDK event onto the adapter: both failure callbacks record the code
    // and text and then report a load failure, while the video-download and landing-page callbacks
    // leave adapter state unchanged.
    BaiduNativeManager.FeedAdListener feedAdListener =
            new BaiduNativeManager.FeedAdListener() {
              @Override
              public void onNativeFail(int i, String s) {
                // The message combines the numeric error code and the SDK text; it goes to
                // recordError before onLoadFailed is called.
                String message = i + StringDecoder.decode("") + s;
                BaiduFeedAd.getSlotName(BaiduFeedAd.this);
                String error = StringDecoder.decode("") + message;
                BaiduFeedAd.recordNativeFailError(BaiduFeedAd.this, message);
                BaiduFeedAd.notifyNativeFailed(BaiduFeedAd.this);
              }

              @Override
              public void onNativeLoad(List<NativeResponse> list) {
                BaiduFeedAd.getPlacementId(BaiduFeedAd.this);
                StringDecoder.decode("");
                // A null or empty list counts as a failure, so response keeps its previous value
                // and no renderer is created.
                if (list == null || list.size() == 0) {
                  BaiduFeedAd.recordEmptyListError(BaiduFeedAd.this, StringDecoder.decode(""));
                  BaiduFeedAd.notifyEmptyListFailed(BaiduFeedAd.this);
                } else {
                  // Only the first response is kept, and any further entries in the list are
                  // ignored.
                  BaiduFeedAd.setResponse(BaiduFeedAd.this, list.get(0));
                  // setEcpm is called only when isValidStatus passes; otherwise this load sets no
                  // price.
                  if (BaiduFeedAd.this.isValidStatus()) {
                    double price =
                            BaiduFeedAd.this.parsePrice(BaiduFeedAd.getResponse(BaiduFeedAd.this).getECPMLevel());
                    BaiduFeedAd.applyEcpm(BaiduFeedAd.this, price);
                  }
                  // A response with style type 37 gets a renderer bound to the adapter's context
                  // and starts preloading video material; the XAdNativeResponse cast relies on the
                  // SDK returning that concrete type.
                  if (BaiduFeedAd.getResponse(BaiduFeedAd.this).getStyleType() == 37) {
                    BaiduFeedAd.getAdUnitId(BaiduFeedAd.this);
                    StringDecoder.decode("");
                    BaiduFeedAd.assignRenderer(BaiduFeedAd.this,
                            new BaiduNativeAd(
                                    BaiduFeedAd.getContext(BaiduFeedAd.this),
                                    BaiduFeedAd.getResponse(BaiduFeedAd.this),
                                    BaiduFeedAd.getAdCallback(BaiduFeedAd.this)));
                    ((XAdNativeResponse) BaiduFeedAd.getResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                  } else {
                    BaiduFeedAd.getFeedTag(BaiduFeedAd.this);
                    StringDecoder.decode("");
                    // Other styles get a renderer with no context; showAd supplies the Activity
                    // later through setContext.
                    BaiduFeedAd.assignAdInfo(BaiduFeedAd.this,
                            new BaiduNativeAd(null, BaiduFeedAd.getResponse(BaiduFeedAd.this), BaiduFeedAd.getAdListener(BaiduFeedAd.this)));
                  }
                  // onAdLoaded fires only after response and adRender are set, so a listener can
                  // show the ad immediately; with no listener the load finishes without notice.
                  if (BaiduFeedAd.getCallback(BaiduFeedAd.this) != null) {
                    BaiduFeedAd.getListener(BaiduFeedAd.this).onAdLoaded();
                  }
                }
              }

              @Override
              public void onNoAd(int i, String s) {
                // Handled like onNativeFail, through helpers that reach the same recordError and
                // onLoadFailed base methods.
                String message = i + StringDecoder.decode("") + s;
                BaiduFeedAd.getSlotId(BaiduFeedAd.this);
                String error = StringDecoder.decode("") + message;
                BaiduFeedAd.recordNoAdError(BaiduFeedAd.this, message);
                BaiduFeedAd.notifyNoAdFailed(BaiduFeedAd.this);
              }

              @Override
              public void onVideoDownloadSuccess() {
                BaiduFeedAd.getVideoTag(BaiduFeedAd.this);
                StringDecoder.decode("");
              }

              @Override
              public void onLpClosed() {
                BaiduFeedAd.getAdName(BaiduFeedAd.this);
                StringDecoder.decode("");
              }

              @Override
              public void onVideoDownloadFailed() {
                BaiduFeedAd.getChannelTag(BaiduFeedAd.this);
                StringDecoder.decode("");
              }
            };
    // buildRequestParams comes from the base class, and the results arrive through the
    // feedAdListener callbacks above.
    RequestParameters buildRequestParameters = buildRequestParams().build();
    this.nativeManager.loadFeedAd(buildRequestParameters, feedAdListener);
  }

  @Override
  public Object createAdObject() throws Throwable {
    // Reads a field of the stored response by reflection; any reflection failure propagates as the
    // declared Throwable.
    return ReflectUtils.reflect(this.response).field(StringDecoder.decode("")).get();
  }

  @Override
  public Object getAdObject() {
    // Returns the raw Baidu response, which is null before a successful load.
    return this.response;
  }

  @Override
  public void showAd(Activity activity) {
    // Without a renderer nothing is rebound, but the status update and onAdShowed below still run.
    if (this.adRender != null) {
      if (this.adRender instanceof BaiduNativeAd) {
        ((BaiduNativeAd) this.adRender).setContext(activity);
      }
      // The wrapper forwards events to the current adListener, and its onAdEvent override adds
      // nothing beyond the super call.
      this.adRender.setListener(
              new AdListenerWrapper(BaiduFeedAd.this.adListener, null) {
                @Override
                public void onAdEvent() {
                  super.onAdEvent();
                }
              });
    }
    // status is set to 2 before onAdShowed, so that value is already in place while onAdShowed
    // runs.
    this.status = 2;
    BaiduFeedAd.this.onAdShowed();
  }
}
