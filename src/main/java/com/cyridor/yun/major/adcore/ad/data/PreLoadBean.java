package com.cyridor.yun.major.adcore.ad.data;

/** The server's preload configuration, parsed with fastjson by AdConfigLoader.loadPreLoadConfig. */
import java.util.List;

public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** One position to preload: its (H5) position id and its SDK position id. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
