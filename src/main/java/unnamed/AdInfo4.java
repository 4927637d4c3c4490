/*
 * Holds one ad's detail in two groups. Private fields with getter and setter pairs, plus the
 * nested types, hold the parsed server answer. Public report fields have getters only. Several
 * extra getters return the video or the config under other names, and each of these aliases is
 * marked serialize = false, so the JSON from getExtras carries each value once. getExtras is
 * excluded as well, so JSON.toJSON does not call it again while it serializes. AdInfo5 overrides
 * the report getters with fields of its own.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/** An ad's detail, as the server answers it: its kind, texts, media, app and click target. */
public class AdInfo4 {

    /** 2: a reward video with the timeline of cards (SequencePlayer); a feed ad's layout otherwise (0, 1, 2). */
    private int type;
    /** 2: a download ad. */
    private int adType;
    private int status;
    private String buttonText;
    /** Where a click goes: a web page, or the download of the app when it is a download ad. */
    private String clickUrl;
    private String downloadUrl;
    /**
     * AdInfoUtils.isHasNetPayAuth reads this flag, and it answers false for a null info.
     */
    private boolean netPayAuth;
    /**
     * The nested detail objects stay null until they are set.
     */
    private AdCreative creative;
    private AdCreative video;
    private Description description;
    private AppInfo appInfo;
    private AdObject adObject;
    private BidInfo bidInfo;
    private AdConfig3 config;
    private Extra extra;


    // The detail fields that the Meteor tracker reports.
    public Double id;
    /**
     * These fields are public and have no setters in this class, so they are written by direct
     * assignment. The boxed types stay null when no value is given.
     */
    public String adId;
    public String adName;
    public Integer style;
    public Integer materialType;
    public String title;
    public String desc;
    public String planName;
    public String tag;
    public String owner;
    public String source;
    public Float score;
    public String flag;
    public Long time;
    public String code;
    public Integer playCount;
    public Long size;
    /**
     * cover is a whole AdCreative, so its url, file name and title come together.
     */
    public AdCreative cover;

    /**
     * On an AdInfo5, this getter and the ones below are overridden. They then read the subclass's
     * private fields of the same names, not these public ones.
     */
    public Double getId() {
        return id;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }

    public Integer getStyle() {
        return style;
    }

    public Integer getMaterialType() {
        return materialType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTag() {
        return tag;
    }

    public String getOwner() {
        return owner;
    }

    public String getSource() {
        return source;
    }

    public Float getScore() {
        return score;
    }

    public String getFlag() {
        return flag;
    }

    public Long getTime() {
        return time;
    }

    public String getCode() {
        return code;
    }

    public Integer getPlayCount() {
        return playCount;
    }

    public Long getSize() {
        return size;
    }

    public AdCreative getCover() {
        return cover;
    }

    /**
     * Plain accessors for the private detail fields. The int fields read 0 and the boolean reads
     * false when never set.
     */
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getButtonText() { return buttonText; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
    public String getClickUrl() { return clickUrl; }
    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public boolean isNetPayAuth() { return netPayAuth; }
    public void setNetPayAuth(boolean netPayAuth) { this.netPayAuth = netPayAuth; }
    public AdCreative getCreative() { return creative; }
    public void setCreative(AdCreative creative) { this.creative = creative; }
    public AdCreative getVideo() { return video; }
    public void setVideo(AdCreative video) { this.video = video; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public AppInfo getAppInfo() { return appInfo; }
    public void setAppInfo(AppInfo appInfo) { this.appInfo = appInfo; }
    public AdObject getAdObject() { return adObject; }
    public void setAdObject(AdObject adObject) { this.adObject = adObject; }
    public BidInfo getBidInfo() { return bidInfo; }
    public void setBidInfo(BidInfo bidInfo) { this.bidInfo = bidInfo; }
    public AdConfig3 getConfig() { return config; }
    public void setConfig(AdConfig3 config) { this.config = config; }
    public Extra getExtra() { return extra; }
    public void setExtra(Extra extra) { this.extra = extra; }

    /** The ad's video (its id is its URL). */
    @JSONField(serialize = false)
    public AdCreative getVideoInfo() { return video; }

    /**
     * A second alias of the video, kept out of serialized JSON in the same way as getVideoInfo.
     */
    @JSONField(serialize = false)
    public AdCreative getSlot() { return video; }

    /** The app the ad promotes. */
    @JSONField(serialize = false)
    public AdConfig3 getAdConfig() { return config; }

    /** The whole detail again, as the JSON that the ad pages parse. */
    @JSONField(serialize = false)
    public Object getExtras() { return JSON.toJSON(this); }

    public static class Description {
        private String text;
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }

    /**
     * score is kept as a String while scoreCount is an int. When never set, score is null and
     * scoreCount is 0.
     */
    public static class AppInfo {
        private String name;
        private String iconUrl;
        private String score;
        private int scoreCount;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIconUrl() { return iconUrl; }
        public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
        public String getScore() { return score; }
        public void setScore(String score) { this.score = score; }
        public int getScoreCount() { return scoreCount; }
        public void setScoreCount(int scoreCount) { this.scoreCount = scoreCount; }
    }

    /**
     * The object the ad is about, with its own id, type, title and page count. Its type is
     * separate from the outer ad's type.
     */
    public static class AdObject {
        private String id;
        private int type;
        private String title;
        private int pageCount;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public int getPageCount() { return pageCount; }
        public void setPageCount(int pageCount) { this.pageCount = pageCount; }
    }

    public static class BidInfo {
        private String token;
        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
    }

    public static class Extra {
        private String raw;
        public String getRaw() { return raw; }
        public void setRaw(String raw) { this.raw = raw; }
        /**
         * toString gives the raw text. So an Extra placed in a string or a log shows that text, or
         * "null" when raw is unset.
         */
        @Override
        public String toString() { return raw; }
    }
}
