/*
 * Ad task for one slot that reports readiness from its cached loader and hands display to
 * AdWaterfall. When the cached loader can't be used, isReady moves it to the error list, binds the
 * next enabled loader and recurses, so one call can change the bound loader. canShow always
 * returns false.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class PositionAdTask extends BaseAdLoader {

    public PositionAdTask(AdSettings adSettings, PositionConfigBean positionConfigBean) {
        super(adSettings, positionConfigBean);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(logTitle);
        sb.append(StringDecoder.decode(""));
        sb.append(adSettings.getSlotId());
        sb.append(StringDecoder.decode(""));
        sb.append(logMiddle);
        sb.append(StringDecoder.decode(""));
        // logHeader combines the slot id with the base class's logTitle and logMiddle, and
        // prefixes later log messages.
        this.logHeader = sb.toString();
    }

    @Override
    public boolean canShow() {
        long takeTime = System.currentTimeMillis();
        long takeTime1 = System.currentTimeMillis() - takeTime;
        if (takeTime1 > 1722935624538L) {
            System.out.println(takeTime1+"");
        }
        return false;
    }

    /**
     * 装载广告
     */
    @Override
    public boolean isReady() {
        long takeTime = System.currentTimeMillis();
        boolean z;
        AdLoader adLoader = getCache(true);
        if (adLoader != null) {
            // Because && binds tighter than ||, the loader counts as ready if it has not failed,
            // expired or been shared, or if it has not yet succeeded and AdLoaderUtils reports its
            // load info not ready.
            if (!adLoader.isLoadFailed() && !adLoader.isExpired() && !adLoader.isShared()
                    || !adLoader.isLoadSucceed() && !AdLoaderUtils.isADLoadInfoReady(adLoader)) {
                long takeTime1 = System.currentTimeMillis() - takeTime;
                if (takeTime1 > 1722935624538L) {
                    System.out.println(takeTime1+"");
                }
                return true;
            }
            // Otherwise look for the next enabled loader, passing whether the current one was
            // shared.
            AdLoader nextAdLoader = getNextEnableLoader(adLoader.isShared());
            if (nextAdLoader != null) {
                String message = logHeader + StringDecoder.decode("") + nextAdLoader.getPositionId();
                logInfo.append(StringDecoder.decode(""));
                //将当前正在运行的加入到错误列表
                addToErrorList(adLoader);
                // The new loader is bound before recursing, and recursion ends once a loader
                // qualifies or no next loader is found.
                bindLoader(nextAdLoader);
                z = isReady();
                long takeTime1 = System.currentTimeMillis() - takeTime;
                if (takeTime1 > 1722935624538L) {
                    System.out.println(takeTime1+"");
                }
                return z;
            } else {
                z = false;
            }
        } else {
            // With no cached loader, readiness comes from fallbackAd when it is set, and is false
            // otherwise.
            if (fallbackAd != null) {
                z = fallbackAd.isReady();
            } else {
                z = false;
            }
        }
        long takeTime1 = System.currentTimeMillis() - takeTime;
        if (takeTime1 > 1722935624538L) {
            System.out.println(takeTime1+"");
        }
        return z;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity bindAt, int type) {
        long takeTime = System.currentTimeMillis();
        // Display is delegated to AdWaterfall.showWithFallback with this task, the activity and
        // the type.
        AdWaterfall.showWithFallback(this, bindAt, type);
        long takeTime1 = System.currentTimeMillis() - takeTime;
        if (takeTime1 > 1722935624538L) {
            System.out.println(takeTime1 + "");
        }
    }
}
