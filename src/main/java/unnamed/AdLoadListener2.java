/*
 * Callback that receives an ad position's config together with its AdLoader.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告加载接口
 */
public interface AdLoadListener2 {
    void onAdLoad(AdPositionConfig config, AdLoader v);
}
