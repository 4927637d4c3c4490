/*
 * Loads one rewarded video through the openadsdk SDK, keeps the returned ad, and relays its
 * lifecycle to a single AdListener4. reportLossNotice starts the load. On success,
 * onRewardVideoAdLoad stores the ad in rewardAd, builds the interaction listener in rewardListener
 * and fires onAdLoaded; on failure, the base state is cleared and the error recorded. showAd needs
 * a loaded ad and an Activity: it reattaches rewardListener, saves the cache keys and plays the
 * video, and the listener then forwards show, click, close, completion, skip, error and reward
 * events. The static accessors let the anonymous listeners read the loader's fields, and
 * rewardGranted keeps repeated reward arrivals from firing the reward callback again.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Fields such as adUnitCode, slotKey, tag, appContext, positionConfig and container, and helpers
 * such as buildAdSlot, getAdNative, updateFromMap, parseJsonObject, recordLog, recordError and
 * clearState, are not declared here and come from the BiddingAd superclass chain.
 */
public class RewardVideoAdLoader extends BiddingAd {

    /**
     * Starts false and is flipped with compareAndSet in onRewardArrived, so only the arrival that
     * wins the swap reaches the callback. For example, a valid type-0 reward flips it to true, and
     * a later type-1 reward finds true and is dropped.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    public TTRewardVideoAd rewardAd;
    /**
     * The initializer runs after super(...) returns, so it copies whatever adListener the
     * BiddingAd constructor stored. Every AdListener4 accessor below reads this one field, so a
     * null check made through one accessor covers the call made through another.
     */
    public AdListener4 callback = adListener;
    /**
     * Built in the constructor. onAdShow and onVideoError read it through getCacheKey, and showAd
     * uses it as the key passed to saveCache.
     */
    public String adCacheKey;
    /**
     * Holds the single decoded entry added in the constructor; showAd saves the list under
     * adCacheKey.
     */
    public ArrayList<String> cacheKeys;
    /**
     * Created when the ad loads and kept so showAd can attach it again before each show; it is
     * null until a load succeeds.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    /**
     * All arguments go to BiddingAd first, which is why the base fields and callback are already
     * set when the cache key is built.
     */
    public RewardVideoAdLoader(Context context, AdSlot2 adContext, PositionConfigBean.PositionConfigItem positionConfig, AdListener4 callback, NativeAdInfo container, String tag) {
        super(context, adContext, positionConfig, callback, container, tag);
        // The key concatenates a decoded prefix, the position type and this.hashCode(). For
        // example, position type 3 and hash 41 give the prefix followed by "341", tying the key to
        // this loader object.
        this.adCacheKey = StringDecoder.decode("")
                + positionConfig.getAdPositionType() + this.hashCode();
        cacheKeys = new ArrayList<>();
        cacheKeys.add(StringDecoder.decode(""));
    }

