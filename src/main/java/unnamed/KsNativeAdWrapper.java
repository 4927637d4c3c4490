/*
 * Adapts a KsNativeAd to the NativeAdPresenter contract. Each getter maps a presenter field onto
 * an SDK getter: the title comes from the action description, the call-to-action from the app
 * name, and the icon from the app icon URL. onAttachedViews registers the click views with the
 * SDK. Its click and show callbacks are forwarded to the base class's runClickAsync and
 * runExposeAsync. onBind reaches onAttachedViews only when a reflective method lookup fails. Image
 * URLs are collected once and cached in the inherited tags field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.cyridor.yun.major.adunit.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends NativeAdPresenter<KsNativeAd> {
    public KsNativeAdWrapper(KsNativeAd nativeAd, final AdListener4 listener) {
        super(nativeAd, listener);
    }

    /**
     * Returns the SDK's ad source string unchanged.
     */
    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String adSource = this.data.getAdSource();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
        return adSource;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built only while tags is null, so later calls return the same cached list
        // even if the SDK's images change. A null image list caches an empty list. Two KsImage
        // entries give two URLs, in SDK order.
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            List<KsImage> imageList = ((KsNativeAd) this.data).getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    this.tags.add(image.getImageUrl());
                }
            }
        }
        List<String> result = this.tags;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String description = this.data.getActionDescription();
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the decoded
        // default string.
        if (TextUtils.isEmpty(description)) {
            description = StringDecoder.decode("");
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
        return description;
    }

    @Override
    public View createAdView() {
        long startTime = System.currentTimeMillis();
        // Sound is turned off before the SDK builds the video view.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        // The view is built with the application context from AppBootstrap, not with an Activity.
        View videoView = this.data.getVideoView(AppBootstrap.getAppContext(), config);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
        return videoView;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = this.data.getAdDescription();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
        return description;
    }

    @Override
    public void onAttachedViews(@NonNull ViewGroup parentView, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when the ad data is null or when there are no click views to
        // report.
        if (this.data != null && clickViews != null && clickViews.size() > 0) {
            // A null parent is resolved from the first click view. That view is used itself if it
            // is a ViewGroup, otherwise its parent is cast to ViewGroup, and with no parent null
            // is kept. For example, a lone Button inside a FrameLayout resolves to that
            // FrameLayout.
            if (parentView == null) {
                View targetView = clickViews.get(0);
                if (targetView instanceof ViewGroup) {
                    parentView = (ViewGroup) targetView;
                } else if (targetView.getParent() != null) {
                    parentView = (ViewGroup) targetView.getParent();
                } else {
                    parentView = null;
                }
            }
            ((KsNativeAd) this.data).registerViewForInteraction(
                    parentView,
                    clickViews,
                    new KsNativeAd.AdInteractionListener() {
                        @Override
                        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                            long startTime = System.currentTimeMillis();
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1722935630374L) {
                                System.out.println(endTime - startTime + "");
                            }
                            return false;
                        }

                        @Override
                        public void onAdClicked(View view, KsNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            KsNativeAdWrapper.this.runClickAsync();
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1722935630374L) {
                                System.out.println(endTime - startTime + "");
                            }
                        }

                        @Override
                        public void onAdShow(KsNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            KsNativeAdWrapper.this.runExposeAsync();
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1722935630374L) {
                                System.out.println(endTime - startTime + "");
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1722935630374L) {
                                System.out.println(endTime - startTime + "");
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1722935630374L) {
                                System.out.println(endTime - startTime + "");
                            }
                        }
                    }
            );
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = this.data.getAppIconUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
        return iconUrl;
    }

    @Override
    public boolean isClickable() {
        long startTime = System.currentTimeMillis();
        // Only interaction type 1 counts as clickable; every other value returns false.
        boolean isClickable = this.data.getInteractionType() == 1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
        return isClickable;
    }

    @Override
    public void onBind(@NonNull ViewGroup parentView, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean hasAttachedViewsMethod = false;
        try {
            // The lookup checks NativeAdPresenter's own declared methods for one taking
            // (ViewGroup, List) under a decoded name. When it exists, this method does nothing
            // further.
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasAttachedViewsMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Reached only after NoSuchMethodException. The single click view is wrapped in a list and
        // handed to onAttachedViews, so the SDK still gets a registration.
        if (!hasAttachedViewsMethod) {
            StringDecoder.decode("");
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onAttachedViews(parentView, clickViews);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The app name serves as the call-to-action text.
        String callToAction = this.data.getAppName();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
        return callToAction;
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // The same drawable from this module's resources is used for every ad.
        int iconResId = R.drawable.xysdk_kuaishow_ks_ad_tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935630374L) {
            System.out.println(endTime - startTime + "");
        }
        return iconResId;
    }
}
