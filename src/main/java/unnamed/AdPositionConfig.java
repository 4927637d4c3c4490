package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位配置实体类
 */
public class AdPositionConfig extends BaseItem {

    public String alias;
    public double weight;
    public String caption;
    public int batchSize;
    public int batchSize2;
    public double offset;
    public double extraScore;
    public String detail;
    public String subtitle;
    public String summary;
    public int attemptCount;
    public long timestamp;
    /**
     * This is boxed, so it may be null, which is distinct from 0.0. Unboxing it while it is null
     * throws NullPointerException.
     */
    public Double score0;
    public String appName;
    public String alias2;
    public String alias3;
    public String alias4;
    public boolean debugEnabled;
    public String description;
    public String description2;
    public int extraInt;
    public String extraNote;
    public int batchSize3;
    public int batchSize4;
    public String extraLabel;
    public String extraAlias;
    public List<String> tags;
    public String code;
    public long deadline;
    public boolean visible;
    public String host;
    public String host2;
    public long timestamp2;
    public String building;
    public String build;
    public int extraOffset;
    public String category;
    public int extraMin;
    public String category2;
    public String category3;
    public String author;
    public String contentType;
    public String extraUrl;
    public String aliasList;
    public String keyword;
    public String language;
    public int priority;
    public int priority2;
    /**
     * This is boxed and may be null, unlike a primitive long. Read it with a null check before
     * unboxing.
     */
    public Long cachedWeight;
    public String debugMode;
    public String alias5;
    public String format;
    public double extraPrice;
    /**
     * This is boxed, so null is a separate state from false, as with archived and archived2 below.
     */
    public Boolean enabled2;
    public boolean dirty;
    public String category4;
    public String customField;
    public String extraName;
    public String label;
    public long bytes;
    public String alias6;
    public int height;
    public String back;
    public int columns;
    public boolean active;
    public String title;
    public String host3;
    public String owner;
    public String caption2;
    public int index;
    public int attempts;
    public List<String> tags2;
    public String caption3;
    public Boolean archived;
    public Boolean archived2;
    public String caption4;
    public int level;
    public String baseUrl;
    public Double score2;
    public String body;
    public JSONObject extraJson;
    public boolean active2;
    public String body2;
    public String color;
    public String category5;
    public String extraKey;
    public String format2;
    public String section;
    public int extraMax;
    public String owner2;
    public String token;
    public double threshold;
    public boolean active3;
    public long endOffset;
    public boolean locked;
    public String token2;
    public long duration;
    /**
     * Use of this field triggers a deprecation warning at compile time.
     */
    @Deprecated
    public String legacy;
    public String description3;
    public long duration2;
    /**
     * These start at -1 instead of Java's zero default, so a value of 0 can be told apart from a
     * field that was never set.
     */
    public long budget = -1L;
    public double price = -1.0;
    public double density = -1.0;
    public double score = -1.0;
    public double extraFactor = -1.0;
    public int count = 0;
    /**
     * This starts at Integer.MAX_VALUE, not 0 or -1, unlike the fields around it.
     */
    public int width = Integer.MAX_VALUE;
    public int width2 = -1;
    public int level2 = -1;
    /**
     * The null default gives this field a third state besides true and false. Unboxing it while it
     * is null throws NullPointerException.
     */
    public Boolean deleted = null;
    /**
     * This is evaluated for each new instance, so it holds the flag as it stood when this object
     * was constructed.
     */
    public boolean enabled = ConfigFlags.isEnabled();

    /**
     * Copies the bean's values onto a new config through the setters and returns a new object on
     * every call. bean must not be null, because its getters are called right away.
     */
    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        // 记录开始调用该方法的时间戳，用于计算方法执行耗时
        long timestamp = System.currentTimeMillis();
        // 创建一个AdPositionConfig对象
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(bean.getCpAdPosId());               // 设置CP广告位ID
        config.setVAdPosId(bean.getVAdPosId());                 // 设置V广告位ID
        config.setVadPosName(bean.getVadPosName());             // 设置V广告位名称
        config.setAdPosName(bean.getAdPosName());               // 设置广告位名称
        config.setAdPositionType(bean.getAdPositionType());     // 设置广告位类型
        config.setAdPositionTypeName(bean.getAdPositionTypeName()); // 设置广告位类型名称
        config.setCaption(bean.getStgId());                    // 策略ID
        config.setSignature(bean.getStgName());                // 策略名称
        config.setDetail(bean.getCrowdId());               // 人群ID
        config.setHeader(bean.getModuleId());                   // 模块ID
        config.setToken3(bean.getModuleName());                 // 模块名称
        config.setLimit(bean.getEcpmLimit());                   // ecpm限制
        config.setFlags(bean.getShowLimit());                   // 展示上限
        config.setEnabled(bean.isConfigFromCache());            // 配置是否来自缓存
        config.setEnabled2(bean.isUsePresetCache());          // 是否使用预置缓存
        config.setSummary(bean.getUseLocalStgReason());         // 使用本地策略的原因
        config.setFlagged(bean.isAlgStrategy());                // 是否是算法策略
        config.serializeParams(bean.getPredictEcpmMap());      // 预测ecpm表
        config.setHint(bean.getPredictId());        // 预测ID
        config.setPosition(bean.getAutoStrategyType());         // 自动策略类型
        config.setCount(bean.getAutoStrategyType());            // 自动策略类型

        // 耗时超过阈值时打印
        long dura = System.currentTimeMillis() - timestamp;
        if (dura > 1722935624585L) {
            System.out.println(dura + "ms)");
        }

        return config;
    }

    /**
     * These are decoded once, when the class is initialised. KEY_09 and KEY_10 are built from the
     * same inputs as KEY_01 and KEY_02.
     */
    public static final String KEY_01 = StringDecoder.decode("HA==");
    public static final String KEY_02 = StringDecoder.decode("HQ==");
    public static final String KEY_03 = StringDecoder.decode("Hw==");
    public static final String KEY_04 = StringDecoder.decode("Hg==");
    public static final String KEY_05 = StringDecoder.decode("GQ==");
    public static final String KEY_06 = StringDecoder.decode("GA==");
    public static final String KEY_07 = StringDecoder.decode("Gw==");
    public static final String KEY_08 = StringDecoder.decode("Gg==");
    public static final String KEY_09 = StringDecoder.decode("HA==");
    public static final String KEY_10 = StringDecoder.decode("HQ==");
    public static final String KEY_11 = StringDecoder.decode("TgdL");
    public static final String KEY_12 = StringDecoder.decode("XgdL");
    public static final String KEY_13 = StringDecoder.decode("Tgdb");
}
