/*
 * Wraps the SDK's full-screen video ad as a BiddingAd. reportLossNotice asks getAdNative for an ad
 * using buildAdSlot. When the load succeeds, it stores the returned TTFullScreenVideoAd, builds an
 * interaction listener, and reports onAdLoaded to the inherited adListener. showAd later puts the
 * listeners back on that stored ad and plays it, so it has no effect until a load has succeeded.
 * Load errors go to onLoadFailed and then onLoadError. The static helpers at the end read and
 * write fields through an owner argument, so the nested anonymous callbacks reach the outer
 * object's state only through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * fullScreenAd and interactionListener are the only state this class adds on top of BiddingAd.
 * Both start null and are filled in by the success callback of the load started in
 * reportLossNotice. Each method here except the constructor repeats one timing pattern. It takes
 * the time at entry, takes it again after the work, and prints the elapsed milliseconds only when
 * they exceed the long literal.
 */
public class PangleFullScreenVideoAd extends BiddingAd {

    /**
     * The loaded SDK ad. It is set in onFullScreenVideoAdLoad and by setFullScreenAd, and cleared
     * by destroy. While it is null, showAd does nothing and buildAdInfoJson passes null to
     * parseJsonObject.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * A new listener is built on each successful load and kept here so that showAd can register it
     * on the ad again just before playback.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BiddingAd and does nothing else, so both fields above
     * start null until a load succeeds.
     */
    public PangleFullScreenVideoAd(Context context, AdSlot2 slot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 callback,
                                   NativeAdInfo nativeAdInfo, String position) {
        super(context, slot, positionConfigItem, callback, nativeAdInfo, position);
    }

    /**
     * Always returns false, whatever has been loaded.
     */
    @Override
    public boolean canPreload() {
        // The timing pattern starts here; with no work in between, the elapsed value is the cost
        // of two clock reads.
        long methodStartTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        // The print runs only when the elapsed milliseconds are greater than this literal;
        // otherwise the method just returns.
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return false;
    }

    /**
     * Returns AdSourceType.INTERACTION every time, whether or not an ad is loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long methodStartTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return type;
    }

    /**
     * Runs the superclass teardown first, then drops the SDK ad, so that a later showAd skips
     * playback. interactionListener is not cleared; the next successful load replaces it.
     */
    @Override
    public void destroy() {
        long methodStartTime = System.currentTimeMillis();
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Builds the ad-info JSON by passing the current fullScreenAd to the inherited
     * parseJsonObject. Before a successful load or after destroy, that argument is null. Any
     * Throwable from parseJsonObject goes up to the caller unchanged.
     */
    public JSONObject buildAdInfoJson() throws Throwable {
        long methodStartTime = System.currentTimeMillis();
        JSONObject object = parseJsonObject(fullScreenAd);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return object;
    }

    /**
     * Delegates to buildAdInfoJson, so the Object returned is that JSONObject, and exceptions pass
     * through as they are.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long methodStartTime = System.currentTimeMillis();
        JSONObject object = buildAdInfoJson();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return object;
    }
    
    /**
     * Starts an asynchronous full-screen video load rather than sending any notice. The method
     * returns as soon as the request is issued, and results arrive later in the listener below. A
     * second call that succeeds overwrites fullScreenAd and interactionListener with the new ad
     * and a new listener.
     */
    @Override
    public void reportLossNotice() {
        long methodStartTime = System.currentTimeMillis();
        // The slot comes from the inherited buildAdSlot, the same builder getPosId uses, so the
        // bid token and the load describe the same slot.
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            // Load failure. It reports onLoadFailed first and then onLoadError with the joined
            // text, and it leaves fullScreenAd as it was. A failed reload after an earlier success
            // therefore keeps the older ad playable.
            @Override
            public void onError(int code, String message) {
                long methodStartTime = System.currentTimeMillis();
                getCodeId4(PangleFullScreenVideoAd.this);
                String logText = toString() + StringDecoder.decode("") + getAdTitle(PangleFullScreenVideoAd.this) + StringDecoder.decode("") + getAdDesc3(PangleFullScreenVideoAd.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // The failure signal goes out before the error text. Callers that react to
                // onLoadFailed see it first.
                notifyLoadFailed(PangleFullScreenVideoAd.this);
                // Builds the error text as the code, the decoded piece, and the message, in that
                // order. For code 20001 and message "no fill", the text starts with "20001" and
                // ends with "no fill".
                reportError(PangleFullScreenVideoAd.this, (code + StringDecoder.decode("") + message));
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722935626518L) {
                    System.out.println(methodDuration + "");
                }
            }
            
            // Load success. The ad is stored first, because everything after it reads
            // fullScreenAd. Next come the extra info, the download listener and the interaction
            // listener. onAdLoaded is sent last, so a consumer that calls showAd from that
            // callback finds the ad fully wired.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long methodStartTime = System.currentTimeMillis();
                getCodeId2(PangleFullScreenVideoAd.this);
                String logText = toString() + StringDecoder.decode("") + getAdTitle2(PangleFullScreenVideoAd.this) + StringDecoder.decode("") + getAdDesc(PangleFullScreenVideoAd.this);
                fullScreenAd = ad;
                // Feeds the SDK ad's media extra map into the inherited updateFromMap before the
                // load is reported to the listener.
                updateFromMap(fullScreenAd.getMediaExtraInfo());
                // The download listener wraps this instance, so download events refer back to the
                // outer ad object. showAd sets a new one again before playback.
                fullScreenAd.setDownloadListener(new AdDownloadListener(PangleFullScreenVideoAd.this));
                // Each callback forwards to the inherited adListener only when that listener is
                // non-null. The getAdParams helpers used for the check and for the call all read
                // the same field.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long methodStartTime = System.currentTimeMillis();
                        getCodeId8(PangleFullScreenVideoAd.this);
                        String logText = StringDecoder.decode("") + getAdTitle3(PangleFullScreenVideoAd.this) + StringDecoder.decode("") + getAdDesc2(PangleFullScreenVideoAd.this);
                        // getAdParams2 and getAdParams5 both return owner.adListener, so the null
                        // check guards the very object called on the next line.
                        if (getAdParams2(PangleFullScreenVideoAd.this) != null) {
                            getAdParams5(PangleFullScreenVideoAd.this).onShow();
                        }
                        // The label comes from nativeAdInfo when it is present. When nativeAdInfo
                        // is null, an empty label is used, so the tracking call itself never
                        // depends on the material.
                        AdEventTracker.track(getApplication2(PangleFullScreenVideoAd.this)).setLabel(getAdMaterial2(PangleFullScreenVideoAd.this) != null ? getAdMaterial(PangleFullScreenVideoAd.this).getLabel() : "");
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722935626518L) {
                            System.out.println(methodDuration + "");
                        }
                    }
                    
