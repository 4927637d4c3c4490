/*
 * Holds a mutable set of log tags that starts as a copy of a fixed default set. Callers reach one
 * shared instance through getInstance, which forwards to the nested holder's eagerly built
 * INSTANCE. resetTags rebuilds the set from the defaults and then removes the given tags, so the
 * tags passed in act as exclusions from the defaults, never as additions.
 */
package unnamed;

import com.cyridor.yun.common.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogTagConfig {

    /**
     * Filled once by the static block below and used as the baseline by the constructor and by
     * resetTags. It is a public, mutable set, so changing it alters every later construction and
     * reset.
     */
    public final static Set<LogConfigE> DEFAULT_TAGS = new HashSet<>() ;

    static {
        DEFAULT_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_TAGS.add(LogConfigE.PUSH);
        DEFAULT_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Per-instance copy of the defaults, so removing tags here leaves DEFAULT_TAGS untouched.
     */
    public final Set<LogConfigE> tags = new HashSet<>() ;
    public LogTagConfig() {
        tags.addAll(DEFAULT_TAGS);
    }

    public static class Holder {

        public static final LogTagConfig INSTANCE = new LogTagConfig();
        public static LogTagConfig getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            LogTagConfig logTagConfig = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722935625357L) {
                System.out.println(currentTimeMillis2 + "ms)");
            }
            return logTagConfig;
        }
    }

    public static LogTagConfig getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        LogTagConfig holder = Holder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722935625357L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return holder;
    }

    /**
     * Clearing first makes each call start from the sixteen defaults rather than from the previous
     * result, so tags removed earlier come back. Example: passing {PUSH, BEHAVIOR} leaves fourteen
     * tags. A null array keeps all sixteen, and tags outside the defaults change nothing.
     */
    public void resetTags(LogConfigE[] logConfigES) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tags.clear();
        this.tags.addAll(DEFAULT_TAGS);
        if (logConfigES != null){
            for (LogConfigE tag : logConfigES) {
                this.tags.remove(tag) ;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722935625357L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }

    }

}
