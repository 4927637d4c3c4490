/*
 * Loads a full-screen video ad through the TTAdNative SDK, keeps the resulting TTFullScreenVideoAd
 * and its interaction listener, and shows the ad on a given Activity. reportLossNotice starts the
 * load, and its SDK callback stores the ad, copies the ad's media extra info into the base class,
 * and attaches a download listener plus an interaction listener that forwards show, click, close,
 * completion and skip events to the inherited adListener and to AdEventTracker. showAd relies on
 * that load callback having run first, because it does nothing while the stored ad is null. The
 * static accessors let the nested anonymous listeners read or write the loader's own and inherited
 * fields, and several of them return the same field under different names. getPosId and
 * getExtraData supply a bidding token and the ad's JSON to the BiddingAd base class.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

@Deprecated
public class FullScreenVideoAdLoader extends BiddingAd {
    /**
     * Null until onFullScreenVideoAdLoad stores the SDK ad through setFullScreenVideoAd; showAd
     * and getAdJson both read it, and only showAd checks it for null.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built inside the load callback and attached to the ad there; showAd attaches it again right
     * before showing, so the ad shows with whatever listener this field holds at that moment.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Only hands every argument to BiddingAd; nothing is loaded here, loading begins when
     * reportLossNotice is called.
     */
    public FullScreenVideoAdLoader(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfig, AdListener4 adListener, NativeAdInfo nativeAdInfo, String label) {
        super(context, adSlot, positionConfig, adListener, nativeAdInfo, label);
    }

    /**
     * Returns the inherited adListener as is, so it can be null; every callback below checks for
     * null through one accessor and then calls through another, and both read this same field.
     */
    public static AdListener4 getSlot(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Reads the inherited codeId; the callbacks call this family of codeId getters without using
     * the returned value.
     */
    public static String getCodeId(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.codeId;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Returns the inherited adTitle, which getTitleForVideo and getTitleForShow also return.
     */
    public static String getAdTitle(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.adTitle;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getShowSlot(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Returns the inherited subtitle; getDescription and getSubtitleForError read the same field.
     */
    public static String getSubtitle(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.subtitle;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static String getCodeIdForLoad(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.codeId;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getLoadSlot(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Delegates to the inherited resetLoadState; onError calls it before notifyError, so the base
     * class is reset before the failure is reported to it.
     */
    public static void clearLoadState(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        loader.resetLoadState();
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

    public static String getCodeIdOnClose(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.codeId;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static String getDescription(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.subtitle;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Returns the inherited nativeAdInfo, which may be null; onAdShow checks it through
     * getCallbackForShow before reading its label through this accessor.
     */
    public static NativeAdInfo getAdCallback(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        NativeAdInfo dm3133_endResultValue = loader.nativeAdInfo;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getSlotForLoad(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Stores the ad on the loader and returns the same reference, so a call can also serve as an
     * expression; onFullScreenVideoAdLoad is the only caller shown.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader loader, TTFullScreenVideoAd ad) {
        long dm3133_timestamp = System.currentTimeMillis();
        loader.fullScreenVideoAd = ad;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return ad;}

    public static AdListener4 getSlotForReport(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getSlotForClick(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static String getTitleForVideo(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.adTitle;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static NativeAdInfo getCallbackForShow(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        NativeAdInfo dm3133_endResultValue = loader.nativeAdInfo;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static String getCodeIdForError(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.codeId;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static String getCodeIdForCache(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.codeId;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static String getCodeIdForSkip(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.codeId;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Stores the listener in the field that showAd later re-attaches, and returns the same
     * listener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader loader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long dm3133_timestamp = System.currentTimeMillis();
        loader.interactionListener = listener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return listener;}

    /**
     * Read right after setInteractionListener in the load callback, so the ad gets exactly the
     * instance that was just stored.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener dm3133_endResultValue = loader.interactionListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static String getCodeIdForComplete(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.codeId;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getSlotForComplete(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Returns the inherited application, used as the key to obtain the AdEventTracker instance;
     * getApplicationForShow reads the same field.
     */
    public static Application getApplication(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        Application dm3133_endResultValue = loader.application;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Returns whatever the last load stored; the load callback reads the ad back through this
     * right after setting it, so that order must be kept.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        TTFullScreenVideoAd dm3133_endResultValue = loader.fullScreenVideoAd;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getSlotForSkip(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static Application getApplicationForShow(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        Application dm3133_endResultValue = loader.application;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getSlotForClosed(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getSlotForVideoComplete(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    /**
     * Forwards the message to the inherited reportLoadError; onError builds it from the SDK error
     * code followed by the SDK message text.
     */
    public static void notifyError(FullScreenVideoAdLoader loader, String message) {
        long dm3133_timestamp = System.currentTimeMillis();
        loader.reportLoadError(message);
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

    public static String getCodeIdForShow(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.codeId;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getCallbackForClick(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static String getSubtitleForError(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.subtitle;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getSlotForSkipCheck(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static String getTitleForShow(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        String dm3133_endResultValue = loader.adTitle;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    public static AdListener4 getSlotForVideoEnd(FullScreenVideoAdLoader loader) {
        long dm3133_timestamp = System.currentTimeMillis();
        AdListener4 dm3133_endResultValue = loader.adListener;
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626523L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    // Always reports the ad as ready.
    @Override
    public boolean isReady3() {
        long dm3133_timestamp = System.currentTimeMillis();
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return true;
    }

    /**
     * Converts the current ad with the inherited parseJsonObject; before a load succeeds the
     * argument is null, and any Throwable from parsing propagates to the caller.
     */
    public JSONObject getAdJson() throws Throwable {
        long dm3133_timestamp = System.currentTimeMillis();
        JSONObject dm3133_endResultValue = parseJsonObject(fullScreenVideoAd);long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    @Override
    public void reportLossNotice() {
        long dm3133_timestamp = System.currentTimeMillis();
        // Despite its name this method starts an SDK load: a slot from the inherited buildAdSlot
        // goes to the inherited ad native, and exactly one of the listener's load outcomes, error
        // or loaded, is expected back from the SDK.
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long dm3133_timestamp = System.currentTimeMillis();
                {
                getCodeIdForError(FullScreenVideoAdLoader.this);
                String dm3133_result = toString() + StringDecoder.decode("") + getAdTitle(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + getSubtitleForError(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                }

                // On failure the load state is cleared first, then the error is passed on;
                // fullScreenVideoAd keeps any ad stored by an earlier successful load.
                clearLoadState(FullScreenVideoAdLoader.this);
                // The reported message is the integer code i concatenated with the SDK's message
                // s, so a code of 40001 with message "no fill" begins with "40001" and ends with
                // "no fill".
                notifyError(FullScreenVideoAdLoader.this, i + StringDecoder.decode("") + s);
                long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long dm3133_timestamp = System.currentTimeMillis();
                {
                getCodeIdForLoad(FullScreenVideoAdLoader.this);
                String dm3133_result = toString() + StringDecoder.decode("") + getTitleForVideo(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + getSubtitle(FullScreenVideoAdLoader.this);
                }

                // Must come before the next two lines, which read the ad back from the field
                // rather than using the callback parameter.
                setFullScreenVideoAd(FullScreenVideoAdLoader.this, ttFullScreenVideoAd);
                // Feeds the ad's media extra info map to the inherited updateFromMap, so
                // base-class data derived from it is refreshed on every successful load.
                updateFromMap(getFullScreenVideoAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());
                // Download events from the ad go to a new AdDownloadListener bound to this loader;
                // a new one is created for each loaded ad.
                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdLoader.this));

                // The listener is created per load and kept in the field so showAd can re-attach
                // it; each callback checks adListener for null before forwarding.
                setInteractionListener(FullScreenVideoAdLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long dm3133_timestamp = System.currentTimeMillis();
                        {
                        getCodeIdForShow(FullScreenVideoAdLoader.this);
                        String dm3133_result = StringDecoder.decode("") + getTitleForShow(FullScreenVideoAdLoader.this) + StringDecoder.decode("") + getDescription(FullScreenVideoAdLoader.this);
                        }
                        // Both accessors read adListener, so the check guards the very object that
                        // receives onAdShow.
                        if (getShowSlot(FullScreenVideoAdLoader.this) != null) {
                            getSlotForReport(FullScreenVideoAdLoader.this).onAdShow();
                        }
                        {
                        // Tracking runs whether or not adListener is set; the label comes from
                        // nativeAdInfo, and an empty string is passed when nativeAdInfo is null.
                        AdEventTracker.getInstance(getApplicationForShow(FullScreenVideoAdLoader.this)).trackShow(getCallbackForShow(FullScreenVideoAdLoader.this) != null ? getAdCallback(FullScreenVideoAdLoader.this).getLabel() : "");
                        }
                        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

                    @Override
                    public void onAdVideoBarClick() {
                        long dm3133_timestamp = System.currentTimeMillis();
                        {
                        getCodeId(FullScreenVideoAdLoader.this);
                        String dm3133_result = StringDecoder.decode("");
                        }
                        // Clicks on the video bar are forwarded as onAdClicked only when
                        // adListener is set; no tracker event is sent for clicks.
                        if (getSlotForClick(FullScreenVideoAdLoader.this) != null) {
                            getCallbackForClick(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

                    @Override
                    public void onAdClose() {
                        long dm3133_timestamp = System.currentTimeMillis();
                        {
                        getCodeIdOnClose(FullScreenVideoAdLoader.this);
                        String dm3133_result = StringDecoder.decode("");
                        }
                        // With a listener present, notifyClose is called before onAdClosed, so the
                        // listener sees the close notice first; with no listener, nothing happens
                        // on close.
                        if (getSlot(FullScreenVideoAdLoader.this) != null) {
                            getSlotForComplete(FullScreenVideoAdLoader.this).notifyClose();
                            getSlotForClosed(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

                    @Override
                    public void onVideoComplete() {
                        long dm3133_timestamp = System.currentTimeMillis();
                        {
                        getCodeIdForComplete(FullScreenVideoAdLoader.this);
                        String dm3133_result = StringDecoder.decode("");
                        }
                        // Completion goes to onVideoComplete only when adListener is set.
                        if (getSlotForVideoComplete(FullScreenVideoAdLoader.this) != null) {
                            getSlotForVideoEnd(FullScreenVideoAdLoader.this).onVideoComplete();
                        }
                        {
                        // trackComplete is sent without a label and regardless of whether
                        // adListener is null, unlike trackShow, which sends one.
                        AdEventTracker.getInstance(getApplication(FullScreenVideoAdLoader.this)).trackComplete();
                        }
                        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

                    @Override
                    public void onSkippedVideo() {
                        long dm3133_timestamp = System.currentTimeMillis();
                        {
                        getCodeIdForSkip(FullScreenVideoAdLoader.this);
                        String dm3133_result = StringDecoder.decode("");
                        }
                        // Skips reach the listener as onSkippedVideo only when adListener is set;
                        // nothing is tracked for a skip.
                        if (getSlotForSkipCheck(FullScreenVideoAdLoader.this) != null) {
                            getSlotForSkip(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}
                });
                // Attaches the freshly stored listener at load time; showAd attaches the field's
                // listener once more just before showing.
                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdLoader.this));
                // onAdLoaded fires only after the ad, the download listener and the interaction
                // listener are all in place, so a listener that calls showAd at this point finds
                // everything ready.
                if (getSlotForLoad(FullScreenVideoAdLoader.this) != null) {
                    getLoadSlot(FullScreenVideoAdLoader.this).onAdLoaded();
                }
                long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

            @Override
            public void onFullScreenVideoCached() {
                long dm3133_timestamp = System.currentTimeMillis();
                {
                getCodeIdForCache(FullScreenVideoAdLoader.this);
                String dm3133_result = toString() + StringDecoder.decode("");
                }long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long dm3133_timestamp = System.currentTimeMillis();
                long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}
        });
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}

    @Override
    public String getPosId() {
        long dm3133_timestamp = System.currentTimeMillis();
        // Builds a fresh slot and asks the SDK's ad manager for a bidding token for it; the
        // boolean and integer arguments are passed to getBiddingToken exactly as written.
        String dm3133_endResultValue = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    @Override
    public Object getExtraData() throws Throwable {
        long dm3133_timestamp = System.currentTimeMillis();
        // Returns the ad's JSON from getAdJson, so any Throwable raised during parsing propagates
        // through this override.
        JSONObject dm3133_endResultValue = getAdJson();
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");return dm3133_endResultValue;}

    @Override
    public void showAd(Activity activity) {
        long dm3133_timestamp = System.currentTimeMillis();
        // Quietly does nothing when no ad has loaded yet or the activity is null; no error is
        // reported to adListener in either case.
        if (fullScreenVideoAd != null && activity != null) {
            // Re-attaching the stored listener ensures the ad shows with the interaction listener
            // currently held in the field.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long dm3133_endTime = System.currentTimeMillis() - dm3133_timestamp; if (dm3133_endTime > 1722935626522L) System.out.println(dm3133_endTime + "");}
}
