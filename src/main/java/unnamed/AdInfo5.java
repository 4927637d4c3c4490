/*
 * Extends AdInfo4 with a preview URL and with private copies of every report field, each with a
 * getter and a setter. Java does not override fields, so these private fields hide AdInfo4's
 * public fields of the same names. The setters here write only the subclass's copies and the
 * overriding getters read them. Code that reads AdInfo4's public fields directly sees separate
 * values.
 */
package unnamed;

/** An ad's detail with its preview URL and the fields its reports carry, as the server answers it. */
public class AdInfo5 extends AdInfo4 {
    private String previewUrl;
    /**
     * This hides AdInfo4.id. Code that reads the field directly through an AdInfo4 reference gets
     * the parent's field, while getId() returns this one.
     */
    private Double id;
    private String adId;
    private String adName;
    private Integer style;
    private Integer materialType;
    private String title;
    private String desc;
    private String planName;
    private String tag;
    private String owner;
    private String source;
    private Float score;
    private String flag;
    private Long time;
    private String code;
    private Integer playCount;
    private Long size;
    private AdCreative cover;

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    /**
     * Overrides AdInfo4.getId, so a call through an AdInfo4 reference still reaches this value.
     * The same holds for every getter below.
     */
    public Double getId() { return id; }
    public void setId(Double id) { this.id = id; }
    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public String getAdName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }
    public Integer getStyle() { return style; }
    public void setStyle(Integer style) { this.style = style; }
    public Integer getMaterialType() { return materialType; }
    public void setMaterialType(Integer materialType) { this.materialType = materialType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getPlanName() { return planName; }
    public void setPlanName(String planName) { this.planName = planName; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public Float getScore() { return score; }
    public void setScore(Float score) { this.score = score; }
    public String getFlag() { return flag; }
    public void setFlag(String flag) { this.flag = flag; }
    public Long getTime() { return time; }
    public void setTime(Long time) { this.time = time; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public Integer getPlayCount() { return playCount; }
    public void setPlayCount(Integer playCount) { this.playCount = playCount; }
    public Long getSize() { return size; }
    public void setSize(Long size) { this.size = size; }
    public AdCreative getCover() { return cover; }
    /**
     * setCover stores the given AdCreative itself, not a copy, so later changes to that object
     * show here.
     */
    public void setCover(AdCreative cover) { this.cover = cover; }
}
