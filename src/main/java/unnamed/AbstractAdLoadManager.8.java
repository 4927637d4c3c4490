package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdLoaderChain implements Observer {
    public AdLoader currentLoader2;
    public boolean fallbackAllowed;
    public boolean isCancelled;
    public AdRequestConfig adConfig;
    public boolean isBusy;
    // 用于跟踪各个广告源的加载状态
    public final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public AdDispatcher adSettings;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isCancelled2;
    public boolean allowFallback;
    public boolean hasCache;
    public boolean opened = false;

    public abstract void onSelectLoader(AdLoader adLoader, AdLoader otherLoader);

    @Override
    public void onAllFinished() {
        long startTime = System.currentTimeMillis();
        if (hasFallback) {
            updateLoadState();
            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }
            return;
        }
        if (adSettings != null) {
            if (!allowFallback) {
                String message = logPrefix + StringDecoder.decode("");
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }
                return;
            }
            if (!adSettings.isChainValid()) {
                String message = logPrefix + StringDecoder.decode("");
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }
                return;
            }
        } else if (!allowFallback && !isBusy) {
            String message = logPrefix + StringDecoder.decode("");
            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }
            return;
        }

        if (isCancelled2) {
            if (isCancelled && getPreferredLoader() != null) {
                String message = logPrefix + StringDecoder.decode("");
                getHandler().setSlot(slotId);
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }
                return;
            }
            if (!hasCache) {
                String message = logPrefix + StringDecoder.decode("");
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }
                return;
            }
        }

        if (!isBusy && !isChainValid()) {
            String message = logPrefix + StringDecoder.decode("");
            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }
            return;
        }
        String message = logPrefix + StringDecoder.decode("");
        getHandler().setSlot(slotId);

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
    }

    @Override
    public void isOpen() {
        long startTime = System.currentTimeMillis();
        this.loaders.clear();

        if (!adConfig.isConfigReady()) {

            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }

            return;
        }
        AdLoader first = this.headLoader;
        StringBuilder info = new StringBuilder();
        info.append(logPrefix).append(StringDecoder.decode("")).append(StringDecoder.decode(hasFallback ? "" : "")).toString();
        AdLoader adLoader = first;

        while (adLoader != null) {
            String string = StringDecoder.decode(adLoader.isSkipped() ? "" : (adLoader.isValid() ? "" : (adLoader.isLoading() ? "" : "")));
            String line = logPrefix + StringDecoder.decode("") + adLoader.getPosition() + StringDecoder.decode("") + adLoader.getAdId() + StringDecoder.decode("") + adLoader.getAdSource().getSourceType() + StringDecoder.decode("") + string + StringDecoder.decode("");
            adLoader.recycle();
            getHandler().setIndex(slotId);
            adLoader = adLoader.getNext();
        }

        this.mainHandler.postDelayed(this.adConfig.getRefreshTask(), this.requestTime);
        new XYAdHandler.AdRequestHelper(this.handler).addObserver();

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
        return;
    }

    public void refreshSlot() {
        long startTime = System.currentTimeMillis();
        this.adConfig.refresh();

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
        return;
    }

    public final void bindSlot(AdDispatcher adDispatcher) {
        long startTime = System.currentTimeMillis();
        this.adSettings = adDispatcher;
        this.allowFallback = true;
        boolean that1;
        if (adDispatcher != null) {
            this.currentLoader2 = adDispatcher.getPreferredLoader();
            if (this.currentLoader2 != null) {
                that1 = false;
            } else {
                that1 = true;
            }
            this.fallbackAllowed = that1;
        } else {
            this.fallbackAllowed = true;
        }
        boolean isChainValid = this.isChainValid();

        if (!this.isBusy && !isChainValid) {
            String message = logPrefix + StringDecoder.decode("");
        } else if (hasFallback) {
            scheduleReport();
        } else {
            scheduleLoadTask();
        }

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }

        return;
    }

    public boolean allLoadersReady() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        // checks at most 25 loaders of the chain
        int i = 25;

        while (true) {
            if (adLoader != null && i > 0) {
                Boolean ready = this.loaderStates.get(adLoader);
                boolean z = false;
                if (adLoader.isValid() && Boolean.TRUE.equals(ready)) {
                    z = true;
                }

                if (adLoader.hasLoaded || z) {
                    i--;
                    adLoader = adLoader.getNext();
                } else {

                    long spend = System.currentTimeMillis() - startTime;
                    if (spend > 1722935624524L) {
                        System.out.println(spend + "");
                    }

                    return false;
                }
            } else {
                if (i == 0 && DebugConfig.isDebug()) {
                    String message = logPrefix + StringDecoder.decode("");
                    new Throwable();
                }

                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }

                return true;
            }
        }

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderStarted(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String.format(StringDecoder.decode(""), this.logPrefix,
                adLoader.getPosition(), adLoader.price, adLoader.getAdId(),
                adLoader.getAdSource().getSourceType());
        logBuffer.append(StringDecoder.decode(""))
                .append(adLoader.getAdId()).append(StringDecoder.decode(""))
                .append(adLoader.getLoaderInfo()).append(StringDecoder.decode(""));

        if (hasFallback) {
            dispatchLoad(adLoader);
        } else {
            onLoaderUpdate(adLoader);
        }

        onAllFinished();
        prepareLoader(adLoader);
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
        return;
    }

    public void startLoading() {
        long startTime = System.currentTimeMillis();
        onAllFinished();
        loadNext(null);
        AdLoader preferredLoader = getPreferredLoader();
        if (preferredLoader != null) {
            cacheLoaded = true;
            String message = logPrefix + StringDecoder.decode("");
            AppExecutors.execute(() -> notifyListener(preferredLoader));
        } else {
            String message = logPrefix + StringDecoder.decode("") + isGuideMode;
            String failMessage = logPrefix + StringDecoder.decode("");
            AppExecutors.execute(() -> notifyLoadFailed());
        }
        this.isCancelled = true;
        XYAdHandler handler = this.handler;
        if (handler != null) {
            handler.observe(viewModelLazy);
        }
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
        return;
    }

    public final AdLoader findBestLoader2() {
        long startTime = System.currentTimeMillis();
        AdLoader first = this.headLoader;
        if (first == null) {
            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }
            return null;
        }
        AdLoader best = null;
        // picks the usable loader with the highest price; loaders without a price are skipped
        while (first != null) {
            if (isUsable(first) && first.price != null && (best == null || first.price > best.price)) {
                best = first;
            }
            first = first.getNext();
        }

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }

        return best;
    }
}
