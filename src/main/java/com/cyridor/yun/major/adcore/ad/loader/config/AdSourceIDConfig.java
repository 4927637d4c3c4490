package com.cyridor.yun.major.adcore.ad.loader.config;

/** An ad network's ids for this app, as the server lists them. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;

    @Override
    public String toString() {
        return platform + " " + appId + " " + appKey + " " + bidType;
    }
}
