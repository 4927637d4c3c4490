/*
 * Holds one ad position's configuration in many public fields. fromBean fills it from a
 * PositionConfigBean, create() copies it, and equals, hashCode and toString read it through
 * getters. Most accessors read or write a field whose name differs from their own: getCity returns
 * caption, while setCaption writes caption4, which getVersion returns. So the pair that
 * round-trips a value has to be found in the method bodies. equals and hashCode visit the same
 * getters in the same order, and several methods derive remaining or elapsed times from timestamp
 * fields, clamping at zero. The methods up to getName3 time themselves with
 * System.currentTimeMillis and print only past a fixed constant; the plain accessors after them do
 * not.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告位配置实体类
 *
 * Fields are public, so callers can bypass the accessors. Many accessors read or write a field
 * with a different name, so check the mapping before relying on an accessor's name.
 */
public class AdPositionConfig extends BaseItem {

    /**
     * Written by accumulate and returned by getName3. create() copies it by direct assignment, not
     * through a setter.
     */
    public String alias;
    /**
     * Written by setWeight(double) and returned by getRatio2. resolveRate falls back to it when
     * price is exactly zero.
     */
    public double weight;
    /**
     * Written by setCaption2 and returned by getCity; setCaption writes caption4 instead.
     */
    public String caption;
    /**
     * Starts at -1. setCount writes it, getBatchSize returns it, and fromBean overwrites the
     * default with the auto strategy type.
     */
    public int batchSize = -1;
    /**
     * Written by setCount2 and returned by getCount3.
     */
    public int batchSize2;
    /**
     * Written by setRatio and returned by getWeight; getRatio reads density instead.
     */
    public double offset;
    /**
     * Starts at -1.0. setScore writes it and getScale returns it.
     */
    public double extraScore = -1.0;
    /**
     * Written by setUser and returned by getLink. setDetail, despite its name, writes bidType.
     */
    public String detail;
    /**
     * Written by setSubtitle2 and returned by getDescription; setSubtitle writes body2.
     */
    public String subtitle;
    /**
     * getSummary returns this field, while setSummary writes category, which getSummary3 returns.
     */
    public String summary;
    /**
     * Written by setDepth and returned by getDepth.
     */
    public int attemptCount;
    /**
     * Written by setDeadline and returned by getDeadline. getRemaining and getRemaining2 return 0
     * while it is zero or negative, the value of a new instance.
     */
    public long timestamp;
    public Double score0;
    /**
     * Written by both setHint3 and setAdAppName, so whichever runs last decides it;
     * getDescription2 returns it.
     */
    public String appName;
    /**
     * Written by setPath2 and returned by getOwner.
     */
    public String alias2;
    /**
     * Written by setHint2 and returned by getKey2.
     */
    public String alias3;
    /**
     * Written by setFooter and returned by getFooter.
     */
    public String alias4;
    /**
     * Evaluated each time an instance is constructed, so every new object, including the copy
     * create() builds, queries AdPositionCache. create() then overwrites the copy's value with the
     * source's. setStrict can set it true only while that cache check passes, and getReady returns
     * it.
     */
    public boolean debugEnabled = AdPositionCache.hasValidCache();
    /**
     * Written by setUrl and by setAdDescription and returned by getDescription6; setDescription
     * writes adDescription instead.
     */
    public String description;
    /**
     * Written by setPath3 and returned by getDescription4.
     */
    public String description2;
    /**
     * Written by setPageNumber and returned by getPort.
     */
    public int extraInt;
    /**
     * Written by setHeader2 and returned by getHeading.
     */
    public String extraNote;
    public int batchSize3;
    public int batchSize4;
    public String extraLabel;
    /**
     * Written by setFormat and returned by getPrefix.
     */
    public String extraAlias;
    /**
     * setTags stores the caller's list reference here and getItems returns it; getTags returns
     * tags2 instead.
     */
    public List<String> tags;
    public String code;
    /**
     * Starts at -1. setLastModified writes it and getDeadline2 returns it, while getDeadline
     * returns timestamp.
     */
    public long deadline = -1L;
    /**
     * Written by setEnabled(boolean) and returned by isVisible. fromBean stores the
     * config-from-cache flag here.
     */
    public boolean visible;
    /**
     * Written by setHost2 and returned by getKey.
     */
    public String host;
    /**
     * Written by setHost and returned by getUrl.
     */
    public String host2;
    /**
     * Written by setTimestamp and returned by getSequence. It is the end point that getRemaining2
     * subtracts timestamp from.
     */
    public long timestamp2;
    /**
     * Written by setSignature and returned by getSender. fromBean stores the strategy name here.
     */
    public String building;
    /**
     * Written by setFileName and returned by getBuild.
     */
    public String build;
    /**
     * Starts at 0. setFlags writes it and getFlags returns it, and fromBean stores the show limit
     * here.
     */
    public int extraOffset = 0;
    /**
     * Written by setSummary and returned by getSummary3. fromBean stores the local strategy reason
     * here.
     */
    public String category;
    /**
     * Starts at -1. setLevel writes it and getLimit returns it.
     */
    public int extraMin = -1;
    /**
     * Written by setSuffix and returned by getSource.
     */
    public String category2;
    /**
     * Still live despite the deprecation: setCategory writes it and getCategory returns it, so
     * equals, hashCode, toString and create() all use it.
     */
    @Deprecated
    public String category3;
    /**
     * Written by setTitle and returned by getName2.
     */
    public String author;
    /**
     * Written by setEndpoint and returned by getDescription5.
     */
    public String contentType;
    /**
     * Written by setTag and returned by getRegion2.
     */
    public String extraUrl;
    /**
     * Written by setOwner2 and returned by getSuffix.
     */
    public String aliasList;
    /**
     * Written by setToken2 and returned by getToken.
     */
    public String keyword;
    public String language;
    /**
     * Written by setPriority2 and returned by getAttempts2.
     */
    public int priority;
    /**
     * Written by setRetryCount2 and returned by getIndex.
     */
    public int priority2;
    /**
     * Boxed, so a new instance holds null. setSize(long) writes it and getLease returns it.
     * remainingLease returns 0 while it is null or not positive.
     */
    public Long cachedWeight;
    /**
     * Written by setToken3 and returned by getDescription3. fromBean stores the module name here.
     */
    public String debugMode;
    /**
     * Written by setComment and returned by getNickname.
     */
    public String alias5;
    public String format;
    /**
     * Starts at -1.0. setScale writes it and getRate returns it.
     */
    public double extraPrice = -1.0;
    /**
     * Boxed and null until setSelected runs; getEnabledValue returns it. create() turns a null
     * here into FALSE in the copy.
     */
    public Boolean enabled2 = null;
    /**
     * Written by setFlagged and returned by getExpanded; isDirty reads active3 instead.
     */
    public boolean dirty;
    public String category4;
    public String customField;
    /**
     * Written by setMessage and returned by getHeadline.
     */
    public String extraName;
    /**
     * Written by setLabel2 and returned by getLabel3.
     */
    public String label;
    /**
     * Written by setStartTime and returned by getStartTime. getUptime, getElapsedTime and
     * getElapsed subtract it from SystemClock.uptimeMillis, and remainingLease and remainingTime
     * use it as an end point.
     */
    public long bytes; // startTime
    /**
     * Written by setOwner and returned by getSubtitle.
     */
    public String alias6;
    /**
     * Written by setPriority and returned by getHeight.
     */
    public int height;
    public String back;
    /**
     * Written by setCount3 and returned by getLevel.
     */
    public int columns;
    /**
     * Written by setReady and returned by isActive; getActive reads enabled instead.
     */
    public boolean active;
    /**
     * Written by setNote, setTitle2 and setAdTitle. Both getTitle and getTitle3 return it, so
     * equals compares it twice and hashCode mixes it in twice.
     */
    public String title;
    public String host3;
    /**
     * Written by setMessage2 and returned by getMessage.
     */
    public String owner;
    /**
     * Written by setMode and returned by getVersion3.
     */
    public String caption2;
    /**
     * Written by setDelay and returned by getIndex2.
     */
    public int index;
    /**
     * Written by setSize(int) and returned by getAttempts.
     */
    public int attempts;
    /**
     * Written by setTags2 and returned by getTags.
     */
    public List<String> tags2;
    /**
     * Written by setToken and returned by getUrl2.
     */
    public String caption3;
    /**
     * Written by setVisible and returned by the Boolean getEnabled() method. It may be null.
     */
    public Boolean archived;
    /**
     * Written by setVisible2 and returned by getVerified. It may be null.
     */
    public Boolean archived2;
    /**
     * Written by setCaption and returned by getVersion. fromBean stores the strategy ID here.
     */
    public String caption4;
    public int level;
    /**
     * Written by setCategory2 and returned by getHeader.
     */
    public String baseUrl;
    /**
     * Written by both setWeight(Double) and setBalance and returned by getWeight2.
     */
    public Double score2;
    /**
     * Written by setSource and returned by getTitle2.
     */
    public String body;
    /**
     * Written by setMetadata and returned by getPayload as the same reference.
     */
    public JSONObject extraJson;
    /**
     * Written by setEnabled2 and returned by getActive2. fromBean stores the use-preset-cache flag
     * here.
     */
    public boolean active2;
    /**
     * Written by setSubtitle and returned by getSubtitle2.
     */
    public String body2;
    /**
     * Written by setColor and returned by getVersion2.
     */
    public String color;
    public String category5;
    /**
     * Written by setLabel and returned by getName.
     */
    public String extraKey;
    /**
     * Written by setHint and returned by getMode2. fromBean stores the predict ID here.
     */
    public String format2;
    public String section;
    /**
     * Starts at Integer.MAX_VALUE. setLimit writes it and getLimit2 returns it, and fromBean
     * stores the ecpm limit here.
     */
    public int extraMax = Integer.MAX_VALUE;
    public String owner2;
    /**
     * Written by setText and returned by getToken2.
     */
    public String token;
    /**
     * Starts at -1.0. setFactor writes it and getThreshold2 returns it.
     */
    public double threshold = -1.0;
    /**
     * Written by setActive and returned by isDirty.
     */
    public boolean active3;
    /**
     * Written by setExpiry and returned by getAppName as a long.
     */
    public long endOffset;
    /**
     * Written by setPaused and returned by isPaused.
     */
    public boolean locked;
    public String token2;
    /**
     * Written by setTimestamp2 and returned by getDuration. It is the end point getRemaining3
     * subtracts budget from.
     */
    public long duration;
    /**
     * Still live despite the deprecation: the deprecated legacy-note accessors read and write it,
     * and equals, hashCode, toString and create() use it.
     */
    @Deprecated
    public String legacy;
    public String description3;
    /**
     * Written by setElapsed and returned by getMaxBytes. getRemaining uses it as the end point and
     * remainingTime as the start.
     */
    public long duration2;
    /**
     * Starts at -1. setTimestamp3 writes it and getTimeout returns it. getRemaining3 returns 0
     * while it is zero or negative.
     */
    public long budget = -1L;
    /**
     * Starts at -1.0. setPrice writes it and getFactor returns it. resolveRate only falls back to
     * weight when this is exactly zero.
     */
    public double price = -1.0;
    /**
     * Starts at -1.0. setRate writes it and getRatio returns it.
     */
    public double density = -1.0;
    /**
     * Boxed and null by default. setAmount writes it and getAmount returns it.
     */
    public Double score;
    /**
     * Starts at -1.0. setOffset writes it and getThreshold returns it.
     */
    public double extraFactor = -1.0;
    /**
     * Written by setPosition and returned by getCount. fromBean stores the auto strategy type here
     * as well as in batchSize.
     */
    public int count = 0;
    /**
     * Starts at Integer.MAX_VALUE. setWidth writes it and getVersion4 returns it.
     */
    public int width = Integer.MAX_VALUE;
    public int width2 = -1;
    public int level2 = -1;
    /**
     * Boxed and null by default. setFlag writes it and getVerified2 returns it.
     */
    public Boolean deleted = null;
    /**
     * Computed from AdPositionCache each time an instance is constructed. setEnabled3 overwrites
     * it and getActive returns it. setEnabled(boolean) writes visible, not this field.
     */
    public boolean enabled = AdPositionCache.getInstance().checkEnabled();
    /**
     * Written by setRatio2 and returned by getProgress.
     */
    public double scale;
    /**
     * Written by setLabel3 and returned by getLabel2.
     */
    public String adPosName;
    /**
     * Written by setPath and returned by getPath, one of the few pairs whose names agree.
     */
    public String adPositionType;
    /**
     * Written by setCompositeKey and returned by getLabel. create() copies it by direct
     * assignment.
     */
    public String author2;
    /**
     * Written by setAuthor and returned by getCode2.
     */
    public String author3;
    /**
     * A String field that happens to be named getEnabled. setLink writes it and getType returns
     * it. The Boolean getEnabled() method reads archived, not this field.
     */
    public String getEnabled;
    /**
     * Written by setPosition2 and returned by getRetries.
     */
    public int position;
    /**
     * Written by setLevel2 and returned by getMode as an int.
     */
    public int bidFloor;
    /**
     * Written by setIndex and returned by getCount2.
     */
    public int bidCount;
    /**
     * Written by setType and returned by getContent.
     */
    public String content;
    /**
     * Written by setLocale and returned by getRegion.
     */
    public String adFormat;
    /**
     * Holds the string serializeParams builds and is returned by getNotes. create() copies it by
     * direct assignment.
     */
    public String displayName;
    public double factor;
    public boolean hidden;
    public int minRows;
    public int maxVersions;
    public String imageUrl;
    public String clickUrl;
    public String iconUrl;
    public int objectType;
    public Long extraId;
    public String landingUrl;
    public String trackingUrl;
    public String adSource;
    public double ecpm;
    public boolean muted;
    public String placementId;
    public String unitId;
    public String slotId;
    public long expireTime;
    public String channel;
    public String brand;
    public boolean autoPlay;
    public String slogan;
    public String buttonText;
    public String template;
    public List<String> urlList;
    public String style;
    public String layout;
    public int interval;
    public String scene;
    public String tag;
    public boolean closable;
    public String extra;
    public String remark;
    public String buildType;
    public String locale;
    public String country;
    public String platform;
    public String packageName;
    public String deeplink;
    public double floorPrice;
    public boolean preload;
    public long createTime;
    public boolean skippable;
    public String videoUrl;
    public long updateTime;
    public long showTime;
    public long lastShowTime = -1L;
    public double minPrice = -1.0;
    public double maxPrice = -1.0;
    public double targetPrice = -1.0;

