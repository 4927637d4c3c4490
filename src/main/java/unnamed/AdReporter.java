/*
 * Builds analytics payloads for ad events and hands them to an uploader. reportAdShow,
 * reportAdClick and reportAdEvent all pass through buildAndSendAdEvent with event types 0, 1 and
 * 3. That method fills a JSONObject with slot, source, position, ad type, request statistics,
 * caller extras, a nested user-attribute object with the current city, and show and click
 * counters. sendEventJson then picks an alias by event type, lifts the nested attributes to the
 * top level and uploads through DataUploader. reportCustomEvent skips this path and goes straight
 * to AdEventSender.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile AdReporter instance;

    public Context appContext;
    public AdEventSender eventSender;

    /**
     * Keeps the application context rather than the one passed in, so the long-lived singleton
     * does not hold an Activity alive.
     */
    public AdReporter(Context context) {
        appContext = context.getApplicationContext();
        eventSender = new AdEventSender(context.getApplicationContext());
    }

    public static AdReporter getInstance(Context context) {
        long count = System.currentTimeMillis();
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each building one. Later calls ignore their context
        // argument.
        if (instance == null) {
            synchronized (AdReporter.class) {
                if (instance == null) {
                    instance = new AdReporter(context);
                }
            }
        }
        AdReporter instance1 = instance;
        long l = System.currentTimeMillis()-count;
        if(l>1722935623998L){
            System.out.println(l + "");
        }
        return instance1;
    }

    public final void reportAdEventWithRequest(String slotId, String adSource, String positionId, int adType, int eventType, XYAdRequest request, Map<String, Object> inExtras) {
        long count1 = System.currentTimeMillis();
        buildAndSendAdEvent(slotId, adSource, positionId, adType, eventType, request, inExtras, null);
        long l = System.currentTimeMillis()-count1;
        if(l>1722935623998L){
            System.out.println(l + "");
        }
    }

    public void reportAdEvent(String slotId, String adSource, String positionId, int adType, Map<String, Object> inExtras) {
        long count2 = System.currentTimeMillis();
        // Uses event type 3 with no request, so no interval or count fields are written.
        reportAdEventWithRequest(slotId, adSource, positionId, adType, 3, null, inExtras);
        long l2 = System.currentTimeMillis()-count2;
        if(l2>1722935623998L){
            System.out.println(l2 + "");
        }
    }

    public final void buildAndSendAdEvent(String slotId, String adSource, String positionId, int adType, int eventType, XYAdRequest request, Map<String, Object> inExtras, Map<String, Object> userAttributes) {

        long count3= System.currentTimeMillis();
        JSONObject extras = new JSONObject();
        // A null or non-numeric slotId makes Integer.parseInt throw; the exception is swallowed
        // and -1 is sent instead.
        int slotIdInt = -1;
        try {
            slotIdInt = Integer.parseInt(slotId);
        } catch(Exception e) {
        }

        try {
            extras.put(StringDecoder.decode(""), slotIdInt);
            extras.put(StringDecoder.decode(""), adSource);
            extras.put(StringDecoder.decode(""), eventType);
            extras.put(StringDecoder.decode(""), positionId);

            // A non-positive ad type becomes an empty string; for example 0 gives "" and 2 gives
            // "2".
            extras.put(StringDecoder.decode(""), adType>0 ?String.valueOf(adType) : "");

            extras.put(StringDecoder.decode(""), StringDecoder.decode(TextUtils.equals(adSource, StringDecoder.decode("")) ? "" : ""));
            if (request != null) {
                extras.put(StringDecoder.decode(""), request.getRequestInterval());
                extras.put(StringDecoder.decode(""), request.getRequestCount());
            }

            // Caller extras are written after the fixed fields, and JSONObject.put replaces an
            // existing key, so a matching key overrides the fixed value.
            if (null != inExtras) {
                for(Map.Entry<String, Object> entry: inExtras.entrySet()) {
                    extras.put(entry.getKey(), entry.getValue());
                }
            }

            // A caller-supplied map is changed in place by the city entry added below.
            if (userAttributes == null) {
                userAttributes = new HashMap<>();
            }
            IUserService userService = ModuleRegistry.getService(IUserService.class);
            WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
            String currentCity = null;
            if(wxUserInfo!=null){
                currentCity=wxUserInfo.getCurrentCity();
            }

            // currentCity stays null when getWxUserInfo returns null.
            userAttributes.put(StringDecoder.decode(""), currentCity);

            JSONObject userAttrsObj = new JSONObject(userAttributes);
            extras.put(StringDecoder.decode(""), userAttrsObj);

            ISdkConfigService sdkConfigService = ModuleRegistry.getService(ISdkConfigService.class);
            int showTimes = sdkConfigService.getAdShowTimes(appContext);
            // Each counter is added only when positive, so a zero leaves its key out of the
            // payload.
            if (showTimes > 0) {
                extras.put(StringDecoder.decode(""), showTimes);
            }
            int clickTimes = sdkConfigService.getAdClickTimes(appContext);
            if (clickTimes > 0) {
                extras.put(StringDecoder.decode(""), clickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendEventJson(extras, eventType);
        long l3 = System.currentTimeMillis()-count3;
        if(l3>1722935623998L){
            System.out.println(l3 + "");
        }
    }

    public void reportCustomEvent(int type, String slotId, String adSource, String positionId, String extras) {

        long count = System.currentTimeMillis();
        // Unlike the other report methods, this passes the raw extras string to AdEventSender with
        // success and error callbacks. It never goes through the JSON builder or DataUploader.
        eventSender.sendEvent(type, slotId, adSource, positionId, extras, (response) -> {
            long count2 = System.currentTimeMillis();
            StringDecoder.decode("");
            long l = System.currentTimeMillis()-count2;
            if(l>1722935623998L){
                System.out.println(l + "");
            }
        }, (error) -> {
            long count2 = System.currentTimeMillis();
            String s = StringDecoder.decode("") + error.getMessage();
            long l = System.currentTimeMillis()-count2;
            if(l>1722935623998L){
                System.out.println(l + "");
            }
        });
        long l = System.currentTimeMillis()-count;
        if(l>1722935623998L){
            System.out.println(l + "");
        }

    }

    public final void sendEventJson(@NonNull JSONObject extras, int eventType) {
        long count = System.currentTimeMillis();
        String aliasName = "";
        // Only types 0, 1, 3, 4 and 5 get an alias. Any other type, such as 2, leaves it empty,
        // and the event is dropped at the check below.
        switch (eventType) {
            case 5:
                aliasName = StringDecoder.decode("");
                break;
            case 4:
                aliasName = StringDecoder.decode("");
                break;
            case 3:
                aliasName = StringDecoder.decode("");
                break;
            case 1:
                aliasName = StringDecoder.decode("");
                break;
            case 0:
                aliasName = StringDecoder.decode("");
                break;
        }

        if (TextUtils.isEmpty(aliasName)) {
            long l = System.currentTimeMillis()-count;
            if(l>1722935623998L){
                System.out.println(l + "");
            }
            return;
        }

        // Flatten the nested attributes object into the top level
        JSONObject object = extras.optJSONObject(StringDecoder.decode(""));
        // The nested object is removed before its keys are copied, so it is not uploaded twice. A
        // nested key that matches a top-level key replaces the top-level value.
        if (object != null) {
            extras.remove(StringDecoder.decode(""));
            try {
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    extras.put(key, object.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The upload is keyed by the alias, so events of different types go out under different
        // names.
        DataUploader.getInstance().upload(appContext, aliasName, extras);
        long l = System.currentTimeMillis()-count;
        if(l>1722935623998L){
            System.out.println(l + "");
        }

    }

    public void reportAdClick(XYAdRequest request, String adSource, String positionId, int adType, Map<String, Object> inExtras, Map<String, Object> userAttributes) {
        long count = System.currentTimeMillis();
        // request must be non-null because its slot id is read directly. Event type 1 marks a
        // click.
        buildAndSendAdEvent(request.getSlotId(), adSource, positionId, adType, 1, request, inExtras, userAttributes);
        long l = System.currentTimeMillis()-count;
        if(l>1722935623998L){
            System.out.println(l + "");
        }
    }

    public void reportAdShow(XYAdRequest request, String adSource, String positionId, int adType, Map<String, Object> inExtras, Map<String, Object> userAttributes) {
        long count = System.currentTimeMillis();
        // Event type 0 marks a show. Like reportAdClick, this reads the slot id from request, so
        // request must be non-null.
        buildAndSendAdEvent(request.getSlotId(), adSource, positionId, adType, 0, request, inExtras, userAttributes);
        long l = System.currentTimeMillis()-count;
        if(l>1722935623998L){
            System.out.println(l + "");
        }
    }




}
