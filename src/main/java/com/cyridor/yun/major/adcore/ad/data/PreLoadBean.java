package com.cyridor.yun.major.adcore.ad.data;

/** The server's preload configuration, parsed with fastjson by AdConfigLoader.loadPreLoadConfig. */
public class PreLoadBean {
}
