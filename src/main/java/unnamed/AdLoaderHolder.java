/*
 * Holds two public ad loader references, one for banners and one for splash ads.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderHolder {
    public AdLoader bannerLoader;
    public AdLoader splashLoader;
}
