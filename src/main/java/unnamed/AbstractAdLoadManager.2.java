package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadManager
        extends AdLoaderChain
        implements Observer {

    public AdLoader currentLoader;
    public boolean isBusy;
    public boolean fallbackAllowed;
    public boolean isCancelled;

    public AdLoader currentLoader2;
    public boolean isCancelled2;

    public boolean hasLoaded;
    public boolean allowFallback;
    public final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public double bidPrice = -1.0;

    // Chooses between the best cached loader and the pending parallel loader, then refreshes.
    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isCancelled) {
            String message = logPrefix + StringDecoder.decode("");
            if (getHandler() != null) {
                getHandler().isReady(adPositionId);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!isBusy && !isChainValid()) {
            String message = logPrefix + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String message = logPrefix + StringDecoder.decode("");
        AdLoader adLoader = findBestLoader2();
        AdLoader bestIdLoader = findBestLoader();
        if (bestIdLoader == null) {
            String detail = logPrefix + StringDecoder.decode("");
        } else {
            String detail = logPrefix + StringDecoder.decode("") + bestIdLoader.loading()
                    + StringDecoder.decode("") + bestIdLoader.getEcpm();
        }

        boolean shouldStart;
        boolean shouldStart2;

        if (!allowFallback) {
            String detail = logPrefix + StringDecoder.decode("");
            double bestBid;
            if (bidPrice >= 0.0 && bestIdLoader != null && (bestBid = bestIdLoader.getEcpm()) >= bidPrice) {
                String note = logPrefix + StringDecoder.decode("") + bestBid + StringDecoder.decode("")
                        + bidPrice + StringDecoder.decode("");
                shouldStart = true;
            } else {
                shouldStart = false;
            }
            if (!shouldStart) {
                String note = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935624524L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            shouldStart2 = false;
        } else {
            boolean hasOtherLoader = adLoader != null;
            if (hasOtherLoader && !fallbackAllowed && currentLoader2.getPrice() > adLoader.getEcpm()) {
                shouldStart2 = true;
            } else {
                shouldStart2 = false;
            }
            if (shouldStart2) {
                String detail = logPrefix + StringDecoder.decode("") + currentLoader2.getPrice()
                        + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode("");
            } else if (!hasOtherLoader) {
                String detail = logPrefix + StringDecoder.decode("");
            }
            shouldStart = false;
        }

        if (shouldStart2) {
            String detail = logPrefix + StringDecoder.decode("") + currentLoader2.getPrice()
                    + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode("");
            hasPendingLoader = true;
            AdLoaderChain chain = currentLoader2.getSourceTag();
            if (chain != null) {
                logBuffer.append(StringDecoder.decode(""));
                chain.logRemoval(currentLoader2, false);
            }
            launchLoader(currentLoader2);
        } else if (shouldStart) {
            if (bestIdLoader.isSuccessful() && bestIdLoader.isAvailable()) {
                isCancelled2 = true;
            }
            launchLoader(bestIdLoader);
        } else {
            if (!allLoadersReady() && !isBusy) {
                String detail = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935624524L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (bestIdLoader != null) {
                String detail = logPrefix + StringDecoder.decode("");
                if (allowFallback && fallbackAllowed) {
                    String note = logPrefix + StringDecoder.decode("");
                    if (bestIdLoader.isSuccessful() && bestIdLoader.isAvailable()) {
                        isCancelled2 = true;
                    }
                    launchLoader(bestIdLoader);
                } else {
                    String note = logPrefix + StringDecoder.decode("") + bestIdLoader.getEcpm()
                            + StringDecoder.decode("") + currentLoader2.getEcpm();
                    if (bestIdLoader.getEcpm() >= currentLoader2.getEcpm()) {
                        String reason = logPrefix + StringDecoder.decode("");
                        if (bestIdLoader.isSuccessful() && bestIdLoader.isAvailable()) {
                            isCancelled2 = true;
                        }
                        launchLoader(bestIdLoader);
                    } else {
                        String reason = logPrefix + StringDecoder.decode("");
                        hasPendingLoader = true;
                        AdLoader prevLoader = currentLoader2;
                        if (prevLoader != null) {
                            AdLoaderChain chain = prevLoader.getSourceTag();
                            if (chain != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                chain.logRemoval(currentLoader2, false);
                            }
                        }
                        launchLoader(currentLoader2);
                    }
                }
            } else if (attemptShow()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935624524L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        if (isCancelled2) {
            hasPendingLoader = findBestLoader() != null;
            AdLoader bestLoader = getHeadLoader();
            if (bestLoader instanceof AdLoaderBase2 && bestLoader.isSuccessful()
                    && bestLoader.isAvailable()) {
                currentLoader = bestLoader;
            }
        }
        refreshAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleResult(AdEvent adEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        setBidPrice(adEvent.price);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }

    public static Map getLoaderStates(AbstractAdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<AdLoader, Boolean> states = manager.loaderStates;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
        return states;
    }

    private void markLoaded(AdLoader origin) {
        long currentTimeMillis = System.currentTimeMillis();
        hasLoaded = true;
        String message = logPrefix + StringDecoder.decode("");
        startLoading(origin);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }

    private void notifyListener(AdLoader origin) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = logPrefix + StringDecoder.decode("") + origin.loading() + StringDecoder.decode("");
        AdLoadCallback listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }
}
