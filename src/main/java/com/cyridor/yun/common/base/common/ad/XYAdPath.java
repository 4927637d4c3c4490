package com.cyridor.yun.common.base.common.ad;

/** Where an ad page is opened from: its path and sub-path. */
public class XYAdPath {

    private final String primaryPath;
    private final String secondaryPath;

    public XYAdPath(String primaryPath, String secondaryPath) {
        this.primaryPath = primaryPath;
        this.secondaryPath = secondaryPath;
    }

    public String getPrimaryPath() {
        return primaryPath;
    }

    public String getSecondaryPath() {
        return secondaryPath;
    }
}
