/*
 * Builds and starts ad loaders for one ad position request and wires them into the objects that
 * run them. loadAll reads a WrappedMessage and turns each bid config item into a started loader
 * via loadSingleLoader. It gathers those loaders into one manager: PriceFilterAdStrategy in bid
 * mode, AdWaterfallManager otherwise. It then turns the regular config items, gated per item by
 * loadOne, into a linked run of chains grouped by priority, each observed by that manager. The
 * caller gets the manager, with the head chain as its parent handler, or the head chain alone when
 * no bid loader was admitted.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;

/**
 * Has only static methods and nested holder types and keeps no fields, so each loadAll call builds
 * fresh managers, chains and settings and shares nothing with earlier calls.
 */
public class AdLoaderManager {
    /**
     * Resolves the platform source, creates a loader, configures it and calls load(), so the
     * returned loader is already loading. Here str is the slot id, j the timeout, str2 the session
     * id and i the position type. It returns null in two cases: no source is registered for the
     * platform (reported with 501), or creation fell through to the AdSlotView fallback (reported
     * with 502).
     */
    public static AdLoader loadSingleLoader(String str, Context context, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, NativeAdInfo nativeAdInfo, XYAdRequest xYAdRequest, long j, String str2, XYAdHandler xYAdHandler, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPlatform = positionConfigItem.getAdPlatform();
        // A null source means the platform named in the config item is not registered with
        // AdSourceManager, and no loader can be built.
        AdSlot2 adSource = AdSourceManager.getInstance().getSource(adPlatform);
        if (adSource == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(adPlatform);
            // The placeholder source and AdSlotView exist only to produce a statistics bean for
            // the 501 report; neither is returned or kept.
            PlaceholderAdSource placeholderAdSource = new PlaceholderAdSource(adPlatform);
            EventReporter.report(new AdSlotView(context, placeholderAdSource, positionConfigItem, adCallback, nativeAdInfo, str2).getStatisticsAdBean(), 501, StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // Elapsed milliseconds since method entry are compared with a fixed constant and
            // printed only when above it; the same check comes before every return in this class
            // and does not change any result.
            if (currentTimeMillis2 > 1722935624541L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return null;
        }
        AdLoader loadFirstAvailable = loadFirstAvailable(context, adSource, positionConfigItem, adCallback, nativeAdInfo, str2);
        // All setters run before load() so the loader already has its request, timeout, handler
        // binding, slot id and position type when loading begins; moving load() earlier would
        // start it without them.
        loadFirstAvailable.setRequest(xYAdRequest);
        loadFirstAvailable.setTimeout(j);
        loadFirstAvailable.bindHandler(xYAdHandler, str);
        loadFirstAvailable.setSlotId(str);
        loadFirstAvailable.setPositionType(i);
        // The slot id is also copied onto the statistics bean, so every later EventReporter call
        // on this loader carries it.
        loadFirstAvailable.getStatisticsAdBean().setSlotId(str);
        loadFirstAvailable.load();
        // the fallback view loader means no real loader could be created
        if (loadFirstAvailable instanceof AdSlotView) {
            // load() has already been called on the fallback view by this point, so the 502 report
            // follows an attempted load rather than replacing it.
            EventReporter.report(loadFirstAvailable.getStatisticsAdBean(), 502, StringDecoder.decode(""));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1722935624541L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return null;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1722935624541L) {
            System.out.println(currentTimeMillis4 + "");
        }
        return loadFirstAvailable;
    }

    /**
     * The mode flags decide the shape of the result. bidMode (z) picks price-filter versus
     * waterfall managers and bid versus plain chains. isAutoStrategy and bid-only (z2) pick the
     * chain classes and whether regular items get their own loaders. Bid configs are always loaded
     * first so the manager exists before the chains that are observed by it are created.
     */
    public static AdLoaderChain loadAll(WrappedMessage wrappedMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = wrappedMessage.slotId;
        boolean z = wrappedMessage.bidMode;
        Context context = wrappedMessage.context;
        PositionConfigBean positionConfigBean = wrappedMessage.positionConfig;
        XYAdHandler xYAdHandler = wrappedMessage.handler;
        // The session id taken from the handler is passed to every loader as its str2 argument, to
        // every AdSettings and to AdLoadTracker, so all of them report under the same session.
        String sessionId = xYAdHandler.getSessionId();
        String str2 = wrappedMessage.sceneKey;
        AdCallback callback = xYAdHandler.getCallback();
        NativeAdInfo nativeAdInfo = xYAdHandler.getAdInfo();
        XYAdRequest xYAdRequest = wrappedMessage.request;
        long j = wrappedMessage.timeout;
        int autoStrategyType = positionConfigBean.getAutoStrategyType();
        boolean isAutoStrategy = positionConfigBean.isAutoStrategy();
        boolean isBidStrategy = positionConfigBean.isBidStrategy();
        // bid-only mode: fresh (not cached) bid configs are present
        boolean z2 = isBidStrategy && positionConfigBean.getBidConfigs() != null && positionConfigBean.getBidConfigs().size() > 0 && !positionConfigBean.isConfigFromCache();
        if (DebugConfig.isDebug() && isBidStrategy && !z2) {
            if (positionConfigBean.isConfigFromCache()) {
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(sessionId);
                sb.append(StringDecoder.decode(""));
            } else {
                StringDecoder.decode("");
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(""));
                sb2.append(sessionId);
                sb2.append(StringDecoder.decode(""));
            }
        }
        // The auto strategy id ends up as the title on every AdSettings built below.
        String str4 = positionConfigBean.getAutoStrategyId();
        AdLoadTracker adLoadTracker = new AdLoadTracker(sessionId);
        int adPositionType = positionConfigBean.getAdPositionType();
        // The cached entry for this position type is dereferenced without a null check, so
        // AdPositionCache must hold an entry for it. Its positionType is passed to each loader,
        // and its loadOrder is used as the request time on managers and chains.
        PositionConfigGroup.AdPosition entry = AdPositionCache.getInstance().getEntry(adPositionType);
        int i = entry.positionType;
        int i2 = entry.loadOrder;
        // Null config lists become empty lists, so the matching loop below simply runs zero times
        // instead of failing.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfigBean.getBidConfigs() != null ? positionConfigBean.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfigBean.getAdConfig() != null ? positionConfigBean.getAdConfig() : new ArrayList<>();
        // In bid-only mode the regular list is replaced by one empty item. The second loop then
        // runs exactly once with z4 false, creating a single chain that holds no loader and only
        // ties the bid manager into the chain structure.
        if (z2) {
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }
        // The blacklist filter exists only in debug builds; when it stays null, no item is ever
        // treated as blocked.
        BidBlacklistFilter bidBlacklistFilter = null;
        if (AppBootstrap.isDebugBuild()) {
            bidBlacklistFilter = new DebugBidBlacklistFilter();
        }
        // Becomes true once any item, bid or regular, is skipped by the blacklist, and triggers
        // the toast after both loops.
        boolean z3 = false;
        // One AdRequestInfo instance is shared by every AdSettings built in both loops.
        AdSettings.AdRequestInfo adRequestInfo = new AdSettings.AdRequestInfo();
        adRequestInfo.setRequest(xYAdRequest);
        adRequestInfo.setTimestamp(j);
        AdWaterfallManager adWaterfallManager = null;
        PriceFilterAdStrategy priceFilterAdStrategy = null;
        // Each bid item that is not blocked goes through loadSingleLoader, which starts loading
        // before any of the checks below. A loader rejected by a later check has therefore already
        // been started but is not added to any manager.
        for (PositionConfigBean.PositionConfigItem positionConfigItem : bidConfigs) {
            if (bidBlacklistFilter == null || !bidBlacklistFilter.isBlocked(positionConfigItem)) {
                AdLoader loadSingleLoader = loadSingleLoader(str, context, positionConfigItem, callback, nativeAdInfo, xYAdRequest, j, sessionId, xYAdHandler, i);
                // Platforms without a source or without a real loader are skipped; the strings
                // built here are discarded.
                if (loadSingleLoader == null) {
                    String adPlatform = positionConfigItem.getAdPlatform();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(StringDecoder.decode(""));
                    sb3.append(adPlatform);
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(adPlatform);
                    sb4.append(StringDecoder.decode(""));
                } else {
                    loadSingleLoader.setPositionConfig(positionConfigBean);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    positionConfigItem.getAdPositionID();
                    PlatformFilter platformFilter = new PlatformFilter();
                    // The three platform checks run in order, and only the first match reports,
                    // with index 1, 2 or 3. A matching loader is left out of the manager.
                    if (platformFilter.isPlatformExcluded(positionConfigItem)) {
                        EventReporter.reportIndexed(loadSingleLoader.getStatisticsAdBean(), 1);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else if (platformFilter.isPositionFiltered(positionConfigItem)) {
                        EventReporter.reportIndexed(loadSingleLoader.getStatisticsAdBean(), 2);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else if (platformFilter.isFallbackRequired(positionConfigItem)) {
                        EventReporter.reportIndexed(loadSingleLoader.getStatisticsAdBean(), 3);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // Loaders that report isRequestEnable false are silently left out, with no
                        // event and no manager entry.
                        if (loadSingleLoader.isRequestEnable()) {
                            // A new AdSettings is built for every eligible bid loader, but only
                            // the one built alongside the first admitted loader reaches a manager
                            // constructor; later ones are dropped. The timeout here is 0, while
                            // the chain settings below use the priority.
                            AdSettings adSettings = new AdSettings();
                            adSettings.setAdHandler(xYAdHandler);
                            adSettings.setTimeout(0);
                            adSettings.setSessionId(sessionId);
                            adSettings.setUrl(str2);
                            adSettings.setError(callback);
                            adSettings.setAppContext(context);
                            adSettings.setState(nativeAdInfo);
                            adSettings.setSlotId(positionConfigBean.getStgId());
                            adSettings.setRetries(adPositionType);
                            adSettings.setUserAgent(str);
                            adSettings.setRequestInfo(adRequestInfo);
                            adSettings.setEnabled(isAutoStrategy);
                            adSettings.setPosition(autoStrategyType);
                            adSettings.setTitle(str4);
                            adSettings.setLoaded(isBidStrategy);
                            // In bid mode, a loader whose bid is not valid gets
                            // setBidResult(false) and a 508 report, and never joins the
                            // price-filter manager.
                            if (z) {
                                if (!loadSingleLoader.isBidValid()) {
                                    loadSingleLoader.setBidResult(false);
                                    EventReporter.report(loadSingleLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                                    StringBuilder sb15 = new StringBuilder();
                                    sb15.append(StringDecoder.decode(""));
                                    sb15.append(positionConfigItem.getAdPlatform());
                                } else {
                                    // The manager is created lazily with the first valid loader,
                                    // so it stays null when no bid loader qualifies. That null
                                    // later makes loadAll return the head chain instead.
                                    if (priceFilterAdStrategy == null) {
                                        priceFilterAdStrategy = new PriceFilterAdStrategy(adSettings);
                                        priceFilterAdStrategy.setRequestTime(i2);
                                        priceFilterAdStrategy.setCountDownTimer(createStrategy(priceFilterAdStrategy, isAutoStrategy, z2));
                                    }
                                    priceFilterAdStrategy.appendLoader(loadSingleLoader);
                                    // The load order is the manager's size after the append, so it
                                    // is 1-based: the first loader admitted gets 1 and the third
                                    // gets 3, even if rejected items sat between them.
                                    loadSingleLoader.getStatisticsAdBean().setLoadOrder(priceFilterAdStrategy.size());
                                }
                            } else {
                                // Because z is fixed for the whole call, only one of the two
                                // managers can ever be non-null.
                                if (adWaterfallManager == null) {
                                    adWaterfallManager = new AdWaterfallManager(adSettings);
                                    adWaterfallManager.setRequestTime(i2);
                                    adWaterfallManager.setCountDownTimer(createStrategy(adWaterfallManager, isAutoStrategy, z2));
                                }
                                adWaterfallManager.appendLoader(loadSingleLoader);
                                loadSingleLoader.getStatisticsAdBean().setLoadOrder(adWaterfallManager.size());
                            }
                        }
                    }
                }
            } else {
                z3 = true;
            }
        }
        // The chains form a singly linked run. headChain is returned, and tailChain is the last
        // one created so new chains can hang off it. i3 holds the priority of the current chain
        // and starts at -1, so the first item opens a chain unless its priority is itself -1.
        AdLoaderChain headChain = null;
        AdLoaderChain tailChain = null;
        int i3 = -1;
        for (PositionConfigBean.PositionConfigItem positionConfigItem2 : adConfig) {
            // plain waterfall: each config item gets its own loader
            boolean z4 = !isAutoStrategy && !z2;
            AdLoader loader;
            if (z4) {
                // loadOne applies the per-item gates and starts the loader. A failed item is
                // skipped, and only a blacklist hit sets filtered, which is ORed into z3 for the
                // toast.
                LoadResult loadResult = loadOne(wrappedMessage, positionConfigItem2, entry, bidBlacklistFilter);
                z3 |= loadResult.filtered;
                loader = loadResult.loader;
                if (loader == null) {
                    // The error message is checked and the result discarded; it is not logged or
                    // returned.
                    TextUtils.isEmpty(loadResult.errorMessage);
                    continue;
                }
                // Only admitted loaders are tracked, so the tracker never sees items that loadOne
                // rejected.
                adLoadTracker.track(loader);
            } else {
                loader = null;
            }
            // In auto or bid-only mode every item is forced to priority 1, so only one chain is
            // created. In plain mode a chain groups a consecutive run of equal priorities. For
            // example, priorities 1,1,2,1 give three chains, (1,1), (2) and (1), so the config
            // must be sorted by priority to get one chain per level.
            int priorityS = positionConfigItem2.getPriorityS();
            if (!z4) {
                priorityS = 1;
            }
            AdLoaderChain adLoaderChain;
            if (i3 != priorityS) {
                AdSettings adSettings2 = new AdSettings();
                adSettings2.setAdHandler(xYAdHandler);
                // The chain's timeout field receives the priority value.
                adSettings2.setTimeout(priorityS);
                adSettings2.setSessionId(sessionId);
                adSettings2.setUrl(str2);
                adSettings2.setError(callback);
                adSettings2.setAppContext(context);
                adSettings2.setState(nativeAdInfo);
                adSettings2.setSlotId(positionConfigBean.getStgId());
                adSettings2.setUserAgent(str);
                adSettings2.setRequestInfo(adRequestInfo);
                adSettings2.setRetries(adPositionType);
                adSettings2.setEnabled(isAutoStrategy);
                adSettings2.setPosition(autoStrategyType);
                adSettings2.setTitle(str4);
                adSettings2.setLoaded(isBidStrategy);
                // Chain class choice: auto mode gives AutoBidChain or AutoChain, bid-only gives
                // TimedAdLoader or PositionAdTask, bid mode gives BidChain, and the plain case
                // gives AdWaterfall. Auto takes precedence over bid-only.
                if (isAutoStrategy) {
                    adLoaderChain = z ? new AutoBidChain(adSettings2, positionConfigBean) : new AutoChain(adSettings2, positionConfigBean);
                } else if (z2) {
                    adLoaderChain = z ? new TimedAdLoader(adSettings2, positionConfigBean) : new PositionAdTask(adSettings2, positionConfigBean);
                } else if (z) {
                    adLoaderChain = new BidChain(adSettings2);
                } else {
                    adLoaderChain = new AdWaterfall(adSettings2);
                }
                // The manager built in the first loop is registered as an observer on each new
                // chain; when no manager exists, the chains run with no observer.
                AbstractAdLoadManager abstractAdLoadManager = z ? priceFilterAdStrategy : adWaterfallManager;
                if (abstractAdLoadManager != null) {
                    adLoaderChain.addObserver(abstractAdLoadManager);
                }
                adLoaderChain.setRequestTime(i2);
                if (headChain == null) {
                    headChain = adLoaderChain;
                } else {
                    // The previous chain gets the new chain as its parent, so the chains are
                    // linked in the order their priority runs first appear in the config.
                    tailChain.setParent(adLoaderChain);
                }
                i3 = priorityS;
            } else {
                // An item with the same priority as the previous one reuses the current tail chain
                // instead of opening a new one.
                adLoaderChain = tailChain;
            }
            // Only plain-mode items carry a loader; in auto and bid-only modes the chain receives
            // none here.
            if (z4 && loader != null) {
                adLoaderChain.appendLoader(loader);
            }
            tailChain = adLoaderChain;
        }
        // Shows a short toast through the application context when any item was blocked by the
        // debug blacklist.
        if (z3) {
            Toast.makeText(AppBootstrap.getAppContext(), StringDecoder.decode(""), 0).show();
        }
        // This choice matches the one at chain creation, so the returned manager is the same
        // object that observes the chains.
        AbstractAdLoadManager abstractAdLoadManager2 = z ? priceFilterAdStrategy : adWaterfallManager;
        // The manager, which may be null, is registered with the tracker except in auto mode.
        if (!isAutoStrategy) {
            adLoadTracker.trackChain(abstractAdLoadManager2, sessionId);
        }
        // When bid loaders were admitted, the manager is returned with the head chain as its
        // parent handler. Otherwise the head chain is returned, which is null when the regular
        // list was empty or every plain item was rejected.
        if (abstractAdLoadManager2 != null) {
            if (headChain != null) {
                abstractAdLoadManager2.setParentHandler(headChain);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722935624541L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return abstractAdLoadManager2;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722935624541L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return headChain;
    }

    /**
     * Tries AdLoaderFactory first, then AdSourceRegistry, and falls back to a new AdSlotView, so
     * the result is never null. Callers tell the fallback apart with an instanceof AdSlotView
     * check, as loadSingleLoader does.
     */
    public static AdLoader loadFirstAvailable(Context context, AdSlot2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adLoadListener, NativeAdInfo nativeAdInfo, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader create = AdLoaderFactory.createLoader(context, adSource, positionConfigItem, adLoadListener, nativeAdInfo, str);
        if (create != null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722935624541L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return create;
        }
        AdLoader createLoader = AdSourceRegistry.createLoader(context, adSource, positionConfigItem, adLoadListener, nativeAdInfo, str);
        if (createLoader != null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1722935624541L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return createLoader;
        }
        AdSlotView adSlotView = new AdSlotView(context, adSource, positionConfigItem, adLoadListener, nativeAdInfo, str);
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1722935624541L) {
            System.out.println(currentTimeMillis4 + "");
        }
        return adSlotView;
    }

    /**
     * Applies the admission gates for one regular config item in a fixed order: debug blacklist,
     * eCPM threshold, loader creation, bid validity, the three platform checks, then the
     * show-count cap. The returned LoadResult has a loader only when every gate passes; the first
     * failure returns early. The blacklist and threshold gates run before the loader exists, while
     * all later rejections drop a loader that is already loading.
     */
    public static LoadResult loadOne(WrappedMessage wrappedMessage, PositionConfigBean.PositionConfigItem positionConfigItem, PositionConfigGroup.AdPosition adPosition, @Nullable BidBlacklistFilter bidBlacklistFilter) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadResult loadResult = new LoadResult();
        String str = wrappedMessage.slotId;
        boolean z = wrappedMessage.bidMode;
        Context context = wrappedMessage.context;
        PositionConfigBean positionConfigBean = wrappedMessage.positionConfig;
        XYAdHandler xYAdHandler = wrappedMessage.handler;
        String sessionId = xYAdHandler.getSessionId();
        AdCallback callback = xYAdHandler.getCallback();
        NativeAdInfo nativeAdInfo = xYAdHandler.getAdInfo();
        XYAdRequest xYAdRequest = wrappedMessage.request;
        long timeout = wrappedMessage.timeout;
        int i = adPosition.positionType;
        int i2 = adPosition.loadOrder;
        // The blacklist is the only gate that sets filtered, and the only one that leads loadAll
        // to show the toast.
        if (bidBlacklistFilter != null && bidBlacklistFilter.isBlocked(positionConfigItem)) {
            loadResult.filtered = true;
            loadResult.errorMessage = StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722935624541L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return loadResult;
        }
        Double thirdEcpm = positionConfigItem.getThirdEcpm();
        // The item is rejected when the handler's threshold is at least the item's third eCPM.
        // With threshold 5.0, an eCPM of 4.0 or 5.0 is rejected and 6.0 passes; if either value is
        // null the gate lets the item through.
        if (xYAdHandler.isEcpmThresholdEnabled()) {
            if (!(xYAdHandler.getEcpmThreshold() == null || thirdEcpm == null || xYAdHandler.getEcpmThreshold().doubleValue() < thirdEcpm.doubleValue())) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(positionConfigItem.getAdPositionID());
                sb.append(StringDecoder.decode(""));
                sb.append(thirdEcpm);
                sb.append(StringDecoder.decode(""));
                sb.append(xYAdHandler.getEcpmThreshold());
                sb.append(StringDecoder.decode(""));
                loadResult.errorMessage = sb.toString();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1722935624541L) {
                    System.out.println(currentTimeMillis3 + "");
                }
                return loadResult;
            }
        }
        // Creates and starts the loader; a null result means either no source for the platform or
        // only the fallback view, and both end here with an error message.
        AdLoader loadSingleLoader = loadSingleLoader(str, context, positionConfigItem, callback, nativeAdInfo, xYAdRequest, timeout, sessionId, xYAdHandler, i);
        if (loadSingleLoader == null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""));
            sb2.append(positionConfigItem.getAdPlatform());
            loadResult.errorMessage = sb2.toString();
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1722935624541L) {
                System.out.println(currentTimeMillis4 + "");
            }
            return loadResult;
        }
        loadSingleLoader.setPositionConfig(positionConfigBean);
        // The bid-validity gate applies only in bid mode and mirrors the bid loop in loadAll:
        // setBidResult(false) and a 508 report.
        if (z && !loadSingleLoader.isBidValid()) {
            loadSingleLoader.setBidResult(false);
            EventReporter.report(loadSingleLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode(""));
            sb3.append(positionConfigItem.getAdPlatform());
            loadResult.errorMessage = sb3.toString();
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1722935624541L) {
                System.out.println(currentTimeMillis5 + "");
            }
            return loadResult;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        positionConfigItem.getAdPositionID();
        PlatformFilter platformFilter = new PlatformFilter();
        // The same three platform checks as the bid loop, but here each match also returns with an
        // error message.
        if (platformFilter.isPlatformExcluded(positionConfigItem)) {
            EventReporter.reportIndexed(loadSingleLoader.getStatisticsAdBean(), 1);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            loadResult.errorMessage = StringDecoder.decode("");
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1722935624541L) {
                System.out.println(currentTimeMillis6 + "");
            }
            return loadResult;
        }
        if (platformFilter.isPositionFiltered(positionConfigItem)) {
            EventReporter.reportIndexed(loadSingleLoader.getStatisticsAdBean(), 2);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            loadResult.errorMessage = StringDecoder.decode("");
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1722935624541L) {
                System.out.println(currentTimeMillis7 + "");
            }
            return loadResult;
        }
        if (platformFilter.isFallbackRequired(positionConfigItem)) {
            EventReporter.reportIndexed(loadSingleLoader.getStatisticsAdBean(), 3);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            loadResult.errorMessage = StringDecoder.decode("");
            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis8 > 1722935624541L) {
                System.out.println(currentTimeMillis8 + "");
            }
            return loadResult;
        }
        // Show counting is switched off by default. It is switched on only when the item has a
        // record key, the limit is not Integer.MAX_VALUE, the third eCPM is non-null and the eCPM
        // is at least the limit.
        loadSingleLoader.setRecordShowCount(false);
        StringDecoder.decode("");
        StringDecoder.decode("");
        String recordShowCountKey = positionConfigItem.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(recordShowCountKey);
            int ecpmLimit = positionConfigBean.getEcpmLimit();
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(ecpmLimit);
            // Integer.MAX_VALUE as the eCPM limit skips the show-count cap entirely.
            if (ecpmLimit == Integer.MAX_VALUE) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                new StringBuilder().append(StringDecoder.decode("")).append(thirdEcpm);
                if (thirdEcpm != null) {
                    // The double eCPM is compared with the int limit. With limit 10, an eCPM of
                    // 12.5 enters the cap check and 9.9 skips it.
                    if (thirdEcpm.doubleValue() >= ecpmLimit) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        int maxShowCount = positionConfigItem.getMaxShowCount();
                        StringDecoder.decode("");
                        new StringBuilder().append(StringDecoder.decode("")).append(maxShowCount);
                        int sourceCount = AdStatsCache.getInstance().getSourceCount(recordShowCountKey);
                        StringDecoder.decode("");
                        new StringBuilder().append(StringDecoder.decode("")).append(sourceCount);
                        loadSingleLoader.setRecordShowCount(true);
                        // Show counting stays enabled on the loader even when it is rejected here.
                        // With maxShowCount 3, a recorded count of 3 is rejected with index 4,
                        // while a count of 2 passes.
                        if (sourceCount >= maxShowCount) {
                            EventReporter.reportIndexed(loadSingleLoader.getStatisticsAdBean(), 4);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loadResult.errorMessage = StringDecoder.decode("");
                            long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis9 > 1722935624541L) {
                                System.out.println(currentTimeMillis9 + "");
                            }
                            return loadResult;
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The load order here comes from the position entry, so every admitted item gets the same
        // value; this differs from the bid loop, where the order is the position in the manager.
        loadSingleLoader.getStatisticsAdBean().setLoadOrder(i2);
        loadResult.loader = loadSingleLoader;
        long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis10 > 1722935624541L) {
            System.out.println(currentTimeMillis10 + "");
        }
        return loadResult;
    }

    /**
     * Chooses the count-down strategy for a manager: auto mode (z) gives NativeAdSource, bid-only
     * (z2) gives BidOnlyAdStrategy, and any other case gives DefaultAdStrategy. Auto takes
     * precedence when both flags are set.
     */
    public static AdRequestConfig createStrategy(AbstractAdLoadManager abstractAdLoadManager, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestConfig nativeAdSource = z ? new NativeAdSource(abstractAdLoadManager) : z2 ? new BidOnlyAdStrategy(abstractAdLoadManager) : new DefaultAdStrategy(abstractAdLoadManager);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722935624541L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return nativeAdSource;
    }

    /**
     * Result of loadOne. loader is non-null only when every gate passed, filtered is set only by
     * the blacklist, and errorMessage is left null on success.
     */
    public static final class LoadResult {
        public boolean filtered;
        public AdLoader loader;
        public String errorMessage;
    }

    /**
     * Each of the three checks returns false on every path, so with this class the excluded,
     * filtered and fallback branches in loadAll and loadOne are not entered.
     */
    public static final class PlatformFilter {
        public PlatformFilter() {}

        public boolean isPlatformExcluded(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Both outcomes of the platform comparison return false, so the comparison does not
            // affect the result.
            if (positionConfigItem.getAdPlatform().equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1722935624540L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return false;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1722935624540L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return false;
        }

        public boolean isPositionFiltered(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            String adPlatform = positionConfigItem.getAdPlatform();
            positionConfigItem.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1722935624540L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return false;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1722935624540L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return false;
        }

        /**
         * Reads nothing from the item and returns false.
         */
        public boolean isFallbackRequired(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722935624540L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return false;
        }
    }

    /**
     * Input bundle for loadAll and loadOne. The handler supplies the session id, callback, ad info
     * and eCPM threshold, and bidMode selects the manager and chain types.
     */
    public static final class WrappedMessage {
        public long timeout;
        public XYAdHandler handler;
        public XYAdRequest request;
        public PositionConfigBean positionConfig;
        public String sceneKey;
        public String slotId;
        public Context context;
        public boolean bidMode;
    }
}
