/*
 * Loads, renders and shows one template banner ad from the ByteDance ad SDK (TTAdSdk) inside a
 * host container. buildAdSlot sizes the request from the container's inner width and adHeight, and
 * both reportLossNotice (which starts the load) and getPosId (which fetches a bidding token) use
 * it. The load callback keeps only the first non-empty result in expressAd, attaches download and
 * interaction listeners, and calls render. show then attaches the rendered view to the container.
 * loadCount and showCount make the load and first-show handling run once per instance, and destroy
 * releases expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 穿山甲模板Banner广告
 */
public class ExpressBannerAd extends BiddingAd {

    /**
     * Set only by the first non-empty load callback; null before that and after destroy, and show
     * and buildAdInfo read it.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Passed as the accepted express height in buildAdSlot; stays 0 unless a caller assigns it.
     */
    public int adHeight = 0;

    /**
     * Counts non-empty load callbacks; only the callback that raises it to 1 keeps its ad, and the
     * atomic increment makes the test and the count one step.
     */
    public final AtomicInteger loadCount = new AtomicInteger(0);
    /**
     * Counts onAdShow calls so the show handling and the callback run only on the first one.
     */
    public final AtomicInteger showCount = new AtomicInteger(0);
    /**
     * Created in the load callback and applied again in show; null until a load succeeds.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;


    public ExpressBannerAd(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adCallback, NativeAdInfo container, String sChannelId) {
        super(context, adSlot, positionConfigItem, adCallback, container, sChannelId);
    }


    public final AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();


        // Width in dp used when there is no container, or its inner width is not positive (for
        // example 0 before layout).
        int expressWidth = 320;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            // Inner width in pixels, for example 1080 wide with 24 padding on each side gives
            // 1032, which pxToDp then converts.
            int width = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (width > 0) {
                expressWidth = ScreenUtils2.pxToDp(width);
            }
        }

        // Requests a single ad with deep links supported, at the computed width and adHeight, with
        // a 640x320 image size.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(viewModelLazy)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, adHeight)
                .setImageAcceptedSize(640, 320);

        // The bid markup is attached only when present, so an empty adMarkup leaves a plain
        // request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // Runs configureBuilder on the builder before build so its settings end up in the returned
        // slot.
        configureBuilder(builder);

        AdSlot result = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626516L) {
            System.out.println(l + "");
        }
        return result;
    }


    /**
     * 构建Json数据
     */
    public JSONObject buildAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Serialises the current expressAd with parseJsonObject, which receives null if no ad has
        // loaded or the ad was destroyed.
        JSONObject result = parseJsonObject(expressAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626516L) {
            System.out.println(l + "");
        }
        return result;
    }

    /**
     * Returns the JSON from buildAdInfo as the ad data.
     */
    @Override
    public Object getAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object result = buildAdInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626516L) {
            System.out.println(l + "");
        }
        return result;
    }

    /**
     * Builds the slot and starts an asynchronous banner load; nothing is stored until the listener
     * below runs.
     */
    @Override
    public void reportLossNotice() {
        long currentTimeMillis = System.currentTimeMillis();


        AdSlot adSlot = buildAdSlot();

        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Joins the code and the message into the reported error, then reports a load failure.
            @Override
            public void onError(int i, final String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String sb = StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                reportLoadError(i + StringDecoder.decode("") + s);
                reportLoadFailure();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935626515L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // An empty or null list returns before counting, so a later non-empty delivery can
                // still be accepted.
                if (list == null || list.size() == 0) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722935626515L) {
                        System.out.println(l + "");
                    }
                    return;
                }
                // The first accepted delivery gets 1; any later one gets 2 or more and is ignored,
                // leaving expressAd unchanged.
                final int i = loadCount.incrementAndGet();
                String sb = StringDecoder.decode("") + i;
                if (i > 1) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1722935626515L) {
                        System.out.println(l + "");
                    }
                    return;
                }

                // Only the first element is used, since the slot asks for one ad.
                expressAd = list.get(0);
                // Passes the ad's media extra info to updateFromMap before rendering.
                updateFromMap(expressAd.getMediaExtraInfo());


                // The configured value is in seconds and setSlideIntervalTime gets milliseconds,
                // so 30 becomes 30000; the setting is skipped when the config is missing or the
                // value is not positive.
                if (AppBootstrap.getConfig() != null && AppBootstrap.getConfig().isNotBlacklistedProcess() > 0) {
                    int time = AppBootstrap.getConfig().isNotBlacklistedProcess();
                    String sb1 = StringDecoder.decode("") + time;
                    if (time > 0) {
                        expressAd.setSlideIntervalTime(time * 1000);
                    }
                }


                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));

                /*
                  设置 expressAd 组件对 Banner 的动作监听
               */
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // Each click is forwarded to adCallback; unlike the show handling, clicks are
                    // not counted.
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626515L) {
                            System.out.println(l + "");
                        }
                    }

                    // Only the first show clears renderPending and renderFinished and calls
                    // onAdShow; later shows return at once.
                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        final int i = showCount.incrementAndGet();
                        String sb = StringDecoder.decode("") + i;
                        if (i > 1) {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1722935626515L) {
                                System.out.println(l + "");
                            }
                            return;
                        }

                        renderPending = false;
                        renderFinished = false;
                        if (adCallback != null) {
                            adCallback.onAdShow();
                        }
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626515L) {
                            System.out.println(l + "");
                        }
                    }

                    // A render failure is reported through the same load-failure path as a load
                    // error.
                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        reportLoadFailure();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626515L) {
                            System.out.println(l + "");
                        }
                    }

                    // The caller learns the ad is loaded only here, after rendering succeeds, not
                    // when the load callback delivers the list.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adCallback != null) {
                            adCallback.onAdLoaded();
                        }
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1722935626515L) {
                            System.out.println(l + "");
                        }
                    }
                };
                // The listener is also kept in a field so show can apply it again before attaching
                // the view.
                expressAd.setExpressInteractionListener(expressInteractionListener);


                /*
                调用render开始渲染广告
               */
                expressAd.render();

                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935626515L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626516L) {
            System.out.println(l + "");
        }
    }

    /**
     * Runs the base cleanup first, then destroys the SDK ad and clears the field so show returns
     * early and buildAdInfo gets null.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();

        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626516L) {
            System.out.println(l + "");
        }
    }

    /**
     * Asks the SDK for a bidding token using a slot built the same way as the load request.
     */
    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626516L) {
            System.out.println(l + "");
        }
        return result;


    }

    /**
     * Returns without action if no ad is loaded, the ad view already has a parent (addView would
     * throw for such a view), or there is no container.
     */
    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null || adContainer == null || adContainer.getContainer() == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1722935626516L) {
                System.out.println(l + "");
            }
            return;
        }


        expressAd.setDownloadListener(new AdDownloadListener(this));
        expressAd.setExpressInteractionListener(expressInteractionListener);
        // Choosing a dislike reason removes the ad view and reports the ad as closed; cancelling
        // and showing the dislike UI change nothing.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (expressAd != null) {
                    ViewUtil.removeView(expressAd.getExpressAdView());
                }
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935626515L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935626515L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onShow() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1722935626515L) {
                    System.out.println(l + "");
                }
            }
        });

        // The view is added last, after every listener is in place.
        adContainer.getContainer().addView(expressAd.getExpressAdView());


        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1722935626516L) {
            System.out.println(l + "");
        }
    }
}
