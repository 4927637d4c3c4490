package com.qq.e.ads.nativ;

/** Stand-in for the Tencent GDT (YLH) SDK's ad size (not served), in dp. */
public class ADSize {

    /** The height follows the content. */
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
