/*
 * Builds a PositionConfigBean from the ad server's position-config answer. It copies the scalar
 * fields one by one, copies the eCPM prediction map, and turns the two item lists into
 * PositionConfigItem lists. Each nested multi-bid position config goes through the same method.
 * The bean ends up with its own map and lists, so changing its collections does not touch the
 * answer.
 */
package unnamed;

import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Turns the ad server's answer to a position-config request into the position's PositionConfigBean. */
public final class AdConfigConverter {

    public static PositionConfigBean convert(AdConfigProto.AdConfigResp resp) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdPosId(resp.getAdPosId());
        bean.setVAdPosId(resp.getVAdPosId());
        bean.setAdPosName(resp.getAdPosName());
        bean.setVadPosName(resp.getVadPosName());
        bean.setAdPositionType(resp.getAdPositionType());
        bean.setAdPositionTypeName(resp.getAdPositionTypeName());
        bean.setStgId(resp.getStgId());
        bean.setStgName(resp.getStgName());
        bean.setCrowdId(resp.getCrowdId());
        bean.setModuleId(resp.getModuleId());
        bean.setModuleName(resp.getModuleName());
        bean.setCpAdPosId(resp.getCpAdPosId());
        bean.setShowLimit(resp.getShowLimit());
        bean.setEcpmLimit(resp.getEcpmLimit());
        bean.setMuted(resp.getMuted());
        bean.setAutoStrategyId(resp.getAutoStrategyId());
        bean.setAutoStrategyType(resp.getAutoStrategyType());
        bean.setIp(resp.getIp());
        bean.setBidStrategyType(resp.getBidStrategyType());
        bean.setUsePreStg(resp.getUsePreStg());
        bean.setAlgStrategy(resp.getAlgStrategy());
        bean.setPredictId(resp.getPredictId());
        // The prediction map goes into a new HashMap, so the bean has a map of its own that it can
        // change freely.
        bean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        bean.setAdConfig(convertItems(resp.getAdConfigList()));
        bean.setBidConfigs(convertItems(resp.getBidConfigsList()));
        // Each nested config is converted recursively, so its own multi-bid list is converted too.
        // A config with no nested entries gets an empty list rather than null.
        ArrayList<PositionConfigBean> helpers = new ArrayList<>();
        for (AdConfigProto.AdConfigResp helper : resp.getMultiBidPositionConfigListList()) {
            helpers.add(convert(helper));
        }
        bean.setMultiBidPositionConfigList(helpers);
        return bean;
    }

    /**
     * Only the ad type and the position type of each item are carried over. An empty input list
     * gives an empty list.
     */
    private static ArrayList<PositionConfigBean.PositionConfigItem> convertItems(List<AdConfigProto.AdConfigItem> items) {
        ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
        for (AdConfigProto.AdConfigItem item : items) {
            PositionConfigBean.PositionConfigItem configItem = new PositionConfigBean.PositionConfigItem();
            configItem.setAdType(item.getAdType());
            configItem.setAdPositionType(item.getAdPositionType());
            list.add(configItem);
        }
        return list;
    }
}
