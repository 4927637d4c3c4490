package unnamed;

/** An ad's detail with its preview URL, as the server answers it. */
public class AdInfo5 extends AdInfo4 {
    private String previewUrl;

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
