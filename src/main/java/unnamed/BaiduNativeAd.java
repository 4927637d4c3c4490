/*
 * Adapts a Baidu NativeResponse to NativeAdPresenter, reading text, icon and image fields from the
 * response. onBind or onAttachedViews registers views with the response. The response's callbacks
 * then record an impression and run runExposeAsync on exposure, run runClickAsync on a click, and
 * dispatch an AdError2 when exposure fails. createAdView builds a video view only for a response
 * with a video and a positive duration, and only once a context is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.cyridor.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdPresenter<NativeResponse> {
    /**
     * Used only by createAdView, which returns null while this is unset.
     */
    public Context context;
    /**
     * Created on the first createAdView call and returned again on later ones.
     */
    public XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse data, AdListener4 adCallback4) {
        super(data, adCallback4);
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getPlatformName() {
        return data.getBrandName();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once into the inherited tags list: the single image URL wins, and multi-picture
        // URLs are used only when it is empty. If the response has neither, the empty list is
        // cached and returned on later calls.
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tags.add(data.getImageUrl());
            } else {
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    tags.addAll(data.getMultiPicUrls());
                }
            }
        }
        return tags;
    }

    @Override
    public String getTitle() {
        // Picks the download label when isClickable is true, else the detail label; the response's
        // own title comes from getCallToAction.
        int resId = isClickable() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap.getAppContext().getResources().getString(resId);
    }

    @Override
    public String getSource() {
        String logMessage = StringDecoder.decode("") + data.getBaiduLogoUrl();
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    @Override
    public void onAttachedViews(@NonNull ViewGroup parentView, final @NonNull List<View> views) {
        // Needs a response and at least one view. A null parentView falls back to the first view
        // if it is a ViewGroup, else to that view's parent, else it stays null.
        if (data != null && views != null && views.size() > 0) {
            View exposeView = parentView;
            if (parentView == null) {
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    parentView = (ViewGroup) view;
                    exposeView = parentView;
                } else if (view.getParent() != null) {
                    parentView = (ViewGroup) view.getParent();
                    exposeView = parentView;
                } else {
                    parentView = null;
                    exposeView = null;
                }
            }
            // Final copy, so the exposure callback records the impression on this same view.
            final View impressionView = exposeView;
            data.registerViewForInteraction(
                    parentView,
                    views,
                    views,
                    new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            StringDecoder.decode("");
                            data.recordImpression(impressionView);
                            runExposeAsync();
                        }

                        @Override
                        public void onAdClick() {
                            StringDecoder.decode("");
                            runClickAsync();
                        }

                        @Override
                        public void onADExposureFailed(int reason) {
                            String msg = StringDecoder.decode("");
                            // Codes 1, 3, 4 and 5 each pick their own message; any other code,
                            // such as 2, keeps the default set above.
                            switch (reason) {
                                case 1:
                                    msg = StringDecoder.decode("");
                                    break;
                                case 3:
                                    msg = StringDecoder.decode("");
                                    break;
                                case 4:
                                    msg = StringDecoder.decode("");
                                    break;
                                case 5:
                                    msg = StringDecoder.decode("");
                            }
                            dispatchEvent(new AdError2(reason, msg));
                        }

                        @Override
                        public void onADStatusChanged() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onAdUnionClick() {
                            StringDecoder.decode("");
                        }
                    }
            );
        }

    }

    @Override
    public boolean isClickable() {
        // True only for action type 2; this also selects the label that getTitle returns.
        return 2 == data.getAdActionType();
    }

    @Override
    public int getIconResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public String getCallToAction() {
        return data.getTitle();
    }

    @Override
    public void onBind(@NonNull ViewGroup parentView, @NonNull View triggerView) {
        boolean enabled = false;
        // Looks up by reflection a NativeAdPresenter method with a decoded name taking a ViewGroup
        // and a List. Only when that lookup throws is triggerView wrapped in a one-element list
        // and attached here.
        try {
            NativeAdPresenter.class.getDeclaredMethod(
                    StringDecoder.decode(""),
                    ViewGroup.class,
                    List.class
            );
            enabled = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!enabled) {
            StringDecoder.decode("");
            List<View> views = new ArrayList<>();
            views.add(triggerView);
            onAttachedViews(parentView, views);
        }
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public View createAdView() {
        // A missing video URL, or a duration of 0 or less, gives no view.
        if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            StringDecoder.decode("");
            return null;
        }
        if (context == null) {
            StringDecoder.decode("");
            return null;
        }
        // Configured once with a 1 dp gray progress bar on black, then bound to the response and
        // rendered.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void release() {

    }
}
