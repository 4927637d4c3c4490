package com.cyridor.yun.major.adcore.global;

/** The kind of ad a loader shows. */
public enum AdSourceType {
    FEED,
    REWARD_VIDEO,
    FULL_VIDEO,
    SPLASH,
    INTERACTION,
    BANNER,
    OTHER
}
