package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * The base of the position chains that load by a position's config ({@link PositionAdTask}, {@link TimedAdLoader}):
 * a loader controller that keeps the position config and hooks for its subclasses around the load.
 */
public abstract class BaseAdLoader extends AdLoaderController {
    public final PositionConfigBean positionConfig;
    public String logTitle;
    public String logMiddle;
    public String logHeader;
    public String logMessage;
    public final StringBuffer logInfo;
    public final StringBuffer mLoadLog;
    public final String mPositionId;
    public final String mDspPositionId;
    public AdLoaderChain fallbackAd;
    public AdLoaderChain mNext;
    public final AdCallback mLoadCallback;

    public BaseAdLoader(AdSettings adSettings, PositionConfigBean positionConfigBean) {
        super(adSettings);
        positionConfig = positionConfigBean;
        logTitle = tag;
        logMiddle = positionConfigBean.getStgId();
        logInfo = logBuffer;
        mLoadLog = logBuffer;
        mPositionId = tag;
        mDspPositionId = slotId;
        mLoadCallback = callback;
    }

    @Override
    public void setParent(AdLoaderChain parent) {
        super.setParent(parent);
        fallbackAd = next;
        mNext = next;
    }

    @Override
    public boolean isReady() {
        return canShow();
    }

    /** A loaded ad of this chain is ready, or else the next chain has one. */
    public boolean canShow() {
        AdLoader loader = getCache(false);
        if (loader != null) {
            return loader.isReady();
        }
        return fallbackAd != null && fallbackAd.isReady();
    }

    /** The first loader with an ad, taking the next one when asked. */
    public AdLoader getCache(boolean takeNext) {
        return getLoadedLoader(takeNext);
    }

    public AdLoader getNextEnableLoader(boolean shared) {
        return pickLoader(shared);
    }

    public void addToErrorList(AdLoader loader) {
        logRemoval(loader, false);
    }

    public void bindLoader(AdLoader loader) {
        enqueue(loader);
    }

    @Override
    public void doLoad(AdLoader loader) {
        startLoad(loader);
    }

    public void startLoad(AdLoader loader) {
        super.doLoad(loader);
    }

    @Override
    public void onLoaderStarted(AdLoader loader) {
        checkAndLoad(loader);
    }

    public void checkAndLoad(AdLoader loader) {
        super.onLoaderStarted(loader);
    }

    /** Has the loader answer to the callback. */
    public void loadWithCallback(AdCallback loadCallback, AdLoader loader) {
        loader.setChain(this);
    }

    /** Makes the loader the chain's filler while the next chain loads. */
    public void initAndLoadFiller(AdLoader loader, boolean notify) {
        tryReplaceLoader(loader);
    }

    public void notifyLoading(AdLoader loader) {
        if (handler != null) {
            handler.notifyStatus(tag);
        }
    }

    public boolean isLoadable(AdLoader loader) {
        return isLoaderValid(loader);
    }

    public boolean isExpired() {
        return false;
    }
}
