/*
 * Builds and holds one process-wide registry of ad sources, each an AdSlot2 keyed by a type
 * string, and tracks which types count as enabled. getOrCreate constructs the instance, and the
 * constructor fills the registry in initSourceMap. That method tries each source with identifiers
 * read from the AppConfig2 and loads it only when none of those identifiers is empty.
 * loadSourceConfigs later adds sources described by cached AdSourceIDConfig entries, taking
 * classes from AdSourceRegistry (via createSource) or from the static sourceClasses table that the
 * static blocks fill at class load. When the app config exists and no launch attribution is
 * active, initAllSources calls init once per instance on the listed sources that are not ready.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;

public class AdSourceManager {
    /**
     * Set only by getOrCreate; getInstance throws until that has run, so getOrCreate must be
     * called first.
     */
    public static AdSourceManager instance;
    /**
     * Type string to AdSlot2 class, filled by the static blocks at class load. addSource and
     * loadSourceConfigs read it, so these entries exist before any instance is built.
     */
    public static final Map<String, Class<? extends AdSlot2>> sourceClasses = new HashMap<>();

    /**
     * The only names initAllSources visits; sources registered under other keys are never
     * initialised there.
     */
    public final String[] sourceNames = {StringDecoder.decode("")};
    /**
     * Set after the first initAllSources pass and never reset, so a later initSourceMap call does
     * not initialise sources again.
     */
    public boolean initialized = false;
    public AppConfig2 config;

    /**
     * Holds both real sources and PlaceholderAdSource entries. loadSource stores a source under
     * the requested type, while registerSourceClass and addSource store it under the source's own
     * getSourceType().
     */
    public Map<String, AdSlot2> sourceMap;
    /**
     * Upper-cased type strings of sources that were loaded successfully; loadSourceConfigs skips
     * any map key already present here.
     */
    public Set<String> enabledSources;

    /**
     * enabledSources must exist before initSourceMap, because every successful tryLoadSource adds
     * to it.
     */
    public AdSourceManager(AppConfig2 config) {
        this.config = config;
        enabledSources = new HashSet<>();
        initSourceMap();
    }

    /**
     * Returns the existing instance or throws a RuntimeException; it never creates one.
     */
    public static AdSourceManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(""));
            // elapsed-time trace; the threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624591L) {
                System.out.println(elapsed + "");
            }
            throw exception;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624591L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * Double-checked creation under the class lock. The config is used only by the call that
     * builds the instance; later calls ignore their argument and return the same object.
     */
    public static AdSourceManager getOrCreate(AppConfig2 config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        AdSourceManager result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624591L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Instantiates the class through its no-argument constructor. A failure is printed and leaves
     * the map and enabledSources unchanged.
     */
    public final void registerSourceClass(String sourceType, Class<? extends AdSlot2> sourceClass) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot2 source = null;
        try {
            source = sourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source != null) {
            // Keyed by the instance's getSourceType(), while the enabled set receives the
            // upper-cased argument, so the two keys can differ.
            sourceMap.put(source.getSourceType(), source);
            enabledSources.add(sourceType.toUpperCase());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Rebuilds sourceMap from scratch. It keeps the same map object when one exists, so callers
     * holding sourceMap see it cleared and refilled.
     */
    public final void initSourceMap() {
        long currentTimeMillis = System.currentTimeMillis();
        if (sourceMap == null) {
            sourceMap = new HashMap<>();
        } else {
            sourceMap.clear();
        }
        
        
        // Each call loads a source only when every identifier passed is non-empty. For example, an
        // empty getDetail() value makes the second call return false without touching the map.
        tryLoadSource(StringDecoder.decode(""),
                config.resolveFirstLabel());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getDetail());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getSubtext());
        
        // Two-identifier sources need both values non-empty; one empty value skips the whole
        // source.
        tryLoadSource(StringDecoder.decode(""),
                config.getSummary(),
                config.resolveBackupUrl());
        
        tryLoadSource(StringDecoder.decode(""),
                config.resolveErrorMessage());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getBody(),
                config.getHint());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getNoticeText());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getAppId());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getTempDir(),
                config.getLocale());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getDefaultText());
        
        tryLoadSource(StringDecoder.decode(""),
                config.resolveHostName());
        
        tryLoadSource(StringDecoder.decode(""),
                StringDecoder.decode(""));
        
        tryLoadSource(StringDecoder.decode(""),
                config.resolveTokenValue(),
                config.resolveReferrer());
        
        
        // Registered unconditionally with no identifier check, unlike the tryLoadSource calls
        // around it.
        registerSourceClass(StringDecoder.decode(""),
                AdSourceStub.class);
        
        tryLoadSource(StringDecoder.decode(""),
                config.getPageHeader(),
                config.getCarrierAppId());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getSeparator());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getFooter());
        
        tryLoadSource(StringDecoder.decode(""),
                StringDecoder.decode(""));
        
        tryLoadSource(StringDecoder.decode(""),
                StringDecoder.decode(""));
        
        tryLoadSource(StringDecoder.decode(""),
                config.getCaption());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getFallbackAppId());
        
        tryLoadSource(StringDecoder.decode(""),
                config.getUrl());

        
        // Runs init on the sources only when isEnvironmentReady allows it; otherwise the registry
        // is filled but left uninitialised.
        if (isEnvironmentReady()) {
            initAllSources();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
    }

    
    /**
     * Asks AdSourceRegistry for a concrete source. When none is found it returns a
     * PlaceholderAdSource for the type rather than null, so callers always get an object.
     */
    public AdSlot2 createSource(String sourceType) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot2 src = AdSourceRegistry.findSource(sourceType);
        if(src != null) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + sourceType;
        } else {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("")
                    + sourceType
                    + StringDecoder.decode("")
                    + sourceType
                    + StringDecoder.decode("")
                    + sourceType
                    + StringDecoder.decode("");
            
            src = new PlaceholderAdSource(sourceType);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
        return src;
    }

    
    /**
     * Merges cached per-type configs into the registry, routing each type either to the class
     * table or to the registry lookup.
     */
    public void loadSourceConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        
        Map<String, AdSourceIDConfig> configs = AdConfigCache.loadAdSourceIdConfigs();
        for (String sourceType : configs.keySet()) {
            AdSourceIDConfig item = configs.get(sourceType);
            // Skips types already enabled and entries with a null value. The check uses the map
            // key exactly as given, while enabledSources stores upper-cased names.
            if (enabledSources.contains(sourceType) || item == null) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("")
                        + sourceType
                        + StringDecoder.decode("");
                continue;
            }
            // Collects appId, appKey and appSecret in that order, leaving out empty ones. For
            // example, appId "a", appKey "", appSecret "c" gives ["a","c"]; if all three are empty
            // the array is empty, and isAnyEmpty reports false for that.
            List<String> ids = new ArrayList<>();
            if (!TextUtils.isEmpty(item.appId)) {
                ids.add(item.appId);
            }
            if (!TextUtils.isEmpty(item.appKey)) {
                ids.add(item.appKey);
            }
            if (!TextUtils.isEmpty(item.appSecret)) {
                ids.add(item.appSecret);
            }
            String[] idsArray = ids.toArray(new String[0]);
            if (AppBootstrap.isDebugBuild()) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("")
                        + sourceType + " " + item.toString();
                StringDecoder.decode("");
                String idsMsg = StringDecoder.decode("")
                        + sourceType + " " + Arrays.toString(idsArray);
            }
            // The branch is chosen by the map key, but both calls receive item.platform. addSource
            // throws IllegalArgumentException when platform is not a sourceClasses key.
            if (sourceClasses.containsKey(sourceType)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                addSource(item.platform, idsArray);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                tryLoadSource(item.platform, idsArray);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
    }

    
    /**
     * Outside debug builds it always returns true. In debug builds it compares the locally stored
     * config code with the one derived from the version.
     */
    public final boolean checkVersion(String sourceType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppBootstrap.isDebugBuild()) {
            AdConfigRegistry.AdConfig configLocal = AdConfigRegistry.loadConfig(sourceType);
            AdConfigRegistry.AdConfig configAvailable = AdConfigRegistry.configFromVersion(sourceType);
            // A missing local config passes. An older local code, for example 3 against 5, raises
            // a RuntimeException that propagates out of tryLoadSource.
            if (configLocal != null && configLocal.getCode() < configAvailable.getCode()) {
                RuntimeException exception = new RuntimeException(
                        StringDecoder.decode("")
                                + sourceType
                                + StringDecoder.decode("")
                                + configAvailable.getName());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935624592L) {
                    System.out.println(elapsed + "");
                }
                throw exception;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624592L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    
    /**
     * Returns null for an unknown name; a PlaceholderAdSource counts as a present entry here.
     */
    public AdSlot2 getSource(String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot2 adSlot = sourceMap.get(sourceName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624591L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    
    /**
     * Reports true when at least one value is null or empty, stopping at the first such value.
     */
    public final boolean isAnyEmpty(String... param) {
        long currentTimeMillis = System.currentTimeMillis();
        // No values at all counts as nothing empty. As a result, tryLoadSource with no identifiers
        // still goes on to load the source.
        if (param == null || param.length == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624592L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        boolean result = false;
        for (String s : param) {
            if (TextUtils.isEmpty(s)) {
                result = true;
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    
    /**
     * Builds a source from the static class table rather than from AdSourceRegistry.
     */
    public final void addSource(String sourceType, String... ids) {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends AdSlot2> clz = sourceClasses.get(sourceType);
        // An unknown type is a hard error here, unlike tryLoadSource, which falls back to a
        // placeholder.
        if (clz == null) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624592L) {
                System.out.println(elapsed + "");
            }
            throw exception;
        }
        // An empty identifier skips creation silently, with no exception.
        if (!isAnyEmpty(ids)) {
            AdSlot2 source = null;
            try {
                source = clz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                String msg = clz.getSimpleName()
                        + StringDecoder.decode("");
            }
            // A failed newInstance leaves source null, so nothing is registered or enabled.
            if (source != null) {
                sourceMap.put(source.getSourceType(), source);
                enabledSources.add(sourceType.toUpperCase());
                String msg = StringDecoder.decode("")
                        + source.getClass().getSimpleName();
            }
        } else {
            String msg = StringDecoder.decode("")
                    + clz.getSimpleName()
                    + StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
    }

    
    /**
     * Always overwrites the map entry for the type, including with a placeholder.
     */
    public final boolean loadSource(String sourceType) {
        long currentTimeMillis = System.currentTimeMillis();
        
        AdSlot2 release = createSource(sourceType);
        sourceMap.put(sourceType, release);
        // Success means a real source was found; a placeholder still stays in sourceMap but the
        // caller does not enable it.
        boolean res = !(release instanceof PlaceholderAdSource);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    
    /**
     * Loads the type only when the identifiers are complete. The return value reflects the load
     * alone, so a version check that passes does not change it.
     */
    public final boolean tryLoadSource(String sourceType, String... ids) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasKeys = !isAnyEmpty(ids); 
        if (!hasKeys) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624592L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        boolean res = loadSource(sourceType);
        // checkVersion runs only after a real source was loaded, and the type is upper-cased
        // before it enters the enabled set.
        if (res && checkVersion(sourceType)) {
            enabledSources.add(sourceType.toUpperCase());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    
    /**
     * Initialises each listed source synchronously unless it is already ready or supports an async
     * callback; sources in the second group are left to initialise themselves.
     */
    public void initAllSources() {
        long currentTimeMillis = System.currentTimeMillis();
        if (initialized) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624592L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        for (String source : sourceNames) {
            AdSlot2 item = getSource(source);
            if (item == null) {
                continue;
            }
            if (item.isReady()) {
                continue;
            }
            // Locks on the name string and re-checks isReady inside the lock, so two threads
            // reaching the same source do not both call init.
            synchronized (source) {
                if (!item.isReady() &&
                        !item.isSupportAsynCallback()) {
                    item.init(AppBootstrap.getAppContext(),
                            AppBootstrap.getConfig());
                }
            }
        }
        // Set even when some sources were skipped or absent, so they are not retried by later
        // calls.
        initialized = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
    }

    
    /**
     * False while AppBootstrap has no config or while launch attribution is active. initSourceMap
     * checks it before initAllSources.
     */
    public final boolean isEnvironmentReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppBootstrap.getConfig() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624592L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (LaunchAttributionManager.getInstance().isActiveNow()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624592L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624592L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    static {
        // Static blocks run in textual order after the sourceClasses initializer, so the map
        // exists when these put calls execute.
        sourceClasses.put(CsjSource.TYPE, CsjSource.class);
    }

    static {
        // Registers the class and also a loader generator in AdSourceRegistry under the same key,
        // so both addSource and createSource can resolve this type.
        sourceClasses.put(com.cyridor.yun.major.adunit.kuaishoucore.KuaishouSource.TYPE,
                com.cyridor.yun.major.adunit.kuaishoucore.KuaishouSource.class);
        AdSourceRegistry.generators.put(com.cyridor.yun.major.adunit.kuaishoucore.KuaishouSource.TYPE,
                new com.cyridor.yun.major.adunit.kuaishoucore.KuaishouAdLoaderGenerator());
        sourceClasses.put(StringDecoder.decode(""), com.cyridor.yun.major.adunit.meteorcore.meteorSource.class);
        AdSourceRegistry.generators.put(StringDecoder.decode(""),
                new com.cyridor.yun.major.adunit.meteorcore.meteorAdLoaderGenerator());
    }

    static {
        // Adds only the class entry; no generator is registered here for this type.
        sourceClasses.put(GDTSource.NAME, GDTSource.class);
    }
}
