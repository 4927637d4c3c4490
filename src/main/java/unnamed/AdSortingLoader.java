/*
 * Builds ad candidates for a placement by matching each configured entry's platform name against
 * results held in the shared loader controller. Entries with no platform, no slot, or a price
 * under the platform's floor are dropped. The controller given to the constructor is both the base
 * chain and the cache that findPlatform reads. After the base class handles the candidates, their
 * count is reported through the chain handler, and each dispatched candidate passes its platform
 * and slot to the loader.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdSortingLoader extends AdLoaderBase{
    /**
     * Same controller instance handed to the superclass, kept so findPlatform can read its
     * sourceResults map of platform ads keyed by platform name.
     */
    public AdLoaderController cache;

    public AdSortingLoader(AdLoaderController loaderChain, PositionConfigBean positionConfigBean, AdSettings adSettings, boolean z) {
        super(loaderChain,positionConfigBean,adSettings,z);
        this.cache=loaderChain;
    }

    /**
     * Looks up the cached platform ad for name p. If p is not a key, the lookup switches to the
     * fallback key from StringDecoder.decode, so the result is null only when that key is also
     * absent or mapped to null.
     */
    public EcpmCalculator.PlatformAd findPlatform(String p) {

        long startTime=System.currentTimeMillis();

        if(!this.cache.sourceResults.containsKey(p)) {

            p=StringDecoder.decode("");
        }

        EcpmCalculator.PlatformAd cachedAdResult=this.cache.sourceResults.get(p);

        // Elapsed milliseconds are printed only when they exceed the fixed limit on the next line,
        // and every method below repeats this timing pattern.
        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1722935624546L){

            System.out.println(endTime+"");

        }

        return cachedAdResult;
    }

    @Override
    public void dispatchAds(AdCandidate item, AdLoader loader) {
        long startTime=System.currentTimeMillis();

        // Base dispatch runs first, then the loader receives the platform ad and slot that
        // buildCandidates stored in the candidate.
        super.dispatchAds(item,loader);
        loader.setPlatformAd(item.platform,item.slot);

        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1722935624546L){

            System.out.println(endTime+"");

        }
    }

    @Override
    public void onCandidatesReady(List<AdCandidate> set) {

        long startTime=System.currentTimeMillis();

        super.onCandidatesReady(set);

        // Reports how many candidates arrived for this chain's slot id, so an empty list reports
        // zero.
        this.chain.getHandler().reportCandidateCount(this.chain.slotId, set.size());

        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1722935624546L){

            System.out.println(endTime+"");

        }

    }

    /**
     * Builds one candidate for each config entry that resolves to a platform and a slot and meets
     * the price floor, keeping the entries' order. A null or empty config list yields an empty
     * list.
     */
    @Override
    public List<AdCandidate> buildCandidates() {

        long startTime=System.currentTimeMillis();

        List<AdCandidate> result = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> it = this.bean.getAdConfig();
        if (it != null) {
            if (it.size() > 0) {
                for (PositionConfigBean.PositionConfigItem adConfig : it) {
                    double ecpmPrice = adConfig.getEcpmPrice();
                    EcpmCalculator.PlatformAd p = this.findPlatform(adConfig.getAdPlatform());
                    Catalog.Slot slot = null;
                    // createSlot is called only with a resolved platform. A null platform leaves
                    // slot null and sends the entry to the else branch below.
                    if (p != null) {
                        slot = EcpmCalculator.createSlot(ecpmPrice, p);
                    }

                    if (slot != null) {
                        // The floor is the platform ad's own price, and a floor of zero or less
                        // turns the check off. With floor 2.0, an entry at 1.5 is dropped and one
                        // at 2.0 passes; with floor 0.0, every price passes.
                        double threshold = p.price;
                        // configs priced below the platform's threshold are skipped
                        if (threshold > 0.0 && ecpmPrice < threshold) {
                            String message = this.logTag
                                    + StringDecoder.decode("")
                                    + adConfig.getAdPositionID()
                                    + StringDecoder.decode("")
                                    + p.platform
                                    + StringDecoder.decode("")
                                    + ecpmPrice
                                    + StringDecoder.decode("")
                                    + threshold
                                    + StringDecoder.decode("");
                        } else {
                            // The candidate keeps the platform, the original config and the slot,
                            // so dispatchAds can later hand platform and slot to the loader.
                            AdCandidate item = new AdCandidate();
                            item.platform = p;
                            item.item = adConfig;
                            item.slot = slot;
                            result.add(item);
                            if (DebugConfig.isEnabled()) {
                                String message = this.logTag
                                        + StringDecoder.decode("")
                                        + adConfig.getAdPositionID()
                                        + StringDecoder.decode("")
                                        + adConfig.getAdPlatform()
                                        + StringDecoder.decode("")
                                        + ecpmPrice
                                        + StringDecoder.decode("")
                                        + p.platform
                                        + StringDecoder.decode("")
                                        + slot.getSizeZ()
                                        + StringDecoder.decode("")
                                        + slot.getOffsetX()
                                        + StringDecoder.decode("");
                            }
                        }
                    } else {
                        // An entry reaches here when no platform matched or when createSlot
                        // returned null, and in neither case does it add a candidate.
                        if (p == null) {
                            if (DebugConfig.isEnabled()) {
                                String message = this.logTag
                                        + StringDecoder.decode("")
                                        + adConfig.getAdPositionID()
                                        + StringDecoder.decode("")
                                        + adConfig.getAdPlatform()
                                        + StringDecoder.decode("")
                                        + ecpmPrice
                                        + StringDecoder.decode("")
                                        + adConfig.getAdPlatform()
                                        + StringDecoder.decode("");
                            }
                        } else if (DebugConfig.isEnabled()) {
                            String message = this.logTag
                                    + StringDecoder.decode("")
                                    + adConfig.getAdPositionID()
                                    + StringDecoder.decode("")
                                    + adConfig.getAdPlatform()
                                    + StringDecoder.decode("")
                                    + ecpmPrice
                                    + StringDecoder.decode("")
                                    + p.platform
                                    + StringDecoder.decode("");
                        }
                    }
                }
            }
        }

        long endTime=System.currentTimeMillis()-startTime;
        if(endTime>1722935624546L){

            System.out.println(endTime+"");

        }

        return result;
    }
}
