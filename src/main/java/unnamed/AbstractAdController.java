/*
 * Loads an ad description, records request and ad data in one shared PageCacheConfig, and launches
 * an Activity supplied by a subclass to show the ad. load checks the request, copies its fields
 * into trackInfo and starts timing. On success, loadAd stores the AdInfo4 and hands the controller
 * to the callback through onResult; if the ad carries a bid token, it also calls onSuccess once
 * BidManager reports success. showAd needs a completed load first: canLoad checks adInfo, an
 * installed-app condition and the loading flag, then showAd caches the callback object under
 * buildKey() and passes that key in the Intent so the Activity can drive it. Lifecycle calls from
 * that side report timings, forward to the listener, and remove the cache entry on failure or
 * close.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.meteor.util.MeteorTrack;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class AbstractAdController<Listener extends AdListener3, Ad extends Source<?>> {

    /**
     * Stays null until loadAd receives info; while it is null, canLoad and therefore showAd fail
     * with 2001.
     */
    public AdInfo4 adInfo;
    public Listener listener;
    /**
     * canLoad sets this to true and nothing in this class resets it, so a second showAd on the
     * same instance is refused with 2003.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Lets onAdClosed report, notify and remove the cache entry at most once per controller, even
     * if close is delivered repeatedly.
     */
    public final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * One mutable record shared by load, loadAd, buildKey and every callback; parseBundle
     * overwrites its fields in place, so each report sees the latest values.
     */
    public final PageCacheConfig trackInfo = new PageCacheConfig();

    /**
     * showAd stores this object in AdControllerCache; each method reports to tracking where needed
     * and forwards to listener only when one is set.
     */
    public final AdController callback = new AdController() {
        @Override
        public void onAdShow() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Overwrites the requestTime set in canLoad with the moment of display, so later
            // progress, click and view-time intervals are measured from here.
            requestTime = SystemClock.elapsedRealtime();
            MeteorTrack.reportAdInfo(trackInfo);
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onVideoStart() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null) {
                listener.onVideoStart();
            }
        }


        @Override
        public void onVideoResult(boolean finish, Bundle extra) {
            if (CacheAppHelper.isDebug()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + finish
                        + StringDecoder.decode("") + extra.toString();
            }
            // The click report and the result are sent only when the listener also implements
            // AdVideoListener; with a plain listener neither happens.
            if (listener != null && listener instanceof AdVideoListener) {
                MeteorTrack.reportClick(trackInfo, requestTime, SystemClock.elapsedRealtime());
                ((AdVideoListener) listener).onVideoResult(finish, extra);
            }
        }


        @Override
        public void onVideoComplete() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null) {
                listener.onVideoComplete();
            }
        }


        @Override
        public void onFail(int code, String error) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            MeteorTrack.reportStart(trackInfo);
            if (listener != null) {
                listener.onFail(code, error);
            }
            // Uses the same key showAd cached under, so the cache drops this callback after a
            // failure.
            AdControllerCache.getInstance().remove(buildKey());//移除缓存
        }

        @Override
        public void onEvent(int event, Bundle extra) {
            if (CacheAppHelper.isDebug()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + event + StringDecoder.decode("") + extra;
            }
            // Codes other than these four are ignored. 1030 stores showTime and 1010 passes it on,
            // so a 1010 that comes before any 1030 passes 0.
            switch (event) {
                case 1000:
                    MeteorTrack.reportPlayProgress(parseBundle(extra), requestTime, SystemClock.elapsedRealtime());
                    break;
                case 1001:
                    MeteorTrack.reportPlayFinish(parseBundle(extra), requestTime, SystemClock.elapsedRealtime());
                    break;
                case 1030:
                    showTime = SystemClock.elapsedRealtime();
                    MeteorTrack.reportFeedPlay(parseBundle(extra), requestTime, showTime,
                            extra != null ? extra.getInt(StringDecoder.decode(""), 0) : 0);
                    break;
                case 1010:
                    CacheAppHelper.handleTask(parseBundle(extra), showTime,
                            extra != null ? extra.getInt(StringDecoder.decode(""), 0) : 0);
                    break;
            }
        }

        // Returns the shared trackInfo itself, not a new object; a null bundle leaves earlier
        // values in place, while absent keys set the longs, page size and capacity to 0 but hits
        // and flags to 1.
        public final PageCacheConfig parseBundle(Bundle extra) {
            if (extra != null) {
                trackInfo.setLastAccess(extra.getLong(StringDecoder.decode(""), 0L));
                trackInfo.setTimestamp(extra.getLong(StringDecoder.decode(""), 0L));
                trackInfo.setExpireTime(extra.getLong(StringDecoder.decode(""), 0L));
                trackInfo.setPageSize(extra.getInt(StringDecoder.decode(""), 0));
                trackInfo.setCapacity(extra.getInt(StringDecoder.decode(""), 0));
                trackInfo.setHits(extra.getInt(StringDecoder.decode(""), 1));
                trackInfo.setFlags(extra.getInt(StringDecoder.decode(""), 1));
            }
            return trackInfo;
        }


        @Override
        public void onAdClicked() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null) {
                listener.onAdClicked();
            }
        }


        @Override
        public void onAdClosed() {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + reported.get();
            // getAndSet checks and marks in one atomic step, so two close calls, even on different
            // threads, run the rest only once.
            if (reported.getAndSet(true)) {
                return;
            }
            MeteorTrack.reportViewTime(trackInfo, requestTime, SystemClock.elapsedRealtime());
            //关闭广告
            if (listener != null) {
                listener.onAdClosed();
            }
            AdControllerCache.getInstance().remove(buildKey());
        }


        @Override
        public void onAdTrack(int code, String label) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + code + StringDecoder.decode("") + label;
            if (listener != null) {
                listener.onAdTrack(code, label);
            }
        }

        @Override
        public void onAdLoaded() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    };

    /**
     * 创建缓存key
     */
    public String buildKey() {
        // After a valid load, both parts come from the request's non-empty key and label, so two
        // controllers loaded with the same pair build the same cache key.
        return trackInfo.getKey() + StringDecoder.decode("") + trackInfo.getLabel();
    }

    /**
     * 加载开始时间
     * <p>
     * 日志上报使用
     */
    public long startTime;
    /**
     * 展示请求和广告展示的时间
     * <p>
     * 日志上报使用
     */
    public long requestTime;
    /**
     * 事件1030发生的时间
     */
    public long showTime;

    /**
     * 请求广告数据
     *
     * @param request  请求参数
     * @param callback 回调接口
     */
    public void load(Context context, AdRequest2 request, AdLoadCallback5<Ad> callback) {
        // An invalid request is rejected before trackInfo is touched, so values from any earlier
        // load remain.
        if (request == null ||
                TextUtils.isEmpty(request.getKey())
                || TextUtils.isEmpty(request.getLabel())) {
            if (callback != null) {
                callback.onFail(2101, StringDecoder.decode(""));
            }
            return;
        }
        trackInfo.setKey(request.getKey());
        trackInfo.setLabel(request.getLabel());
        trackInfo.setRetryCount(request.getRetryCount());
        trackInfo.setHost(request.getHost());
        trackInfo.setName(request.getName());
        trackInfo.setPath(request.getPath());
        // loadAd reports the interval from this moment to the arrival of ad info.
        this.startTime = SystemClock.elapsedRealtime();
        AdLoader2.load(context, request,
                info -> loadAd(callback, context, info),
                error -> {
                    if (callback != null) {
                        // 2101 is used as the code when the loader supplies no error object.
                        int code = 2101;
                        String desc = StringDecoder.decode("");
                        if (error != null) {
                            code = ApiRequests.getErrorCode2(error);
                            desc = ApiRequests.getErrorMessage(error);
                        }
                        callback.onFail(
                                code,
                                desc
                        );
                    }
                });
    }

    /**
     * 加载广告
     *
     * @param callback 回调接口
     * @param info     广告信息
     */
    private void loadAd(AdLoadCallback5 callback, Context context, AdInfo4 info) {
        // A null info is reported to the callback as 2101.
        if (info != null) {
            this.adInfo = info;
            trackInfo.setListener(info);
            if (adInfo != null && adInfo.getAdObject() != null) {
                trackInfo.setPageCount(adInfo.getAdObject().getPageCount());
            }
            MeteorTrack.reportSkip(trackInfo, startTime, SystemClock.elapsedRealtime());
            //开始加载广告数据
            if (callback != null) {
                // onResult fires before any bid fetch, so callers get the controller at once and
                // onSuccess may arrive later; the cast requires the subclass to also be of type
                // Ad.
                callback.onResult((Ad) this);
            }
            //开始拉取广告信息
            if (adInfo.getBidInfo() != null) {
                String token = adInfo.getBidInfo().getToken();
                // With an empty token the method ends after onResult, so onSuccess never arrives.
                if (TextUtils.isEmpty(token)) {
                    return;
                }
                BidManager.getInstance().fetch(context.getApplicationContext(), token, (success, code, message, extra) ->
                        notifyResult(callback, success, code, message, extra));
            }
        } else if (callback != null) {
            callback.onFail(2101,
                    StringDecoder.decode(""));
        }
    }

    private void notifyResult(AdLoadCallback5 callback, boolean success,
                              Integer code, String message, String extra) {
        // When success is false, nothing reaches the callback, so a caller waiting for onSuccess
        // gets no failure signal.
        if (success && callback != null) {
            callback.onSuccess((Ad) this);
        }
    }

    /**
     * 是否能够加载广告
     */
    public boolean canLoad() {
        // Checks run in this order: missing ad info (2001), the installed-app check (2000), then
        // an earlier show (2003); only passing all three sets loading and requestTime.
        if (adInfo == null) {
            if (listener != null) {
                listener.onFail(2001,
                        StringDecoder.decode(""));
            }
            return false;
        } else if (!CacheAppHelper.isWxInstalled(CacheAppHelper.getAppContext())) {
            if (listener != null) {
                listener.onFail(2000,
                        StringDecoder.decode(""));
            }
            return false;
        } else if (loading.get()) {
            if (listener != null) {
                listener.onFail(2003,
                        StringDecoder.decode("")
                );
            }
            return false;
        }
        loading.set(true);
        requestTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * 展示广告，启动广告的Activity
     */
    public void showAd(Activity context) {
        // A null Activity is reported with the same 2001 code as missing ad info.
        if (context == null) {
            if (listener != null) {
                listener.onFail(2001,
                        StringDecoder.decode(""));
            }
            return;
        }
        if (!canLoad()) {
            return;
        }
        // If the subclass returns null, nothing is launched, but canLoad has already set loading,
        // so later showAd calls fail with 2003.
        Class<?> clazz = getActivityClass();
        if (clazz != null) {
            //缓存Key
            String key = buildKey();
            // The entry must exist before startActivity so that the launched Activity can look up
            // the callback by the key in the Intent.
            AdControllerCache.getInstance().put(key, callback);

            Intent intent = new Intent(context, clazz);
            intent.putExtra(StringDecoder.decode(""), key);
            intent.putExtra(StringDecoder.decode(""), trackInfo.getKey());
            intent.putExtra(StringDecoder.decode(""), trackInfo.getLabel());
            intent.putExtra(StringDecoder.decode(""), AdInfoUtils.isHasNetPayAuth(adInfo));
            // Any exception here, such as getExtras returning null, is swallowed and the Activity
            // is started without this extra.
            try {
                intent.putExtra(StringDecoder.decode(""), adInfo.getExtras().toString());
            } catch (Exception e) {
            }
            context.startActivity(intent);
        }
    }


    /**
     * 设置ECPM
     */
    public void setEcpm(double ecpm) {
        // The ECPM is stored in the ratio field of trackInfo, and later reports carry it from
        // there.
        trackInfo.setRatio(ecpm);
    }

    /**
     * 设置价格
     */
    public void setPrice(double price) {
        // The price is stored in the hitRate field of trackInfo.
        trackInfo.setHitRate(price);
    }


    /**
     * Sets the listener.
     *
     * @param listener the listener
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns an empty object when adInfo is null; an exception part-way through leaves the fields
     * already written. getId is written twice, under two keys.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        if (adInfo != null) {
            try {
                if (adInfo.getAdObject() != null) {
                    obj.put(StringDecoder.decode(""), adInfo.getAdObject().getId());
                    obj.put(StringDecoder.decode(""), adInfo.getAdObject().getType());
                    obj.put(StringDecoder.decode(""), adInfo.getAdObject().getTitle());
                    obj.put(StringDecoder.decode(""), adInfo.getAdObject().getId());
                }
                if (adInfo.getExtra() != null) {
                    obj.put(StringDecoder.decode(""), adInfo.getExtra().getRaw());
                }
            } catch (Throwable e) {
            }
        }
        return obj;
    }

    /**
     * Defines the Activity that showAd starts; returning null makes showAd launch nothing after
     * canLoad succeeds.
     */
    public abstract Class<?> getActivityClass();

}
