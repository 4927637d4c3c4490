/*
 * Reports this loader's price to Baidu's ad objects when it takes part in price bidding, and keeps
 * the failure, price and show state the Baidu format loaders read under several names. A load
 * starts from buildRequestParams, which copies cached bid info into the request. The loaded ad's
 * price string is turned by parsePrice into the shared price field, which getPriceFlag reads
 * later. After the auction, onBidWin sends biddingSuccess and onLoadFinished(AdLoader) sends
 * biddingFail to whatever object getAdObject returns, each with a parameter map built here.
 * Subclasses supply the ad object through createAdObject and getAdObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BiddingAdLoader extends AdLoader {
    /**
     * nativeAdInfo is set only when templateInfo is a NativeAdInfo and is null otherwise;
     * viewModelLazy is the position id, or null when no config item is given.
     */
    public BiddingAdLoader(Context context, AdSlot2 adSlot2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, AdConfig4 templateInfo, String str) {
        super(context, adSlot2, positionConfigItem, adListener4, templateInfo, str);
        nativeAdInfo = templateInfo instanceof NativeAdInfo ? (NativeAdInfo) templateInfo : null;
        viewModelLazy = positionConfigItem != null ? positionConfigItem.getAdPositionID() : null;
        // All five id fields get the same value here, but they are separate fields, so a later
        // change to one leaves the others as they were.
        adUnitId = posId = slotId = logTag = loaderId = viewModelLazy;
        // These read the inherited adListener after super has run, so all three point to the same
        // listener as adListener.
        listener = adItem = feedListener = adListener;
    }
    /**
     * Returns a builder the caller finishes; when BidCache has nothing for this adId and mode, the
     * builder carries no custom extensions.
     */
    public RequestParameters.Builder buildRequestParams() {
        long ss = System.currentTimeMillis();
        RequestParameters.Builder paramsBuilder = new RequestParameters.Builder();
        ArrayMap<String, String> bidInfo = BidCache.getInstance().getBidInfo(adId, isBiddingMode());
        String log = StringDecoder.decode("") + adId + StringDecoder.decode("") + isBiddingMode() + StringDecoder.decode("") + loaderId
                + StringDecoder.decode("") + (bidInfo != null ? bidInfo.toString() : "");
        // Four entries of the cached map are copied as key/value extensions, and the map's text is
        // recorded for reporting; neither happens when bidInfo is null.
        if (bidInfo != null) {
            paramsBuilder.addCustExt(StringDecoder.decode(""), bidInfo.get(StringDecoder.decode(""))).addCustExt(StringDecoder.decode(""), bidInfo.get(StringDecoder.decode(""))).addCustExt(StringDecoder.decode(""), bidInfo.get(StringDecoder.decode(""))).addCustExt(StringDecoder.decode(""), bidInfo.get(StringDecoder.decode("")));
            AdReportCache.recordBidInfo(bidInfo.toString());
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return paramsBuilder;
    }

    @Override
    public boolean isSupported() {
        long ss = System.currentTimeMillis();
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");

        return true;
    }

    /**
     * True only for biddingType 5; buildRequestParams and getPriceFlag both branch on it, and
     * being final it cannot be changed by a subclass.
     */
    public final boolean isBiddingMode() {
        long ss = System.currentTimeMillis();
        boolean z = biddingType == 5;
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return z;
    }

    /**
     * Called only from collectAdInfo, which swallows anything it throws and then treats the ad as
     * absent.
     */
    public abstract Object createAdObject() throws Throwable;

    /**
     * onBidWin and onLoadFinished(AdLoader) send nothing to Baidu when this returns null.
     */
    public abstract Object getAdObject();

    @Override
    public void collectAdInfo() {
        long ss = System.currentTimeMillis();
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        Object helperServer = null;
        try {
            helperServer = createAdObject();
        } catch (Throwable th) {
            // The Throwable is dropped; helperServer stays null, so the else branch below clears
            // all five values.
            StringDecoder.decode("");
        }
        if (helperServer != null) {
            // read the ad's info fields by reflection
            ReflectUtils helperServer2 = ReflectUtils.reflect(helperServer);
            Object object = helperServer2.field(StringDecoder.decode("")).get();
            Object object2 = helperServer2.field(StringDecoder.decode("")).get();
            Object object3 = helperServer2.field(StringDecoder.decode("")).get();
            Object object4 = helperServer2.field(StringDecoder.decode("")).get();
            Object object5 = helperServer2.field(StringDecoder.decode("")).get();
            // The sixth field is not narrowed to String and is not passed on to the report cache.
            Object object6 = helperServer2.field(StringDecoder.decode("")).get();
            // A field holding anything other than a String, including null, becomes null here
            // rather than failing the cast.
            str = object instanceof String ? (String) object : null;
            str2 = object2 instanceof String ? (String) object2 : null;
            str3 = object3 instanceof String ? (String) object3 : null;
            str4 = object4 instanceof String ? (String) object4 : null;
            str5 = object5 instanceof String ? (String) object5 : null;
            String log = StringDecoder.decode("") + loaderId + StringDecoder.decode("") + str + StringDecoder.decode("") + str2 + StringDecoder.decode("") + str3 + StringDecoder.decode("") + str4 + StringDecoder.decode("") + str5 + StringDecoder.decode("") + object6;
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
        }
        // The setters still run when there is no ad object, each given null; the first reflected
        // field becomes the title, the second the description, the third the app name, the fourth
        // the package name and the fifth the landing URL.
        AdReportCache.setAdAppName(str3);
        AdReportCache.setAdLandingUrl(str5);
        AdReportCache.setAdPackageName(str4);
        AdReportCache.setAdDescription(str2);
        AdReportCache.setAdTitle(str);
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
    }

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number, and marks that
     * parsePrice has not run yet; -1.0 marks a null or empty price string and -2.0 an unparseable
     * one.
     */
    public double price = Double.MIN_VALUE;
    /**
     * Divides the string by 100 and both stores and returns the result, so "1250" gives 12.5, null
     * or "" gives -1.0, and "abc" gives -2.0.
     */
    public final double parsePrice(@Nullable String str) {
        long ss = System.currentTimeMillis();
        if (str == null || str.isEmpty()) {
            price = -1.0;
            long tt = System.currentTimeMillis();
            if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");

            return -1.0;
        } else {
            try {
                // Double.parseDouble also accepts strings such as "NaN" or " 300 ", giving NaN or
                // 3.0 here.
                price = Double.parseDouble(str) / 100.0;
            } catch (Exception e) {
                price = -2.0;
            }
            double doubleValue = price;
            long tt = System.currentTimeMillis();
            if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");

            return doubleValue;
        }
    }

    /**
     * Takes this loader's eCPM, raising a negative value to 0, and caps it at the other loader's
     * eCPM plus 1 when one is given; the result is scaled by 100 and truncated to an int.
     */
    public int calcBidPrice(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        double max = Math.max(getEcpm(), 0.0d);
        int intValue;
        if (adLoader != null) {
            // Example: own eCPM 8.5 and other 5.2 give min(8.5, 6.2) = 6.2, which becomes 620; own
            // 3.0 and other 5.2 give 300. BigDecimal's intValue drops any fraction, so 6.255
            // becomes 625.
            intValue = BigDecimal.valueOf(Math.min(max, BigDecimal.valueOf(adLoader.getEcpm()).add(BigDecimal.valueOf(1.0d)).doubleValue())).multiply(BigDecimal.valueOf(100.0d)).intValue();
            String log = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + intValue + StringDecoder.decode("") + adLoader.getEcpm();
        } else {
            // With no other loader, own eCPM 8.5 gives 850.
            intValue = BigDecimal.valueOf(max).multiply(BigDecimal.valueOf(100.0d)).intValue();
            String log = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + intValue + StringDecoder.decode("");
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return intValue;
    }

    /**
     * The map goes to biddingSuccess as it is, so its key order is the insertion order kept by
     * LinkedHashMap: bid price, source code, time, then the cache code.
     */
    public LinkedHashMap<String, Object> buildSuccessParams(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(StringDecoder.decode(""), calcBidPrice(adLoader));
        linkedHashMap.put(StringDecoder.decode(""), getSourceTypeCode(adLoader));
        // Current time in whole seconds since the epoch, narrowed to int.
        linkedHashMap.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));
        if (adLoader != null) {
            // 3 when the other loader's ad came from cache, 1 when it did not, and 4 when there is
            // no other loader.
            linkedHashMap.put(StringDecoder.decode(""), adLoader.isFromCache() ? 3 : 1);
        } else {
            linkedHashMap.put(StringDecoder.decode(""), 4);
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return linkedHashMap;
    }

    /**
     * Builds the loss report: price flag, the other loader's eCPM times 100 (for example 7.35
     * gives 735), source code, time and cache code, then two entries fixed at 2.
     */
    public LinkedHashMap<String, Object> buildBiddingParams(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(StringDecoder.decode(""), getPriceFlag());
        // With no other loader the eCPM entry is left out entirely, so the map has one entry fewer
        // than when one is given.
        if (adLoader != null) {
            linkedHashMap.put(StringDecoder.decode(""), BigDecimal.valueOf(adLoader.getEcpm()).multiply(BigDecimal.valueOf(100.0d)).intValue());
        }
        linkedHashMap.put(StringDecoder.decode(""), getSourceTypeCode(adLoader));
        linkedHashMap.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));
        if (adLoader != null) {
            linkedHashMap.put(StringDecoder.decode(""), adLoader.isFromCache() ? 3 : 1);
        } else {
            linkedHashMap.put(StringDecoder.decode(""), 4);
        }
        // Both of these entries take the value 2 whatever the input.
        linkedHashMap.put(StringDecoder.decode(""), 2);
        linkedHashMap.put(StringDecoder.decode(""), 2);
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return linkedHashMap;
    }

    /**
     * An AdCallback listener gets both the code and the message as an AdError2 event, any other
     * listener gets only the message through onAdFailed, and with no listener nothing happens.
     */
    public void sendBiddingResult(int i, String str) {
        long ss = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onAdEvent(new AdError2(i, str));
            } else {
                adListener.onAdFailed(str);
            }
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
    }

    @Override
    public void onBidWin(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        super.onBidWin(adLoader);
        Object ad = getAdObject();
        if (ad == null) {
            long tt = System.currentTimeMillis();
            if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
            return;
        }
        LinkedHashMap<String, Object> buildSuccessParams = buildSuccessParams(adLoader);
        String paramsLog = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + buildSuccessParams.toString();
        // The first argument is one entry of the same map as text, or the empty string when that
        // entry is null.
        String str = buildSuccessParams.get(StringDecoder.decode("")) != null ? String.valueOf(buildSuccessParams.get(StringDecoder.decode(""))) : "";
        // The types are tried in this order and the first match gets biddingSuccess; an object of
        // any other type gets no report.
        if (ad instanceof SplashAd) {
            ((SplashAd) ad).biddingSuccess(str, buildSuccessParams);
        } else if (ad instanceof NativeResponse) {
            ((NativeResponse) ad).biddingSuccess(str, buildSuccessParams);
        } else if (ad instanceof ExpressResponse) {
            ((ExpressResponse) ad).biddingSuccess(str, buildSuccessParams);
        } else if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).biddingSuccess(str, buildSuccessParams);
        } else if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).biddingSuccess(str, buildSuccessParams);
        } else if (ad instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) ad).biddingSuccess(str, buildSuccessParams);
        } else {
            String adLog = StringDecoder.decode("") + ad;
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
    }

    @Override
    public void onLoadFinished(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        super.onLoadFinished(adLoader);
        Object ad = getAdObject();
        if (ad == null) {
            long tt = System.currentTimeMillis();
            if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
            return;
        }
        LinkedHashMap<String, Object> buildBiddingParams = buildBiddingParams(adLoader);
        String paramsLog = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + buildBiddingParams.toString();
        String str = buildBiddingParams.get(StringDecoder.decode("")) != null ? String.valueOf(buildBiddingParams.get(StringDecoder.decode(""))) : "";
        // The same type order as onBidWin; an unmatched ad object gets no biddingFail call.
        if (ad instanceof SplashAd) {
            ((SplashAd) ad).biddingFail(str, buildBiddingParams);
        } else if (ad instanceof NativeResponse) {
            ((NativeResponse) ad).biddingFail(str, buildBiddingParams);
        } else if (ad instanceof ExpressResponse) {
            ((ExpressResponse) ad).biddingFail(str, buildBiddingParams);
        } else if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).biddingFail(str, buildBiddingParams);
        } else if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).biddingFail(str, buildBiddingParams);
        } else if (ad instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) ad).biddingFail(str, buildBiddingParams);
        } else {
            String adLog = StringDecoder.decode("") + ad;
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
    }

    /**
     * Exact == comparisons work here because parsePrice and the field initializer assign these
     * values directly rather than computing them.
     */
    public final String getPriceFlag() {
        long ss = System.currentTimeMillis();
        double doubleValue = price;
        String flag;
        // -1.0 means the price string was null or empty, and it gets its own flag.
        if (doubleValue == -1.0d) {
            flag = StringDecoder.decode("");
        } else if (doubleValue == Double.MIN_VALUE) {
            // The price was never parsed, and the flag then depends on whether the position uses
            // bidding.
            flag = isBiddingMode() ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            // Any other value falls here, including -2.0 from an unparseable string as well as
            // every real price.
            flag = StringDecoder.decode("");
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return flag;
    }

    /**
     * Maps the other loader's source type to 1 to 5 or 9, in the order of these checks; an
     * unmatched or null type, or a null loader, gives 10.
     */
    public final int getSourceTypeCode(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        if (adLoader != null) {
            // getAdSource() is dereferenced without a check, so the other loader must have a
            // source.
            String sourceType = adLoader.getAdSource().getSourceType();
            // equals is called on the constant rather than on sourceType, so a null source type
            // falls through to 10 instead of throwing.
            if (StringDecoder.decode("").equals(sourceType)) {
                long tt = System.currentTimeMillis();
                if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
                return 1;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                long tt = System.currentTimeMillis();
                if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
                return 2;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                long tt = System.currentTimeMillis();
                if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
                return 3;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                long tt = System.currentTimeMillis();
                if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
                return 4;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                long tt = System.currentTimeMillis();
                if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
                return 5;
            } else if (StringDecoder.decode("").equals(sourceType)) {
                long tt = System.currentTimeMillis();
                if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
                return 9;
            } else {
                long tt = System.currentTimeMillis();
                if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
                return 10;
            }
        } else {
            long tt = System.currentTimeMillis();
            if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
            return 10;
        }
    }

    // The members the Baidu loaders use, under the names they use.

    /** The caller's native-ad settings of this load (the container a feed ad goes into). */
    public NativeAdInfo nativeAdInfo;
    /** The ad source's unit id of this loader (viewModelLazy, from the position's config), as the loaders' logs name it. */
    public String adUnitId;
    /**
     * posId, slotId, logTag and loaderId hold the same id as adUnitId.
     */
    public String posId;
    public String slotId;
    public String logTag;
    public String loaderId;
    /** The loader's listener (adListener), as the loaders name it. */
    public AdListener4 listener;
    /**
     * adItem and feedListener are further names for the same listener.
     */
    public AdListener4 adItem;
    public AdListener4 feedListener;
    /** The presenter of the loaded native ad, which lays it into the caller's views. */
    public NativeAdPresenter presenter;
    /**
     * Neither presenter nor displayer is assigned in this class; both start out null, and they are
     * independent fields.
     */
    public NativeAdPresenter displayer;
    /** The position's bidding type: 5 is real-time bidding (the loader reports its price to Baidu). */
    public int biddingType;
    /** Why the last load failed. */
    public String errorMessage;

    /** Whether the loader still takes its load's answer (its price): not destroyed and not finished. */
    public boolean isValidStatus() {
        // loadNext sets loadFinished, so this becomes false once a load has failed.
        return !destroyed && !loadFinished;
    }

    /**
     * This also overwrites the price field through parsePrice, so "1500" returns 15.0 and
     * getPriceFlag then takes its last branch.
     */
    public double getECPM(String ecpmLevel) {
        return parsePrice(ecpmLevel);
    }

    /** The loaded ad's price (eCPM), by which the framework weighs this loader against the others. */
    public void setEcpm(Double price) {
        // A null price is ignored; otherwise the loader's ecpm and the statistics bean's ecpm are
        // set together so that they agree.
        if (price != null) {
            ecpm = price;
            getStatisticsAdBean().ecpm = price;
        }
    }

    /**
     * Same as setEcpm.
     */
    public void updateEcpm(Double price) {
        setEcpm(price);
    }

    /**
     * Same as setEcpm.
     */
    public void recordEcpm(Double price) {
        setEcpm(price);
    }

    /**
     * The primitive argument is boxed, so it is never null and always reaches ecpm.
     */
    public void notifyEcpm(double price) {
        setEcpm(price);
    }

    /** Keeps why the load failed. */
    public void recordMessage(String message) {
        // Each call overwrites the previous message, and loadNext passes on whichever was stored
        // last.
        errorMessage = message;
    }

    /**
     * Same as recordMessage.
     */
    public void handleErrorMessage(String message) {
        recordMessage(message);
    }

    /**
     * Same as recordMessage.
     */
    public void notifyLoadError(String message) {
        recordMessage(message);
    }

    /**
     * Same as recordMessage.
     */
    public void logError(String message) {
        recordMessage(message);
    }

    /** The load failed: the loader is done, and its listener (the framework, which tries the next loader) hears why. */
    public void loadNext() {
        // The flags are set before the listener is called, so isValidStatus is already false while
        // the listener runs; errorMessage is null if no message was recorded.
        loadFinished = true;
        loadSucceeded = false;
        if (adListener != null) {
            adListener.onAdFailed(errorMessage);
        }
    }

    /**
     * Same as loadNext.
     */
    public void notifyFailure() {
        loadNext();
    }

    /**
     * Same as loadNext.
     */
    public void notifyAdFailure() {
        loadNext();
    }

    /**
     * Same as loadNext.
     */
    public void notifyLoadEnd() {
        loadNext();
    }

    /**
     * Unlike the overload that takes an AdLoader, this one reports a failure and does not touch
     * bidding.
     */
    public void onLoadFinished() {
        loadNext();
    }

    /** The loaded ad was shown. */
    public void afterShow() {
        // Both show hooks call the inherited onShow.
        onShow();
    }

    public void finishShow() {
        onShow();
    }

    /** Shows the loaded ad: each format's loader does it. */
    @Override
    public void showAd(Activity activity) {
    }

    /** The user id the reward video reports (none: the user is not signed in). */
    public String getUserId() {
        // Callers get null, not an empty string.
        return null;
    }

    /** The extra text a reward video carries to its reward check: the position and unit of this load. */
    public String buildExtraInfo(boolean reward) {
        // Example: position type 3 and unit "123" with reward true give
        // {"position":3,"unit":"123","reward":true}; a missing config item gives position -1.
        JSONObject extra = new JSONObject();
        try {
            extra.put("position", positionConfigItem != null ? positionConfigItem.getAdPositionType() : -1);
            // Android's JSONObject.put removes the key when the value is null, so with no unit id
            // the "unit" key is absent.
            extra.put("unit", viewModelLazy);
            extra.put("reward", reward);
        } catch (JSONException e) {
            // not reached: the values are plain
        }
        return extra.toString();
    }

    /**
     * Same as setEcpm.
     */
    public void reportEcpm(Double price) {
        setEcpm(price);
    }
}
