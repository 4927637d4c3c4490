package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/** The bottom ad pool's positions: those filled after a success and those filled after an error. */
public class BottomAdPoolConfig {
    public List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs,
                              List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }
}
