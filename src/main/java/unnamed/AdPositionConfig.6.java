package unnamed;

import java.util.List;

/**
 * Record whose accessors and create() pass values between fields with differing names, so the
 * field a getter or setter touches is in its own body, not its name.
 */
public class AdPositionConfig extends BaseRecord
{
    public String memo;
    public double discount;
    public String remark;
    public int stock;
    public int quota;
    public double bonus;
    public double offset;
    public String brand;
    public String model;
    public String series;
    public long createdAt;
    public Double fee;
    public String keywords;
    public String slug;
    public String author2;
    public String notice;
    public boolean enabled;
    public String brief;
    public String banner;
    public int interval;
    public int ceiling;
    public String mark;
    public List<String> entries;
    public String alias;
    public long fileSize;
    public String checksum;
    public String tagline;
    public long updatedAt;
    public String badge;
    public int rank;
    public int sortOrder;
    public String icon;
    public String country;
    public String appName;
    public String footer;
    public String currency;
    public String extra;
    public String postfix;
    public String homepage;
    public int status;
    public String motto;

    public AdPositionConfig create()
    {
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
        copy.setCaption(getVersion());
        copy.setSignature(getSender());
        copy.setDetail(getCode3());
        copy.setHeader(getSummary2());
        copy.setToken3(getDescription3());
        copy.setIndex(getCount2());
        copy.setMessage(getHeadline());
        copy.setPath(getPath());
        copy.setOwner(getHeading());
        copy.setHeader2(getDeadline2());
        copy.setLastModified(getHeight());
        copy.setPriority(getCount3());
        copy.setCount2(getUrl());
        copy.setHost(getLevel());
        copy.setCount3(getTitle2());
        copy.setSource(getTitle());
        copy.setNote(getToken2());
        copy.setText(getCategory());
        copy.setCategory(getPageCount());
        copy.setRetryCount(getPrefix());
        copy.setFormat(getCode2());
        copy.setAuthor(getLabel2());
        copy.setEndpoint(getDescription5());
        copy.setPosition2(getRetries());
        copy.setPrice(getFactor());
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
        // A null lease becomes 0L in the copy instead of being passed through.
        copy.setSize(getLease() != null ? getLease().longValue() : 0L);
        copy.setMode(getVersion3());
        copy.setSuffix(getSource());
        copy.setScale(getRate());
        copy.setTitle(getName2());
        copy.setUrl(getDescription6());
        copy.setFileName(getBuild());
        copy.setScore(getScale());
        copy.setPath3(getDescription4());
        // A null weight2 becomes 0d in the copy.
        copy.setBalance(getWeight2() != null ? getWeight2().doubleValue() : 0d);
        copy.setHost2(getKey());
        copy.setHint3(getDescription2());
        copy.setDepth(getDepth());
        copy.setVolume(getAttempts());
        copy.setLevel2(getMode());
        copy.setColor(getVersion2());
        copy.setTitle2(getTitle3());
        copy.setSubtitle(getSubtitle2());
        copy.setMessage2(getMessage());
        copy.setLanguage(getLanguage());
        copy.setUser(getLink());
        copy.setExpiry(getExpiry());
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
        copy.setMetadata(getPayload());
        copy.setOwner2(getSuffix());
        copy.setRetryCount2(getIndex());
        copy.setCreator(getSubtitle());
        copy.setToken(getUrl2());
        copy.setPageNumber(getPort());
        copy.setHint2(getKey2());
        copy.setTags(getItems());
        copy.setTags2(getTags());
        copy.setEnabled(isVisible());
        copy.setComment(getNickname());
        // Null Booleans in this group are stored as Boolean.FALSE, so the copy never holds null
        // for flag, visible or visible2.
        copy.setFlag(getVerified2() != null ? getVerified2() : Boolean.FALSE);
        copy.setVisible(getEnabled() != null ? getEnabled() : Boolean.FALSE);
        copy.setVisible2(getVerified() != null ? getVerified() : Boolean.FALSE);
        copy.setAttempts(getTotal());
        // debugEnabled and displayName are assigned directly, not through setters.
        copy.debugEnabled = debugEnabled;
        copy.setFlagged(getExpanded());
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
        // Of the fields declared in this class, only author2 and alias are copied. The others,
        // entries among them, keep their defaults in the copy.
        copy.author2 = author2;
        copy.alias = alias;
        copy.setPath2(getOwner());
        copy.setPosition(getCount());
        copy.setCount(getBatchSize());
        // A null amount becomes 0d in the copy.
        copy.setAmount(getAmount() != null ? getAmount().doubleValue() : 0d);
        copy.setCapacity(getVersion4());
        // A null selected becomes Boolean.FALSE.
        copy.setSelected(getSelected() != null ? getSelected() : Boolean.FALSE);
        copy.setRate(getRatio());
        var end = System.currentTimeMillis();
        var elapsed = end - start;
        // The time comes from the wall clock, so a clock change can make elapsed negative. Nothing
        // is printed unless elapsed exceeds this threshold.
        if(elapsed > 1722935624585L)System.out.println(elapsed + "ms)");
        return copy;
    }

    /**
     * Writes visible, not enabled, so getActive() does not return the value set here.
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
     * Reads the enabled field, which setEnabled does not write.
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
     * The value goes to extraKey, not to a field named label.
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
     * Returns appName.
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
     * Stores into batchSize.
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
     * Stores into offset.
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

    /**
     * These keys are decoded once, when the class is initialized. KEY_01 and KEY_09, and KEY_02
     * and KEY_10, decode the same input.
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
    public static final String KEY_12 = StringDecoder.decode("Tgdb");
}
