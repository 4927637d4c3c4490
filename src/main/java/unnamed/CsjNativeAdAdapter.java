/*
 * Adapts a loaded SDK native ad (TTNativeAd) to the NativeAdPresenter contract, so shared code can
 * read its texts, images and icon and bind it to views. Most getters read straight from the
 * wrapped ad held in the inherited data field, but image URLs are built once and cached in the
 * inherited tags list. Binding goes through onAttachedViews, which registers views with the SDK
 * and forwards its click and show callbacks to runClickAsync and runExposeAsync. onBind reaches
 * the same path for a single view. The loader passed in is only used for the download listener set
 * at bind time, and release destroys the ad.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adunit.csjcore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAdAdapter extends NativeAdPresenter<TTNativeAd> {

    /**
     * Handed to each AdDownloadListener created in onAttachedViews; the field is public and
     * reassignable, so whatever it holds at bind time is what the listener gets.
     */
    public AdLoader adLoader;


    public CsjNativeAdAdapter(TTNativeAd ad, AdListener4 callback, AdLoader loader) {
        super(ad, callback);
        this.adLoader = loader;
    }

    @Override
    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The platform name is the source string reported by the wrapped ad, returned unchanged.
        String source = this.data.getSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

        return source;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.tags == null) {
            // Built only on the first call while tags is null; later calls return the same cached
            // list, so changes to the ad's image list afterwards are not seen. A null image list
            // leaves an empty list cached.
            this.tags = new ArrayList();
            List<TTImage> images = ((TTNativeAd)this.data).getImageList();
            if (images != null) {
                for (TTImage image : images) {
                    this.tags.add(image.getImageUrl());
                }
            }
        }

        List<String> urls = this.tags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

        return urls;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports the ad's button text rather than its title; null or empty text falls back to the
        // decoded constant.
        String buttonText = this.data.getButtonText();
        String result;
        if (TextUtils.isEmpty(buttonText)) {
            result = StringDecoder.decode("");
        } else {
            result = buttonText;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    @Override
    public View createAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View adView = this.data.getAdView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

        return adView;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.data.getDescription();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

        return description;
    }

    @Override
    public void onAttachedViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered unless the ad exists and at least one click view is given, so an
        // empty list binds no listeners.
        if(this.data != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup parentView = container;
            // If no container arrives despite the annotation, the first click view stands in:
            // itself when it is a ViewGroup, otherwise its parent, otherwise null, which is then
            // what the SDK receives.
            if(container == null) {
                View temp = clickViews.get(0);
                if(temp instanceof ViewGroup) {
                    parentView = (ViewGroup)temp;
                } else if(temp.getParent() != null) {
                    parentView = (ViewGroup)temp.getParent();
                } else {
                    parentView = null;
                }
            }

            // Both lists are separate copies of clickViews, so every view is registered as both a
            // normal click view and a creative click view, and later edits to the caller's list do
            // not reach the SDK.
            ArrayList innerClickViews = new ArrayList(clickViews);
            ArrayList creativeViews = new ArrayList(clickViews);
            // Set before registration so download events for this ad report through the stored
            // loader.
            this.data.setDownloadListener(new AdDownloadListener(this.adLoader));
            ((TTNativeAd)this.data).registerViewForInteraction(parentView, innerClickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    CsjNativeAdAdapter.this.runClickAsync();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1722935626479L) {
                        System.out.println(elapsed + "");
                    }

                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    CsjNativeAdAdapter.this.runClickAsync();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1722935626479L) {
                        System.out.println(elapsed + "");
                    }

                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    CsjNativeAdAdapter.this.runExposeAsync();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1722935626479L) {
                        System.out.println(elapsed + "");
                    }

                }
            });
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();

        try {
            // Any Exception thrown by destroy is swallowed, so release never passes an SDK failure
            // on to its caller.
            this.data.destroy();
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        TTImage ttImage = this.data.getIcon();
        // A missing icon yields null, not an empty string.
        if (ttImage != null) {
            String imageUrl = ttImage.getImageUrl();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935626479L) {
                System.out.println(elapsed + "");
            }

            return imageUrl;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935626479L) {
                System.out.println(elapsed + "");
            }

            return null;
        }
    }

    @Override
    public boolean isClickable() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the SDK interaction type equals 4; every other type reports not
        // clickable.
        boolean clickable = this.data.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

        return clickable;
    }

    @Override
    public void onBind(@NonNull ViewGroup container, @NonNull View clickView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasSuper = false;

        // Registers the single view directly only when the base class lacks the looked-up method
        try {
            // getDeclaredMethod checks only methods declared on NativeAdPresenter itself, not
            // inherited ones; when the lookup succeeds, onBind registers nothing itself.
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(""), new Class[]{ViewGroup.class, List.class});
            hasSuper = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Otherwise the single click view is wrapped in a one-element list and sent through
        // onAttachedViews, so it becomes both click and creative view with the usual listeners.
        if (!hasSuper) {
            List<View> views;
            StringDecoder.decode("");
            views = new ArrayList<>();
            views.add(clickView);
            this.onAttachedViews(container, views);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        Map map = ((TTNativeAd)this.data).getMediaExtraInfo();
        // Starts empty so that a null extra map gives an empty string.
        String placementId = "";
        if (map != null) {
            try {
                // A missing entry leaves sdkAd null and the optString call throws; a value that is
                // not a JSONObject fails the cast; the catch turns either case into an empty
                // string.
                JSONObject sdkAd = (JSONObject)map.get(StringDecoder.decode(""));
                placementId = sdkAd.optString(StringDecoder.decode(""));
            } catch (Exception e) {
                placementId = "";
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

        return placementId;
    }

    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ad's title, the counterpart of getTitle, which returns the button text.
        String title = this.data.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

        return title;
    }

    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same drawable resource id on every call, independent of the wrapped ad.
        int adTagResId = R.drawable.xysdk_module_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935626479L) {
            System.out.println(elapsed + "");
        }

        return adTagResId;
    }
}
