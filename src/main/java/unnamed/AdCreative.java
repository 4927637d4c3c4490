/*
 * A plain data holder whose URL also serves as its image URL and as its id.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** A picture or video of an ad: its URL, file name and title. */
public class AdCreative {
    public String url;
    public String fileName;
    public String title;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    /**
     * With serialize = false, fastjson leaves these two aliases of url out of its output, so the
     * JSON holds the URL only once.
     */
    @JSONField(serialize = false)
    public String getImageUrl() { return url; }

    @JSONField(serialize = false)
    public String getId() { return url; }
}
