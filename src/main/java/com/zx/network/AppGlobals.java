package com.zx.network;

public class AppGlobals {
    /** Version of the configuration last had from the server (0: none). */
    public static int configVersion;
}
