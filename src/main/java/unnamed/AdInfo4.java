package unnamed;

/** An ad's detail, as the server answers it: what the Meteor tracker reports of it. */
public class AdInfo4 {
    public Double id;
    public String adId;
    public String adName;
    public Integer style;
    public Integer materialType;
    public String title;
    public String desc;
    public String planName;
    public String tag;
    public String owner;
    public String extra;
    public String source;
    public Float score;
    public String flag;
    public Long time;
    public String code;
    public Integer playCount;
    public Long size;
    public AdConfig3 config;
    public AdCreative creative;
    public AdCreative cover;
    public AdCreative video;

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

    public String getExtra() {
        return extra;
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

    public AdConfig3 getConfig() {
        return config;
    }

    public AdCreative getCreative() {
        return creative;
    }

    public AdCreative getCover() {
        return cover;
    }

    public AdCreative getVideo() {
        return video;
    }
}
