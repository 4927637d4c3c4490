/*
 * Adds bid pricing and one-shot failure reporting to an ad loader. In bidding mode, onBidWin
 * stores the competing loader and computes reportedPrice in cents from both eCPMs. onLoadFinished
 * later stores the winning loader and computes price in cents from its eCPM. The two methods flip
 * status flags 4 and 8 in opposite directions. setupRequest stores the request fields, sets the
 * floor, stamps the start time and only then starts loading. Failures go through handleError,
 * which tells the listener only once. Subclasses supply the three abstract report hooks.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AdLoaderBase2 extends AdLoader {
    public String requestId;
    public String sourceTag;
    public int reportedPrice;
    public AdLoader winnerLoader;
    public int price;
    public Double bidFloor;
    public String adUnitId;
    public AdLoader parentLoader;
    @Deprecated
    public boolean loading;

    public AdLoaderBase2(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionItem,
                         AdListener4 adLoadListener, AdConfig4 adConfig, String adSource) {
        super(context, adSlot, positionItem, adLoadListener, adConfig, adSource);
    }

    @Override
    public void onBidWin(AdLoader adLoadStrategy) {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        super.onBidWin(adLoadStrategy);
        // Outside bidding mode only the superclass handling and the timing check run.
        if (isBiddingMode()) {
            loading = true;
            // Sets 4 and clears 8, the reverse of onLoadFinished.
            addStatusFlag(4);
            removeStatusFlag(8);
            // Must be stored before computeRandomPrice, which reads parentLoader for the competing
            // eCPM.
            parentLoader = adLoadStrategy;
            reportedPrice = computeRandomPrice();
            String priceLog = StringDecoder.decode("") + getSourceConfig().getSourceType()
                    + StringDecoder.decode("") + reportedPrice + StringDecoder.decode("");
            reportLoadStart();
            String resultLog = StringDecoder.decode("") + getSourceConfig().getSourceType()
                    + StringDecoder.decode("") + viewModelLazy + StringDecoder.decode("") + reportedPrice;
            // adUnitId comes from setupRequest's winOpenId; TextUtils.isEmpty treats null as
            // empty, so no result is reported before setupRequest runs.
            if (!TextUtils.isEmpty(adUnitId)) {
                EventReporter.reportResult(AdReportCache, true, reportedPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624523L) System.out.println(elapsed + "");
    }

    @Override
    public boolean isReady() {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        // Always true here, whatever the load state.
        boolean ready = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624523L) System.out.println(elapsed + "");
        return ready;
    }

    /**
     * Adds the secondary rate, truncates toward zero to two decimals, then converts to cents; for
     * example 1.234 plus a rate of 0.1 gives 1.334, then 1.33, then 133. intValue keeps only the
     * low 32 bits if the value is too large.
     */
    public int calcPriceCents(double priPrice) {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        BigDecimal rate = AdPositionCache.getInstance().getSecondaryRate();
        BigDecimal base = BigDecimal.valueOf(priPrice);
        BigDecimal sum = base.add(rate);
        BigDecimal truncated = sum.setScale(2, RoundingMode.DOWN);
        BigDecimal hundred = BigDecimal.valueOf(100L);
        BigDecimal scaled = truncated.multiply(hundred);
        int cents = scaled.intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624523L) System.out.println(elapsed + "");
        return cents;
    }

    @Override
    public boolean isAvailable() {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        // Always true here, whatever the load state.
        boolean available = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624523L) System.out.println(elapsed + "");
        return available;
    }

    public void reportRequest() {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        String requestLog = StringDecoder.decode("") + getSourceConfig().getSourceType()
                + StringDecoder.decode("") + viewModelLazy + StringDecoder.decode("");
        // markRequested runs before the loss-notice hook.
        markRequested();
        reportLossNotice();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624523L) System.out.println(elapsed + "");
    }

    /**
     * The order matters: the floor is set and the load prepared before the start time is stamped,
     * and startLoad comes last so the stamped time precedes the load.
     */
    public void setupRequest(String bizId, Double floorPrice, String winOpenId, String rewardType) {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        requestId = bizId;
        bidFloor = floorPrice;
        adUnitId = winOpenId;
        sourceTag = rewardType;
        setBidFloorPrice(floorPrice);
        prepareLoad();
        // uptimeMillis is the device's monotonic clock, so a change to the wall clock does not
        // distort the measured load time.
        AdReportCache.setStartTime(SystemClock.uptimeMillis());
        String requestLog = StringDecoder.decode("") + getSourceConfig().getSourceType()
                + StringDecoder.decode("") + viewModelLazy + StringDecoder.decode("") + floorPrice;
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624523L) System.out.println(elapsed + "");
    }

    /**
     * Bids the lower of two limits: its own eCPM minus 1 to 5 random cents, or the competing eCPM
     * plus the primary rate. For example, own 2.00 with step 3 gives 1.97; competing 1.50 with
     * rate 0.20 gives 1.70; the lower is 1.70, which yields 170.
     */
    public int computeRandomPrice() {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        BigDecimal rate = AdPositionCache.getInstance().getPrimaryRate();
        // Math.random is in [0,1), so floor(r*5+1) is a whole number from 1 to 5.
        double randomStep = Math.floor(Math.random() * 5.0 + 1.0);
        AdLoader loader = parentLoader;
        // With no parentLoader both limits start from this loader's own eCPM.
        double otherEcpm = loader != null ? loader.getEcpm() : getEcpm();
        double ownLimit = getEcpm() - randomStep * 0.01;
        double otherLimit = otherEcpm + rate.doubleValue();
        double chosen = Math.min(ownLimit, otherLimit);
        BigDecimal chosenDecimal = BigDecimal.valueOf(chosen);
        BigDecimal hundred = BigDecimal.valueOf(100L);
        BigDecimal scaled = chosenDecimal.multiply(hundred);
        // BigDecimal.valueOf goes through Double.toString, and intValue truncates, so a double
        // that falls just under a cent boundary loses that cent.
        int cents = scaled.intValue();
        // Clamps negative results, which arise when the rate or the eCPM is negative, to 0.
        int result = Math.max(0, cents);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624523L) System.out.println(elapsed + "");
        return result;
    }

    @Override
    public void onLoadFinished(AdLoader adLoadStrategy) {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        super.onLoadFinished(adLoadStrategy);
        if (isBiddingMode()) {
            loading = false;
            addStatusFlag(8);
            removeStatusFlag(4);
            winnerLoader = adLoadStrategy;
            // adLoadStrategy must be non-null in bidding mode, or this call throws.
            double winnerEcpm = adLoadStrategy.getEcpm();
            int cents = calcPriceCents(winnerEcpm);
            price = cents;
            String priceLog = StringDecoder.decode("") + winnerLoader.getEcpm()
                    + StringDecoder.decode("") + price + StringDecoder.decode("");
            String sourceLog = StringDecoder.decode("") + getSourceConfig().getSourceType()
                    + StringDecoder.decode("") + price + StringDecoder.decode("");
            reportWinNotice();
            String resultLog = StringDecoder.decode("") + getSourceConfig().getSourceType()
                    + StringDecoder.decode("") + viewModelLazy + StringDecoder.decode("") + price;
            AdPositionCache mAdPositionCache = AdPositionCache.getInstance();
            boolean enabled = mAdPositionCache.checkEnabled();
            // When the position cache is not enabled, a loss reason is also reported after the win
            // notice.
            if (!enabled) {
                reportLossReason(StringDecoder.decode(""));
            }
            // sourceTag is setupRequest's rewardType, so this result is reported only after a
            // request with a non-empty one.
            if (!TextUtils.isEmpty(sourceTag)) {
                EventReporter.reportResult(AdReportCache, false, price);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624523L) System.out.println(elapsed + "");
    }

    public abstract void reportWinNotice();

    public abstract void reportLossNotice();

    public abstract void reportLoadStart();

    /** The price this loader reports, in cents. */
    public void reportPrice(double price) {
        // Truncates toward zero, so 1.239 gives 123.
        reportedPrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(100L)).intValue();
    }

    /** The caller's native-ad settings (the container), when it gave them. */
    public NativeAdInfo adInfoContainer = adConfig instanceof NativeAdInfo ? (NativeAdInfo) adConfig : null;
    public AdListener4 loadCallback = adListener;
    /** The report bean of this load (the statistics bean). */
    public AdPositionConfig adReportCache = getStatisticsAdBean();
    /**
     * Refers to the same bean as adReportCache.
     */
    public AdPositionConfig positionConfig = adReportCache;
    /**
     * getClass() gives the concrete subclass, so prefix carries the subclass's simple name.
     */
    public String prefix = getClass().getSimpleName();
    /** The bid floor a bid request names. */
    public String appId;
    /** The load's failure was handed to the listener. */
    public boolean reported;
    /** Video sound: 0 the SDK's default, 1 muted, else on. */
    public int soundMode;
    /** The loaded native ad that the caller renders. */
    public NativeAdPresenter<?> adExtra;
    public String lastError;

    /** Whether the load goes through a bid first. */
    public boolean canRequest() {
        return isBiddingMode();
    }

    /** The load ended without an ad. */
    public void initSdk() {
        // resetState, destroyAd and reportError all go through this and only change these two
        // flags.
        loadFinished = true;
        loadSucceeded = false;
    }

    public void resetState() {
        initSdk();
    }

    public void destroyAd() {
        initSdk();
    }

    /** Hands the load's failure to the listener, once. */
    public void handleError(String message) {
        lastError = message;
        // lastError is updated on every call, but the listener hears only the first failure, since
        // nothing in this class clears reported.
        if (reported) {
            return;
        }
        reported = true;
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void reportError(String message) {
        // Unlike reportLoadFailure and notifyError, this marks the load as finished and
        // unsuccessful before notifying.
        initSdk();
        handleError(message);
    }

    public void reportLoadFailure(String message) {
        handleError(message);
    }

    public void notifyError(String message) {
        handleError(message);
    }

    /** Keeps a show error's message. */
    public void _setCacheData(String message) {
        lastError = message;
    }

    /** The loader's price in yuan: the bid's when it won one, else its eCPM. */
    public double getBasePrice() {
        // bidFloor is set in this class only by setupRequest, so before that the eCPM is returned.
        // A non-null value is unboxed.
        return bidFloor != null ? bidFloor : getEcpm();
    }

    public String getSlotId() {
        return positionId;
    }

    public String getExtraId() {
        return sourceId;
    }

    /** Lays the loaded native ad into the caller's container. */
    public void performBind() {
        // Does nothing unless the ad, the settings and their container all exist. The view is
        // added to the container before bindAndTrack receives both.
        if (adExtra != null && adInfoContainer != null && adInfoContainer.getContainer() != null) {
            android.view.View adView = adExtra.createAdView();
            adInfoContainer.getContainer().addView(adView);
            adExtra.bindAndTrack(adInfoContainer.getContainer(), adView);
        }
    }
}
