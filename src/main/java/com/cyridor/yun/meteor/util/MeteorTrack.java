/*
 * Builds and dispatches tracking events that describe an ad record held in a PageCacheConfig and
 * the timing of its display or playback. Each report method creates a ReportBuilder named by a
 * decoded event name and fills shared fields through fillBaseParams: a default app string, the SDK
 * version, and the fields of the config and its AdInfo4 listener. Some methods then add progress
 * flags from fillPlayStats, and each adds its own timing or result fields. The builder leaves by
 * send, which goes through reportTrack to EventReporter, or by sendEvent, which goes through
 * reportRaw to EventTracker3 after device and version fields are added. Every method except the
 * two elog helpers records a start time and passes it to elog.
 */
package com.cyridor.yun.meteor.util;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

import unnamed.EventReporter;
import unnamed.AdConfig3;
import unnamed.AdCreative;
import unnamed.PageCacheConfig;
import unnamed.CacheAppHelper;
import unnamed.ModuleRegistry;
import unnamed.AdInfo4;
import unnamed.EventTracker3;
import unnamed.StringDecoder;

/**
 * Stateless helper: all state lives in the ReportBuilder each report method creates, so concurrent
 * reports do not share a parameter object.
 */
public class MeteorTrack {


    /**
     * Reports elapsed time plus the config's hit count; with a null info only the base fields and
     * the elapsed time are sent.
     */
    public static void reportPlayProgress(PageCacheConfig info, long startTime, long endTime) {
        long lt = System.currentTimeMillis();
        ReportBuilder builder = fillBaseParams(createBuilder(StringDecoder.decode("")),
                info);
        if (info != null) {
            builder.putInt(StringDecoder.decode(""), info.getHits());
        }
        // The duration comes from elapsedMillis, so an end before the start reports 0 rather than
        // a negative value.
        builder.putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .send();
        elog(lt);
    }


    /**
     * Unlike most reporters, this one leaves through sendEvent, so the payload also gets brand,
     * app version and SDK version code in reportRaw.
     */
    public static void reportAdInfo(PageCacheConfig info) {
        long lt = System.currentTimeMillis();
        ReportBuilder builder = fillBaseParams(createBuilder(StringDecoder.decode("")), info);
        // The score-related fields are added only when the listener and its id both exist;
        // otherwise the event still goes out with base fields alone.
        if (info != null && info.getListener() != null && info.getListener().getId() != null) {
            builder
                    .putDouble(StringDecoder.decode(""),
                            info.getListener().getId())
                    .putDouble(StringDecoder.decode(""), info.getHitRate())
                    .putDouble(StringDecoder.decode(""), info.getRatio())
                    .putString(StringDecoder.decode(""),
                            info.getName())
                    .putString(StringDecoder.decode(""), info.getPath());
        }
        builder.sendEvent();
        elog(lt);
    }