                    @Override
                    public void onAdVideoBarClick() {
                        long methodStartTime = System.currentTimeMillis();
                        getCodeId(PangleFullScreenVideoAd.this);
                        StringDecoder.decode("");
                        if (getAdParams6(PangleFullScreenVideoAd.this) != null) {
                            getAdParams11(PangleFullScreenVideoAd.this).onAdClicked();
                        }
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722935626518L) {
                            System.out.println(methodDuration + "");
                        }
                    }
                    
                    @Override
                    public void onAdClose() {
                        long methodStartTime = System.currentTimeMillis();
                        getCodeId3(PangleFullScreenVideoAd.this);
                        StringDecoder.decode("");
                        // A single check covers both calls that follow, since getAdParams,
                        // getAdParams7 and getAdParams9 all read the same field.
                        if (getAdParams(PangleFullScreenVideoAd.this) != null) {
                            getAdParams7(PangleFullScreenVideoAd.this).onCloseExtra();
                            getAdParams9(PangleFullScreenVideoAd.this).onAdClosed();
                        }
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722935626518L) {
                            System.out.println(methodDuration + "");
                        }
                    }
                    
                    @Override
                    public void onVideoComplete() {
                        long methodStartTime = System.currentTimeMillis();
                        getCodeId7(PangleFullScreenVideoAd.this);
                        StringDecoder.decode("");
                        if (getAdParams10(PangleFullScreenVideoAd.this) != null) {
                            getAdParams13(PangleFullScreenVideoAd.this).onComplete();
                        }
                        // The completion is tracked outside the null check, so it is recorded even
                        // without an adListener.
                        AdEventTracker.track(getApplication(PangleFullScreenVideoAd.this)).trackComplete();
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722935626518L) {
                            System.out.println(methodDuration + "");
                        }
                    }
                    
                    @Override
                    public void onSkippedVideo() {
                        long methodStartTime = System.currentTimeMillis();
                        getCodeId6(PangleFullScreenVideoAd.this);
                        StringDecoder.decode("");
                        if (getAdParams12(PangleFullScreenVideoAd.this) != null) {
                            getAdParams8(PangleFullScreenVideoAd.this).onSkippedVideo();
                        }
                        long methodDuration = System.currentTimeMillis() - methodStartTime;
                        if (methodDuration > 1722935626518L) {
                            System.out.println(methodDuration + "");
                        }
                    }
                };
                // 注册广告行为监听
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // The loaded signal is sent only after both listeners are registered on the ad.
                // Moving this earlier would let a consumer play an ad that has no interaction
                // listener attached.
                if (getAdParams4(PangleFullScreenVideoAd.this) != null) {
                    getAdParams3(PangleFullScreenVideoAd.this).onAdLoaded();
                }
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722935626518L) {
                    System.out.println(methodDuration + "");
                }
            }
            
            @Override
            public void onFullScreenVideoCached() {
                long methodStartTime = System.currentTimeMillis();
                getCodeId5(PangleFullScreenVideoAd.this);
                String logText = toString() + StringDecoder.decode("");
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722935626518L) {
                    System.out.println(methodDuration + "");
                }
            }
            
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long methodStartTime = System.currentTimeMillis();
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1722935626518L) {
                    System.out.println(methodDuration + "");
                }
            }
        });
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
    }
    
    @Override
    public String getPosId() {
        long methodStartTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return biddingToken;
    }
    
    @Override
    public void showAd(final Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            // A new download listener replaces the one set at load time, and the stored
            // interaction listener is registered again. This ensures the listeners are attached at
            // the moment the ad is shown.
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with a fixed scene constant and a null custom scene name.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * getCodeId through getCodeId8 are eight identical static readers of the inherited codeId
     * field. The number in a name does not change what it returns.
     */
    public static String getCodeId(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.codeId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    /**
     * Same read of owner.codeId as getCodeId.
     */
    public static String getCodeId2(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.codeId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    public static String getCodeId3(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.codeId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    public static String getCodeId4(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.codeId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    public static String getCodeId5(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.codeId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    public static String getCodeId6(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.codeId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    public static String getCodeId7(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.codeId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    /**
     * The last of the codeId readers; its result equals getCodeId's for the same owner.
     */
    public static String getCodeId8(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.codeId;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    /**
     * getAdParams through getAdParams13 are thirteen identical readers of the inherited
     * adListener. The callbacks pair one of them for the null check with another for the call, and
     * both return the same object.
     */
    public static AdListener4 getAdParams(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    /**
     * Same as getAdParams; it is used for the onAdShow check.
     */
    public static AdListener4 getAdParams2(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams3(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams4(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams5(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams6(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams7(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams8(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams9(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams10(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams11(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    public static AdListener4 getAdParams12(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    /**
     * Same read of owner.adListener; it is used for the onComplete call.
     */
    public static AdListener4 getAdParams13(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        AdListener4 listener = owner.adListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    /**
     * getAdTitle, getAdTitle2 and getAdTitle3 are identical readers of the inherited adTitle
     * field, used only while building callback text.
     */
    public static String getAdTitle(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.adTitle;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    public static String getAdTitle2(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.adTitle;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    public static String getAdTitle3(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.adTitle;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    /**
     * getAdDesc, getAdDesc2 and getAdDesc3 are identical readers of the inherited adDesc field.
     */
    public static String getAdDesc(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.adDesc;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    public static String getAdDesc2(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.adDesc;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    public static String getAdDesc3(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        String value = owner.adDesc;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return value;
    }

    /**
     * getAdMaterial and getAdMaterial2 both return the inherited nativeAdInfo. In onAdShow, one is
     * checked for null and the other is used for the label.
     */
    public static NativeAdInfo getAdMaterial(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        NativeAdInfo info = owner.nativeAdInfo;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return info;
    }

    public static NativeAdInfo getAdMaterial2(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        NativeAdInfo info = owner.nativeAdInfo;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return info;
    }

    /**
     * getApplication and getApplication2 both return the inherited application, which is handed to
     * AdEventTracker.track on show and on completion.
     */
    public static Application getApplication(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        Application app = owner.application;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return app;
    }

    public static Application getApplication2(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        Application app = owner.application;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return app;
    }

    /**
     * Stores the given ad on the owner and returns the same ad so it can be chained. A null
     * argument clears the ad, which makes showAd skip playback afterwards.
     */
    public static TTFullScreenVideoAd setFullScreenAd(PangleFullScreenVideoAd owner, TTFullScreenVideoAd ad) {
        long methodStartTime = System.currentTimeMillis();
        owner.fullScreenAd = ad;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return ad;
    }

    /**
     * Returns the owner's current SDK ad, which is null before a successful load or after destroy.
     */
    public static TTFullScreenVideoAd getFullScreenAd(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        TTFullScreenVideoAd ad = owner.fullScreenAd;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return ad;
    }

    /**
     * Stores the given interaction listener on the owner and returns it. The listener takes effect
     * only when showAd registers it again, or when the next load registers a new one.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(PangleFullScreenVideoAd owner,
                                                                                                 TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long methodStartTime = System.currentTimeMillis();
        owner.interactionListener = listener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    /**
     * Returns the owner's stored interaction listener, which is null until the first successful
     * load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = owner.interactionListener;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
        return listener;
    }

    /**
     * Invokes the inherited onLoadFailed. The error callback calls it before reportError, so the
     * failure is signalled ahead of the error text.
     */
    public static void notifyLoadFailed(PangleFullScreenVideoAd owner) {
        long methodStartTime = System.currentTimeMillis();
        owner.onLoadFailed();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Passes the joined code and message text to the inherited onLoadError. This is the only route
     * by which load-error details reach the base class.
     */
    public static void reportError(PangleFullScreenVideoAd owner, String error) {
        long methodStartTime = System.currentTimeMillis();
        owner.onLoadError(error);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1722935626519L) {
            System.out.println(methodDuration + "");
        }
    }

}
