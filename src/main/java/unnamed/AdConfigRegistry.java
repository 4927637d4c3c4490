/*
 * Maps string keys to AdVersion values in a static table filled once by the class initializer, and
 * builds AdConfig objects from them in two ways. loadConfig reads a static code field and a static
 * name field by reflection from the class named by the version's build config name, and caches the
 * result per key. configFromVersion copies the target code and name straight from the AdVersion
 * and caches nothing. Every method wraps its body in the same timing block, which prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdVersion;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告配置注册表
 */
public class AdConfigRegistry {
    /**
     * Names of the fields that loadConfig looks up on the build config class. Both are set by
     * StringDecoder.decode when the class is initialized.
     */
    public static final String codeFieldName = StringDecoder.decode("");
    public static final String nameFieldName = StringDecoder.decode("");

    /**
     * 键与{@link AdVersion}的映射表
     */
    public static final Map<String, AdVersion> versionMap = new HashMap<>();

    /**
     * 配置缓存
     */
    public static final Map<String, AdConfig> configCache = new HashMap<>();

    /**
     * @param versionName 版本名称
     * @return 配置
     * @see AdVersion
     */
    public static AdConfig loadConfig(String versionName) {
        // The finally block measures the whole body, including every early return.
        long startTime = System.currentTimeMillis();
        try {
            // An unknown key returns null before the cache is consulted, so only keys present in
            // versionMap are ever cached.
            AdVersion adVersion = versionMap.get(versionName);
            if (adVersion == null) {
                return null;
            }
            // Any cached entry is returned as is, including one stored after a failed reflective
            // read.
            if (configCache.containsKey(versionName)) {
                return configCache.get(versionName);
            }
            String configName = adVersion.getBuildConfigName();
            // A null or empty class name returns null without caching, so the same key is checked
            // again on every call.
            if (TextUtils.isEmpty(configName)) {
                return null;
            }
            AdConfig cfg = new AdConfig();
            try {
                // Class.forName loads and initializes the named class. getDeclaredField sees only
                // fields declared on that class, not inherited ones. setAccessible allows private
                // fields to be read. The null receiver in get means both fields must be static.
                Class<?> klass = Class.forName(configName);
                Field codeField = klass.getDeclaredField(codeFieldName);
                Field nameField = klass.getDeclaredField(nameFieldName);

                codeField.setAccessible(true);
                nameField.setAccessible(true);

                Object code = codeField.get(null);
                Object name = nameField.get(null);

                // The casts unbox and narrow: a value that is not an Integer or String throws
                // ClassCastException, and a null code throws NullPointerException. Both go to the
                // catch, where code is overwritten with Integer.MAX_VALUE.
                cfg.code = (int) code;
                cfg.name = (String) name;
            } catch (Exception e) {
                // 设置一个默认值
                cfg.code = Integer.MAX_VALUE;
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + versionName + StringDecoder.decode("")
                        + e.getMessage();
                // The finally below still runs, so this cfg is cached with code Integer.MAX_VALUE.
                // A later call with the same key returns that object instead of null.
                return null;
            } finally {
                // Runs on both the success path and the failure path.
                configCache.put(versionName, cfg);
            }
            return cfg;
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it is greater than this fixed constant.
            if (timeCost > 1722935624544L) {
                System.out.println(timeCost + "");
            }
        }
    }

    /**
     *
     * @param versionName 版本名称
     * @return 配置对象
     */
    @NonNull
    public static AdConfig configFromVersion(String versionName) {
        long startTime = System.currentTimeMillis();
        try {
            // A new AdConfig is built on every call, so the result is never null. An unknown key
            // gives code 0 and name null, the Java field defaults.
            AdConfig cfg = new AdConfig();
            AdVersion adVersion = versionMap.get(versionName);
            if (adVersion == null) {
                return cfg;
            }
            // Both values come directly from the AdVersion, with no reflection and no cache.
            cfg.code = adVersion.getTargetCode();
            cfg.name = adVersion.getTargetName();
            return cfg;
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1722935624544L) {
                System.out.println(timeCost + "");
            }
        }
    }

    /**
     * Mutable holder whose fields are written directly by loadConfig and configFromVersion. Its
     * getters return the fields unchanged, wrapped in the same timing block.
     */
    public final static class AdConfig {
        public int code;
        public String name;

        public String getName() {
            long startTime = System.currentTimeMillis();
            try {
                return name;
            } finally {
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1722935624544L) {
                    System.out.println(timeCost + "");
                }
            }
        }

        public int getCode() {
            long startTime = System.currentTimeMillis();
            try {
                return code;
            } finally {
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1722935624544L) {
                    System.out.println(timeCost + "");
                }
            }
        }
    }

    static {
        // Runs once at class initialization, after the static fields above, so versionMap already
        // exists. It registers 26 AdVersion constants, and HashMap.put keeps only the last value
        // put under an equal key.
        versionMap.put(StringDecoder.decode(""), AdVersion.CSJ);
        versionMap.put(StringDecoder.decode(""), AdVersion.GDT);
        versionMap.put(StringDecoder.decode(""), AdVersion.KuaiShou);
        versionMap.put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        versionMap.put(StringDecoder.decode(""), AdVersion.AdTalk);
        versionMap.put(StringDecoder.decode(""), AdVersion.BAIDU);
        versionMap.put(StringDecoder.decode(""), AdVersion.HongYi);
        versionMap.put(StringDecoder.decode(""), AdVersion.OneWay);
        versionMap.put(StringDecoder.decode(""), AdVersion.Plb);
        versionMap.put(StringDecoder.decode(""), AdVersion.Sigmob);
        versionMap.put(StringDecoder.decode(""), AdVersion.TongWan);
        versionMap.put(StringDecoder.decode(""), AdVersion.Tuia);
        versionMap.put(StringDecoder.decode(""), AdVersion.TuiaFox);
        versionMap.put(StringDecoder.decode(""), AdVersion.Vloveplay);
        versionMap.put(StringDecoder.decode(""), AdVersion.WangMai);
        versionMap.put(StringDecoder.decode(""), AdVersion.YiXuan);
        versionMap.put(StringDecoder.decode(""), AdVersion.MUSTANG);
        versionMap.put(StringDecoder.decode(""), AdVersion.CSJMediation);
        versionMap.put(StringDecoder.decode(""), AdVersion.TopOn);
        versionMap.put(StringDecoder.decode(""), AdVersion.Bingomobi);
        versionMap.put(StringDecoder.decode(""), AdVersion.Inmobi);
        versionMap.put(StringDecoder.decode(""), AdVersion.MobTech);
        versionMap.put(StringDecoder.decode(""), AdVersion.Qiooh);
        versionMap.put(StringDecoder.decode(""), AdVersion.OPPO);
        versionMap.put(StringDecoder.decode(""), AdVersion.VIVO);
        versionMap.put(StringDecoder.decode(""), AdVersion.METEOR);
    }
}
