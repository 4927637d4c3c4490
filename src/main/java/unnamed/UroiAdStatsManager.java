/*
 * Collects ad and analytics events and sends them to several sinks. Generic events go through
 * recordEvent, which either queues them in memory or hands them to an EventCache, depending on the
 * ad service's isDisableAndroidId flag. Ad-specific calls are forwarded to AdReporter or built
 * into UroiAdEvent objects for EventTracker. One shared instance from getInstance holds the
 * application context, the cache and the in-memory queue. Queued events are replayed only when
 * flush2(false) is called, which also flushes CachedEventSink, and a static pendingExtra is
 * attached once to the next reportPendingEvent and then cleared.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UroiAdStatsManager {
    /**
     * Lazily created shared instance, written only inside getInstance while holding the class
     * lock.
     */
    public static UroiAdStatsManager instance;

    public Context context;
    public EventCache eventCache;
    /**
     * Static and volatile, so every instance shares one value and a write from any thread is seen
     * by the next reportPendingEvent. That call consumes it by resetting it to null.
     */
    public static volatile String pendingExtra;
    /**
     * Stays null until enqueue holds back the first event. flush2 replays the list and then
     * empties it, but never sets it back to null.
     */
    public List<PendingEvent> pendingEvents;

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from building two managers. Only the first successful caller's
     * context is used, and the context passed on later calls is ignored.
     */
    public static UroiAdStatsManager getInstance(Context context) {
        // The start time only feeds the elapsed-time printouts below and has no effect on which
        // instance is returned.
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            synchronized (UroiAdStatsManager.class) {
                try {
                    if (instance == null) {
                        instance = new UroiAdStatsManager(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1722935623988L) {
                        System.out.println(elapsed + "");
                    }
                    // If the constructor throws, instance stays null, so the next call tries to
                    // build it again.
                    throw e;
                }
            }
        }

        UroiAdStatsManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935623989L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public UroiAdStatsManager(Context context) {
        // The application context is kept instead of the caller's, so the shared instance does not
        // hold on to a short-lived context such as an Activity. The cache is built with the same
        // context.
        this.context = context.getApplicationContext();
        this.eventCache = new EventCache(this.context);
    }

    /**
     * The value is used only by the next reportPendingEvent. A second call before that report
     * overwrites the first value, and passing null or an empty string means no extra is attached.
     */
    public static void setPendingExtra(String token) {
        long startTime = System.currentTimeMillis();

        try {
            pendingExtra = token;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    public void initStore() {
        long startTime = System.currentTimeMillis();

        try {
            // Builds fresh device info and attaches it to the shared CachedEventSink. It touches
            // neither eventCache nor the pending queue.
            CachedEventSink.getInstance(this.context).attach((new DeviceInfoProvider()).getDeviceInfo());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * The entry point that the record and report helpers below route through. The service flag is
     * read on every call, so each event is held or passed on according to the flag at that moment.
     * A null json is passed along unchanged.
     */
    public void recordEvent(String eventName, JSONObject json) {
        long startTime = System.currentTimeMillis();

        try {
            // When this returns true, the event is kept in memory instead of going to eventCache.
            boolean enable = ModuleRegistry.getService(IModuleSceneAdService.class).isDisableAndroidId();
            if (enable) {
                // held back until flush2(false) replays them
                this.enqueue(eventName, json);
            } else {
                this.eventCache.recordEvent(eventName, json);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * A null map becomes a null payload, not an empty JSON object. Any exception from converting
     * or recording is printed and swallowed, so callers never see it.
     */
    public void recordEventMap(String eventName, Map<?, ?> map) {
        long startTime = System.currentTimeMillis();

        try {
            JSONObject json = null;
            if (map != null) {
                json = new JSONObject(map);
            }

            this.recordEvent(eventName, json);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Stores the string under one decoded key and records it under a fixed decoded event name. If
     * the put fails, the error is printed and an empty object is still recorded.
     */
    public void recordEventName(String s) {
        long startTime = System.currentTimeMillis();

        try {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put(StringDecoder.decode(""), s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            recordEvent(StringDecoder.decode(""), jsonObject);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Records nothing when adId is null or empty. Otherwise adId is always included, and userGroup
     * and eventName are each added only when non-empty. For example, with adId set, userGroup
     * empty and eventName set, the object has two fields. The eventName argument becomes a field
     * value, and the event itself is recorded under a fixed decoded name.
     */
    public void recordOptionalFields(String eventName, String adId, String userGroup) {
        long startTime = System.currentTimeMillis();

        try {
            if (!TextUtils.isEmpty(adId)) {
                JSONObject json;
                try {
                    json = new JSONObject();
                    json.put(StringDecoder.decode(""), adId);
                    if (!TextUtils.isEmpty(userGroup)) {
                        json.put(StringDecoder.decode(""), userGroup);
                    }

                    if (!TextUtils.isEmpty(eventName)) {
                        json.put(StringDecoder.decode(""), eventName);
                    }
                    recordEvent(StringDecoder.decode(""), json);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Sends the same JSON object down two paths: recordEvent, which may queue it, and
     * DataUploader, which is called whatever the queue flag says. If any put throws, neither the
     * record nor the upload happens.
     */
    public void reportPendingEvent(String eventName) {
        long startTime = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), eventName);
                if (!TextUtils.isEmpty(pendingExtra)) {
                    json.put(StringDecoder.decode(""), pendingExtra);
                    // Cleared right after it is copied, so the extra goes out with exactly one
                    // event. It is cleared before recording and uploading, so it stays consumed
                    // even if either of those throws.
                    pendingExtra = null;
                }
                this.recordEvent(StringDecoder.decode(""), json);
                DataUploader.getInstance().upload(this.context, StringDecoder.decode(""), json);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Skips recordEvent and its queue and sends a fixed two-field object straight to the ad
     * service's trackEvent. A failed put is printed, and tracking still goes ahead.
     */
    public void reportDefaultEvent() {
        long startTime = System.currentTimeMillis();

        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ModuleRegistry.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), jsonObject);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Records key and value under fixed decoded keys. The value is then also stored in AppInfo
     * through both setLastValue and saveValue, and these run even if building the JSON failed.
     */
    public void reportKeyValue(String key, String value) {
        long startTime = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();

            try {
                json.put(StringDecoder.decode(""), key);
                json.put(StringDecoder.decode(""), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            this.recordEvent(StringDecoder.decode(""), json);
            AppInfo.getInstance().setLastValue(value);
            AppInfo.getInstance().saveValue(value);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Passes the arguments straight to AdReporter. No JSON is built here, and the queue flag
     * checked in recordEvent does not apply.
     */
    public void reportRaw(int type, String first, String second, String third, String fourth) {
        long startTime = System.currentTimeMillis();

        try {
            AdReporter.getInstance(this.context).reportCustomEvent(type, first, second, third, fourth);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Passes the arguments straight to AdReporter's reportAdEvent. extraData may be null.
     */
    public void reportAdInfo(String first, String second, String third, int code,
                             @Nullable Map<String, Object> extraData) {
        long startTime = System.currentTimeMillis();

        try {
            AdReporter.getInstance(this.context).reportAdEvent(first, second, third, code, extraData);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Forwards to AdReporter's reportAdClick with the arguments in the same order.
     */
    public void reportAdRequest(XYAdRequest request, String callerName, String msg, int code,
                                @Nullable Map<String, Object> clientData, Map<String, Object> serviceData) {
        long startTime = System.currentTimeMillis();

        try {
            AdReporter.getInstance(this.context).reportAdClick(request, callerName, msg, code, clientData, serviceData);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Forwards to AdReporter's reportAdShow, passing advertId where the sibling method passes msg.
     */
    public void forwardAdRequest(XYAdRequest request, String callerName, String advertId, int code,
                                 @Nullable Map<String, Object> clientData, Map<String, Object> serverData) {
        long startTime = System.currentTimeMillis();

        try {
            AdReporter.getInstance(this.context).reportAdShow(request, callerName, advertId, code, clientData, serverData);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Reports nothing until the ad service says its SDK is initialised. The early return still
     * runs the finally block.
     */
    public void reportAdOperation(String placement, @NonNull String adId, @NonNull UROIAdEnum.Operate operate, @NonNull String source, @Nullable Double price, @Nullable String extra) {
        long startTime = System.currentTimeMillis();

        try {
            IModuleSceneAdService advertisingService = ModuleRegistry.getService(IModuleSceneAdService.class);
            if (!advertisingService.hasCsjUroiSdkInit()) {
                return;
            }
            // The show flag is true only for ad_show, the network comes from parseAdNetwork, and
            // the SDK version code is turned into a string.
            UroiAdEvent.Builder uroiAdEventBuilder = new UroiAdEvent.Builder()
                    .setAdId(adId)
                    .setOperate(operate)
                    .setAdNetwork(this.parseAdNetwork(source))
                    .setShow((operate == UROIAdEnum.Operate.ad_show))
                    .setPlacement(placement)
                    .setSdkVersion(String.valueOf(advertisingService.getSDKVersionCode()));
            // Only a hash of extra is put on the event, never the raw value. A null or empty extra
            // leaves the field unset.
            if (!TextUtils.isEmpty(extra)) {
                String hashId = HashUtil.hash(extra);
                uroiAdEventBuilder.setHashedExtra(hashId);
            }
            // Price and union type are set only for clicks and shows. For example, a show priced
            // 1.5 gets waterfall_target and price "1.5", and a click with a null or 0.0 price gets
            // unknown_price and no price. Any other operation gets neither field.
            if (operate == UROIAdEnum.Operate.ad_click || operate == UROIAdEnum.Operate.ad_show) {
                if (price != null && price != 0) {
                    uroiAdEventBuilder.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                    uroiAdEventBuilder.setPrice(String.valueOf(price));
                } else {
                    uroiAdEventBuilder.setUnionType(UROIAdEnum.UnionType.unknown_price);
                }
            }

            EventTracker.track(uroiAdEventBuilder.build());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Passing true does nothing apart from the timing check. With false, queued events are
     * replayed through recordEvent in the order they arrived, the list is emptied, and
     * CachedEventSink is flushed even if nothing was ever queued.
     */
    public void flush2(boolean skip) {
        long startTime = System.currentTimeMillis();

        try {
            if (!skip) {
                if (this.pendingEvents != null) {
                    for (PendingEvent event : this.pendingEvents) {
                        this.recordEvent(event.name, event.params);
                    }
                    this.pendingEvents.clear();
                }

                CachedEventSink.getInstance(this.context).flush();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Appends events in arrival order and keeps duplicates. The JSON object is stored by
     * reference, so any later change the caller makes to it shows up when the event is replayed.
     */
    public final void enqueue(String eventName, JSONObject json) {
        long startTime = System.currentTimeMillis();

        try {
            if (this.pendingEvents == null) {
                this.pendingEvents = new ArrayList<>();
            }

            this.pendingEvents.add(new PendingEvent(eventName, json));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Compares source with three decoded constants in turn and returns the network for the first
     * match. A null source or any other string gives other. Calling equals on the decoded value
     * keeps a null source from throwing.
     */
    public final UROIAdEnum.ADN parseAdNetwork(@Nullable String source) {
        long startTime = System.currentTimeMillis();

        try {
            if (StringDecoder.decode("").equals(source)) {
                UROIAdEnum.ADN network = UROIAdEnum.ADN.bytedance_pangle;
                return network;
            } else if (StringDecoder.decode("").equals(source)) {
                return UROIAdEnum.ADN.gdt;
            } else {
                return StringDecoder.decode("").equals(source) ? UROIAdEnum.ADN.baidu : UROIAdEnum.ADN.other;
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935623989L) {
                System.out.println(elapsed + "");
            }

        }

    }

    /**
     * Holds one held-back event. Because it is an inner, non-static class, each instance also
     * keeps a reference to the manager that created it.
     */
    public class PendingEvent {
        public String name;
        public JSONObject params;

        public PendingEvent(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }
}
