package unnamed;

/** Works out a position's price per ad platform from the prices the platforms bid. */
public final class EcpmCalculator {

    /** The price of one platform for a position: its own, the highest and the average of all, and whose they are. */
    public static class PlatformAd {
        public String priceTag;
        public int index;
        public int count;
        public double price;
        public String platform;
        public double maxPrice;
        public double avgPrice;
        public String sourceKey;
        public String fallbackKey;

        public static PlatformAd create(String priceTag, double maxPrice, double avgPrice, String maxPlatform) {
            PlatformAd ad = new PlatformAd();
            ad.priceTag = priceTag;
            ad.price = maxPrice;
            ad.maxPrice = maxPrice;
            ad.avgPrice = avgPrice;
            ad.sourceKey = maxPlatform;
            ad.platform = maxPlatform;
            return ad;
        }

        public String describe() {
            return platform + ":" + price + "/" + maxPrice + "/" + avgPrice;
        }
    }

    /** A platform's price for the position; none for a price that is not positive. */
    public static PlatformAd createAd(int index, String priceTag, int count, double price, String platform) {
        if (price <= 0) {
            return null;
        }
        PlatformAd ad = new PlatformAd();
        ad.index = index;
        ad.priceTag = priceTag;
        ad.count = count;
        ad.price = price;
        ad.platform = platform;
        return ad;
    }

    /** The slot of a config priced at {@code ecpm} in the platform's part of the position (its place and size); none without a price. */
    public static Catalog.Slot createSlot(double ecpm, PlatformAd ad) {
        if (ecpm <= 0) {
            return null;
        }
        Catalog.Slot slot = new Catalog.Slot();
        slot.setOffsetX(ad.index);
        slot.setSizeZ(ad.count);
        slot.setY(ecpm);
        return slot;
    }
}
