package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/** The high-eCPM ad pools' positions: the pools filled on success and on error, and the bottom pools. */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
        // The ads the pool keeps for the position
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        // Why the position is in the error pool
        public String errorMsg;
    }
}
