/*
 * Decides which ad loader a slot shows and falls back through alternatives when the first choice
 * cannot be used. showWithFallback takes the controller's head loader and checks whether it has
 * expired or its cache has timed out. If it can't be used, another loader is enqueued and showAd
 * runs again, or the failure goes to the handler and the callback. If it can be used, a better
 * loader may replace it before it is rebound and shown. With no head loader, the request passes to
 * the next chain link or ends in an error, and isReady applies a similar head-then-next order to
 * answer readiness.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * AdLoaderController 实现：展示时从 loader 列表中挑选可用广告，
 * 必要时切换到其他 loader，或交给下一级链处理。
 */
public class AdWaterfall extends AdLoaderController {

    /**
     * The parent constructor runs first, so useCache and index in the log tag hold whatever values
     * it leaves; only the slot id is read from adSettings here.
     */
    public AdWaterfall(AdSettings adSettings) {
        super(adSettings);
        this.logTag = StringDecoder.decode("") + this.useCache + StringDecoder.decode("") + adSettings.getSlotId() + StringDecoder.decode("") + this.index + StringDecoder.decode("");
    }

    /**
     * Static so it works on any AdLoaderController passed in; this class's showAd calls it with
     * itself. Each call ends in one of four ways: showing a loader, re-entering showAd with a
     * replacement, forwarding to the next chain link, or sending an error to the callback.
     */
    public static void showWithFallback(AdLoaderController controller, Activity activity, int lifecycleHash) {
        long k = System.currentTimeMillis();
        String logTag = controller.tag;
        String adName = controller.logTag + StringDecoder.decode("");
        // pickBestLoader runs after resolveHead(true), so it ranks the loaders list in whatever
        // state resolveHead leaves it.
        AdLoader poppedLoader = controller.resolveHead(true);
        AdLoader bestLoader = pickBestLoader(controller.loaders);
        // Handler state under the controller's tag is cleared only when loaders remain in the
        // list.
        if (controller.loaders.size() > 0) {
            controller.getHandler().clear(controller.tag);
        }

        if (poppedLoader != null) {
            // The controller is attached to the head loader before its state is checked, so every
            // branch below works with a loader already linked to this controller.
            poppedLoader.setChain(controller);
            String adUnit = controller.logTag + StringDecoder.decode("");

            boolean expired = poppedLoader.isExpired();
            boolean cacheValid = AdCacheEntry.isLoaderValid(poppedLoader);
            // 未过期且缓存未超时时，若来源规则命中且控制器可展示该 loader，也按过期处理
            if (!expired && !cacheValid
                    && AdSourcePolicy.isCacheAllowed(poppedLoader.getAdSource().getSourceType(),
                    poppedLoader.getAdType(), poppedLoader.getWeight() == 0)
                    && controller.canShowAd(poppedLoader)) {
                expired = true;
            }

            // 广告已过期或缓存已超时（isLoaderValid 为 true 即超时）：换用其他 loader，否则报展示失败
            if(expired || cacheValid) {
                // Both flags go into the error, whose code and message are used in the failure
                // report below when no replacement is found.
                AdError2 adError = controller.buildResult(poppedLoader, expired, cacheValid);
                String cacheStatus = controller.logTag + adError.getCode() + StringDecoder.decode("") + poppedLoader.getLogName();
                if(bestLoader != null) {
                    // 存在最优 loader 时，将其从列表中移除
                    controller.loaders.remove(bestLoader);
                    String removalInfo = controller.logTag + StringDecoder.decode("") + bestLoader.getLogName();
                } else {
                    // 否则上报当前 loader，并尝试取下一个可用 loader
                    controller.reportSuccess(poppedLoader);
                    // The handler is asked for another loader of the same shared kind as the
                    // failed one.
                    AdLoader nextLoader = controller.getHandlerLoader(poppedLoader.isShared(), true);
                    // A result equal to the failed loader counts as none, so the expired loader is
                    // not enqueued and shown again in a loop.
                    bestLoader = (nextLoader == poppedLoader) ? null : nextLoader;
                    if(bestLoader != null) {
                        String switchLog = controller.logTag + StringDecoder.decode("") + bestLoader.getLogName();
                    }
                }

                // 切换到找到的 loader 重新展示
                if(bestLoader != null) {
                    String switchLog = controller.logTag + StringDecoder.decode("") + bestLoader.getLogName();
                    controller.logBuffer.append(StringDecoder.decode(""));
                    controller.logRemoval(poppedLoader, false);
                    controller.enqueue(bestLoader);
                    // This re-enters showWithFallback through the controller, which then checks
                    // the newly enqueued loader the same way.
                    controller.showAd(activity, lifecycleHash);
                } else {
                    String failLog = controller.logTag + StringDecoder.decode("");
                    String logDetail = adError.getMessage() + StringDecoder.decode("") + adError.getCode();
                    // Message and code are joined into one detail string for the handler, and the
                    // callback gets the original error object.
                    poppedLoader.reportShowFailed(controller.getHandler(), logDetail);
                    AdCallback adCallback = controller.callback;
                    if(adCallback != null) {
                        adCallback.onError(adError);
                    }
                }

                long cost = System.currentTimeMillis() - k;
                if (cost > 1722935624542L) {
                    System.out.println(cost + "");
                    return;
                }
                return;

            } else {
                String loadLog = controller.logTag + StringDecoder.decode("") + poppedLoader.getLogName();
                // The updating state of the head loader is passed to both selection paths as their
                // second argument.
                boolean isDirect = AdCacheUpdater.isLoaderUpdating(poppedLoader);
                AdLoader bestValidLoader;
                // Without a fallback, one replacement is chosen; with one, getLoaders also returns
                // a second loader that is handed to switchLoader.
                if (!controller.hasFallback) {
                    bestValidLoader = controller.selectLoader(poppedLoader, isDirect);
                    if (bestValidLoader != null) {
                        controller.logBuffer.append(StringDecoder.decode(""));
                        controller.reportSuccess(poppedLoader);
                        controller.enqueue(bestValidLoader);
                        // Only a loader that is not preloaded is reported under the tag, and only
                        // then is the tag's handler state cleared.
                        if (!poppedLoader.isPreloaded()) {
                            controller.reportLoader(controller.tag, poppedLoader);
                            controller.getHandler().clear(controller.tag);
                        }
                        String nextLev = controller.logTag + StringDecoder.decode("") + bestValidLoader.getEcpm() + StringDecoder.decode("") + poppedLoader.getEcpm() + StringDecoder.decode("");
                    } else {
                        // With no better loader and a head that AdCacheUpdater reports invalid,
                        // nothing is shown. A preloaded head is released and any other head is
                        // reported, loaded becomes false and the callback gets code -500.
                        if (AdCacheUpdater.isInvalid(poppedLoader)) {
                            StringDecoder.decode("");
                            String cacheStatus2 = controller.logTag + StringDecoder.decode("");
                            EventReporter.reportIndexed(poppedLoader.getStatisticsAdBean(), 1);

                            if (!poppedLoader.isPreloaded()) {
                                controller.logBuffer.append(StringDecoder.decode(""));
                                controller.reportSuccess(poppedLoader);
                                controller.reportLoader(controller.tag, poppedLoader);
                                controller.getHandler().clear(controller.tag);
                            } else {
                                String releaseLog = controller.logTag + StringDecoder.decode("");
                                poppedLoader.release();
                            }
                            controller.loaded = false;
                            AdCallback adCallback2 = controller.callback;
                            if (adCallback2 != null) {
                                adCallback2.onError(new AdError2(-500, StringDecoder.decode("")));
                            }
                            long cost2 = System.currentTimeMillis() - k;
                            if (cost2 > 1722935624542L) {
                                System.out.println(cost2 + "");
                                return;
                            }
                            return;
                        }
                        String fallbackLog = controller.logTag + StringDecoder.decode("");
                        // No replacement was found and the head is still valid, so the head itself
                        // is shown.
                        bestValidLoader = poppedLoader;
                    }
                } else {
                    AdLoader[] loaderPair = controller.getLoaders(poppedLoader, isDirect);
                    bestValidLoader = loaderPair[0];
                    AdLoader rewardLoader = loaderPair[1];

                    if (bestValidLoader != null) {
                        // A preloaded head is released before the replacement is enqueued.
                        if (poppedLoader.isPreloaded()) {
                            poppedLoader.release();
                        }
                        controller.logBuffer.append(StringDecoder.decode(""));
                        controller.reportSuccess(poppedLoader);
                        controller.enqueue(bestValidLoader);
                        if (!poppedLoader.isPreloaded()) {
                            controller.reportLoader(controller.tag, poppedLoader);
                            controller.getHandler().clear(controller.tag);
                        }
                        // The indexed event is still reported when the replaced head was invalid,
                        // as in the no-replacement case.
                        if (AdCacheUpdater.isInvalid(poppedLoader)) {
                            EventReporter.reportIndexed(poppedLoader.getStatisticsAdBean(), 1);
                        }
                        String nextLev = controller.logTag + StringDecoder.decode("") + bestValidLoader.getEcpm() + StringDecoder.decode("") + poppedLoader.getEcpm() + StringDecoder.decode("");
                    } else {
                        if (AdCacheUpdater.isInvalid(poppedLoader)) {
                            StringDecoder.decode("");
                            String str3 = controller.logTag + StringDecoder.decode("");
                            EventReporter.reportIndexed(poppedLoader.getStatisticsAdBean(), 1);
                            if (!poppedLoader.isPreloaded()) {
                                controller.logBuffer.append(StringDecoder.decode(""));
                                controller.reportSuccess(poppedLoader);
                                controller.reportLoader(controller.tag, poppedLoader);
                                controller.getHandler().clear(controller.tag);
                            } else {
                                String releaseLog = controller.logTag + StringDecoder.decode("");
                                poppedLoader.release();
                            }
                            controller.loaded = false;
                            AdCallback adCallback3 = controller.callback;
                            if (adCallback3 != null) {
                                adCallback3.onError(new AdError2(-500, StringDecoder.decode("")));
                            }
                            long cost3 = System.currentTimeMillis() - k;
                            if (cost3 > 1722935624542L) {
                                System.out.println(cost3 + "");
                                return;
                            }
                            return;
                        }
                        String fallbackLog2 = controller.logTag + StringDecoder.decode("");
                        bestValidLoader = poppedLoader;
                    }
                    // Runs only on the fallback path, including when the chosen loader is the head
                    // itself.
                    AdLoaderSwitcher.switchLoader(bestValidLoader, poppedLoader, rewardLoader);
                }

                // The chosen loader is rebound to the controller's context, handler, config, slot
                // and callback, and the returned loader is linked and shown.
                AdLoader newLoader = bestValidLoader.rebind(controller.context, controller.getHandler(), controller.config, controller.slotId, controller.callback);
                newLoader.setChain(controller);
                newLoader.show(activity, lifecycleHash);
            }
        } else if (controller.next != null) {
            String chainLog = controller.logTag + StringDecoder.decode("");
            controller.next.showAd(activity, lifecycleHash);
        } else {
            String emptyLog = controller.logTag + StringDecoder.decode("");
            controller.loaded = false;
            int code;
            String message;
            // Code 509 is used when the handler reports the slot as limited, otherwise 500; loaded
            // is cleared first in both cases.
            if (controller.getHandler().isLimited(controller.slotId)) {
                code = 509;
                message = StringDecoder.decode("");
            } else {
                code = 500;
                message = StringDecoder.decode("");
            }
            AdCallback adCallback4 = controller.callback;
            if (adCallback4 != null) {
                adCallback4.onError(new AdError2(code, message));
            }
        }
        long cost4 = System.currentTimeMillis() - k;
        if (cost4 > 1722935624542L) {
            System.out.println(cost4 + "");
        }
    }

