package unnamed;

/** One material file of an ad (its image or video). */
public class AdCreative {
    public String url;
    public String fileName;

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
