package com.cyridor.yun.major.adcore.ad.loader;

/**
 * The ad networks' adapter modules, each with the build-config class it is checked against and the adapter version
 * this core needs. The class names and versions are not in this tree: they stay empty.
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, AdTalk, BAIDU, HongYi, OneWay, Plb, Sigmob, TongWan, Tuia, TuiaFox, Vloveplay,
    WangMai, YiXuan, MUSTANG, CSJMediation, TopOn, Bingomobi, Inmobi, MobTech, Qiooh, OPPO, VIVO, METEOR;

    private String buildConfigName;
    private int targetCode;
    private String targetName;

    public String getBuildConfigName() {
        return buildConfigName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
