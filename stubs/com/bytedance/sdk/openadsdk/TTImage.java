package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) SDK's ad image (not served). */
public class TTImage {

    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
