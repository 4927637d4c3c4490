/*
 * Plain data holder for one ad's settings: ordering, placement, text and image links, category,
 * on/off flags and identity fields, all public and set directly.
 */
package unnamed;

import java.util.List;

public class AdConfig2 extends BaseModel {
    public int sortOrder;
    /**
     * Boxed Long, unlike the primitive fields, so a missing timeout can stay null.
     */
    public Long timeoutMillis;
    public String placementId;
    public String appPackage;
    public String adTitle;
    public String logoUrl;
    public String landingUrl;
    public String category;
    public String subCategory;
    public List<String> imageUrls;
    public boolean enabled;
    public boolean visible;
    public boolean clickable;
    public boolean autoPlay;

    public int adType;
    public String adId;
    public String adName;
}