  /**
   * getPageCount does not read this String field; it returns the int adPositionTypeId.
   */
  public String pageCount;
  public double city;
  public String version;
  public int retries;
    /**
     * Neither getName nor setName touches this field: getName returns extraKey and setName writes
     * adAppName.
     */
    public String name;
  public double sender;
  public String depth;
  /**
   * getPath returns adPositionType, not this field.
   */
  public String path;
  public Double flags;
  /**
   * getHeader returns baseUrl, not this field.
   */
  public String header;
  public String region;
  public String footer;
  public int limit;
  public int deadline2;
  public String mode;
  public long lease;
  public boolean notes;
  public String rate;
  /**
   * getSource returns category2, not this field.
   */
  public String source;

    public int attempts2;
  public String version2;
  public int port;
  public int prefix;
  public String suffix;
    public double ratio;
  public String summary2;
  public String payload;
  public String key;
  public String url2;
  public String count2;
  public int legacyNote;
  public String limit2;
  public String timeout;
  public String message;
  public double code2;
    /**
     * getType returns the String field named getEnabled, not this one.
     */
    public String type;
  public boolean title2;
  public String verified;
  public String description4;
    public String headline;
  public String startTime;
  public int count3;
  public boolean verified2;
  public String sequence;
  public int code3;
  public int label2;
  public Boolean description5;
  public Boolean weight2;
  public String subtitle2;
  public String total;
    public double amount;
  public String nickname;
  public JSONObject items;
  public boolean mode2;
  public String ratio2;
  public String version3;
  public String key2;
  public String label3;
  public String version4;
  public String description6;
  public String title3;
  public double index2;
  public boolean heading;
  public String link;
  public long progress;
  public long summary3;

  /**
   * Starts at -1. The String getter getRegion2 returns extraUrl, not this long field.
   */
  public long region2 = -1L;
  public double name2 = -1d;
    public String text;
    /**
     * Written by setRetryCount and returned by getPageCount.
     */
    public int adPositionTypeId;
    public String note;
    public String memo;
    public double discount;
    public int stock;
    public int quota;
    public double bonus;
    public String model;
    public String series;
    public long createdAt;
    public Double fee;
    public String keywords;
    public String slug;
    public String notice;
    public String brief;
    public String banner;
    public int ceiling;
    public String mark;
    public List<String> entries;
    public long fileSize;
    public String checksum;
    public String tagline;
    public long updatedAt;
    public String badge;
    public int rank;
    /**
     * Written by setLoadOrder.
     */
    public int sortOrder;
    public String icon;
    public String currency;
    public String postfix;
    public String homepage;
    public int status;
    public String motto;
    public String customField2;
    public long adSpaceId;
    public long thresholdBid;
    public int limitCount;
    public String projection;
    public int objective;
    /**
     * Written by setHeader and returned by getSummary2. fromBean stores the module ID here.
     */
    public String customField1;
    public double extraFactor2 = -1;
    public String primary;
    public String secondary;
    public int positionId;
    public String tagName;
    public String adspotJson;
    /**
     * Written by setDetail and returned by getCode3. fromBean stores the crowd ID here.
     */
    public String bidType;
    public long minVer;

    /**
     * Decoded once when the class initializes, from the same encoded literal as KEY_12.
     */
    public static final String DECODED_VALUE = StringDecoder.decode("XgdL");

    public static final String TEXT = StringDecoder.decode("");

