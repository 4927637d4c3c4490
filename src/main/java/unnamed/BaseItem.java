/*
 * Holds one ad position's identifying and descriptive strings plus its integer type behind plain
 * getters and setters, and gives it value equality over all seventeen fields. Several accessors
 * use shorter names than their fields, so the field a getter reads is not always the one its name
 * suggests. equals and hashCode read the same fields, which keeps equal items hashing alike.
 */
package unnamed;

import java.util.Objects;

/**
 * The base of AdPositionConfig: the ad position's ids and names, and the descriptive values that
 * AdPositionConfig.create() copies first. equals and hashCode cover these values, so
 * AdPositionConfig's super.equals/super.hashCode compare the base-class state first. Some fields are
 * named apart from AdPositionConfig's public fields, so Gson (AppRecordStore) sees each JSON name once.
 */
public class BaseItem {
    /**
     * Every string field may be null; equals and hashCode treat two nulls as equal.
     */
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    /**
     * Read and written only through getAdPosName/setAdPosName.
     */
    private String positionName;
    /**
     * Defaults to 0 when never set; compared with == in equals.
     */
    private int positionType;
    private String adPositionTypeName;
    /**
     * Read and written through getChannel/setChannel.
     */
    private String channelName;
    private String regionCode;
    /**
     * Read and written through getPlatform/setPlatform.
     */
    private String platformName;
    private String vendor;
    private String domain;
    /**
     * Read and written through getStyle/setStyle.
     */
    private String styleName;
    private String theme;
    private String group;
    /**
     * Read and written through getLayout/setLayout.
     */
    private String layoutName;
    private String slot;
    /**
     * Read and written through getScene/setScene.
     */
    private String sceneName;

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAdPosName() {
        return positionName;
    }

    public void setAdPosName(String positionName) {
        this.positionName = positionName;
    }

    public int getAdPositionType() {
        return positionType;
    }

    public void setAdPositionType(int positionType) {
        this.positionType = positionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getChannel() {
        return channelName;
    }

    public void setChannel(String channelName) {
        this.channelName = channelName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getPlatform() {
        return platformName;
    }

    public void setPlatform(String platformName) {
        this.platformName = platformName;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getStyle() {
        return styleName;
    }

    public void setStyle(String styleName) {
        this.styleName = styleName;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getLayout() {
        return layoutName;
    }

    public void setLayout(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getScene() {
        return sceneName;
    }

    public void setScene(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * Returns true on identity, false for null or any non-BaseItem (instanceof is false for null),
     * and otherwise compares every field. Because the check is instanceof rather than getClass(),
     * a subclass instance also passes it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseItem)) {
            return false;
        }
        BaseItem other = (BaseItem) o;
        // The int is checked first; the && chain stops at the first field that differs, so two
        // items that differ only in sceneName still run all earlier comparisons.
        return positionType == other.positionType
                && Objects.equals(cpAdPosId, other.cpAdPosId)
                && Objects.equals(vAdPosId, other.vAdPosId)
                && Objects.equals(vadPosName, other.vadPosName)
                && Objects.equals(positionName, other.positionName)
                && Objects.equals(adPositionTypeName, other.adPositionTypeName)
                && Objects.equals(channelName, other.channelName)
                && Objects.equals(regionCode, other.regionCode)
                && Objects.equals(platformName, other.platformName)
                && Objects.equals(vendor, other.vendor)
                && Objects.equals(domain, other.domain)
                && Objects.equals(styleName, other.styleName)
                && Objects.equals(theme, other.theme)
                && Objects.equals(group, other.group)
                && Objects.equals(layoutName, other.layoutName)
                && Objects.equals(slot, other.slot)
                && Objects.equals(sceneName, other.sceneName);
    }

    @Override
    public int hashCode() {
        // Hashes the same seventeen fields that equals compares. For example, two items that are
        // both fresh (all strings null, type 0) are equal and hash the same.
        return Objects.hash(cpAdPosId, vAdPosId, vadPosName, positionName, positionType, adPositionTypeName,
                channelName, regionCode, platformName, vendor, domain, styleName, theme, group, layoutName, slot, sceneName);
    }
}