    /**
     * Adds device brand, app version name and SDK version code to the given object, then passes it
     * to EventTracker3 under eventName.
     */
    public static void reportRaw(String eventName, JSONObject jsonObject) {
        long lt = System.currentTimeMillis();
        // A null or empty event name drops the event without touching the JSON object.
        if (TextUtils.isEmpty(eventName)) {
            elog(lt);
            return;
        }
        // Any failure here, such as a missing package or service, is swallowed; fields put before
        // the failure stay in the object and the event is still tracked.
        try {
            jsonObject.put(StringDecoder.decode(""), Build.BRAND);
            PackageInfo packageInfo = CacheAppHelper.getAppContext().getPackageManager().getPackageInfo(CacheAppHelper.getAppContext().getPackageName(), 0);
            jsonObject.put(StringDecoder.decode(""), packageInfo.versionName);
            // If the registry returns null, the next call throws and is caught, so the SDK version
            // code is simply absent.
            IModuleSceneAdService sceneAdService = ModuleRegistry.getService(IModuleSceneAdService.class);
            jsonObject.put(StringDecoder.decode(""), sceneAdService.getSDKVersionCode());
        } catch (Throwable ignored) {
        }
        if (CacheAppHelper.isDebugMode()) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + eventName + StringDecoder.decode("") + jsonObject
                    .toString();
        }
        EventTracker3.getInstance().track(eventName, jsonObject);
        elog(lt);
    }


    /**
     * Sends base fields, elapsed time and the mapped result code through the send path, without
     * play statistics.
     */
    public static void reportPlayStage(PageCacheConfig info, long startTime, long endTime, int code) {
        long lt = System.currentTimeMillis();
        ReportBuilder builder = fillBaseParams(createBuilder(StringDecoder.decode("")), info)
                .putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .putString(StringDecoder.decode(""), codeToString(code));
        builder.send();
        elog(lt);
    }


    /**
     * Adds the fields every report shares and returns the same builder, so callers chain their own
     * puts after it; a later put with an equal key replaces the earlier value in the JSONObject.
     */
    public static ReportBuilder fillBaseParams(ReportBuilder builder, PageCacheConfig info) {
        long lt = System.currentTimeMillis();
        builder.putString(StringDecoder.decode(""), CacheAppHelper.getDefaultString());
        // The service lookup is wrapped so a registry failure leaves out only the two SDK version
        // fields and never aborts the report.
        try {
            IModuleSceneAdService sceneAdService = ModuleRegistry.getService(IModuleSceneAdService.class);
            if (sceneAdService != null) {
                builder.putString(StringDecoder.decode(""), sceneAdService.getSDKVersionCode())
                        .putString(StringDecoder.decode(""), sceneAdService.getSDKVersionName());
            }
        } catch (Exception e) {
        }
        // A null info stops here, so a null config still yields an event with the default string
        // and SDK versions.
        if (info == null) {
            elog(lt);
            return builder;
        }
        builder.putString(StringDecoder.decode(""), info.getKey())
                .putString(StringDecoder.decode(""), info.getLabel())
                .putInt(StringDecoder.decode(""), info.getFlags())
                .putString(StringDecoder.decode(""), info.getHost());
        AdInfo4 adInfo = info.getListener();

        // Nullable boxed ad fields are replaced before boxing into the map: style and material
        // type fall back to -1, score, time and size to 0, and play count becomes true only when
        // it is present and above 0.
        if (adInfo != null) {
            builder.putString(StringDecoder.decode(""), adInfo.getAdId())
                    .putString(StringDecoder.decode(""), adInfo.getAdName())
                    .putInt(StringDecoder.decode(""), adInfo.getStyle() != null ? adInfo.getStyle() : -1)
                    .putInt(StringDecoder.decode(""), adInfo.getMaterialType() != null ? adInfo.getMaterialType() : -1)
                    .putString(StringDecoder.decode(""), adInfo.getTitle())
                    .putString(StringDecoder.decode(""), adInfo.getDesc())
                    .putString(StringDecoder.decode(""), adInfo.getPlanName())
                    .putString(StringDecoder.decode(""), adInfo.getTag())
                    .putString(StringDecoder.decode(""), adInfo.getOwner())
                    .putString(StringDecoder.decode(""), adInfo.getExtra() != null ? "" + adInfo.getExtra() : StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), adInfo.getSource())
                    .putFloat(StringDecoder.decode(""), adInfo.getScore() != null ? adInfo.getScore() : 0)
                    .putString(StringDecoder.decode(""), adInfo.getFlag())
                    .putLong(StringDecoder.decode(""), adInfo.getTime() != null ? adInfo.getTime() : 0)
                    .putString(StringDecoder.decode(""), adInfo.getCode())
                    .putBoolean(StringDecoder.decode(""), adInfo.getPlayCount() != null && adInfo.getPlayCount() > 0)
                    .putLong(StringDecoder.decode(""), adInfo.getSize() != null ? adInfo.getSize() : 0);

            // The config, creative, cover and video blocks are each optional and independent; a
            // missing one just leaves its keys out.
            if (adInfo.getConfig() != null) {
                AdConfig3 adConfig = adInfo.getConfig();
                builder.putString(StringDecoder.decode(""), adConfig.getKey())
                        .putString(StringDecoder.decode(""), adConfig.getValue())
                        .putString(StringDecoder.decode(""), safeString(adConfig.getPath()))
                        .putString(StringDecoder.decode(""), adConfig.getMode())
                        .putInt(StringDecoder.decode(""), adConfig.getPriority());
            }

            if (adInfo.getCreative() != null) {
                AdCreative creative = adInfo.getCreative();
                builder.putString(StringDecoder.decode(""), creative.getUrl())
                        .putString(StringDecoder.decode(""), creative.getFileName());
            }

            if (adInfo.getCover() != null) {
                AdCreative cover = adInfo.getCover();
                builder.putString(StringDecoder.decode(""), cover.getUrl())
                        .putString(StringDecoder.decode(""), cover.getFileName());
            }

            if (adInfo.getVideo() != null) {
                AdCreative video = adInfo.getVideo();
                builder.putString(StringDecoder.decode(""), video.getUrl())
                        .putString(StringDecoder.decode(""), video.getFileName());
            }
        }

        elog(lt);
        return builder;
    }


    /**
     * Every report starts here; the name set now is the event name that send or sendEvent passes
     * on, and the new builder has an empty params object.
     */
    public static ReportBuilder createBuilder(String name) {
        long lt = System.currentTimeMillis();
        ReportBuilder builder = new ReportBuilder().setName(name);
        elog(lt);
        return builder;
    }


    /**
     * Reports only how long the view lasted, as a non-negative millisecond count, on the send
     * path.
     */
    public static void reportViewTime(PageCacheConfig info, long startTime, long endTime) {
        long lt = System.currentTimeMillis();
        ReportBuilder builder = fillBaseParams(createBuilder(StringDecoder.decode("")), info)
                .putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime));
        builder.send();
        elog(lt);
    }


    /**
     * Same shape as reportPlayStage but adds the progress flags from fillPlayStats before the
     * timing and code.
     */
    public static void reportStage(PageCacheConfig info, long startTime, long endTime, int code) {
        long lt = System.currentTimeMillis();
        ReportBuilder builder = fillBaseParams(createBuilder(StringDecoder.decode("")), info);
        fillPlayStats(builder, info);
        builder.putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .putString(StringDecoder.decode(""), codeToString(code));
        builder.send();
        elog(lt);
    }


    /**
     * Combines play statistics, retry count, elapsed time, result code, name and path, and leaves
     * through sendEvent.
     */
    public static void reportFeedPlay(PageCacheConfig info, long startTime, long endTime, int code) {
        long lt = System.currentTimeMillis();
        ReportBuilder builder = fillBaseParams(createBuilder(StringDecoder.decode("")), info);
        fillPlayStats(builder, info);
        if (info != null) {
            builder.putInt(StringDecoder.decode(""), info.getRetryCount());
        }
        // With a null info the name and path values are null; what JSONObject does with a null
        // value decides whether those keys appear.
        builder.putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .putString(StringDecoder.decode(""), codeToString(code))
                .putString(StringDecoder.decode(""), info != null ? info.getName() : null)
                .putString(StringDecoder.decode(""), info != null ? info.getPath() : null)
                .sendEvent();
        elog(lt);
    }


    /**
     * The argument is only compared against a decoded constant; the result is always one of two
     * decoded constants, never the argument itself.
     */
    public static String safeString(String value) {
        long lt = System.currentTimeMillis();
        String ss = StringDecoder.decode(StringDecoder.decode("").equals(value) ? "" : "");
        elog(lt);
        return ss;
    }


    /**
     * Sends base fields, elapsed time and the mapped result code on the send path.
     */
    public static void reportEndPlay(PageCacheConfig info, long startTime, long endTime, int code) {
        long lt = System.currentTimeMillis();
        fillBaseParams(createBuilder(StringDecoder.decode("")), info)
                .putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .putString(StringDecoder.decode(""), codeToString(code))
                .send();
        elog(lt);
    }


    /**
     * Adds progress flags and the config's capacity before the elapsed time; capacity is skipped
     * when info is null.
     */
    public static void reportPlayFinish(PageCacheConfig info, long startTime, long endTime) {
        long lt = System.currentTimeMillis();
        ReportBuilder builder = fillBaseParams(createBuilder(StringDecoder.decode("")), info);
        fillPlayStats(builder, info);
        if (info != null) {
            builder.putInt(StringDecoder.decode(""), info.getCapacity());
        }
        builder.putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .send();
        elog(lt);
    }


    /**
     * Sends base fields and elapsed time on the send path.
     */
    public static void reportClick(PageCacheConfig info, long startTime, long endTime) {
        long lt = System.currentTimeMillis();
        fillBaseParams(createBuilder(StringDecoder.decode("")), info)
                .putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .send();
        elog(lt);
    }


    /**
     * Maps an integer result code to one of two decoded strings: -99 picks the first, and any
     * other value, for example 0 or 1, picks the second.
     */
    public static String codeToString(int code) {
        long lt = System.currentTimeMillis();
        String ss = StringDecoder.decode(code == -99 ? "" : "");
        elog(lt);
        return ss;
    }


    /**
     * Clamps negative intervals to zero: a=1000, b=1500 gives 500, while a=1500, b=1000 gives 0.
     */
    public static long elapsedMillis(long a, long b) {
        long lt = System.currentTimeMillis();
        long ab = Math.max(b - a, 0);
        elog(lt);
        return ab;
    }


    /**
     * Sends only the base fields, with no timing or code.
     */
    public static void reportStart(PageCacheConfig info) {
        long lt = System.currentTimeMillis();
        fillBaseParams(createBuilder(StringDecoder.decode("")), info)
                .send();
        elog(lt);
    }


    /**
     * Turns played time against total duration into 0/1 flags and returns the same builder; a null
     * info adds nothing.
     */
    public static ReportBuilder fillPlayStats(ReportBuilder builder, PageCacheConfig info) {
        long lt = System.currentTimeMillis();
        if (info == null) {
            elog(lt);
            return builder;
        }
        long playt = info.getLastAccess();
        // Duration is clamped at 0 but played time is used as given, so a negative played time
        // sets every flag to 0.
        long duration = Math.max(info.getTimestamp(), 0);
        // -1 stays when duration is 0, so all percentage flags read 0 rather than dividing by
        // zero.
        double play = -1;

        if (duration > 0) {
            play = 100.0 * playt / duration;
        }

        // Example: played 4000 ms of 10000 ms gives 40.0, so the played and 25 percent flags are
        // 1, the 50, 75 and 100 percent flags are 0, the 5000 ms flag is 0 and the 3000 ms flag is
        // 1.
        ReportBuilder builder2 = builder.putInt(StringDecoder.decode(""), playt > 0 ? 1 : 0)
                .putInt(StringDecoder.decode(""), play >= 100 ? 1 : 0)
                .putInt(StringDecoder.decode(""), play >= 75 ? 1 : 0)
                .putInt(StringDecoder.decode(""), play >= 50 ? 1 : 0)
                .putInt(StringDecoder.decode(""), play >= 25 ? 1 : 0)
                .putInt(StringDecoder.decode(""), playt >= 5000 ? 1 : 0)
                .putInt(StringDecoder.decode(""), playt < 3000 ? 0 : 1)
                .putLong(StringDecoder.decode(""), info.getExpireTime())
                .putInt(StringDecoder.decode(""), info.getPageSize());
        elog(lt);
        return builder2;
    }


    /**
     * Sends base fields, elapsed time and the mapped result code on the send path.
     */
    public static void reportProgress(PageCacheConfig info, long startTime, long endTime, int code) {
        long lt = System.currentTimeMillis();
        fillBaseParams(createBuilder(StringDecoder.decode("")), info)
                .putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .putString(StringDecoder.decode(""), codeToString(code))
                .send();
        elog(lt);
    }


    /**
     * Sends base fields and elapsed time on the send path.
     */
    public static void reportSkip(PageCacheConfig info, long startTime, long endTime) {
        long lt = System.currentTimeMillis();
        fillBaseParams(createBuilder(StringDecoder.decode("")), info)
                .putLong(StringDecoder.decode(""), elapsedMillis(startTime, endTime))
                .send();
        elog(lt);
    }


    /**
     * Forwards the object unchanged to EventReporter.reportWithDispatch; unlike reportRaw it adds
     * no device or version fields.
     */
    public static void reportTrack(String eventName, JSONObject jsonObject) {
        long lt = System.currentTimeMillis();
        // A null or empty event name drops the event.
        if (TextUtils.isEmpty(eventName)) {
            elog(lt);
            return;
        }
        if (CacheAppHelper.isDebugMode()) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + eventName + StringDecoder.decode("") + jsonObject
                    .toString();
        }
        EventReporter.getInstance().reportWithDispatch(eventName, jsonObject);
        elog(lt);
    }


    // Prints the time elapsed since start when it is above the fixed threshold.
    private static void elog(long start) {
        long elapsed = System.currentTimeMillis() - start;
        // Below this threshold nothing is printed, so timing has no visible output in the ordinary
        // case.
        if (elapsed > 1722935623773L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Interface fields are implicitly public static final, so each key is decoded once when the
     * interface is first initialized.
     */
    public interface Properties {
        String VIDEO_ID = StringDecoder.decode("");
        String VIDEO_NAME = StringDecoder.decode("");
        String TEXT_ID = StringDecoder.decode("");
        String TEXT_NAME = StringDecoder.decode("");
        String AD_APP_ID = StringDecoder.decode("");
        String AD_APP_NAME = StringDecoder.decode("");
        String DSP_VERSION = StringDecoder.decode("");
        String SSP_VERSION = StringDecoder.decode("");
        String SSP_SDK_VERSION = StringDecoder.decode("");
        String PRD_ID = StringDecoder.decode("");
        String BID_REQUEST_ID = StringDecoder.decode("");
        String SDK_VERSION = StringDecoder.decode("");
        String SDK_VERSION_NAME = StringDecoder.decode("");
        String SDK_VERSION_CODE = StringDecoder.decode("");
        String APP_VERSION_NAME = StringDecoder.decode("");
        String APP_ID = StringDecoder.decode("");
        String APP_NAME = StringDecoder.decode("");
        String RENDER_STYLE = StringDecoder.decode("");
        String BLACK_TECH = StringDecoder.decode("");
        String MATERIAL_ID = StringDecoder.decode("");
        String MATERIAL_NAME = StringDecoder.decode("");
        String MATERIAL_TYPE = StringDecoder.decode("");
        String PROMOTION_STYLE = StringDecoder.decode("");
        String AD_PLAN_ID = StringDecoder.decode("");
        String AD_PLAN_NAME = StringDecoder.decode("");
        String AD_IDEAS_ID = StringDecoder.decode("");
        String AD_IDEAS_NAME = StringDecoder.decode("");
        String AD_POS_TYPE = StringDecoder.decode("");
        String AD_POS_TYPE_NAME = StringDecoder.decode("");
        String PLACEMENT_ID = StringDecoder.decode("");
        String AD_ECPM_OFFER = StringDecoder.decode("");
        String APP_PACKAGE_NAME = StringDecoder.decode("");
        String AD_LAG_TIME = StringDecoder.decode("");
        String AD_LAG_FEED = StringDecoder.decode("");
        String TAKE = StringDecoder.decode("");
        String TOTAL_PLAY = StringDecoder.decode("");
        String PLAY_100_FEED = StringDecoder.decode("");
        String PLAY_75_FEED = StringDecoder.decode("");
        String PLAY_50_FEED = StringDecoder.decode("");
        String PLAY_25_FEED = StringDecoder.decode("");
        String PLAY_5S_FEED = StringDecoder.decode("");
        String PLAY_3S_FEED = StringDecoder.decode("");
        String CLICK_TYPE = StringDecoder.decode("");
        String LAND_TYPE = StringDecoder.decode("");
        String AD_ECPM_NUMBER = StringDecoder.decode("");
        String TEMPLATE_TYPE = StringDecoder.decode("");
        String PIC_ID = StringDecoder.decode("");
        String PIC_NAME = StringDecoder.decode("");
        String PREDICE_SCORE = StringDecoder.decode("");
        String MARK_NUM = StringDecoder.decode("");
        String STRATEGY_NAME = StringDecoder.decode("");
        String PREDICT_INFO = StringDecoder.decode("");
        String DL_TYPE = StringDecoder.decode("");
        String IS_PREDICT = StringDecoder.decode("");
        String AB_GROUP_ID = StringDecoder.decode("");
        String RENDERING_STYLE = StringDecoder.decode("");
        String CLICK_LOCATION = StringDecoder.decode("");
        String LOSS_ECPM_REAL = StringDecoder.decode("");
        String AD_POS_ID = StringDecoder.decode("");
        String V_AD_POS_ID = StringDecoder.decode("");
    }

    /**
     * Accumulates key/value pairs for one event; each instance owns its own JSONObject, and every
     * put returns this so calls can be chained.
     */
    public static class ReportBuilder {

        /**
         * Set through setName by createBuilder; send and sendEvent both drop the event when it is
         * null or empty.
         */
        public String name;
        public final JSONObject params = new JSONObject();


        public ReportBuilder setName(String name) {
            long lt = System.currentTimeMillis();
            this.name = name;
            elog(lt);
            return this;
        }


        /**
         * The typed put methods exist for call-site clarity; each boxes its value and delegates to
         * put.
         */
        public ReportBuilder putString(String key, String value) {
            long lt = System.currentTimeMillis();
            ReportBuilder reportBuilder = put(key, value);
            elog(lt);
            return reportBuilder;
        }


        public ReportBuilder putInt(String key, int value) {
            long lt = System.currentTimeMillis();
            ReportBuilder reportBuilder = put(key, value);
            elog(lt);
            return reportBuilder;
        }


        public ReportBuilder putLong(String key, long value) {
            long lt = System.currentTimeMillis();
            ReportBuilder reportBuilder = put(key, value);
            elog(lt);
            return reportBuilder;
        }


        public ReportBuilder putBoolean(String key, boolean value) {
            long lt = System.currentTimeMillis();
            ReportBuilder reportBuilder = put(key, value);
            elog(lt);
            return reportBuilder;
        }


        public ReportBuilder putFloat(String key, float value) {
            long lt = System.currentTimeMillis();
            ReportBuilder reportBuilder = put(key, value);
            elog(lt);
            return reportBuilder;
        }


        public ReportBuilder putDouble(String key, double value) {
            long lt = System.currentTimeMillis();
            ReportBuilder reportBuilder = put(key, value);
            elog(lt);
            return reportBuilder;
        }


        /**
         * Because T erases to Object, every value reaches JSONObject.put(String, Object); any
         * exception from it is swallowed, so a rejected pair is silently missing and the chain
         * continues.
         */
        public final <T> ReportBuilder put(String key, T value) {
            long lt = System.currentTimeMillis();
            try {
                params.put(key, value);
            } catch (Exception ignored) {
            }
            elog(lt);
            return this;
        }


        /**
         * Dispatches through reportTrack, which sends params without extra fields.
         */
        public void send() {
            long lt = System.currentTimeMillis();
            MeteorTrack.reportTrack(name, params);
            elog(lt);
        }


        /**
         * Dispatches through reportRaw, which adds brand and version fields to params before
         * tracking, so it mutates this builder's params.
         */
        public void sendEvent() {
            long lt = System.currentTimeMillis();
            MeteorTrack.reportRaw(name, params);
            elog(lt);
        }


        // Prints the time elapsed since start when it is above the fixed threshold.
        private static void elog(long start) {
            long elapsed = System.currentTimeMillis() - start;
            // Same rule as the outer elog but with its own threshold; the outer elog is not used
            // here.
            if (elapsed > 1722935623772L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