    /**
     * Requests a rewarded video from the SDK for the slot built by buildAdSlot. Results arrive
     * later in the listener below, so this method returns before any ad is available.
     */
    @Override
    public void reportLossNotice() {
long startTime = System.currentTimeMillis();
        getAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            // Called when the load fails. resetAd runs clearState before handleLoadError hands
            // recordError the error code followed by a decoded separator and the SDK message.
            @Override
            public void onError(int code, String message) {
long startTime = System.currentTimeMillis();
                String logTag = getErrorTag(RewardVideoAdLoader.this);
                String logMessage = RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode("")
                        + getAdUnitCode(RewardVideoAdLoader.this)
                        + StringDecoder.decode("")
                        + getAdTypeForError(RewardVideoAdLoader.this)
                        + StringDecoder.decode("")
                        + code
                        + StringDecoder.decode("")
                        + message;
                resetAd(RewardVideoAdLoader.this);
                handleLoadError(RewardVideoAdLoader.this, code
                        + StringDecoder.decode("")
                        + message);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

            }

            // Neither cache callback does anything. The loader treats onRewardVideoAdLoad as the
            // point where the ad is ready, and that method already fires onAdLoaded.
            @Override
            public void onRewardVideoCached() {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

            }

            // Order matters on success. rewardAd must be set before updateFromMap reads its media
            // extra info and before the download and interaction listeners are attached, and
            // onAdLoaded comes last so a caller reacting to it finds both the ad and the listener
            // in place.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
long startTime = System.currentTimeMillis();
                String logTag = getLoadTag(RewardVideoAdLoader.this);
                String logMessage = RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode("")
                        + getLoadedAdName(RewardVideoAdLoader.this)
                        + StringDecoder.decode("")
                        + getShowMessage(RewardVideoAdLoader.this);
                rewardAd = ad;
                updateFromMap(rewardAd.getMediaExtraInfo());
                // The download listener is given this loader, so download events from the ad are
                // reported against it.
                rewardAd.setDownloadListener(new AdDownloadListener(RewardVideoAdLoader.this));
                // Each method reads loader state through the static accessors and checks the
                // shared callback for null before forwarding. A null listener only skips the
                // forwarding step, while the tracking and reporting steps still run.
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    // reportEvent for this loader's cache key returns a boolean that is stored on
                    // positionConfig through setFlag. The result of logEvent with the config's
                    // legacy note is stored through setVisible2. Both happen before the callback
                    // hears onAdShow.
                    @Override
                    public void onAdShow() {
long startTime = System.currentTimeMillis();
                        String logTag = getShowTagForAd(RewardVideoAdLoader.this);
                        String logMessage = StringDecoder.decode("")
                                + getRequestId(RewardVideoAdLoader.this) + StringDecoder.decode("")
                                + getSlotKey(RewardVideoAdLoader.this);
                        boolean cacheReported = AdManager3.getInstance().reportEvent(getCacheKey(RewardVideoAdLoader.this));
                        getShowReporter(RewardVideoAdLoader.this).setFlag(cacheReported);
                        boolean logged = AdManager3.getInstance().logEvent(StringDecoder.decode(""), getCloseReporter(RewardVideoAdLoader.this).getLegacyNote());
                        getShowReporter(RewardVideoAdLoader.this).setVisible2(logged);
                        if (getRewardAdCallback(RewardVideoAdLoader.this) != null) {
                            getRewardCallbackHolder(RewardVideoAdLoader.this).onAdShow();
                        }
                        // Tracks the show with the container's label, or with an empty string when
                        // the container is null.
                        AdEventTracker.forContext(getShowContext(RewardVideoAdLoader.this)).trackEvent(getCacheOwner(RewardVideoAdLoader.this)!=null ? getRewardSession(RewardVideoAdLoader.this).getLabel() : "");
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

                    }

                    // A click stores the ad manager's current id on positionConfig through
                    // setVisible and then forwards onAdClicked. Both steps are skipped when the
                    // callback is null.
                    @Override
                    public void onAdVideoBarClick() {
long startTime = System.currentTimeMillis();
                        String logTag = getShowTag(RewardVideoAdLoader.this);
                        String logMessage = StringDecoder.decode("");
                        if (getDelegate(RewardVideoAdLoader.this) != null) {
                            getRewardTracker(RewardVideoAdLoader.this).setVisible(AdManager3.getInstance().getId());
                            getClickCallback(RewardVideoAdLoader.this).onAdClicked();
                        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

                    }

                    // On close, onBeforeClose runs first, then the ad manager's id is stored on
                    // positionConfig, then onAdClosed, so the callback sees the before-close hook
                    // ahead of the close itself. Nothing runs when the callback is null.
                    @Override
                    public void onAdClose() {
long startTime = System.currentTimeMillis();
                        String logTag = getPlacementName(RewardVideoAdLoader.this);
                        String logMessage = RewardVideoAdLoader.this.getClass()
                                .getSimpleName() + StringDecoder.decode("");
                        if (getCallbackOwner(RewardVideoAdLoader.this) != null) {
                            getAdapter(RewardVideoAdLoader.this).onBeforeClose();
                            getTracker(RewardVideoAdLoader.this).setVisible(AdManager3.getInstance().getId());
                            getCloseCallback(RewardVideoAdLoader.this).onAdClosed();
                        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

                    }

                    // Forwards completion when a callback exists, then flushes the event tracker
                    // for the application context in either case.
                    @Override
                    public void onVideoComplete() {
long startTime = System.currentTimeMillis();
                        String logTag = getCompleteTag(RewardVideoAdLoader.this);
                        String logMessage = RewardVideoAdLoader.this.getClass()
                                .getSimpleName() + StringDecoder.decode("");
                        if (getVideoCallback(RewardVideoAdLoader.this) != null) {
                            getSecondaryCallback(RewardVideoAdLoader.this).onVideoComplete();
                        }
                        AdEventTracker.forContext(getContext(RewardVideoAdLoader.this)).flush();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

                    }

                    // Playback error path. It reports the cache-key event and flushes the tracker
                    // first, then logs whether the ad had expired, and ends by sending code -500
                    // through reportError to notifyError.
                    @Override
                    public void onVideoError() {
long startTime = System.currentTimeMillis();
                        AdManager3.getInstance().reportEvent(getCacheKey(RewardVideoAdLoader.this));
                        String logTag = getVideoErrorTag(RewardVideoAdLoader.this);
                        String logMessage = RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode("")
                                + getRequestId(RewardVideoAdLoader.this) + StringDecoder.decode("")
                                + getErrorMessage(RewardVideoAdLoader.this);
                        AdEventTracker.forContext(getAppContext(RewardVideoAdLoader.this)).flush();
                        // The loaded ad is past its expiration time
                        boolean expired =
                                getRewardVideo(RewardVideoAdLoader.this) != null && System.currentTimeMillis() >
                                        getRewardVideo(RewardVideoAdLoader.this).getExpirationTimestamp();
                        // expired is false when rewardAd is null, so the timestamp is never read
                        // from a null ad. For example, with the clock at 1000 and an expiration
                        // timestamp of 900, expired is true and a decoded suffix is added to the
                        // log line; otherwise nothing is added.
                        appendLog(RewardVideoAdLoader.this, StringDecoder.decode("") + (expired ?
                                StringDecoder.decode("") : ""));
                        // -500 reaches an AdCallback as AdDisplayInfo(-500, message); a plain
                        // AdListener4 gets only onAdFailed.
                        reportError(RewardVideoAdLoader.this, -500, StringDecoder.decode(""));
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

                    }

                    // This deprecated callback only builds a log string from rewardVerify and
                    // forwards nothing, so rewards reach the listener only through
                    // onRewardArrived.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
long startTime = System.currentTimeMillis();
                        String logTag = getVerifyTag(RewardVideoAdLoader.this);
                        String logMessage = StringDecoder.decode("") + rewardVerify;
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

                    }

                    // There are three cases. An invalid reward goes to onRewardFailed with the
                    // bundle's code and message, but only for an AdCallback listener. A valid
                    // reward of type 0, or of any other type, calls onRewardArrived, guarded by
                    // rewardGranted.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle rewardBundle) {
long startTime = System.currentTimeMillis();
                        // RewardBundle wraps the SDK bundle and supplies the type, amount, extra,
                        // code and message read below.
                        RewardBundle rewardInfo = new RewardBundle(rewardBundle);
                        String logTag = getRewardArrivedTag(RewardVideoAdLoader.this);
                        StringBuilder logMessage = new StringBuilder(StringDecoder.decode(""));
                        logMessage.append(isRewardValid).append(StringDecoder.decode("")).append(rewardType)
                                .append(StringDecoder.decode("")).append(rewardInfo.getRewardType())
                                .append(StringDecoder.decode("")).append(rewardInfo.getRewardAmount())
                                .append(StringDecoder.decode("")).append(rewardInfo.getRewardExtra());
                        if (!isRewardValid) {
                            String failTag = getErrorTagFail(RewardVideoAdLoader.this);
                            String failMessage =
                                    StringDecoder.decode("") + rewardInfo.getCode() + StringDecoder.decode("")
                                            + rewardInfo.getMessage();
                            // A listener that is not an AdCallback gets no notice of a failed
                            // reward.
                            if (getFirstListener(RewardVideoAdLoader.this) instanceof AdCallback) {
                                ((AdCallback) getPrimaryCallback(RewardVideoAdLoader.this)).onRewardFailed(new AdDisplayInfo(rewardInfo.getCode(), rewardInfo.getMessage()));
                            }
                        } else if (rewardType == 0) {
                            String rewardTag = getRewardCompleteTag(RewardVideoAdLoader.this);
                            String rewardMessage = StringDecoder.decode("") + rewardInfo.getRewardType()
                                    + StringDecoder.decode("") + rewardInfo.getRewardAmount();
                            // The null check is evaluated first, so a null callback short-circuits
                            // and leaves rewardGranted false. Otherwise compareAndSet(false, true)
                            // succeeds only once, so a second valid reward on this loader, through
                            // either branch, is not forwarded.
                            if (getPrimaryListener(RewardVideoAdLoader.this) != null&& getLoadingFlag(RewardVideoAdLoader.this).compareAndSet(false, true)) {
                                getCloseCallbackHolder(RewardVideoAdLoader.this).onRewardArrived();
                            }
                        } else if (getCallback(RewardVideoAdLoader.this) != null && getLoadingFlag(RewardVideoAdLoader.this).compareAndSet(false, true)) {
                            // Non-zero reward types take the same path as type 0 and share the
                            // same rewardGranted flag.
                            getRewardCallback(RewardVideoAdLoader.this).onRewardArrived();
                        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

                    }

                    // Forwards a skip to the callback when present; rewardGranted is not touched.
                    @Override
                    public void onSkippedVideo() {
long startTime = System.currentTimeMillis();
                        if (getSkipCallback(RewardVideoAdLoader.this) != null) {
                            getSkipCallbackHolder(RewardVideoAdLoader.this).onSkippedVideo();
                        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

                    }
                };

                // Attached as soon as the ad arrives and before onAdLoaded, so the listener is
                // already in place when the caller learns the ad is ready.
                rewardAd.setRewardAdInteractionListener(rewardListener);
                // onAdLoaded goes out only after both rewardAd and rewardListener are set.
                if (getFallbackCallback(RewardVideoAdLoader.this) != null) {
                    getAdLoadedCallback(RewardVideoAdLoader.this).onAdLoaded();
                }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

            }
        });
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

    }

    /**
     * Returns the JSON from buildBiddingJson. Its content comes from rewardAd, which stays null
     * until onRewardVideoAdLoad runs.
     */
    @Override
    public Object getBiddingExtras() throws Throwable {
long startTime = System.currentTimeMillis();
JSONObject biddingJson = buildBiddingJson();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return biddingJson;
    }


    /**
     * Returns true whether or not an ad has loaded; showAd makes its own null check on rewardAd.
     */
    @Override
    public boolean isReady5() {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return true;
    }

    /**
     * Parses rewardAd through the base parseJsonObject. Any Throwable it raises passes to the
     * caller, which is why getBiddingExtras declares Throwable too.
     */
    public JSONObject buildBiddingJson() throws Throwable {
long startTime = System.currentTimeMillis();
JSONObject biddingJson = parseJsonObject(rewardAd);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return biddingJson;
    }

    /**
     * Returns a bidding token that the SDK's ad manager produces for a fresh slot from
     * buildAdSlot, with the arguments true and 7 as given. Nothing is cached, so each call asks
     * the SDK again.
     */
    @Override
    public String getPosId() {
long startTime = System.currentTimeMillis();
String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return biddingToken;
    }

    /**
     * Does nothing unless both an ad and an Activity are present. The listener is attached again
     * before showing, then saveCache stores cacheKeys under adCacheKey, the same key onAdShow
     * later reports an event for.
     */
    @Override
    public void showAd(Activity activity) {
long startTime = System.currentTimeMillis();
        if (rewardAd != null && activity != null) {
            rewardAd.setRewardAdInteractionListener(rewardListener);
            AdManager3.getInstance().saveCache(adCacheKey, cacheKeys);
            rewardAd.showRewardVideoAd(activity);
        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

    }

    // Static accessors used by the anonymous listeners above.

    public static String getSlotKey(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.slotKey;
    }

    /**
     * Returns the callback field. Every other accessor typed AdListener4 below returns this same
     * field under a different name.
     */
    public static AdListener4 getCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    /**
     * getRequestId, getAdTypeName and getLoadedAdName also return adUnitCode.
     */
    public static String getAdUnitCode(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.adUnitCode;
    }

    public static AdListener4 getFallbackCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    /**
     * Returns adUnitCode, not a separate request id.
     */
    public static String getRequestId(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.adUnitCode;
    }

    public static AdListener4 getPrimaryCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static AdListener4 getSecondaryCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static AdListener4 getAdapter(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    /**
     * getPlacementName and every accessor with Tag in its name return the same base tag field.
     */
    public static String getPlacementName(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    public static AdListener4 getDelegate(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    /**
     * Lets the anonymous listener call recordLog on the loader.
     */
    public static void appendLog(RewardVideoAdLoader loader, String message) {
long startTime = System.currentTimeMillis();
        loader.recordLog(message);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

    }

    /**
     * Calls clearState; onError runs it before handleLoadError.
     */
    public static void resetAd(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
        loader.clearState();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

    }

    public static String getAdTypeName(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.adUnitCode;
    }

    public static AdListener4 getFirstListener(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    /**
     * Returns rewardGranted, the flag that limits the reward callback, not a loading state.
     */
    public static AtomicBoolean getLoadingFlag(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.rewardGranted;
    }

    /**
     * getAppContext, getContext and getShowContext all return the base appContext.
     */
    public static Application getAppContext(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.appContext;
    }

    /**
     * May return null before a load; onVideoError checks for null before reading the expiration
     * timestamp.
     */
    public static TTRewardVideoAd getRewardVideo(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.rewardAd;
    }

    public static String getShowTag(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    /**
     * Passes the joined code-and-message text from onError to recordError.
     */
    public static void handleLoadError(RewardVideoAdLoader loader, String message) {
long startTime = System.currentTimeMillis();
        loader.recordError(message);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

    }

    public static String getRewardCompleteTag(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    public static AdListener4 getRewardCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static String getVerifyTag(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    public static AdListener4 getCallbackOwner(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static Application getContext(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.appContext;
    }

    public static AdListener4 getPrimaryListener(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    /**
     * Goes straight to notifyError; onVideoError calls it with code -500.
     */
    public static void reportError(RewardVideoAdLoader loader, int code, String message) {
long startTime = System.currentTimeMillis();
        loader.notifyError(code, message);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

    }

    public static String getErrorTag(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    /**
     * getRewardTracker, getCloseReporter, getTracker, getTrackerHolder and getShowReporter all
     * return positionConfig, which the show, click and close paths write to.
     */
    public static AdPositionConfig getRewardTracker(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.positionConfig;
    }

    /**
     * Returns slotKey, not an error message. getSlotKey, getShowMessage and getAdTypeForError
     * return the same field.
     */
    public static String getErrorMessage(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.slotKey;
    }

    public static AdListener4 getVideoCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static String getShowMessage(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.slotKey;
    }

    /**
     * getCacheOwner and getRewardSession both return container, so the null check in onAdShow
     * guards its getLabel call.
     */
    public static NativeAdInfo getCacheOwner(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.container;
    }

    public static String getCompleteTag(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    public static String getVideoErrorTag(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    public static AdListener4 getCloseCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static AdPositionConfig getCloseReporter(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.positionConfig;
    }

    /**
     * The same key that showAd passes to saveCache.
     */
    public static String getCacheKey(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.adCacheKey;
    }

    public static AdListener4 getRewardCallbackHolder(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    /**
     * Creates nothing. It returns the current rewardListener, which is null before a successful
     * load.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener createRewardListener(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.rewardListener;
    }

    public static AdPositionConfig getTracker(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.positionConfig;
    }

    public static Application getShowContext(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.appContext;
    }

    public static AdListener4 getSkipCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    /**
     * Replaces rewardListener and returns the value passed in; showAd attaches whatever listener
     * is stored at show time.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setRewardListener(RewardVideoAdLoader loader,
                                                                                 TTRewardVideoAd.RewardAdInteractionListener listener) {
long startTime = System.currentTimeMillis();
        loader.rewardListener = listener;
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return listener;
    }

    public static AdListener4 getSkipCallbackHolder(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static AdListener4 getCloseCallbackHolder(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static AdPositionConfig getTrackerHolder(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.positionConfig;
    }

    public static String getLoadTag(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    public static AdPositionConfig getShowReporter(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.positionConfig;
    }

    public static String getLoadedAdName(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.adUnitCode;
    }

    public static AdListener4 getClickCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static String getRewardArrivedTag(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    public static String getShowTagForAd(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    public static String getAdTypeForError(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.slotKey;
    }

    public static NativeAdInfo getRewardSession(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.container;
    }

    /**
     * Replaces rewardAd and returns the argument. Setting null here makes showAd do nothing.
     */
    public static TTRewardVideoAd setRewardVideo(RewardVideoAdLoader loader, TTRewardVideoAd ad) {
long startTime = System.currentTimeMillis();
        loader.rewardAd = ad;
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return ad;
    }

    public static String getErrorTagFail(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.tag;
    }

    public static AdListener4 getAdLoadedCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626515L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    public static AdListener4 getRewardAdCallback(RewardVideoAdLoader loader) {
long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

        return loader.callback;
    }

    /**
     * Does nothing when callback is null. An AdCallback gets onAdError with the code and message,
     * for example (-500, text) from onVideoError, while any other AdListener4 gets only onAdFailed
     * with no details.
     */
    public final void notifyError(int code, String message) {
long startTime = System.currentTimeMillis();
        if (callback != null) {
            if (callback instanceof AdCallback) {
                ((AdCallback) callback).onAdError(new AdDisplayInfo(code, message));
            } else {
                callback.onAdFailed();
            }
        }
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1722935626514L)
    System.out.println(elapsed+"");

    }
}
