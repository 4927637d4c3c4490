/*
 * Adapts the SDK's UnifiedInterstitialAD full-screen interstitial to the adapter lifecycle
 * inherited from GdtRewardVideoAdapter. reportLossNotice starts a load. It needs an activity,
 * builds one listener that relays SDK callbacks into the shared listener field and the base
 * class's reporting methods, creates the ad with or without requestId, applies muted video options
 * and calls loadFullScreenAD. After onADReceive passes on eCPM and extras and marks the adapter
 * ready, show6 displays the ad, getBidInfo exposes bid JSON, refreshAd sends a win notification,
 * sendLoadResult a loss notification, and releaseAd destroys it. Static helpers let the anonymous
 * listener classes read the listener and ad fields or call clearState and reportFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdAdapter extends GdtRewardVideoAdapter {
    /**
     * Assigned only in reportLossNotice and null until then, which is why releaseAd, show6,
     * refreshAd, sendLoadResult and configureVideoOption each test it before use; getBidJson
     * passes it on without a test.
     */
    public UnifiedInterstitialAD ad;

    /**
     * Hands every argument straight to the base constructor; no SDK ad exists yet, since it is
     * created only when reportLossNotice runs.
     */
    public InterstitialAdAdapter(Context context, AdSlot2 adSlot2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adw4CallBack, AdConfig4 adw4Config, String tipPrefix) {
        super(context, adSlot2, positionConfigItem, adw4CallBack, adw4Config, tipPrefix);
    }

    /**
     * Lets the base class release its own state first, then destroys the SDK ad if one was
     * created; the ad field still holds the destroyed instance afterwards.
     */
    @Override
    public void releaseAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.releaseAd();
        UnifiedInterstitialAD unifiedInterstitialAD = this.ad;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Returns true in every case, whether or not onADReceive has fired; actual load completion is
     * recorded separately through markReady.
     */
    @Override
    public boolean isReady() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return true;
    }

    /**
     * Also returns true unconditionally, without looking at the ad, the activity or the ready
     * flag.
     */
    @Override
    public boolean isAvailable3() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return true;
    }

    /**
     * Delegates to getBidJson and returns its JSON object as the bid info; any Throwable thrown
     * while parsing the bid response propagates to the caller.
     */
    @Override
    public Object getBidInfo() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject sigParam = getBidJson();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return sigParam;
    }

    /**
     * Starts a full-screen interstitial load for this slot: it validates the activity, wires a
     * single SDK listener, builds the ad object and requests it. Results come back only through
     * that listener, never as a return value.
     */
    @Override
    public void reportLossNotice() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // With no activity the request fails at once: no SDK ad is created, state is cleared, the
        // decoded message is reported as a failure, and a toast appears only when the app config
        // enables toasts.
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            // Clearing state before reporting the failure matches the order onNoAD uses, so both
            // failure paths leave the adapter in the same condition when reportFailure runs.
            clearState();
            reportFailure(msg);
            if (AppBootstrap.getConfig().isToastEnabled()) {
                // Duration 0 is Toast.LENGTH_SHORT; the toast text joins a decoded prefix,
                // tipPrefix, a space and the same failure message that was reported.
                Toast.makeText(this.context, StringDecoder.decode("") + this.tipPrefix + " " + msg, 0).show();
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1722935621140L) {
                System.out.println(jCurrentTimeMillis2 + "");
            }
            return;
        }
        // One listener object serves this load; its callbacks reach the adapter through
        // InterstitialAdAdapter.this and the static accessors at the end of the class.
        final UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADLeftApplication() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADOpened() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                StringDecoder.decode("");
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADExposure() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                StringDecoder.decode("");
                // onAdShowed fires only when a listener is set; the null test and the call each
                // read the listener field through separate accessors.
                if (InterstitialAdAdapter.getListenerForExposureCheck(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getListenerForExposure(InterstitialAdAdapter.this).onAdShowed();
                }
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClicked() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                StringDecoder.decode("");
                // Forwards the click as onAdClicked when a listener is set, using the same
                // check-then-call pattern as exposure.
                if (InterstitialAdAdapter.getListenerForClickCheck(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getListenerForClick(InterstitialAdAdapter.this).onAdClicked();
                }
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClosed() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                StringDecoder.decode("");
                // refreshState is invoked before onAdClosed on the same listener, so the listener
                // updates its state before it handles the close itself.
                if (InterstitialAdAdapter.getListenerForCloseCheck(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getListenerForCloseState(InterstitialAdAdapter.this).refreshState();
                    InterstitialAdAdapter.getListenerForClose(InterstitialAdAdapter.this).onAdClosed();
                }
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }

            // A successful load. Bid data is passed on first, then readiness is set, then the
            // listener is notified, and finally media callbacks are attached to the received ad.
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADReceive() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                StringDecoder.decode("");
                InterstitialAdAdapter interstitialAdAdapter = InterstitialAdAdapter.this;
                // Reads the ad's eCPM and eCPM level and hands both to reportEcpm, then passes the
                // ad's extra info to handleExtras, so price data is in place before onAdLoaded is
                // called.
                interstitialAdAdapter.reportEcpm(InterstitialAdAdapter.adOf(interstitialAdAdapter).getECPM(), InterstitialAdAdapter.adOf(InterstitialAdAdapter.this).getECPMLevel());
                InterstitialAdAdapter interstitialAdAdapter2 = InterstitialAdAdapter.this;
                interstitialAdAdapter2.handleExtras(InterstitialAdAdapter.adOf(interstitialAdAdapter2).getExtraInfo());
                // Setting ready before onAdLoaded means a listener that checks readiness from
                // inside onAdLoaded already sees true.
                InterstitialAdAdapter.markReady(InterstitialAdAdapter.this, true);
                if (InterstitialAdAdapter.getListenerForLoadCheck(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getListenerForLoad(InterstitialAdAdapter.this).onAdLoaded();
                }
                // The media listener is attached only after a successful receive. Of its
                // callbacks, only onVideoComplete reaches the adapter's listener.
                InterstitialAdAdapter.adOf(InterstitialAdAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoInit() {
                        long jCurrentTimeMillis5 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis5;
                        if (jCurrentTimeMillis6 > 1722935621140L) {
                            System.out.println(jCurrentTimeMillis6 + "");
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoLoading() {
                        long jCurrentTimeMillis5 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis5;
                        if (jCurrentTimeMillis6 > 1722935621140L) {
                            System.out.println(jCurrentTimeMillis6 + "");
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoReady(long j) {
                        long jCurrentTimeMillis5 = System.currentTimeMillis();
                        String str = StringDecoder.decode("") + j;
                        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis5;
                        if (jCurrentTimeMillis6 > 1722935621140L) {
                            System.out.println(jCurrentTimeMillis6 + "");
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoStart() {
                        long jCurrentTimeMillis5 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis5;
                        if (jCurrentTimeMillis6 > 1722935621140L) {
                            System.out.println(jCurrentTimeMillis6 + "");
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoPause() {
                        long jCurrentTimeMillis5 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis5;
                        if (jCurrentTimeMillis6 > 1722935621140L) {
                            System.out.println(jCurrentTimeMillis6 + "");
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoComplete() {
                        long jCurrentTimeMillis5 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        // Video completion is forwarded as onVideoFinished, guarded by the same
                        // null test on the listener as the other forwarded events.
                        if (InterstitialAdAdapter.getListenerForVideoCheck(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getListenerForVideo(InterstitialAdAdapter.this).onVideoFinished();
                        }
                        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis5;
                        if (jCurrentTimeMillis6 > 1722935621140L) {
                            System.out.println(jCurrentTimeMillis6 + "");
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoError(AdError adError) {
                        long jCurrentTimeMillis5 = System.currentTimeMillis();
                        new StringBuilder().append(StringDecoder.decode("")).append(adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : "").toString();
                        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis5;
                        if (jCurrentTimeMillis6 > 1722935621140L) {
                            System.out.println(jCurrentTimeMillis6 + "");
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoPageOpen() {
                        long jCurrentTimeMillis5 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis5;
                        if (jCurrentTimeMillis6 > 1722935621140L) {
                            System.out.println(jCurrentTimeMillis6 + "");
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoPageClose() {
                        long jCurrentTimeMillis5 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis5;
                        if (jCurrentTimeMillis6 > 1722935621140L) {
                            System.out.println(jCurrentTimeMillis6 + "");
                        }
                    }
                });
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onVideoCached() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                StringDecoder.decode("");
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }

            // Render success and failure are not forwarded; readiness is driven solely by
            // onADReceive.
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderSuccess() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderFail() {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }

            // A failed load first calls reportNotice with an empty string, 0 and 3, then clears
            // state and reports a failure whose text is the error code, a decoded separator and
            // the error message.
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onNoAD(AdError adError) {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                InterstitialAdAdapter.this.reportNotice("", 0, 3);
                String msg2 = StringDecoder.decode("") + adError.getErrorMsg();
                InterstitialAdAdapter.callClearState(InterstitialAdAdapter.this);
                InterstitialAdAdapter.callReportFailure(InterstitialAdAdapter.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1722935621140L) {
                    System.out.println(jCurrentTimeMillis4 + "");
                }
            }
        };
        // TextUtils.isEmpty treats null and "" alike, so either case uses the three-argument
        // constructor; a non-empty requestId selects the five-argument form with null in the
        // fourth position. Both pass this.viewModelLazy as the second argument.
        Activity activity = getActivity();
        if (TextUtils.isEmpty(this.requestId)) {
            this.ad = new UnifiedInterstitialAD(activity, this.viewModelLazy, adListener);
        } else {
            this.ad = new UnifiedInterstitialAD(activity, this.viewModelLazy, adListener, null, this.requestId);
        }
        // Must come after the assignment above, because configureVideoOption does nothing while ad
        // is null; calling it before loadFullScreenAD sets the muted options before the load is
        // requested.
        configureVideoOption();
        // Success or failure is delivered later through the listener's onADReceive or onNoAD.
        this.ad.loadFullScreenAD();
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Wraps parseBidResponse's result in a one-element array and returns that element, so the
     * value is exactly parseBidResponse(this.ad). ad is passed as it stands, null if no load has
     * started.
     */
    public JSONObject getBidJson() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject[] jSONObjectArr = {parseBidResponse(this.ad)};
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return jSONObjectArr[0];
    }

    /**
     * Once an ad exists, re-applies the muted video option and then sends a win notification
     * carrying reportedPrice; before any load it does nothing.
     */
    @Override
    public void refreshAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.ad != null) {
            configureVideoOption();
            this.ad.sendWinNotification(this.reportedPrice);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Shows the loaded ad full screen in the activity given here, which need not be the one used
     * to load it; it does nothing while ad is null, for example after a failed activity check.
     */
    @Override
    public void show6(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.ad != null) {
            this.ad.showFullScreenAD(activity);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Builds a new VideoOption on every call with muted autoplay and a muted detail page, then
     * sets it on the ad. Both reportLossNotice and refreshAd call it, and it is a no-op while ad
     * is null.
     */
    public final void configureVideoOption() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.ad != null) {
            com.qq.e.ads.cfg.VideoOption video6 = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
            this.ad.setVideoOption(video6);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Sends a loss notification to the SDK ad, passing i as the first argument, a fixed 1 as the
     * second and str as the third; nothing is sent when no ad exists.
     */
    @Override
    public void sendLoadResult(String str, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.ad != null) {
            String str2 = StringDecoder.decode("") + activityRef().getSourceType() + StringDecoder.decode("") + this.viewModelLazy + StringDecoder.decode("") + str + StringDecoder.decode("") + i;
            this.ad.sendLossNotification(i, 1, str);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Each listener accessor returns the same listener field unchanged. Callbacks call a Check
     * variant to test for null and then a second accessor to invoke the method, so the field is
     * read twice per event.
     */
    public static AdListener4 getListenerForExposureCheck(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621141L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Used by onADClosed for its null test before it calls refreshState and onAdClosed.
     */
    public static AdListener4 getListenerForCloseCheck(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621141L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Writes the ready flag and returns the value written, so markReady(adapter, true) yields
     * true; onADReceive calls it with true and ignores the result.
     */
    public static boolean markReady(InterstitialAdAdapter interstitialAdAdapter, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        interstitialAdAdapter.ready = z;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return z;
    }

    /**
     * Returns the ad field as it stands; onADReceive reads the ad through here four times, for
     * eCPM, eCPM level, extra info and attaching the media listener.
     */
    public static UnifiedInterstitialAD adOf(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAdAdapter.ad;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return unifiedInterstitialAD;
    }

    /**
     * Null test used by onVideoComplete before it calls onVideoFinished.
     */
    public static AdListener4 getListenerForVideoCheck(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Null test used by onADClicked before it forwards onAdClicked.
     */
    public static AdListener4 getListenerForClickCheck(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621141L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Null test used by onADReceive before onAdLoaded is called.
     */
    public static AdListener4 getListenerForLoadCheck(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Returns the listener on which onADExposure calls onAdShowed.
     */
    public static AdListener4 getListenerForExposure(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621141L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Returns the listener on which onADReceive calls onAdLoaded.
     */
    public static AdListener4 getListenerForLoad(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Returns the listener on which onADClicked calls onAdClicked.
     */
    public static AdListener4 getListenerForClick(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621141L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Forwards to clearState so onNoAD resets the adapter through the same method the
     * missing-activity path uses.
     */
    public static void callClearState(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        interstitialAdAdapter.clearState();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Returns the listener on which onVideoComplete calls onVideoFinished.
     */
    public static AdListener4 getListenerForVideo(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Returns the same listener as getListenerForClose; onADClosed uses this one for refreshState
     * and the other for onAdClosed.
     */
    public static AdListener4 getListenerForCloseState(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621141L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Returns the listener on which onADClosed calls onAdClosed, after refreshState has run.
     */
    public static AdListener4 getListenerForClose(InterstitialAdAdapter interstitialAdAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener4 adw4DrawListener6 = interstitialAdAdapter.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621141L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return adw4DrawListener6;
    }

    /**
     * Passes the built failure text to reportFailure unchanged, for onNoAD, which runs inside an
     * anonymous listener class.
     */
    public static void callReportFailure(InterstitialAdAdapter interstitialAdAdapter, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        interstitialAdAdapter.reportFailure(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1722935621140L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }
}
