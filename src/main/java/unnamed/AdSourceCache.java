/*
 * Hands out one cached AdResult per ad source type, building each one lazily on its first request.
 * getSource reads the type from the loader's source and tests it against a chain of decoded
 * strings, picking one of four nested AdSourceBase subclasses or the fallback. The chosen
 * subclass's load builds a SourceResult whose weight comes from that subclass's getWeight. Every
 * getWeight reads its own field of the position config bean that AdSourceBase.getAdInfo fetches
 * from AdConfigCache, so all five share that config lookup. Each method also times itself and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdSourceCache {
    /**
     * Each slot holds the result for one branch of getSource. Null means it is not built yet; once
     * set, it is returned on every later call for that branch, so a later config change does not
     * alter a stored weight.
     */
    public AdResult fallbackSource;
    public AdResult primarySource;
    public AdResult quaternarySource;
    public AdResult secondarySource;
    public AdResult tertiarySource;

    /**
     * Branches are tested in order and the first match wins, so any type that matches none of
     * them, null included, reaches the fallback slot.
     */
    public AdResult getSource(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String soucreType = loader.getSource().getSourceType();
        if (StringDecoder.decode("").equals(soucreType)) {
            if (this.primarySource == null) {
                // The slot is filled only while it is null, so the SourceResult and its weight are
                // computed once and then shared by every later call.
                this.primarySource = new PrimarySource().load(soucreType);
            }
            AdResult result = this.primarySource;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1722935624574L) {
                System.out.println(endTime + "");
            }
            return result;
        } else if (StringDecoder.decode("").equals(soucreType)) {
            if (this.secondarySource == null) {
                this.secondarySource = new SecondarySource().load(soucreType);
            }
            AdResult result2 = this.secondarySource;
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1722935624574L) {
                System.out.println(endTime2 + "");
            }
            return result2;
        } else if (StringDecoder.decode("").equals(soucreType)) {
            if (this.tertiarySource == null) {
                this.tertiarySource = new TertiarySource().load(soucreType);
            }
            AdResult result3 = this.tertiarySource;
            long endTime3 = System.currentTimeMillis() - startTime;
            if (endTime3 > 1722935624574L) {
                System.out.println(endTime3 + "");
            }
            return result3;
        } else if (StringDecoder.decode("").equals(soucreType)) {
            if (this.quaternarySource == null) {
                this.quaternarySource = new QuaternarySource().load(soucreType);
            }
            AdResult result4 = this.quaternarySource;
            long endTime4 = System.currentTimeMillis() - startTime;
            if (endTime4 > 1722935624574L) {
                System.out.println(endTime4 + "");
            }
            return result4;
        } else {
            if (this.fallbackSource == null) {
                // Unlike the other branches, the fallback is loaded with a decoded string rather
                // than the loader's own type, so its SourceResult carries that string as its type.
                this.fallbackSource = new FallbackSource().load(StringDecoder.decode(""));
            }
            AdResult result5 = this.fallbackSource;
            long endTime5 = System.currentTimeMillis() - startTime;
            if (endTime5 > 1722935624574L) {
                System.out.println(endTime5 + "");
            }
            return result5;
        }
    }

    /**
     * Each nested subclass differs only in which field of the shared config bean it reads as its
     * weight.
     */
    public static final class PrimarySource extends AdSourceBase {
        @Override
        public int getWeight(String soucreType) {
            long startTime = System.currentTimeMillis();
            // When getAdInfo finds no config, the weight defaults to 1, so a missing positionBean
            // gives every source weight 1.
            int i = getAdInfo() != null ? getAdInfo().primarySource : 1;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1722935624574L) {
                System.out.println(endTime + "");
            }
            return i;
        }
    }

    public static final class SecondarySource extends AdSourceBase {
        @Override
        public int getWeight(String soucreType) {
            long startTime = System.currentTimeMillis();
            int i = getAdInfo() != null ? getAdInfo().secondarySource : 1;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1722935624574L) {
                System.out.println(endTime + "");
            }
            return i;
        }
    }

    public static final class TertiarySource extends AdSourceBase {
        @Override
        public int getWeight(String soucreType) {
            long startTime = System.currentTimeMillis();
            int i = getAdInfo() != null ? getAdInfo().tertiarySource : 1;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1722935624574L) {
                System.out.println(endTime + "");
            }
            return i;
        }
    }

    public static final class QuaternarySource extends AdSourceBase {
        @Override
        public int getWeight(String soucreType) {
            long startTime = System.currentTimeMillis();
            int i = getAdInfo() != null ? getAdInfo().quaternarySource : 1;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1722935624573L) {
                System.out.println(endTime + "");
            }
            return i;
        }
    }

    public static final class FallbackSource extends AdSourceBase {
        @Override
        public int getWeight(String soucreType) {
            long startTime = System.currentTimeMillis();
            int i = getAdInfo() != null ? getAdInfo().fallbackSource : 1;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1722935624574L) {
                System.out.println(endTime + "");
            }
            return i;
        }
    }

    /**
     * Template for the five sources: load fixes the flow, and subclasses supply only getWeight.
     */
    public static abstract class AdSourceBase implements AdSourceContract {
        /**
         * Returns null when AdConfigCache yields no group or the group has no positionBean, which
         * makes callers fall back to their default weight.
         */
        public PositionConfigGroup.PositionConfigBean getAdInfo() {
            long startTime = System.currentTimeMillis();
            PositionConfigGroup showCountBean = AdConfigCache.loadShowCountDataOrDefault();
            if (showCountBean == null || showCountBean.positionBean == null) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1722935624574L) {
                    System.out.println(endTime + "");
                    return null;
                }
                return null;
            }
            PositionConfigGroup.PositionConfigBean bean = showCountBean.positionBean;
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1722935624574L) {
                System.out.println(endTime2 + "");
                return bean;
            }
            return bean;
        }

        /**
         * Creates a fresh SourceResult tagged with the given type and stamps it with the weight
         * that getWeight computes for that same type.
         */
        public AdResult load(String soucreType) {
            long startTime = System.currentTimeMillis();
            SourceResult result = new SourceResult(soucreType);
            int weight = getWeight(soucreType);
            result.setWeight(weight);
            StringDecoder.decode("");
            StringBuilder message = new StringBuilder(StringDecoder.decode("")).append(soucreType).append(StringDecoder.decode("")).append(weight);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1722935624574L) {
                System.out.println(endTime + "");
            }
            return result;
        }
    }
}
