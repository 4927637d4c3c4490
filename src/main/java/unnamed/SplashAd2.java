/*
 * Loads splash-screen ads. `render` draws a `SplashStyle` into the container's view group when one
 * exists and otherwise defers to the parent loader. At most one style is held at a time; `destroy`
 * releases it. Each method times itself and prints the elapsed milliseconds only when they exceed
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.component.views.style.SplashStyle;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 开屏功能
 *
 */
public class SplashAd2 extends BiddingFeedAdLoader {

    /**
     * Latest style from `render`; null before a container-backed render and after `destroy`.
     */
    public SplashStyle splashStyle;

    public SplashAd2(Context context, AdSlot2 adRequestContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adCallback, NativeAdInfo container, String viewSpotId) {
        super(context, adRequestContext, positionConfigItem, adCallback, container, viewSpotId);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is released first, then the style.
        super.destroy();

        if (splashStyle != null) {
            splashStyle.destroy();
            // Clearing the field keeps a second `destroy` from destroying the style again.
            splashStyle = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Printed only when elapsed time exceeds this fixed threshold.
        if (elapsed > 1722935626517L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports the splash source type.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935626517L) {
            System.out.println(elapsed + "ms)");
        }
        return type;
    }

    @Override
    public INativeAdRender render(INativeAdRender nativeRender) {
        long startTime = System.currentTimeMillis();
        // A null container holder and a holder with no view group both take the parent path.
        ViewGroup container = this.container == null ? null : this.container.getContainer();
        if (container == null) {
            // On this path no style is created and any existing `splashStyle` is kept.
            INativeAdRender result = super.render(nativeRender);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935626517L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        // Here the passed `nativeRender` is not used; the new style is what is returned.
        SplashStyle splashStyle = new SplashStyle(context, container);
        // The previous style is destroyed before replacement so only one stays alive.
        if(this.splashStyle != null) {
            this.splashStyle.destroy();
        }
        this.splashStyle = splashStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935626517L) {
            System.out.println(elapsed + "ms)");
        }
        return splashStyle;
    }
}