    /**
     * Builds a config from a bean by calling one setter per bean value. Each value lands in
     * whatever field that setter writes; for example, the strategy ID reaches caption4 and reads
     * back through getVersion. Field initializers, including both AdPositionCache checks, run in
     * the constructor before any bean value is copied. A null bean throws NullPointerException at
     * the first getter call.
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
        // setCaption writes caption4, so the strategy ID is read back through getVersion, not any
        // caption getter.
        config.setCaption(bean.getStgId());                    // 策略ID
        // setSignature writes building, so the strategy name is read back through getSender.
        config.setSignature(bean.getStgName());                // 策略名称
        // setDetail writes bidType, so the crowd ID is read back through getCode3 and the detail
        // field stays untouched.
        config.setDetail(bean.getCrowdId());               // 人群ID
        // setHeader writes customField1, read back by getSummary2. getHeader reads baseUrl, so it
        // will not return the module ID.
        config.setHeader(bean.getModuleId());                   // 模块ID
        // setToken3 writes debugMode, read back by getDescription3.
        config.setToken3(bean.getModuleName());                 // 模块名称
        // setLimit writes extraMax, read back by getLimit2, replacing its Integer.MAX_VALUE
        // default.
        config.setLimit(bean.getEcpmLimit());                   // ecpm限制
        // setFlags writes extraOffset, read back by getFlags.
        config.setFlags(bean.getShowLimit());                   // 展示上限
        // setEnabled(boolean) writes visible, read back by isVisible. The enabled field that
        // getActive reads keeps the value its initializer computed.
        config.setEnabled(bean.isConfigFromCache());            // 配置是否来自缓存
        // setEnabled2 writes the primitive active2, read back by getActive2. The boxed enabled2
        // stays null.
        config.setEnabled2(bean.isUsePresetCache());          // 是否使用预置缓存
        // setSummary writes category, read back by getSummary3. getSummary reads the separate
        // summary field.
        config.setSummary(bean.getUseLocalStgReason());         // 使用本地策略的原因
        // setFlagged writes dirty, read back by getExpanded.
        config.setFlagged(bean.isAlgStrategy());                // 是否是算法策略
        // serializeParams flattens the map into displayName, read back by getNotes. A null map
        // stores an empty string.
        config.serializeParams(bean.getPredictEcpmMap());      // 预测ecpm表
        // setHint writes format2, read back by getMode2.
        config.setHint(bean.getPredictId());        // 预测ID
        // The auto strategy type goes into count here (read by getCount) and, on the next line,
        // into batchSize (read by getBatchSize), replacing batchSize's -1 default.
        config.setPosition(bean.getAutoStrategyType());         // 自动策略类型
        config.setCount(bean.getAutoStrategyType());            // 自动策略类型

        // 耗时超过阈值时打印
        long dura = System.currentTimeMillis() - timestamp;
        // Only the print depends on this check; the built object is returned either way.
        if (dura > 1722935624585L) {
            System.out.println(dura + "ms)");
        }

        return config;
    }

    /**
     * Decoded once at class initialization. KEY_09 and KEY_10 repeat the encoded literals of
     * KEY_01 and KEY_02, and KEY_12 repeats that of DECODED_VALUE.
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

    /**
     * Keeps its settings in public, mutable fields. The equals below never
     * reads these fields directly. It works only through super.equals and getter results, so it
     * matches on whatever those getters return.
     */
    @Override
    public boolean equals(Object o) {
        // Every exit prints the elapsed time once it passes the threshold
        long debug_startTimeStamp = System.currentTimeMillis();
        // Identity shortcut: a config is equal to itself before any getter or the superclass is
        // consulted.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. It also accepts subclasses, which is why equals2 (canEqual) is consulted
        // next.
        if (!(o instanceof AdPositionConfig)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // The cast cannot fail because the instanceof check above has passed.
        final AdPositionConfig other = (AdPositionConfig) o;
        // Asks the other object whether it accepts this one as a peer. Here equals2 only tests
        // instanceof AdPositionConfig, so two instances of this class pass, and a subclass
        // overriding equals2 could refuse in either direction.
        if (!other.equals2(this)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // The superclass compares the original argument under its own rules. A false there stops
        // the comparison before any of this class's getters run.
        if(!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Primitive getters are compared with !=. The order of the checks only decides which
        // mismatch is found first, since any mismatch returns false.
        if (this.getCount2() != other.getCount2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getDeadline2() != other.getDeadline2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getHeight() != other.getHeight()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getCount3() != other.getCount3()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getRetries() != other.getRetries()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Doubles go through Double.compare, not ==. So two NaN values count as equal and 0.0
        // differs from -0.0, which agrees with the doubleToLongBits hashing in hashCode.
        if (Double.compare(this.getFactor(), other.getFactor()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getDeadline() != other.getDeadline()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getMaxBytes() != other.getMaxBytes()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getSequence() != other.getSequence()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getTimeout() != other.getTimeout()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getDuration() != other.getDuration()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getStartTime() != other.getStartTime()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getRate(), other.getRate()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getScale(), other.getScale()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getDepth() != other.getDepth()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getAttempts() != other.getAttempts()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getMode() != other.getMode()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // getAppName returns the long endOffset, not the appName string, so this is a numeric
        // comparison.
        if (this.getAppName() != other.getAppName()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getThreshold2(), other.getThreshold2()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getFlags() != other.getFlags()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getLimit2() != other.getLimit2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // getActive reads the enabled field, while isActive, compared further down, reads active.
        // Both fields take part.
        if (this.getActive() != other.getActive()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // isDirty reads active3. The dirty field is covered separately through getExpanded below.
        if (this.isDirty() != other.isDirty()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.isPaused() != other.isPaused()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getPort() != other.getPort()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getActive2() != other.getActive2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getTotal() != other.getTotal()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getReady() != other.getReady()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getExpanded() != other.getExpanded()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getProgress(), other.getProgress()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getAttempts2() != other.getAttempts2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getIndex2() != other.getIndex2()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getBatchSize() != other.getBatchSize()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (this.getVersion4() != other.getVersion4()) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Boxed values use a null-aware check: both null counts as equal, one null does not, and
        // otherwise Long.equals compares the values. So a lease of 0 differs from a null lease.
        final Long this$Lease = this.getLease();
        final Long other$Lease = other.getLease();
        if (this$Lease == null ? other$Lease != null : !this$Lease.equals(other$Lease)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Double this$Weight2 = this.getWeight2();
        final Double other$Weight2 = other.getWeight2();
        if (this$Weight2 == null ? other$Weight2 != null : !this$Weight2.equals(other$Weight2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Boolean this$Verified2 = this.getVerified2();
        final Boolean other$Verified2 = other.getVerified2();
        if (this$Verified2 == null ? other$Verified2 != null : !this$Verified2.equals(other$Verified2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Boolean this$Enabled = this.getEnabled();
        final Boolean other$Enabled = other.getEnabled();
        if (this$Enabled == null ? other$Enabled != null : !this$Enabled.equals(other$Enabled)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Boolean this$Verified = this.getVerified();
        final Boolean other$Verified = other.getVerified();
        if (this$Verified == null ? other$Verified != null : !this$Verified.equals(other$Verified)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final Double this$Amount = this.getAmount();
        final Double other$Amount = other.getAmount();
        if (this$Amount == null ? other$Amount != null : !this$Amount.equals(other$Amount)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // getEnabledValue reads the boxed enabled2, which is null in a new instance and after
        // fromBean.
        final Boolean this$EnabledFlag = this.getEnabledValue();
        final Boolean other$EnabledFlag = other.getEnabledValue();
        if (this$EnabledFlag == null ? other$EnabledFlag != null : !this$EnabledFlag.equals(other$EnabledFlag)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Strings are compared with equals, so case and whitespace matter and null matches only
        // null.
        final String this$Code = this.getCode();
        final String other$Code = other.getCode();
        if (this$Code == null ? other$Code != null : !this$Code.equals(other$Code)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Version = this.getVersion();
        final String other$Version = other.getVersion();
        if (this$Version == null ? other$Version != null : !this$Version.equals(other$Version)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Sender = this.getSender();
        final String other$Sender = other.getSender();
        if (this$Sender == null ? other$Sender != null : !this$Sender.equals(other$Sender)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Code3 = this.getCode3();
        final String other$Code3 = other.getCode3();
        if (this$Code3 == null ? other$Code3 != null : !this$Code3.equals(other$Code3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Summary2 = this.getSummary2();
        final String other$Summary2 = other.getSummary2();
        if (this$Summary2 == null ? other$Summary2 != null : !this$Summary2.equals(other$Summary2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description3 = this.getDescription3();
        final String other$Description3 = other.getDescription3();
        if (this$Description3 == null ? other$Description3 != null : !this$Description3.equals(other$Description3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Headline = this.getHeadline();
        final String other$Headline = other.getHeadline();
        if (this$Headline == null ? other$Headline != null : !this$Headline.equals(other$Headline)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Path = this.getPath();
        final String other$Path = other.getPath();
        if (this$Path == null ? other$Path != null : !this$Path.equals(other$Path)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Heading = this.getHeading();
        final String other$Heading = other.getHeading();
        if (this$Heading == null ? other$Heading != null : !this$Heading.equals(other$Heading)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Url = this.getUrl();
        final String other$Url = other.getUrl();
        if (this$Url == null ? other$Url != null : !this$Url.equals(other$Url)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Title2 = this.getTitle2();
        final String other$Title2 = other.getTitle2();
        if (this$Title2 == null ? other$Title2 != null : !this$Title2.equals(other$Title2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // getTitle here and getTitle3 further down both read title, so that field is checked
        // twice.
        final String this$Title = this.getTitle();
        final String other$Title = other.getTitle();
        if (this$Title == null ? other$Title != null : !this$Title.equals(other$Title)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Token2 = this.getToken2();
        final String other$Token2 = other.getToken2();
        if (this$Token2 == null ? other$Token2 != null : !this$Token2.equals(other$Token2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Category = this.getCategory();
        final String other$Category = other.getCategory();
        if (this$Category == null ? other$Category != null : !this$Category.equals(other$Category)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Prefix = this.getPrefix();
        final String other$Prefix = other.getPrefix();
        if (this$Prefix == null ? other$Prefix != null : !this$Prefix.equals(other$Prefix)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Code2 = this.getCode2();
        final String other$Code2 = other.getCode2();
        if (this$Code2 == null ? other$Code2 != null : !this$Code2.equals(other$Code2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Label2 = this.getLabel2();
        final String other$Label2 = other.getLabel2();
        if (this$Label2 == null ? other$Label2 != null : !this$Label2.equals(other$Label2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description5 = this.getDescription5();
        final String other$Description5 = other.getDescription5();
        if (this$Description5 == null ? other$Description5 != null : !this$Description5.equals(other$Description5)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Label3 = this.getLabel3();
        final String other$Label3 = other.getLabel3();
        if (this$Label3 == null ? other$Label3 != null : !this$Label3.equals(other$Label3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$City = this.getCity();
        final String other$City = other.getCity();
        if (this$City == null ? other$City != null : !this$City.equals(other$City)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Token = this.getToken();
        final String other$Token = other.getToken();
        if (this$Token == null ? other$Token != null : !this$Token.equals(other$Token)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Region2 = this.getRegion2();
        final String other$Region2 = other.getRegion2();
        if (this$Region2 == null ? other$Region2 != null : !this$Region2.equals(other$Region2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Name = this.getName();
        final String other$Name = other.getName();
        if (this$Name == null ? other$Name != null : !this$Name.equals(other$Name)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Version3 = this.getVersion3();
        final String other$Version3 = other.getVersion3();
        if (this$Version3 == null ? other$Version3 != null : !this$Version3.equals(other$Version3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Source = this.getSource();
        final String other$Source = other.getSource();
        if (this$Source == null ? other$Source != null : !this$Source.equals(other$Source)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Name2 = this.getName2();
        final String other$Name2 = other.getName2();
        if (this$Name2 == null ? other$Name2 != null : !this$Name2.equals(other$Name2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description6 = this.getDescription6();
        final String other$Description6 = other.getDescription6();
        if (this$Description6 == null ? other$Description6 != null : !this$Description6.equals(other$Description6)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Build = this.getBuild();
        final String other$Build = other.getBuild();
        if (this$Build == null ? other$Build != null : !this$Build.equals(other$Build)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description4 = this.getDescription4();
        final String other$Description4 = other.getDescription4();
        if (this$Description4 == null ? other$Description4 != null : !this$Description4.equals(other$Description4)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Key = this.getKey();
        final String other$Key = other.getKey();
        if (this$Key == null ? other$Key != null : !this$Key.equals(other$Key)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description2 = this.getDescription2();
        final String other$Description2 = other.getDescription2();
        if (this$Description2 == null ? other$Description2 != null : !this$Description2.equals(other$Description2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Footer = this.getFooter();
        final String other$Footer = other.getFooter();
        if (this$Footer == null ? other$Footer != null : !this$Footer.equals(other$Footer)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Version2 = this.getVersion2();
        final String other$Version2 = other.getVersion2();
        if (this$Version2 == null ? other$Version2 != null : !this$Version2.equals(other$Version2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Title3 = this.getTitle3();
        final String other$Title3 = other.getTitle3();
        if (this$Title3 == null ? other$Title3 != null : !this$Title3.equals(other$Title3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Subtitle2 = this.getSubtitle2();
        final String other$Subtitle2 = other.getSubtitle2();
        if (this$Subtitle2 == null ? other$Subtitle2 != null : !this$Subtitle2.equals(other$Subtitle2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Message = this.getMessage();
        final String other$Message = other.getMessage();
        if (this$Message == null ? other$Message != null : !this$Message.equals(other$Message)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Language = this.getLanguage();
        final String other$Language = other.getLanguage();
        if (this$Language == null ? other$Language != null : !this$Language.equals(other$Language)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Link = this.getLink();
        final String other$Link = other.getLink();
        if (this$Link == null ? other$Link != null : !this$Link.equals(other$Link)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Type = this.getType();
        final String other$Type = other.getType();
        if (this$Type == null ? other$Type != null : !this$Type.equals(other$Type)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Deprecated but still part of equality, so setting the legacy note changes equals
        // results.
        final String this$LegacyNote = this.getLegacyNote();
        final String other$LegacyNote = other.getLegacyNote();
        if (this$LegacyNote == null ? other$LegacyNote != null : !this$LegacyNote.equals(other$LegacyNote)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Content = this.getContent();
        final String other$Content = other.getContent();
        if (this$Content == null ? other$Content != null : !this$Content.equals(other$Content)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // org.json's JSONObject does not override equals, so this passes only when both configs
        // hold the same JSONObject instance, as a copy from create() does.
        final org.json.JSONObject this$Payload = this.getPayload();
        final org.json.JSONObject other$Payload = other.getPayload();
        if (this$Payload == null ? other$Payload != null : !this$Payload.equals(other$Payload)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Suffix = this.getSuffix();
        final String other$Suffix = other.getSuffix();
        if (this$Suffix == null ? other$Suffix != null : !this$Suffix.equals(other$Suffix)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Subtitle = this.getSubtitle();
        final String other$Subtitle = other.getSubtitle();
        if (this$Subtitle == null ? other$Subtitle != null : !this$Subtitle.equals(other$Subtitle)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Url2 = this.getUrl2();
        final String other$Url2 = other.getUrl2();
        if (this$Url2 == null ? other$Url2 != null : !this$Url2.equals(other$Url2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Key2 = this.getKey2();
        final String other$Key2 = other.getKey2();
        if (this$Key2 == null ? other$Key2 != null : !this$Key2.equals(other$Key2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // List.equals compares element by element in order, so the same tags in a different order
        // are unequal. getItems reads tags and getTags reads tags2.
        final List<String> this$Items = this.getItems();
        final List<String> other$Items = other.getItems();
        if (this$Items == null ? other$Items != null : !this$Items.equals(other$Items)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final List<String> this$Tags = this.getTags();
        final List<String> other$Tags = other.getTags();
        if (this$Tags == null ? other$Tags != null : !this$Tags.equals(other$Tags)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Nickname = this.getNickname();
        final String other$Nickname = other.getNickname();
        if (this$Nickname == null ? other$Nickname != null : !this$Nickname.equals(other$Nickname)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Summary = this.getSummary();
        final String other$Summary = other.getSummary();
        if (this$Summary == null ? other$Summary != null : !this$Summary.equals(other$Summary)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Notes = this.getNotes();
        final String other$Notes = other.getNotes();
        if (this$Notes == null ? other$Notes != null : !this$Notes.equals(other$Notes)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Mode2 = this.getMode2();
        final String other$Mode2 = other.getMode2();
        if (this$Mode2 == null ? other$Mode2 != null : !this$Mode2.equals(other$Mode2)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Header = this.getHeader();
        final String other$Header = other.getHeader();
        if (this$Header == null ? other$Header != null : !this$Header.equals(other$Header)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Summary3 = this.getSummary3();
        final String other$Summary3 = other.getSummary3();
        if (this$Summary3 == null ? other$Summary3 != null : !this$Summary3.equals(other$Summary3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Region = this.getRegion();
        final String other$Region = other.getRegion();
        if (this$Region == null ? other$Region != null : !this$Region.equals(other$Region)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Description = this.getDescription();
        final String other$Description = other.getDescription();
        if (this$Description == null ? other$Description != null : !this$Description.equals(other$Description)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Label = this.getLabel();
        final String other$Label = other.getLabel();
        if (this$Label == null ? other$Label != null : !this$Label.equals(other$Label)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Name3 = this.getName3();
        final String other$Name3 = other.getName3();
        if (this$Name3 == null ? other$Name3 != null : !this$Name3.equals(other$Name3)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        final String this$Owner = this.getOwner();
        final String other$Owner = other.getOwner();
        if (this$Owner == null ? other$Owner != null : !this$Owner.equals(other$Owner)) {
            long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
            if (elapsed > 1722935624585L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        // Reached only after every comparison above has matched.
        long elapsed = System.currentTimeMillis() - debug_startTimeStamp;
        if (elapsed > 1722935624585L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }

    /**
     * Combines super.hashCode() with the same getters equals compares, in the same order. Each
     * step computes previous * 59 plus the part's hash, and int overflow wraps silently. Because
     * the inputs mirror equals, configs that equals accepts get equal hashes whenever the
     * superclass pairs its equals and hashCode the same way.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Seed step: if super.hashCode() returned 1 and bidCount were 2, this would give 1 * 59 +
        // 2 = 61.
        int result = super.hashCode() * 59 + getCount2();
        long j10 = getDeadline2();
        // A long is folded to int as (v ^ v >>> 32). For v = 0x1_00000005 that is 0x1_00000004,
        // whose low 32 bits give 4.
        int i10 = (result * 59 + ((int) (j10 ^ (j10 >>> 32)))) * 59 + getHeight();
        int i11 = (i10 * 59 + getCount3()) * 59;
        result = (i11 + getLevel()) * 59 + getPageCount();
        result = (result * 59) + getRetries();
        // A double first becomes its raw bits, so NaN hashes the same each time and 0.0 and -0.0
        // hash differently, in step with Double.compare in equals.
        long doubleToLongBits = Double.doubleToLongBits(getFactor());
        int i12 = (result * 59) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
        long doubleToLongBits2 = Double.doubleToLongBits(getRatio2());
        int i13 = (i12 * 59) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
        long deadline = getDeadline();
        int i14 = (i13 * 59) + ((int) (deadline ^ (deadline >>> 32)));
        long maxBytes = getMaxBytes();
        int i15 = (i14 * 59) + ((int) (maxBytes ^ (maxBytes >>> 32)));
        long sequence = getSequence();
        int i16 = (i15 * 59) + ((int) (sequence ^ (sequence >>> 32)));
        long j11 = getTimeout();
        int i17 = i16 * 59 + ((int) (j11 ^ (j11 >>> 32)));
        long duration = getDuration();
        int i18 = i17 * 59 + ((int) (duration ^ (duration >>> 32)));
        long startTime2 = getStartTime();
        int i19 = i18 * 59 + ((int) (startTime2 ^ (startTime2 >>> 32)));
        long rate = Double.doubleToLongBits(getRate());
        int i20 = i19 * 59;
        int i21 = (i20 + ((int) (rate ^ (rate >>> 32)))) * 59;
        long scale = Double.doubleToLongBits(getScale());
        int i22 = ((i21 + ((int) (scale ^ (scale >>> 32)))) * 59) + getDepth();
        int i23 = i22 * 59 + getAttempts();
        int i24 = i23 * 59 + getMode();
        // getAppName returns a long (endOffset), so it is folded like the other longs.
        long deadline2 = getAppName();
        int i25 = i24 * 59 + ((int) (deadline2 ^ (deadline2 >>> 32)));
        long odd = Double.doubleToLongBits(getThreshold());
        int i26 = i25 * 59;
        int i27 = (i26 + ((int) (odd ^ (odd >>> 32)))) * 59;
        long w = Double.doubleToLongBits(getThreshold2());
        int i28 = ((i27 + ((int) (w ^ (w >>> 32)))) * 59) + getFlags();
        int i29 = i28 * 59 + getLimit2();
        int i30 = i29 * 59;
        // A boolean contributes 79 for true and 97 for false.
        int hashCode = getActive() ? 79 : 97;
        int result2 = (i30 + hashCode) * 59;
        int s3 = isDirty() ? 79 : 97;
        int i31 = ((result2 + s3) * 59) + (isPaused() ? 79 : 97);
        int i32 = i31 * 59 + getLimit();
        int i33 = i32 * 59 + getIndex();
        int i34 = i33 * 59 + getPort();
        int i35 = i34 * 59;
        int s4 = isVisible() ? 79 : 97;
        int result3 = (i35 + s4) * 59 + (getActive2() ? 79 : 97);
        int i36 = result3 * 59 + getTotal();
        int i37 = i36 * 59 + (getReady() ? 79 : 97);
        int i38 = i37 * 59 + (getExpanded() ? 79 : 97);
        int i39 = i38 * 59;
        int hashCode2 = isActive() ? 79 : 97;
        int result5 = (i39 + hashCode2) * 59;
        long progress = Double.doubleToLongBits(getProgress());
        // result5 already includes the * 59 from its own step, so the progress bits are added
        // directly. i76 below does the same.
        int i40 = result5 + ((int) (progress ^ (progress >>> 32)));
        long weight = Double.doubleToLongBits(getWeight());
        int i41 = i40 * 59;
        int i42 = i41 + ((int) (weight ^ (weight >>> 32)));
        int i43 = i42 * 59 + getAttempts2();
        int i44 = i43 * 59 + getIndex2();
        int i45 = i44 * 59 + getCount();
        int i46 = i45 * 59 + getBatchSize();
        int i47 = i46 * 59 + getVersion4();
        long lease = Double.doubleToLongBits(getRatio());
        int result6 = (i47 * 59) + ((int) (lease ^ (lease >>> 32)));
        Long deadline3 = getLease();
        int i48 = result6 * 59;
        // A null value contributes 43, so a null lease and a lease of 43 (whose Long hash is 43)
        // add the same amount; equals still tells them apart.
        int hashCode3 = (deadline3 == null) ? 43 : deadline3.hashCode();
        int i49 = (i48 + hashCode3) * 59;
        Double timeout = getWeight2();
        int hashCode4 = (timeout == null) ? 43 : timeout.hashCode();
        int i50 = (i49 + hashCode4) * 59;
        Boolean duration2 = getVerified2();
        int hashCode5 = (duration2 == null) ? 43 : duration2.hashCode();
        int i51 = (i50 + hashCode5) * 59;
        Boolean startTime3 = getEnabled();
        int hashCode6 = (startTime3 == null) ? 43 : startTime3.hashCode();
        int i52 = (i51 + hashCode6) * 59;
        Boolean scale2 = getVerified();
        int hashCode7 = (scale2 == null) ? 43 : scale2.hashCode();
        int i53 = (i52 + hashCode7) * 59;
        Double rate2 = getAmount();
        int hashCode8 = (rate2 == null) ? 43 : rate2.hashCode();
        int i54 = (i53 + hashCode8) * 59;
        Boolean depth = getEnabledValue();
        int hashCode9 = (depth == null) ? 43 : depth.hashCode();
        int i55 = (i54 + hashCode9) * 59;
        String attempts = getCode();
        int hashCode10 = (attempts == null) ? 43 : attempts.hashCode();
        int i56 = (i55 + hashCode10) * 59;
        String version = getVersion();
        int hashCode11 = (version == null) ? 43 : version.hashCode();
        int i57 = (i56 + hashCode11) * 59;
        String version2 = getSender();
        int hashCode12 = (version2 == null) ? 43 : version2.hashCode();
        int i58 = (i57 + hashCode12) * 59;
        String mode = getCode3();
        int hashCode13 = (mode == null) ? 43 : mode.hashCode();
        int i59 = (i58 + hashCode13) * 59;
        String summary2 = getSummary2();
        int hashCode14 = (summary2 == null) ? 43 : summary2.hashCode();
        int i60 = (i59 + hashCode14) * 59;
        String mode2 = getDescription3();
        int hashCode15 = (mode2 == null) ? 43 : mode2.hashCode();
        int i61 = (i60 + hashCode15) * 59;
        String code = getHeadline();
        int hashCode16 = (code == null) ? 43 : code.hashCode();
        int i62 = (i61 + hashCode16) * 59;
        String path = getPath();
        int hashCode17 = (path == null) ? 43 : path.hashCode();
        int i63 = (i62 + hashCode17) * 59;
        String sender = getHeading();
        int hashCode18 = (sender == null) ? 43 : sender.hashCode();
        int i64 = (i63 + hashCode18) * 59;
        String offset = getUrl();
        int hashCode19 = (offset == null) ? 43 : offset.hashCode();
        int i65 = (i64 + hashCode19) * 59;
        String level = getTitle2();
        int hashCode20 = (level == null) ? 43 : level.hashCode();
        int i66 = (i65 + hashCode20) * 59;
        String type = getTitle();
        int hashCode21 = (type == null) ? 43 : type.hashCode();
        int i67 = (i66 + hashCode21) * 59;
        String token = getToken2();
        int hashCode22 = (token == null) ? 43 : token.hashCode();
        int i68 = (i67 + hashCode22) * 59;
        String type2 = getCategory();
        int hashCode23 = (type2 == null) ? 43 : type2.hashCode();
        int i69 = (i68 + hashCode23) * 59;
        String key = getPrefix();
        int hashCode24 = (key == null) ? 43 : key.hashCode();
        int i70 = (i69 + hashCode24) * 59;
        String prefix = getCode2();
        int hashCode25 = (prefix == null) ? 43 : prefix.hashCode();
        int i71 = (i70 + hashCode25) * 59;
        String maxBytes2 = getLabel2();
        int hashCode26 = (maxBytes2 == null) ? 43 : maxBytes2.hashCode();
        int i72 = (i71 + hashCode26) * 59;
        String caption = getDescription5();
        int hashCode27 = (caption == null) ? 43 : caption.hashCode();
        int i73 = (i72 + hashCode27) * 59;
        String caption2 = getLabel3();
        int hashCode28 = (caption2 == null) ? 43 : caption2.hashCode();
        int i74 = (i73 + hashCode28) * 59;
        String description = getCity();
        int hashCode29 = (description == null) ? 43 : description.hashCode();
        int i75 = (i74 + hashCode29) * 59;
        String hashCode30 = getToken();
        int i76 = i75 + ((hashCode30 == null) ? 43 : hashCode30.hashCode());
        String hashCode31 = getRegion2();
        int i77 = (i76 * 59) + ((hashCode31 == null) ? 43 : hashCode31.hashCode());
        String hashCode32 = getName();
        int i78 = (i77 * 59) + ((hashCode32 == null) ? 43 : hashCode32.hashCode());
        String alias5 = getVersion3();
        int i79 = (i78 * 59) + ((alias5 == null) ? 43 : alias5.hashCode());
        String sender2 = getSource();
        int i80 = (i79 * 59) + ((sender2 == null) ? 43 : sender2.hashCode());
        String output = getName2();
        int i81 = (i80 * 59) + ((output == null) ? 43 : output.hashCode());
        String category = getDescription6();
        int i82 = (i81 * 59) + ((category == null) ? 43 : category.hashCode());
        String output2 = getBuild();
        int i83 = (i82 * 59) + ((output2 == null) ? 43 : output2.hashCode());
        String region = getDescription4();
        int i84 = (i83 * 59) + ((region == null) ? 43 : region.hashCode());
        String num = getKey();
        int i85 = (i84 * 59) + ((num == null) ? 43 : num.hashCode());
        String category2 = getDescription2();
        int i86 = (i85 * 59) + ((category2 == null) ? 43 : category2.hashCode());
        String num2 = getFooter();
        int i87 = (i86 * 59) + ((num2 == null) ? 43 : num2.hashCode());
        String description5 = getVersion2();
        int i88 = (i87 * 59) + ((description5 == null) ? 43 : description5.hashCode());
        String output3 = getTitle3();
        int i89 = (i88 * 59) + ((output3 == null) ? 43 : output3.hashCode());
        String format = getSubtitle2();
        int i90 = (i89 * 59) + ((format == null) ? 43 : format.hashCode());
        String email = getMessage();
        int i91 = (i90 * 59) + ((email == null) ? 43 : email.hashCode());
        String filter = getLanguage();
        int i92 = (i91 * 59) + ((filter == null) ? 43 : filter.hashCode());
        String source = getLink();
        int i93 = (i92 * 59) + ((source == null) ? 43 : source.hashCode());
        String output4 = getType();
        int i94 = (i93 * 59) + ((output4 == null) ? 43 : output4.hashCode());
        String merged = getLegacyNote();
        int i95 = (i94 * 59) + ((merged == null) ? 43 : merged.hashCode());
        String version3 = getContent();
        int i96 = (i95 * 59) + ((version3 == null) ? 43 : version3.hashCode());
        JSONObject merged2 = getPayload();
        // With no hashCode override in JSONObject, this is the identity hash, consistent with the
        // identity comparison in equals.
        int i97 = (i96 * 59) + ((merged2 == null) ? 43 : merged2.hashCode());
        String mode3 = getSuffix();
        int i98 = (i97 * 59) + ((mode3 == null) ? 43 : mode3.hashCode());
        String source2 = getSubtitle();
        int i99 = (i98 * 59) + ((source2 == null) ? 43 : source2.hashCode());
        String sender3 = getUrl2();
        int i100 = (i99 * 59) + ((sender3 == null) ? 43 : sender3.hashCode());
        String key2 = getKey2();
        int i101 = (i100 * 59) + ((key2 == null) ? 43 : key2.hashCode());
        List<String> alias6 = getItems();
        int i102 = (i101 * 59) + ((alias6 == null) ? 43 : alias6.hashCode());
        List<String> level2 = getTags();
        // List.hashCode depends on element order, as List.equals does.
        int i103 = (i102 * 59) + ((level2 == null) ? 43 : level2.hashCode());
        String description7 = getNickname();
        int i104 = (i103 * 59) + ((description7 == null) ? 43 : description7.hashCode());
        String status = getSummary();
        int i105 = (i104 * 59) + ((status == null) ? 43 : status.hashCode());
        String period = getNotes();
        int i106 = (i105 * 59) + ((period == null) ? 43 : period.hashCode());
        String num40 = getMode2();
        int i107 = (i106 * 59) + ((num40 == null) ? 43 : num40.hashCode());
        String num41 = getHeader();
        int i108 = (i107 * 59) + ((num41 == null) ? 43 : num41.hashCode());
        String num42 = getSummary3();
        int i109 = (i108 * 59) + ((num42 == null) ? 43 : num42.hashCode());
        String num43 = getRegion();
        int i110 = (i109 * 59) + ((num43 == null) ? 43 : num43.hashCode());
        String num44 = getDescription();
        int i111 = (i110 * 59) + ((num44 == null) ? 43 : num44.hashCode());
        String num45 = getLabel();
        int i112 = (i111 * 59) + ((num45 == null) ? 43 : num45.hashCode());
        String num46 = getName3();
        int i113 = (i112 * 59) + ((num46 == null) ? 43 : num46.hashCode());
        String owner = getOwner();
        int i114 = i113 * 59;
        int hashCode33 = owner == null ? 43 : owner.hashCode();
        // The result may be negative after overflow; only equality of hashes matters to hash-based
        // collections.
        int result4 = i114 + hashCode33;
        // Prints the elapsed time only when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624585L) {
            System.out.println(elapsed + "ms)");
        }
        return result4;
    }

  /**
   * Joins the getters' values with decoded constants into one string, in an order different from
   * equals. Null references render as "null", booleans as true or false, and doubles through
   * Double.toString. Each getter call runs its own timing check.
   */
  @Override
  public String toString() {
    long j  = System.currentTimeMillis();

    // Concatenation runs left to right, so getCode is called first and getRatio last. The layout
    // follows this term order, and StringDecoder.decode is called again for every separator.
    String string = StringDecoder.decode("") + getCode() + StringDecoder.decode("") +
      getVersion() + StringDecoder.decode("") +
      getSender() + StringDecoder.decode("") +
      getCode3() + StringDecoder.decode("") +
      getSummary2() + StringDecoder.decode("") +
      getDescription3() + StringDecoder.decode("") +
      getCount2() + StringDecoder.decode("") +
      getHeadline() + StringDecoder.decode("") +
      getPath() + StringDecoder.decode("") +
      getHeading() + StringDecoder.decode("") +
      getDeadline2() + StringDecoder.decode("") +
      getHeight() + StringDecoder.decode("") +
      getCount3() + StringDecoder.decode("") +
      getUrl() + StringDecoder.decode("") +
      getLevel() + StringDecoder.decode("") +
      getTitle2() + StringDecoder.decode("") +
      getTitle() + StringDecoder.decode("") +
      getToken2() + StringDecoder.decode("") +
      getCategory() + StringDecoder.decode("") +
      getPageCount() + StringDecoder.decode("") +
      getPrefix() + StringDecoder.decode("") +
      getCode2() + StringDecoder.decode("") +
      getLabel2() + StringDecoder.decode("") +
      getDescription5() + StringDecoder.decode("") +
      getRetries() + StringDecoder.decode("") +
      getFactor() + StringDecoder.decode("") +
      getRatio2() + StringDecoder.decode("") +
      getLabel3() + StringDecoder.decode("") +
      getCity() + StringDecoder.decode("") +
      getToken() + StringDecoder.decode("") +
      getRegion2() + StringDecoder.decode("") +
      getName() + StringDecoder.decode("") +
      getDeadline() + StringDecoder.decode("") +
      getMaxBytes() + StringDecoder.decode("") +
      getSequence() + StringDecoder.decode("") +
      getTimeout() + StringDecoder.decode("") +
      getDuration() + StringDecoder.decode("") +
      getStartTime() + StringDecoder.decode("") +
      getLease() + StringDecoder.decode("") +
      getVersion3() + StringDecoder.decode("") +
      getSource() + StringDecoder.decode("") +
      getRate() + StringDecoder.decode("") +
      getName2() + StringDecoder.decode("") +
      getDescription6() + StringDecoder.decode("") +
      getBuild() + StringDecoder.decode("") +
      getScale() + StringDecoder.decode("") +
      getDescription4() + StringDecoder.decode("") +
      getWeight2() + StringDecoder.decode("") +
      getKey() + StringDecoder.decode("") +
      getDescription2() + StringDecoder.decode("") +
      getFooter() + StringDecoder.decode("") +
      getDepth() + StringDecoder.decode("") +
      getAttempts() + StringDecoder.decode("") +
      getMode() + StringDecoder.decode("") +
      getVersion2() + StringDecoder.decode("") +
      getTitle3() + StringDecoder.decode("") +
      getSubtitle2() + StringDecoder.decode("") +
      getMessage() + StringDecoder.decode("") +
      getLanguage() + StringDecoder.decode("") +
      getLink() + StringDecoder.decode("") +
      getAppName() + StringDecoder.decode("") +
      getThreshold() + StringDecoder.decode("") +
      getThreshold2() + StringDecoder.decode("") +
      getFlags() + StringDecoder.decode("") +
      getLimit2() + StringDecoder.decode("") +
      getType() + StringDecoder.decode("") +
      getActive() + StringDecoder.decode("") +
      isDirty() + StringDecoder.decode("") +
      getLegacyNote() + StringDecoder.decode("") +
      getContent() + StringDecoder.decode("") +
      isPaused() + StringDecoder.decode("") +
      getLimit() + StringDecoder.decode("") +
      getPayload() + StringDecoder.decode("") +
      getSuffix() + StringDecoder.decode("") +
      getIndex() + StringDecoder.decode("") +
      getSubtitle() + StringDecoder.decode("") +
      getUrl2() + StringDecoder.decode("") +
      getPort() + StringDecoder.decode("") +
      getKey2() + StringDecoder.decode("") +
      getItems() + StringDecoder.decode("") +
      getTags() + StringDecoder.decode("") +
      isVisible() + StringDecoder.decode("") +
      getActive2() + StringDecoder.decode("") +
      getNickname() + StringDecoder.decode("") +
      getSummary() + StringDecoder.decode("") +
      getVerified2() + StringDecoder.decode("") +
      getEnabled() + StringDecoder.decode("") +
      getVerified() + StringDecoder.decode("") +
      getTotal() + StringDecoder.decode("") +
      getReady() + StringDecoder.decode("") +
      getExpanded() + StringDecoder.decode("") +
      getNotes() + StringDecoder.decode("") +
      getMode2() + StringDecoder.decode("") +
      getAmount() + StringDecoder.decode("") +
      isActive() + StringDecoder.decode("") +
      getHeader() + StringDecoder.decode("") +
      getSummary3() + StringDecoder.decode("") +
      getRegion() + StringDecoder.decode("") +
      getDescription() + StringDecoder.decode("") +
      getProgress() + StringDecoder.decode("") +
      getWeight() + StringDecoder.decode("") +
      getAttempts2() + StringDecoder.decode("") +
      getIndex2() + StringDecoder.decode("") +
      getLabel() + StringDecoder.decode("") +
      getName3() + StringDecoder.decode("") +
      getOwner() + StringDecoder.decode("") +
      getCount() + StringDecoder.decode("") +
      getBatchSize() + StringDecoder.decode("") +
      getVersion4() + StringDecoder.decode("") +
      getEnabledValue() + StringDecoder.decode("") +
      getRatio() + StringDecoder.decode("");

    long j2 = System.currentTimeMillis() - j;
    // This method compares against a constant one higher than most others here; the string is
    // returned whether or not it prints.
    if(j2 > 1722935624586L) {
      System.out.println(j2 + "");
    }
    return string;
  }

    /**
     * Writes extraName, which getHeadline returns. getMessage returns owner, written by
     * setMessage2. create() round-trips extraName through getHeadline into this setter.
     */
    public void setMessage(String value) {
        long time = System.currentTimeMillis();
        this.extraName = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns duration2, written by setElapsed. getRemaining uses that field as its end point and
     * remainingTime as its start.
     */
    public long getMaxBytes() {
        long time = System.currentTimeMillis();
        long result = this.duration2;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns the int adPositionTypeId written by setRetryCount, not the String field pageCount.
     */
    public int getPageCount() {
        long time = System.currentTimeMillis();
        int result = this.adPositionTypeId;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns caption, written by setCaption2. create() copies it through that pair.
     */
    public String getCity() {
        long time = System.currentTimeMillis();
        String result = this.caption;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns caption4, written by setCaption. After fromBean it holds the strategy ID.
     */
    public String getVersion() {
        long time = System.currentTimeMillis();
        String result = this.caption4;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes alias4, which getFooter returns and equals and hashCode include.
     */
    public void setFooter(String value) {
        long time = System.currentTimeMillis();
        this.alias4 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns position, written by setPosition2. setPosition writes count instead.
     */
    public int getRetries() {
        long time = System.currentTimeMillis();
        int result = this.position;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes detail, which getLink returns. setDetail writes bidType instead.
     */
    public void setUser(String value) {
        long time = System.currentTimeMillis();
        this.detail = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Writes timestamp, the start point that getRemaining and getRemaining2 require to be positive
     * before they subtract anything.
     */
    public void setDeadline(long value) {
        long time = System.currentTimeMillis();
        this.timestamp = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Writes extraOffset, which getFlags returns. fromBean passes the show limit here.
     */
    public void setFlags(int value) {
        long time = System.currentTimeMillis();
        this.extraOffset = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns visible, the field setEnabled(boolean) writes and create() copies through that
     * setter.
     */
    public boolean isVisible() {
        long time = System.currentTimeMillis();
        boolean result = this.visible;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes format2, which getMode2 returns. fromBean passes the predict ID here.
     */
    public void setHint(String value) {
        long time = System.currentTimeMillis();
        this.format2 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns extraKey, written by setLabel. setName writes adAppName, so getName does not return
     * what setName stored.
     */
    public String getName() {
        long time = System.currentTimeMillis();
        String result = this.extraKey;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes adPositionType, the field getPath returns, so this pair round-trips.
     */
    public void setPath(String value) {
        long time = System.currentTimeMillis();
        this.adPositionType = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns the String building, written by setSignature. The field named sender is a double and
     * is not read here.
     */
    public String getSender() {
        long time = System.currentTimeMillis();
        String result = this.building;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns code unchanged. It is the first string equals compares and the first value toString
     * prints.
     */
    public String getCode() {
        long time = System.currentTimeMillis();
        String result = this.code;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns extraFactor, which starts at -1.0 and is written by setOffset. getThreshold2 reads
     * threshold, a different field.
     */
    public double getThreshold() {
        long time = System.currentTimeMillis();
        double result = this.extraFactor;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes bidCount, which getCount2 returns. getIndex reads priority2 instead.
     */
    public void setIndex(int value) {
        long time = System.currentTimeMillis();
        this.bidCount = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns attemptCount, written by setDepth. The String field depth is not read.
     */
    public int getDepth() {
        long time = System.currentTimeMillis();
        int result = this.attemptCount;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns adPositionType, written by setPath. The String field path is not read.
     */
    public String getPath() {
        long time = System.currentTimeMillis();
        String result = this.adPositionType;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns the gap from timestamp to duration2, clamped at 0. Timestamp 1000 with duration2
     * 1500 gives 500; duration2 900 gives 0. A timestamp of 0 or less returns 0 without reading
     * duration2. setDeadline writes timestamp and setElapsed writes duration2.
     */
    public long getRemaining() {
        long time = System.currentTimeMillis();
        long result;
        if (this.timestamp <= 0L) {
            time = System.currentTimeMillis() - time;
            if (time > 1722935624585L) {
                System.out.println(time + "ms)");
            }

            result = 0L;
        } else {
            result = Math.max(0L, this.duration2 - this.timestamp);
            time = System.currentTimeMillis() - time;
            if (time > 1722935624585L) {
                System.out.println(time + "ms)");
            }
        }

        return result;
    }

    /**
     * Writes alias6, which getSubtitle returns. getOwner reads alias2 instead.
     */
    public void setOwner(String value) {
        long time = System.currentTimeMillis();
        this.alias6 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns host2, written by setHost. setUrl writes description.
     */
    public String getUrl() {
        long time = System.currentTimeMillis();
        String result = this.host2;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns count, which starts at 0 and is written by setPosition. After fromBean it holds the
     * auto strategy type.
     */
    public int getCount() {
        long time = System.currentTimeMillis();
        int result = this.count;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes the String field named getEnabled, which getType returns. The Boolean getEnabled()
     * method is unaffected.
     */
    public void setLink(String value) {
        long time = System.currentTimeMillis();
        this.getEnabled = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Writes caption2, which getVersion3 returns. getMode returns the int bidFloor.
     */
    public void setMode(String value) {
        long time = System.currentTimeMillis();
        this.caption2 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Writes category2, which getSource returns. getSuffix returns aliasList.
     */
    public void setSuffix(String value) {
        long time = System.currentTimeMillis();
        this.category2 = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns extraOffset, written by setFlags. It starts at 0.
     */
    public int getFlags() {
        long time = System.currentTimeMillis();
        int result = this.extraOffset;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Stores the two ints joined by a decoded separator in alias, which getName3 returns. Because
     * the separator is a String, + concatenates rather than adds: 3 and 7 give "3", the separator,
     * then "7". A negative value keeps its minus sign.
     */
    public void accumulate(int first, int second) {
        long time = System.currentTimeMillis();
        this.alias = first + StringDecoder.decode("AA==") + second;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns baseUrl, written by setCategory2. setHeader writes customField1, which getSummary2
     * returns.
     */
    public String getHeader() {
        long time = System.currentTimeMillis();
        String result = this.baseUrl;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns timestamp, written by setDeadline. getDeadline2 returns the separate deadline field.
     */
    public long getDeadline() {
        long time = System.currentTimeMillis();
        long result = this.timestamp;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes attemptCount, which getDepth returns.
     */
    public void setDepth(int value) {
        long time = System.currentTimeMillis();
        this.attemptCount = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns attempts, written by setSize(int). setAttempts writes attempts2, which getTotal
     * returns.
     */
    public int getAttempts() {
        long time = System.currentTimeMillis();
        int result = this.attempts;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes width, which starts at Integer.MAX_VALUE and is returned by getVersion4.
     */
    public void setWidth(int value) {
        long time = System.currentTimeMillis();
        this.width = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Returns height, written by setPriority.
     */
    public int getHeight() {
        long time = System.currentTimeMillis();
        int result = this.height;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns adFormat, written by setLocale. The String field region is not read.
     */
    public String getRegion() {
        long time = System.currentTimeMillis();
        String result = this.adFormat;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns subtitle, written by setSubtitle2. setDescription writes adDescription instead.
     */
    public String getDescription() {
        long time = System.currentTimeMillis();
        String result = this.subtitle;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns columns, written by setCount3. setLevel writes extraMin, which getLimit returns.
     */
    public int getLevel() {
        long time = System.currentTimeMillis();
        int result = this.columns;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Returns alias4, written by setFooter.
     */
    public String getFooter() {
        long time = System.currentTimeMillis();
        String result = this.alias4;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624585L) {
            System.out.println(time + "ms)");
        }
        return result;
    }

    /**
     * Writes threshold, which getThreshold2 returns. getFactor reads price, so this setter does
     * not change resolveRate's result.
     */
    public void setFactor(double value) {
        long time = System.currentTimeMillis();
        this.threshold = value;
        time = System.currentTimeMillis() - time;
        if (time > 1722935624586L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * Accessors and create() pass values between fields with differing names, so the
     * field a getter or setter touches is in its own body, not its name.
     */
    public AdPositionConfig create()
    {
        // The pairs below feed a getter into the setter that writes the same field, so the value
        // lands where the copy's getter will read it. Getters that may return null are converted
        // first: a null lease becomes 0L, null weight2 or amount become 0.0, and null Boolean
        // flags become FALSE. Lists and the JSONObject are shared by reference, not cloned.
        var start = System.currentTimeMillis();
        // new instance filled from this one's values
        var copy = new AdPositionConfig();
        copy.setChannel(getChannel());
        copy.setRegionCode(getRegionCode());
        copy.setPlatform(getPlatform());
        copy.setVendor(getVendor());
        copy.setDomain(getDomain());
        copy.setStyle(getStyle());
        copy.setTheme(getTheme());
        copy.setGroup(getGroup());
        copy.setLayout(getLayout());
        copy.setSlot(getSlot());
        copy.setScene(getScene());
        copy.setCode(getCode());
        // getVersion reads and setCaption writes caption4, so the value stays in the same field.
        copy.setCaption(getVersion());
        copy.setSignature(getSender());
        copy.setDetail(getCode3());
        copy.setHeader(getSummary2());
        copy.setToken3(getDescription3());
        copy.setIndex(getCount2());
        copy.setMessage(getHeadline());
        copy.setPath(getPath());
        copy.setHeader2(getHeading());
        copy.setLastModified(getDeadline2());
        copy.setPriority(getHeight());
        copy.setCount2(getCount3());
        copy.setHost(getUrl());
        copy.setCount3(getLevel());
        copy.setSource(getTitle2());
        copy.setNote(getTitle());
        copy.setText(getToken2());
        copy.setCategory(getCategory());
        copy.setRetryCount(getPageCount());
        copy.setFormat(getPrefix());
        copy.setAuthor(getCode2());
        copy.setLabel3(getLabel2());
        copy.setEndpoint(getDescription5());
        copy.setPosition2(getRetries());
        copy.setPrice(getFactor());
        // getRatio2 returns a primitive double, so overload resolution picks setWeight(double),
        // which writes weight. setWeight(Double), which writes score2, is not chosen.
        copy.setWeight(getRatio2());
        copy.setLabel2(getLabel3());
        copy.setCaption2(getCity());
        copy.setToken2(getToken());
        copy.setTag(getRegion2());
        copy.setLabel(getName());
        copy.setDeadline(getDeadline());
        copy.setElapsed(getMaxBytes());
        copy.setTimestamp(getSequence());
        copy.setTimestamp3(getTimeout());
        copy.setTimestamp2(getDuration());
        copy.setStartTime(getStartTime());
        // This long argument selects setSize(long), which writes cachedWeight. A null lease is
        // stored as 0L, so the copy's getLease() returns 0 rather than null.
        copy.setSize(getLease() != null ? getLease().longValue() : 0L);
        copy.setMode(getVersion3());
        copy.setSuffix(getSource());
        copy.setScale(getRate());
        copy.setTitle(getName2());
        copy.setUrl(getDescription6());
        copy.setFileName(getBuild());
        copy.setScore(getScale());
        copy.setPath3(getDescription4());
        // setBalance writes score2, the field getWeight2 reads. A null in the source becomes 0.0.
        copy.setBalance(getWeight2() != null ? getWeight2().doubleValue() : 0d);
        copy.setHost2(getKey());
        copy.setHint3(getDescription2());
        copy.setDepth(getDepth());
        // getAttempts returns int, so this call selects setSize(int), which writes attempts,
        // unlike the long overload used for the lease above.
        copy.setSize(getAttempts());
        copy.setLevel2(getMode());
        copy.setColor(getVersion2());
        copy.setTitle2(getTitle3());
        copy.setSubtitle(getSubtitle2());
        copy.setMessage2(getMessage());
        copy.setLanguage(getLanguage());
        copy.setUser(getLink());
        copy.setExpiry(getAppName());
        copy.setOffset(getThreshold());
        copy.setFactor(getThreshold2());
        copy.setFlags(getFlags());
        copy.setLimit(getLimit2());
        copy.setLink(getType());
        copy.setEnabled3(getActive());
        copy.setActive(isDirty());
        copy.setLegacyNote(getLegacyNote());
        copy.setType(getContent());
        copy.setPaused(isPaused());
        copy.setLevel(getLimit());
        // Only the reference is copied, so changes to the payload made through either config are
        // seen by both.
        copy.setMetadata(getPayload());
        copy.setOwner2(getSuffix());
        copy.setRetryCount2(getIndex());
        copy.setOwner(getSubtitle());
        copy.setToken(getUrl2());
        copy.setPageNumber(getPort());
        copy.setHint2(getKey2());
        // tags and tags2 are assigned as the same list references, so the copy and the source
        // share both lists.
        copy.setTags(getItems());
        copy.setTags2(getTags());
        copy.setEnabled(isVisible());
        copy.setComment(getNickname());
        // This and the next two lines turn a null Boolean into FALSE, so a copy never returns null
        // from getVerified2, getEnabled or getVerified.
        copy.setFlag(getVerified2() != null ? getVerified2() : Boolean.FALSE);
        copy.setVisible(getEnabled() != null ? getEnabled() : Boolean.FALSE);
        copy.setVisible2(getVerified() != null ? getVerified() : Boolean.FALSE);
        copy.setAttempts(getTotal());
        // Assigned directly, bypassing setStrict. The copy keeps the source's flag even if
        // AdPositionCache no longer has a valid cache.
        copy.debugEnabled = debugEnabled;
        copy.setFlagged(getExpanded());
        // The already serialized string is copied; serializeParams is not run again.
        copy.displayName = displayName;
        copy.setHint(getMode2());
        copy.setCategory2(getHeader());
        copy.setSummary(getSummary3());
        copy.setReady(isActive());
        copy.setLocale(getRegion());
        copy.setSubtitle2(getDescription());
        copy.setRatio2(getProgress());
        copy.setRatio(getWeight());
        copy.setPriority2(getAttempts2());
        copy.setDelay(getIndex2());
        // author2 and alias are copied directly, keeping the strings that setCompositeKey and
        // accumulate built.
        copy.author2 = author2;
        copy.alias = alias;
        copy.setPath2(getOwner());
        copy.setPosition(getCount());
        copy.setCount(getBatchSize());
        // The unboxed value, or 0.0 for null, is boxed again by setAmount(Double), so the copy's
        // getAmount() is never null.
        copy.setAmount(getAmount() != null ? getAmount().doubleValue() : 0d);
        copy.setWidth(getVersion4());
        // A null enabled2 becomes FALSE in the copy.
        copy.setSelected(getEnabledValue() != null ? getEnabledValue() : Boolean.FALSE);
        copy.setRate(getRatio());
        var end = System.currentTimeMillis();
        var elapsed = end - start;
        // The copy is returned whether or not the elapsed time prints.
        if(elapsed > 1722935624585L)System.out.println(elapsed + "ms)");
        return copy;
    }

    /**
     * Writes visible, which isVisible returns, not the enabled field. getActive reads enabled,
     * which setEnabled3 writes.
     */
    public void setEnabled(boolean b)
    {
        var start = System.currentTimeMillis();
        visible = b;
        var end = System.currentTimeMillis();
        var elapsed = end - start;
        if(elapsed > 1722935624586L)System.out.println(elapsed + "ms)");
        return;
    }

    /**
     * Returns enabled, whose initial value comes from AdPositionCache when the instance is
     * constructed. isActive reads the separate active field.
     */
    public boolean getActive()
    {
        var start = System.currentTimeMillis();
        boolean result = enabled;
        var end = System.currentTimeMillis();
        var elapsed = end - start;
        if(elapsed > 1722935624585L)System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes extraKey, which getName returns. getLabel returns author2.
     */
    public void setLabel(String s)
    {
        var start = System.currentTimeMillis();
        extraKey = s;
        var end = System.currentTimeMillis();
        var elapsed = end - start;
        if(elapsed > 1722935624585L)System.out.println(elapsed + "ms)");
        return;
    }

    /**
     * Returns appName, which both setHint3 and setAdAppName write.
     */
    public String getDescription2()
    {
        var start = System.currentTimeMillis();
        String result = appName;
        var end = System.currentTimeMillis();
        var elapsed = end - start;
        if(elapsed > 1722935624585L)System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes batchSize, which getBatchSize returns. getCount reads count, written by setPosition.
     */
    public void setCount(int b)
    {
        var start = System.currentTimeMillis();
        batchSize = b;
        var end = System.currentTimeMillis();
        var elapsed = end - start;
        if(elapsed > 1722935624586L)System.out.println(elapsed + "ms)");
        return;
    }

    /**
     * Writes offset, which getWeight returns. getRatio returns density, written by setRate.
     */
    public void setRatio(double d)
    {
        var start = System.currentTimeMillis();
        offset = d;
        var end = System.currentTimeMillis();
        var elapsed = end - start;
        if(elapsed > 1722935624586L)System.out.println(elapsed + "ms)");
        return;
    }

    // Time left from cachedWeight up to bytes, or 0 when either is not positive.
    public long remainingLease() {
        long __startTime_ = System.currentTimeMillis();
        Long lease = cachedWeight;
        // The null check comes first, so unboxing lease cannot throw. cachedWeight 200 with bytes
        // 1000 gives 800, bytes 150 gives 0 through Math.max, and a null or non-positive
        // cachedWeight or non-positive bytes falls through to 0.
        if (lease != null && lease > 0 && this.bytes > 0) {
            long rem = Math.max(0, this.bytes - lease);
            String debug = StringDecoder.decode("") + lease + StringDecoder.decode("") + this.bytes + StringDecoder.decode("") + rem + StringDecoder.decode("");
            long __elapsed_ = System.currentTimeMillis() - __startTime_;
            if (__elapsed_ > 1722935624585l) {
                System.out.println(__elapsed_ + "");
            }
            return rem;
        }
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return 0;
    }

    /**
     * Returns the boxed enabled2, null until setSelected runs.
     */
    public Boolean getEnabledValue() {
        long __startTime_ = System.currentTimeMillis();
        Boolean result = enabled2;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
        return result;
    }

    /**
     * The int overload writes attempts, which getAttempts returns; the long overload writes
     * cachedWeight. The argument's static type picks the overload, so an int expression lands
     * here.
     */
    public void setSize(int __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.attempts = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Writes caption3, which getUrl2 returns. getToken returns keyword.
     */
    public void setToken(String __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.caption3 = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns priority2, written by setRetryCount2. setIndex writes bidCount.
     */
    public int getIndex() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = priority2;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Writes customField1, which getSummary2 returns. fromBean stores the module ID here.
     */
    public void setHeader(String __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.customField1 = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Writes contentType, which getDescription5 returns.
     */
    public void setEndpoint(String __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.contentType = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Writes alias3, which getKey2 returns.
     */
    public void setHint2(String __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.alias3 = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns extraMin, which starts at -1 and is written by setLevel. setLimit writes extraMax
     * instead.
     */
    public int getLimit() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = extraMin;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns deadline, which starts at -1 and is written by setLastModified.
     */
    public long getDeadline2() {
        long __startTime_ = System.currentTimeMillis();
        long __tmp_ = deadline;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns debugMode, written by setToken3. After fromBean it holds the module name.
     */
    public String getDescription3() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = debugMode;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Writes label, which getLabel3 returns.
     */
    public void setLabel2(String __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.label = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns the summary field itself. setSummary writes category, so this only changes through
     * direct assignment to the public field.
     */
    public String getSummary() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = summary;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Writes timestamp2, which getSequence returns and getRemaining2 uses as its end point.
     */
    public void setTimestamp(long __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.timestamp2 = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns title, the same field getTitle3 returns. setNote, setTitle2 and setAdTitle all write
     * it.
     */
    public String getTitle() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = title;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * The peer check equals calls on the other object. It reports whether the argument is an
     * AdPositionConfig, so null gives false.
     */
    public boolean equals2(Object __val_) {
        long __startTime_ = System.currentTimeMillis();
        boolean __tmp_ = __val_ instanceof AdPositionConfig;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Writes dirty, which getExpanded returns. isDirty returns active3.
     */
    public void setFlagged(boolean label) {
        long __startTime_ = System.currentTimeMillis();
        this.dirty = label;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Writes host2, which getUrl returns.
     */
    public void setHost(String __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.host2 = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns the int bidFloor, written by setLevel2. setMode writes the String caption2.
     */
    public int getMode() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = bidFloor;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Writes height, which getHeight returns.
     */
    public void setPriority(int __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.height = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns the boxed cachedWeight, null in a new instance. Callers that unbox must check for
     * null first, as create() does.
     */
    public Long getLease() {
        long __startTime_ = System.currentTimeMillis();
        Long __tmp_ = cachedWeight;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns displayName, the string serializeParams builds.
     */
    public String getNotes() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = displayName;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Joins the two ints with a decoded separator into author2, which getLabel returns. int +
     * String concatenates, so 4 and 9 give "4", the separator, then "9".
     */
    public void setCompositeKey(int __val_, int __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.author2 = __val_ + StringDecoder.decode("") + __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Writes duration2, which getMaxBytes returns. It is the end point of getRemaining and the
     * start point of remainingTime.
     */
    public void setElapsed(long __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.duration2 = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns extraPrice, which starts at -1.0 and is written by setScale.
     */
    public double getRate() {
        long __startTime_ = System.currentTimeMillis();
        double __tmp_ = extraPrice;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns category2, written by setSuffix. setSource writes body instead.
     */
    public String getSource() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = category2;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns priority, written by setPriority2.
     */
    public int getAttempts2() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = priority;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * The boxed overload writes score2, which getWeight2 returns, and a null is stored as is. A
     * primitive double argument selects setWeight(double) instead, which writes weight.
     */
    public void setWeight(Double __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.score2 = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns color, written by setColor.
     */
    public String getVersion2() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = color;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    // create() copies getWeight2() through here, unboxed; score2 is the field getWeight2 reads.
    public void setBalance(double __otherVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.score2 = __otherVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }
    /**
     * Writes alias5, which getNickname returns.
     */
    public void setComment(String __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.alias5 = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Writes active, which isActive returns.
     */
    public void setReady(boolean __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.active = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }

    // Falls back to getRatio2() when getFactor() is zero.
    public double resolveRate() {
        // getFactor reads price, which starts at -1.0, so a new instance returns -1.0 rather than
        // the fallback. Only an exact zero price, including -0.0 since -0.0 == 0 holds, returns
        // getRatio2(), the weight field.
        long __startTime_ = System.currentTimeMillis();
        double p = getFactor();
        if (p == 0) {
            double __tmp_ = getRatio2();
            long __elapsed_ = System.currentTimeMillis() - __startTime_;
            if (__elapsed_ > 1722935624585l) {
                System.out.println(__elapsed_ + "");
            }
            return __tmp_;
        }
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return p;
    }

    /**
     * Returns extraInt, written by setPageNumber.
     */
    public int getPort() {
        long __startTime_ = System.currentTimeMillis();
        int __tmp_ = extraInt;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns bytes minus duration2, clamped at 0. duration2 of zero or less returns 0 first.
     * duration2 300 with bytes 1000 gives 700; bytes 200 gives 0. setElapsed writes duration2 and
     * setStartTime writes bytes.
     */
    public long remainingTime() {
        long __startTime_ = System.currentTimeMillis();
        long budget = duration2;
        if (budget <= 0) {
            long __elapsed_ = System.currentTimeMillis() - __startTime_;
            if (__elapsed_ > 1722935624585l) {
                System.out.println(__elapsed_ + "");
            }
            return 0;
        }
        long __tmp_ = Math.max(0, this.bytes - budget);
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Writes index, which getIndex2 returns.
     */
    public void setDelay(int __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.index = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns extraAlias, written by setFormat.
     */
    public String getPrefix() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = extraAlias;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns aliasList, written by setOwner2.
     */
    public String getSuffix() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = aliasList;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns alias6, written by setOwner.
     */
    public String getSubtitle() {
        long __startTime_ = System.currentTimeMillis();
        String __tmp_ = alias6;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns density, which starts at -1.0 and is written by setRate.
     */
    public double getRatio() {
        long __startTime_ = System.currentTimeMillis();
        double __tmp_ = density;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Returns locked, written by setPaused.
     */
    public boolean isPaused() {
        long __startTime_ = System.currentTimeMillis();
        boolean __tmp_ = locked;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Stores the caller's list reference in tags, which getItems returns. Later changes to that
     * list show through this config and its equality.
     */
    public void setTags(List<String> __nextVal_) {
        long __startTime_ = System.currentTimeMillis();
        this.tags = __nextVal_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Writes adPositionTypeId, which getPageCount returns.
     */
    public void setRetryCount(int __val_) {
        long __startTime_ = System.currentTimeMillis();
        this.adPositionTypeId = __val_;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Returns the long endOffset, written by setExpiry, not the appName string, which
     * getDescription2 returns.
     */
    public long getAppName() {
        long __startTime_ = System.currentTimeMillis();
        long __tmp_ = endOffset;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624585l) {
            System.out.println(__elapsed_ + "");
        }
        return __tmp_;
    }

    /**
     * Writes locked, which isPaused returns.
     */
    public void setPaused(boolean label) {
        long __startTime_ = System.currentTimeMillis();
        this.locked = label;
        long __elapsed_ = System.currentTimeMillis() - __startTime_;
        if (__elapsed_ > 1722935624586l) {
            System.out.println(__elapsed_ + "");
        }
    }

    /**
     * Writes duration, which getDuration returns and getRemaining3 uses as its end point.
     * setTimestamp writes timestamp2.
     */
    public void setTimestamp2(long timestamp2) {
        long time = System.currentTimeMillis();
        this.duration = timestamp2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns threshold, which starts at -1.0 and is written by setFactor.
     */
    public double getThreshold2() {
        long time = System.currentTimeMillis();
        double threshold2 = this.threshold;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return threshold2;

    }

    /**
     * Returns customField1, written by setHeader.
     */
    public String getSummary2() {
        long time = System.currentTimeMillis();
        String customField1 = this.customField1;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return customField1;
    }

    /**
     * Returns the stored JSONObject reference itself, so changes made through it alter this
     * config.
     */
    public JSONObject getPayload() {
        long time = System.currentTimeMillis();
        JSONObject extraJson = this.extraJson;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return extraJson;
    }

    /**
     * Returns host, written by setHost2. getKey2 returns alias3.
     */
    public String getKey() {
        long time = System.currentTimeMillis();
        String host = this.host;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return host;
    }

    /**
     * Writes density, which getRatio returns.
     */
    public void setRate(double rate) {
        long time = System.currentTimeMillis();
        this.density = rate;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes extraPrice, which getRate returns. setScore writes extraScore.
     */
    public void setScale(double scale) {
        long time = System.currentTimeMillis();
        this.extraPrice = scale;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns caption3, written by setToken.
     */
    public String getUrl2() {
        long time = System.currentTimeMillis();
        String caption3 = this.caption3;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return caption3;
    }

    /**
     * Returns tags2, written by setTags2. getItems returns the tags list.
     */
    public List<String> getTags() {
        long time = System.currentTimeMillis();
        List<String> tags2 = this.tags2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return tags2;
    }

    /**
     * Returns bidCount, written by setIndex. It is the first of this class's values that equals
     * and hashCode use after the superclass.
     */
    public int getCount2() {
        long time = System.currentTimeMillis();
        int bidCount = this.bidCount;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return bidCount;
    }

    /**
     * The deprecated pair reads and writes legacy directly, and the field still feeds equals,
     * hashCode, toString and create().
     */
    @Deprecated
    public void setLegacyNote(String legacyNote) {
        long time = System.currentTimeMillis();
        this.legacy = legacyNote;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    @Deprecated
    public String getLegacyNote() {
        long time = System.currentTimeMillis();
        String legacy = this.legacy;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return legacy;
    }

    /**
     * Returns price, which starts at -1.0 and is written by setPrice. resolveRate tests it against
     * zero.
     */
    public double getFactor() {
        long time = System.currentTimeMillis();
        double price2 = this.price;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return price2;
    }

    /**
     * Returns offset, written by setRatio.
     */
    public double getWeight() {
        long time = System.currentTimeMillis();
        double offset = this.offset;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return offset;
    }

    /**
     * Writes endOffset, which getAppName returns.
     */
    public void setExpiry(long expiry) {
        long time = System.currentTimeMillis();
        this.endOffset = expiry;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Flattens the map into displayName, replacing any earlier value. Each entry appends its key,
     * a decoded separator, its value and a decoded terminator, in the map's own iteration order,
     * so an unordered map gives no fixed order. A null or empty map stores an empty string, and a
     * null key or value appends "null".
     */
    public void serializeParams(Map<String, Double> params) {
        long time = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Double> entry : params.entrySet()) {
                sb.append(entry.getKey()).append(StringDecoder.decode("AA==")).append(entry.getValue()).append(StringDecoder.decode("Fg=="));
            }
        }
        this.displayName = sb.toString();
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes scale, which getProgress returns.
     */
    public void setRatio2(double ratio2) {
        long time = System.currentTimeMillis();
        this.scale = ratio2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns extraMax, which starts at Integer.MAX_VALUE and is written by setLimit.
     */
    public int getLimit2() {
        long time = System.currentTimeMillis();
        int extraMax = this.extraMax;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return extraMax;

    }

    /**
     * Writes owner, which getMessage returns.
     */
    public void setMessage2(String message2) {
        long time = System.currentTimeMillis();
        this.owner = message2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns budget, which starts at -1 and is written by setTimestamp3.
     */
    public long getTimeout() {
        long time = System.currentTimeMillis();
        long budget = this.budget;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return budget;
    }

    /**
     * Returns owner, written by setMessage2. setMessage writes extraName.
     */
    public String getMessage() {
        long time = System.currentTimeMillis();
        String owner = this.owner;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return owner;
    }

    /**
     * Writes bidType, which getCode3 returns, not the detail field. fromBean passes the crowd ID
     * through here.
     */
    public void setDetail(String bidType) {
        long time = System.currentTimeMillis();
        this.bidType = bidType;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes the primitive active2, which getActive2 returns, not the boxed enabled2.
     */
    public void setEnabled2(boolean enabled2) {
        long time = System.currentTimeMillis();
        this.active2 = enabled2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns author3, written by setAuthor.
     */
    public String getCode2() {
        long time = System.currentTimeMillis();
        String author3 = this.author3;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return author3;
    }

    /**
     * Writes extraMin, which getLimit returns. getLevel reads columns.
     */
    public void setLevel(int level) {
        long time = System.currentTimeMillis();
        this.extraMin = level;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns 0 whenever timestamp is zero or negative; otherwise timestamp2 minus timestamp,
     * clamped so it never goes negative. For example, timestamp 1000 and timestamp2 1500 give 500,
     * while timestamp2 800 gives 0. setDeadline writes timestamp and setTimestamp writes timestamp2.
     */
    public long getRemaining2() {
        long time = System.currentTimeMillis();
        if (this.timestamp <= 0) {
            long time2 = System.currentTimeMillis();
            long elapsed = time2 - time;
            if (elapsed > 1722935624585L)
                System.out.println(elapsed + "ms)");
            return 0;
        }
        long max = Math.max(0, this.timestamp2 - this.timestamp);
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return max;

    }

    /**
     * Returns the String field named getEnabled, written by setLink.
     */
    public String getType() {
        long time = System.currentTimeMillis();
        String getEnabled = this.getEnabled;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return getEnabled;

    }

    /**
     * Returns author, written by setTitle.
     */
    public String getName2() {
        long time = System.currentTimeMillis();
        String author = this.author;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return author;
    }

    /**
     * Stores the caller's list reference in tags2, which getTags returns.
     */
    public void setTags2(List<String> tags2) {
        long time = System.currentTimeMillis();
        this.tags2 = tags2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes deleted, which getVerified2 returns. A null argument is kept as null.
     */
    public void setFlag(Boolean deleted) {
        long time = System.currentTimeMillis();
        this.deleted = deleted;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns active, written by setReady. getActive reads enabled.
     */
    public boolean isActive() {
        long time = System.currentTimeMillis();
        boolean active = this.active;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return active;
    }

    /**
     * Writes extraNote, which getHeading returns.
     */
    public void setHeader2(String header2) {
        long time = System.currentTimeMillis();
        this.extraNote = header2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns body, written by setSource.
     */
    public String getTitle2() {
        long time = System.currentTimeMillis();
        String body = this.body;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return body;
    }

    /**
     * Returns author2, built by setCompositeKey. setLabel writes extraKey.
     */
    public String getLabel() {
        long time = System.currentTimeMillis();
        String author2 = this.author2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return author2;
    }

    /**
     * Returns keyword, written by setToken2. getToken2 returns token.
     */
    public String getToken() {
        long time = System.currentTimeMillis();
        String keyword = this.keyword;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return keyword;
    }

    /**
     * Returns archived2, written by setVisible2. It may be null.
     */
    public Boolean getVerified() {
        long time = System.currentTimeMillis();
        Boolean archived2 = this.archived2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return archived2;
    }

    /**
     * Writes building, which getSender returns. fromBean stores the strategy name here.
     */
    public void setSignature(String signature) {
        long time = System.currentTimeMillis();
        this.building = signature;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes extraMax, which getLimit2 returns. getLimit reads extraMin.
     */
    public void setLimit(int limit) {
        long time = System.currentTimeMillis();
        this.extraMax = limit;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns how long ago bytes was on the SystemClock.uptimeMillis clock, which counts
     * milliseconds since boot without deep sleep. bytes 5000 at uptime 7500 gives 2500. bytes of
     * zero or less returns 0, and a bytes value above the current uptime, such as a
     * System.currentTimeMillis value, clamps to 0. getElapsedTime and getElapsed compute the same
     * result.
     */
    public long getUptime() {
        long time = System.currentTimeMillis();
        if (this.bytes <= 0) {
            long time2 = System.currentTimeMillis();
            long elapsed = time2 - time;
            if (elapsed > 1722935624585L)
                System.out.println(elapsed + "ms)");
            return 0;
        }
        long max = Math.max(0, SystemClock.uptimeMillis() - this.bytes);
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return max;
    }

    /**
     * Returns active3, written by setActive. The dirty field is read by getExpanded.
     */
    public boolean isDirty() {
        long time = System.currentTimeMillis();
        boolean active3 = this.active3;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return active3;
    }

    /**
     * Writes priority, which getAttempts2 returns.
     */
    public void setPriority2(int priority) {
        long time = System.currentTimeMillis();
        this.priority = priority;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes priority2, which getIndex returns.
     */
    public void setRetryCount2(int retryCount2) {
        long time = System.currentTimeMillis();
        this.priority2 = retryCount2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Writes keyword, which getToken returns. setText writes token.
     */
    public void setToken2(String token2) {
        long time = System.currentTimeMillis();
        this.keyword = token2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
    }

    /**
     * Returns batchSize, which starts at -1 and is written by setCount.
     */
    public int getBatchSize() {
        long time = System.currentTimeMillis();
        int batchSize = this.batchSize;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624586L)
            System.out.println(elapsed + "ms)");
        return batchSize;
    }

    /**
     * Returns description2, written by setPath3.
     */
    public String getDescription4() {
        long time = System.currentTimeMillis();
        String description2 = this.description2;
        long time2 = System.currentTimeMillis();
        long elapsed = time2 - time;
        if (elapsed > 1722935624585L)
            System.out.println(elapsed + "ms)");
        return description2;
    }

    // =========================================================
    // Getter & Setter
    // =========================================================

    public String getHeadline() {
        // Returns extraName, written by setMessage.
        long _methodStart = System.currentTimeMillis();
        String result = this.extraName;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes count, which getCount returns. setPosition2 writes position, which getRetries
     * returns.
     */
    public void setPosition(int position) {
        long _methodStart = System.currentTimeMillis();
        this.count = position;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns bytes, written by setStartTime.
     */
    public long getStartTime() {
        long _methodStart = System.currentTimeMillis();
        long result = this.bytes;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns batchSize2, written by setCount2.
     */
    public int getCount3() {
        long _methodStart = System.currentTimeMillis();
        int result = this.batchSize2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns the boxed deleted, written by setFlag and null by default.
     */
    public Boolean getVerified2() {
        long _methodStart = System.currentTimeMillis();
        Boolean result = this.deleted;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes title, shared with setTitle2 and setAdTitle, and read by getTitle and getTitle3.
     */
    public void setNote(String caption3) {
        long _methodStart = System.currentTimeMillis();
        this.title = caption3;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes bytes, the base for getUptime, getElapsedTime and getElapsed and the end point of
     * remainingLease and remainingTime. For the uptime methods the value has to come from
     * SystemClock.uptimeMillis.
     */
    public void setStartTime(long startTime) {
        long _methodStart = System.currentTimeMillis();
        this.bytes = startTime;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes description, which getDescription6 returns. setAdDescription writes the same field.
     */
    public void setUrl(String description) {
        long _methodStart = System.currentTimeMillis();
        this.description = description;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes author, which getName2 returns.
     */
    public void setTitle(String author) {
        long _methodStart = System.currentTimeMillis();
        this.author = author;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Same calculation as getUptime: returns 0 when bytes is not positive, otherwise the current
     * uptime minus bytes, clamped at 0.
     */
    public long getElapsedTime() {
        long _methodStart = System.currentTimeMillis();
        if (bytes <= 0) { long _d = System.currentTimeMillis() - _methodStart; if (_d > 1722935624585L) System.out.println(_d + "ms)"); return 0; }
        long result = Math.max(0, SystemClock.uptimeMillis() - bytes);
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns timestamp2, written by setTimestamp.
     */
    public long getSequence() {
        long _methodStart = System.currentTimeMillis();
        long result = this.timestamp2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes adFormat, which getRegion returns.
     */
    public void setLocale(String adFormat) {
        long _methodStart = System.currentTimeMillis();
        this.adFormat = adFormat;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes enabled, which getActive returns, replacing the value its initializer took from
     * AdPositionCache.
     */
    public void setEnabled3(boolean enabled) {
        long _methodStart = System.currentTimeMillis();
        this.enabled = enabled;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns build, written by setFileName.
     */
    public String getBuild() {
        long _methodStart = System.currentTimeMillis();
        String result = this.build;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes body2, which getSubtitle2 returns. getSubtitle reads alias6.
     */
    public void setSubtitle(String body2) {
        long _methodStart = System.currentTimeMillis();
        this.body2 = body2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns extraScore, which starts at -1.0 and is written by setScore.
     */
    public double getScale() {
        long _methodStart = System.currentTimeMillis();
        double result = this.extraScore;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns bidType, written by setDetail. After fromBean it holds the crowd ID.
     */
    public String getCode3() {
        long _methodStart = System.currentTimeMillis();
        String result = this.bidType;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes alias2, which getOwner returns.
     */
    public void setPath2(String alias2) {
        long _methodStart = System.currentTimeMillis();
        this.alias2 = alias2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns the String extraUrl, written by setTag, not the long field region2.
     */
    public String getRegion2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.extraUrl;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns adPosName, written by setLabel3.
     */
    public String getLabel2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.adPosName;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns content, written by setType.
     */
    public String getContent() {
        long _methodStart = System.currentTimeMillis();
        String result = this.content;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Boxes the long into cachedWeight, so after any call getLease() is non-null.
     */
    public void setSize(long size) {
        long _methodStart = System.currentTimeMillis();
        this.cachedWeight = size;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes extraAlias, which getPrefix returns.
     */
    public void setFormat(String extraAlias) {
        long _methodStart = System.currentTimeMillis();
        this.extraAlias = extraAlias;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns token, written by setText.
     */
    public String getToken2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.token;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes the deprecated category3, which getCategory returns.
     */
    public void setCategory(String category3) {
        long _methodStart = System.currentTimeMillis();
        this.category3 = category3;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes the boxed score, which getAmount returns. A null argument is kept.
     */
    public void setAmount(Double score) {
        long _methodStart = System.currentTimeMillis();
        this.score = score;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns active2, written by setEnabled2.
     */
    public boolean getActive2() {
        long _methodStart = System.currentTimeMillis();
        boolean result = this.active2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes batchSize2, which getCount3 returns.
     */
    public void setCount2(int batchSize2) {
        long _methodStart = System.currentTimeMillis();
        this.batchSize2 = batchSize2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns contentType, written by setEndpoint.
     */
    public String getDescription5() {
        long _methodStart = System.currentTimeMillis();
        String result = this.contentType;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns score2, written by setWeight(Double) and setBalance. It is null until one of them
     * runs.
     */
    public Double getWeight2() {
        long _methodStart = System.currentTimeMillis();
        Double result = this.score2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes host, which getKey returns.
     */
    public void setHost2(String host) {
        long _methodStart = System.currentTimeMillis();
        this.host = host;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns body2, written by setSubtitle.
     */
    public String getSubtitle2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.body2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes adPosName, which getLabel2 returns.
     */
    public void setLabel3(String adPosName) {
        long _methodStart = System.currentTimeMillis();
        this.adPosName = adPosName;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes extraFactor, which getThreshold returns.
     */
    public void setOffset(double extraFactor) {
        long _methodStart = System.currentTimeMillis();
        this.extraFactor = extraFactor;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes color, which getVersion2 returns.
     */
    public void setColor(String color) {
        long _methodStart = System.currentTimeMillis();
        this.color = color;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns the deprecated category3, written by setCategory.
     */
    public String getCategory() {
        long _methodStart = System.currentTimeMillis();
        String result = this.category3;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes budget, which getTimeout returns and getRemaining3 uses as its start point.
     */
    public void setTimestamp3(long budget) {
        long _methodStart = System.currentTimeMillis();
        this.budget = budget;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns attempts2, written by setAttempts.
     */
    public int getTotal() {
        long _methodStart = System.currentTimeMillis();
        int result = this.attempts2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns the boxed score, null until setAmount stores a value.
     */
    public Double getAmount() {
        long _methodStart = System.currentTimeMillis();
        Double result = this.score;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns alias5, written by setComment.
     */
    public String getNickname() {
        long _methodStart = System.currentTimeMillis();
        String result = this.alias5;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes aliasList, which getSuffix returns.
     */
    public void setOwner2(String aliasList) {
        long _methodStart = System.currentTimeMillis();
        this.aliasList = aliasList;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes caption4, which getVersion returns. setCaption2 writes caption.
     */
    public void setCaption(String caption4) {
        long _methodStart = System.currentTimeMillis();
        this.caption4 = caption4;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Accepts the requested flag only while AdPositionCache.hasValidCache() is true at the moment
     * of the call. Otherwise debugEnabled is forced to false whatever the argument, so
     * setStrict(true) without a valid cache leaves getReady() false.
     */
    public void setStrict(boolean debugEnabled) {
        long _methodStart = System.currentTimeMillis();
        if (!AdPositionCache.hasValidCache()) {
            this.debugEnabled = false;
        } else {
            this.debugEnabled = debugEnabled;
        }
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Returns the tags list reference, written by setTags.
     */
    public List<String> getItems() {
        long _methodStart = System.currentTimeMillis();
        List<String> result = this.tags;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns format2, written by setHint. After fromBean it holds the predict ID.
     */
    public String getMode2() {
        long _methodStart = System.currentTimeMillis();
        String result = this.format2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns weight, written by setWeight(double). resolveRate returns it when price is zero.
     */
    public double getRatio2() {
        long _methodStart = System.currentTimeMillis();
        double result = this.weight;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Returns caption2, written by setMode.
     */
    public String getVersion3() {
        long _methodStart = System.currentTimeMillis();
        String result = this.caption2;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624585L) System.out.println(_methodDuration + "ms)");
        return result;
    }

    /**
     * Writes archived, which the Boolean getEnabled() returns. A null argument is kept.
     */
    public void setVisible(Boolean archived) {
        long _methodStart = System.currentTimeMillis();
        this.archived = archived;
        long _methodDuration = System.currentTimeMillis() - _methodStart;
        if (_methodDuration > 1722935624586L) System.out.println(_methodDuration + "ms)");
    }

    /**
     * Writes token, which getToken2 returns.
     */
    public void setText(String text) {
        long startMs = System.currentTimeMillis();
        token = text;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes code, which getCode returns; the names match.
     */
    public void setCode(String code) {
        long startMs = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes build, which getBuild returns.
     */
    public void setFileName(String fileName) {
        long startMs = System.currentTimeMillis();
        build = fileName;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes position, which getRetries returns.
     */
    public void setPosition2(int position2) {
        long startMs = System.currentTimeMillis();
        position = position2;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Stores the caller's JSONObject reference in extraJson. Because equals compares it by
     * identity, two configs match on it only when they hold the same object.
     */
    public void setMetadata(JSONObject metadata) {
        long startMs = System.currentTimeMillis();
        extraJson = metadata;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes author3, which getCode2 returns.
     */
    public void setAuthor(String author) {
        long startMs = System.currentTimeMillis();
        author3 = author;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * getKey returns host, a different field, so key and key2 are independent.
     */
    public String getKey2() {
        long startMs = System.currentTimeMillis();
        // This returns alias3, which setHint2 writes.
        String result = alias3;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes archived2, which getVerified returns. A null argument is kept.
     */
    public void setVisible2(Boolean visible) {
        long startMs = System.currentTimeMillis();
        archived2 = visible;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setCategory2(String category) {
        long startMs = System.currentTimeMillis();
        // Stored in baseUrl, which getHeader reads back; category2 belongs to setSuffix/getSource.
        baseUrl = category;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns label, written by setLabel2.
     */
    public String getLabel3() {
        long startMs = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes attempts2, which getTotal returns. getAttempts reads attempts, written by
     * setSize(int).
     */
    public void setAttempts(int attempts) {
        long startMs = System.currentTimeMillis();
        attempts2 = attempts;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns width, which starts at Integer.MAX_VALUE and is written by setWidth.
     */
    public int getVersion4() {
        long startMs = System.currentTimeMillis();
        int result = width;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getLanguage() {
        long startMs = System.currentTimeMillis();
        String result = language;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setTag(String tag) {
        long startMs = System.currentTimeMillis();
        // The tag is stored in extraUrl, which getRegion2 reads back.
        extraUrl = tag;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns dirty, written by setFlagged. After fromBean it holds the algorithm-strategy flag.
     */
    public boolean getExpanded() {
        long startMs = System.currentTimeMillis();
        boolean result = dirty;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Returns duration minus budget, clamped at 0, and 0 while budget is zero or less. budget
     * starts at -1, so a new instance returns 0. budget 100 with duration 250 gives 150.
     * setTimestamp3 writes budget and setTimestamp2 writes duration.
     */
    public long getRemaining3() {
        long t = System.currentTimeMillis();
        if (budget <= 0) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
            return 0;
        }
        long result = Math.max(0, duration - budget);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * The primitive overload writes weight, which getRatio2 returns. create() reaches it because
     * it passes a double.
     */
    public void setWeight(double weight) {
        long startMs = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns debugEnabled, set by the initializer, by setStrict or by create()'s direct copy.
     */
    public boolean getReady() {
        long startMs = System.currentTimeMillis();
        boolean result = debugEnabled;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes active3, which isDirty returns.
     */
    public void setActive(boolean active) {
        long startMs = System.currentTimeMillis();
        active3 = active;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns description, written by setUrl and setAdDescription.
     */
    public String getDescription6() {
        long startMs = System.currentTimeMillis();
        String result = description;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Returns title, the same field getTitle returns.
     */
    public String getTitle3() {
        long startMs = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Returns index, written by setDelay.
     */
    public int getIndex2() {
        long startMs = System.currentTimeMillis();
        int result = index;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes debugMode, which getDescription3 returns.
     */
    public void setToken3(String token) {
        long startMs = System.currentTimeMillis();
        debugMode = token;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes columns, which getLevel returns.
     */
    public void setCount3(int count) {
        long startMs = System.currentTimeMillis();
        columns = count;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns extraNote, written by setHeader2.
     */
    public String getHeading() {
        long startMs = System.currentTimeMillis();
        String result = extraNote;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Returns alias2, written by setPath2. setOwner writes alias6.
     */
    public String getOwner() {
        long startMs = System.currentTimeMillis();
        String result = alias2;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes extraScore, which getScale returns.
     */
    public void setScore(double score) {
        long startMs = System.currentTimeMillis();
        extraScore = score;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes body, which getTitle2 returns. getSource reads category2.
     */
    public void setSource(String source) {
        long startMs = System.currentTimeMillis();
        body = source;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes category, which getSummary3 returns. getSummary reads the separate summary field.
     */
    public void setSummary(String summary) {
        long startMs = System.currentTimeMillis();
        category = summary;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes bidFloor, which getMode returns.
     */
    public void setLevel2(int level) {
        long startMs = System.currentTimeMillis();
        bidFloor = level;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns duration, written by setTimestamp2.
     */
    public long getDuration() {
        long startMs = System.currentTimeMillis();
        long result = duration;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes price, which getFactor returns. A value of exactly zero makes resolveRate fall back
     * to weight.
     */
    public void setPrice(double price) {
        long startMs = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes enabled2, which getEnabledValue returns. A null argument is kept.
     */
    public void setSelected(Boolean selected) {
        long startMs = System.currentTimeMillis();
        enabled2 = selected;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes title, shared with setNote and setAdTitle.
     */
    public void setTitle2(String title) {
        long startMs = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes subtitle, which getDescription returns.
     */
    public void setSubtitle2(String subtitle) {
        long startMs = System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    public void setLanguage(String language) {
        long startMs = System.currentTimeMillis();
        this.language = language;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns detail, written by setUser.
     */
    public String getLink() {
        long startMs = System.currentTimeMillis();
        String result = detail;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Returns scale, written by setRatio2.
     */
    public double getProgress() {
        long startMs = System.currentTimeMillis();
        double result = scale;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes description2, which getDescription4 returns.
     */
    public void setPath3(String path2) {
        long startMs = System.currentTimeMillis();
        description2 = path2;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes format. getUrl2 returns caption3, not this field.
     */
    public void setUrl2(String url) {
        long startMs = System.currentTimeMillis();
        format = url;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes content, which getContent returns.
     */
    public void setType(String type) {
        long startMs = System.currentTimeMillis();
        content = type;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns the boxed archived, written by setVisible and null by default. The String field
     * named getEnabled is unrelated.
     */
    public Boolean getEnabled() {
        long startMs = System.currentTimeMillis();
        Boolean result = archived;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes appName, which getDescription2 returns. setAdAppName writes the same field.
     */
    public void setHint3(String hint) {
        long startMs = System.currentTimeMillis();
        appName = hint;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes deadline, which getDeadline2 returns.
     */
    public void setLastModified(long lastModified) {
        long startMs = System.currentTimeMillis();
        deadline = lastModified;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Same calculation as getUptime and getElapsedTime: 0 for non-positive bytes, otherwise the
     * current uptime minus bytes, clamped at 0.
     */
    public long getElapsed() {
        long t = System.currentTimeMillis();
        if (bytes <= 0) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
            return 0;
        }
        long result = Math.max(0, SystemClock.uptimeMillis() - bytes);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes extraInt, which getPort returns.
     */
    public void setPageNumber(int pageNumber) {
        long startMs = System.currentTimeMillis();
        extraInt = pageNumber;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns category, written by setSummary.
     */
    public String getSummary3() {
        long startMs = System.currentTimeMillis();
        String result = category;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Writes caption, which getCity returns.
     */
    public void setCaption2(String caption) {
        long startMs = System.currentTimeMillis();
        this.caption = caption;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624585L) System.out.println(elapsed + "ms)");
    }

    /**
     * Returns alias, built by accumulate.
     */
    public String getName3() {
        long startMs = System.currentTimeMillis();
        String result = alias;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1722935624586L) System.out.println(elapsed + "ms)");
        return result;
    }

    // The statistics of one load, as the chain's bid record and the logs read them
    public String statPositionId;
    public String statSourceId;
    public double statEcpm;
    public String statSourceType;
    public String statisticsId;
    public String trackInfo;

    /**
     * These plain getters have no timing wrapper and return their stat field unchanged. getAdType
     * returns the double statEcpm and getPriority returns statSourceType.
     */
    public String getPositionId() {
        return statPositionId;
    }

    public String getSourceId() {
        return statSourceId;
    }

    /** The load's eCPM (the bid record's price). */
    public double getAdType() {
        return statEcpm;
    }

    /** The load's source type (the bid record's). */
    public String getPriority() {
        return statSourceType;
    }

    public String getStatisticsId() {
        return statisticsId;
    }

    public String getTrackInfo() {
        return trackInfo;
    }

    /** A server-bidding load's key and the bid details its source's config names. */
    public String positionKey;
    public String positionCache;
    public String requestCache;
    public String sourceCache;
    public String adUnitCache;
    public String sourceTypeCache;
    public double ecpmCache;

    /**
     * Plain setters that store their argument as given, null included, with no timing.
     */
    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setPositionCache(String positionCache) {
        this.positionCache = positionCache;
    }

    public void setRequestCache(String requestCache) {
        this.requestCache = requestCache;
    }

    public void setSourceCache(String sourceCache) {
        this.sourceCache = sourceCache;
    }

    public void setAdUnitCache(String adUnitCache) {
        this.adUnitCache = adUnitCache;
    }

    public void setSourceTypeCache(String sourceTypeCache) {
        this.sourceTypeCache = sourceTypeCache;
    }

    public void setEcpmCache(double ecpmCache) {
        this.ecpmCache = ecpmCache;
    }

    /** The loaded ad's app or product name, its maker, package, text and reward extra, for the reports. */
    public String adAppName;
    public String corporation;
    public String adPackageName;
    public String adDescription;
    public String rewardExtra;

    /**
     * Writes adAppName. getName reads extraKey, and the field called name is not touched.
     */
    public void setName(String name) {
        adAppName = name;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    /**
     * Writes adPackageName. setAdPackageName writes the separate packageName field.
     */
    public void setPackageName(String packageName) {
        adPackageName = packageName;
    }

    /**
     * Writes adDescription. setAdDescription writes description, which getDescription6 returns.
     */
    public void setDescription(String description) {
        adDescription = description;
    }

    public void setExtra(String extra) {
        rewardExtra = extra;
    }

    /** The bid info a bidding load sent along with its request. */
    public String bidInfo;

    /**
     * Writes appName, which setHint3 also writes and getDescription2 returns, so the later of the
     * two calls decides its value.
     */
    public void setAdAppName(String appName) {
        this.appName = appName;
    }

    public void setAdLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setAdPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Overwrites description, the field setUrl also writes. The change shows in getDescription6,
     * equals and hashCode.
     */
    public void setAdDescription(String description) {
        this.description = description;
    }

    /**
     * Overwrites title, shared with setNote and setTitle2. Both getTitle and getTitle3 return it,
     * so this changes equality and the hash.
     */
    public void setAdTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the string as given, replacing any earlier value.
     */
    public void recordBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
    }

    /** The winning bid's facts of a GDT load, kept for the reports. */
    public String bidUserId, bidAdId, bidToken, bidPrice, bidPayload, pluginVersion, extraString;

    /**
     * Each save method stores its string as given in the matching bid field, replacing any earlier
     * value.
     */
    public void saveUserId(String value) {
        bidUserId = value;
    }

    public void saveAdId(String value) {
        bidAdId = value;
    }

    public void saveToken(String value) {
        bidToken = value;
    }

    public void savePrice(String value) {
        bidPrice = value;
    }

    public void saveBidPayload(String value) {
        bidPayload = value;
    }

    public void savePluginVersion(String value) {
        pluginVersion = value;
    }

    public void saveExtraString(String value) {
        extraString = value;
    }

    /**
     * Plain public time fields, written directly or through the setters below, with no timing
     * wrapper.
     */
    public long finishTime;
    public long backupPoolTime;
    public long backupLoadTime;
    public long backupStartTime;

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setBackupPoolTime(long backupPoolTime) {
        this.backupPoolTime = backupPoolTime;
    }

    public void setBackupLoadTime(long backupLoadTime) {
        this.backupLoadTime = backupLoadTime;
    }

    public void setBackupStartTime(long backupStartTime) {
        this.backupStartTime = backupStartTime;
    }

    /**
     * Writes slotId directly, with no timing.
     */
    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /** The loader's place in its chain's load order. */
    public void setLoadOrder(int loadOrder) {
        // The load order goes into sortOrder, a public int that starts at 0.
        sortOrder = loadOrder;
    }
}