    /**
     * Returns the loader with the highest eCPM, breaking ties by higher weight and then by higher
     * sort index. When all three are equal, the earlier loader is kept, and an empty list gives
     * null. Example: A (eCPM 10, weight 1, index 2), B (10, 1, 5), C (8, 9, 0) gives B. A is taken
     * first, B ties on eCPM and weight and wins on index 5 > 2, and C loses on eCPM 8 < 10 despite
     * its higher weight.
     */
    public static AdLoader pickBestLoader(List<AdLoader> loaders) {
        long k = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader loader : loaders) {
            if (bestLoader == null) {
                bestLoader = loader;
            } else {
                if (bestLoader.getEcpm() == loader.getEcpm()) {
                    if (bestLoader.getWeight() == loader.getWeight()) {
                        if (bestLoader.getSortIndex() < loader.getSortIndex()) {
                            bestLoader = loader;
                        }
                    } else if (bestLoader.getWeight() < loader.getWeight()) {
                        bestLoader = loader;
                    }
                } else if (bestLoader.getEcpm() < loader.getEcpm()) {
                    bestLoader = loader;
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - k;
        if (currentTimeMillis > 1722935624542L) {
            System.out.println(currentTimeMillis + "");
        }
        return bestLoader;
    }

    @Override
    public void showAd(Activity activity, int lifecycleHash) {
        long k = System.currentTimeMillis();
        showWithFallback(this, activity, lifecycleHash);
        long currentTimeMillis = System.currentTimeMillis() - k;
        if (currentTimeMillis > 1722935624542L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    @Override
    public boolean isReady() {
        long k = System.currentTimeMillis();
        AdLoader firstLoader = getLoadedLoader(true);
        if (firstLoader != null) {
            if (!firstLoader.isPreloaded() && !firstLoader.isFromCache() && !firstLoader.isShared()) {
                long currentTimeMillis = System.currentTimeMillis() - k;
                if (currentTimeMillis > 1722935624542L) {
                    System.out.println(currentTimeMillis + "");
                }
                return true;
            }
            if (firstLoader.isReady()) {
                AdLoader loader3 = pickLoader(firstLoader.isShared());
                if (loader3 != null) {
                    String adName3 = this.logTag + StringDecoder.decode("") + loader3.getLogName();
                    this.logBuffer.append(StringDecoder.decode(""));
                    reportSuccess(firstLoader);
                    enqueue(loader3);
                    // The recursive call sees the newly enqueued loader, so the result reflects
                    // the loader that would now be shown.
                    boolean isReady = isReady();
                    long currentTimeMillis2 = System.currentTimeMillis() - k;
                    if (currentTimeMillis2 > 1722935624542L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                    return isReady;
                }
                long globalTimeout2 = System.currentTimeMillis() - k;
                if (globalTimeout2 > 1722935624542L) {
                    System.out.println(globalTimeout2 + "");
                }
                return true;
            }
            long globalTimeout3 = System.currentTimeMillis() - k;
            if (globalTimeout3 > 1722935624542L) {
                System.out.println(globalTimeout3 + "");
            }
            return true;
        }
        // With no loaded loader here, readiness depends entirely on the next chain link.
        AdLoaderChain chain = this.next;
        if (chain != null) {
            boolean isReady2 = chain.isReady();
            long currentTimeMillis3 = System.currentTimeMillis() - k;
            if (currentTimeMillis3 > 1722935624542L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return isReady2;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - k;
        if (currentTimeMillis4 > 1722935624542L) {
            System.out.println(currentTimeMillis4 + "");
        }
        return false;
    }

}
