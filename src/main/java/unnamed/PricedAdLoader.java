/*
 * Wraps an ad loader so loaders can be ordered by eCPM, highest first. compareTo casts its
 * argument and delegates to compareByPrice, and toString joins the loader's position id, platform,
 * ad type, source type and priority. Each method measures its own run time with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 代表一个广告加载器的价格信息类
 */
public class PricedAdLoader implements Comparable {

    /**
     * 广告加载器
     */
    public final AdLoader loader;

    /**
     * @param loader 广告加载器
     */
    public PricedAdLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        long millis = System.currentTimeMillis();
        // Any argument that isn't a PricedAdLoader makes this cast throw ClassCastException.
        PricedAdLoader other = (PricedAdLoader) o;
        int result = compareByPrice(other);
        long tt = System.currentTimeMillis() - millis;
        if (tt > 1722935624565L) {
            System.out.println(tt + "");
        }
        return result;
    }

    @Override
    public String toString() {
        long millis = System.currentTimeMillis();
        // Interleaves the loader's fields with StringDecoder output and ends with a closing brace.
        String format = StringDecoder.decode("") +
                loader.getPositionId() + StringDecoder.decode(
                "") + loader.getAdPlatform() + StringDecoder.decode("")
                + loader.getAdType() + StringDecoder.decode("")
                + loader.getAdSource().getSourceType() + StringDecoder.decode("") + loader.getPriority() + "}";
        long tt = System.currentTimeMillis() - millis;
        if (tt > 1722935624565L) {
            System.out.println(tt + "");
        }
        return format;
    }

    /**
     * 比较两个广告优先级，将加载器根据其价格进行排序
     *
     * @param other 另一个加载器
     * @return 正数代表他的价格不低于这个加载器，0代表是同一个加载器，负数代表这个加载器比他价格高。
     */
    public int compareByPrice(PricedAdLoader other) {
        long millis = System.currentTimeMillis();
        // Only the same wrapped loader instance yields 0; equal prices alone do not.
        if (loader == other.loader) {
            long tt = System.currentTimeMillis() - millis;
            if (tt > 1722935624565L) {
                System.out.println(tt + "");
            }
            return 0;
        }
        double p1 = loader.getEcpm();
        double p2 = other.loader.getEcpm();
        // A higher eCPM returns -1, so an ascending sort puts the highest-priced loader first;
        // e.g. 3.0 against 2.0 gives -1.
        if (p1 > p2) {
            long tt = System.currentTimeMillis() - millis;
            if (tt > 1722935624565L) {
                System.out.println(tt + "");
            }
            return -1;
        }

        if (p1 < p2) {
            long tt = System.currentTimeMillis() - millis;
            if (tt > 1722935624565L) {
                System.out.println(tt + "");
            }
            return 1;
        }
        long tt = System.currentTimeMillis() - millis;
        if (tt > 1722935624565L) {
            System.out.println(tt + "");
        }
        // Distinct loaders with equal eCPM also return 1, the same result as a lower price.
        return 1;
    }
}
