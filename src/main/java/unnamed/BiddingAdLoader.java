package unnamed;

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

public abstract class BiddingAdLoader extends AdLoader {
    public BiddingAdLoader(Context context, AdSlot2 adSlot2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, TemplateInfo templateInfo, String str) {
        super(context, adSlot2, positionConfigItem, adListener4, templateInfo, str);
    }
    public RequestParameters.Builder buildRequestParams() {
        long ss = System.currentTimeMillis();
        RequestParameters.Builder paramsBuilder = new RequestParameters.Builder();
        ArrayMap<String, String> bidInfo = BidCache.getInstance().getBidInfo(adPositionId, isBiddingMode());
        String log = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + isBiddingMode() + StringDecoder.decode("") + loaderId
                + StringDecoder.decode("") + (bidInfo != null ? bidInfo.toString() : "");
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

    public final boolean isBiddingMode() {
        long ss = System.currentTimeMillis();
        boolean z = biddingType == 5;
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return z;
    }

    public abstract Object getAdDataObject() throws Throwable;

    public abstract Object getBiddingAd();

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
            helperServer = getAdDataObject();
        } catch (Throwable th) {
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
            Object object6 = helperServer2.field(StringDecoder.decode("")).get();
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
        AdReportCache.setAdAppName(str3);
        AdReportCache.setAdLandingUrl(str5);
        AdReportCache.setAdPackageName(str4);
        AdReportCache.setAdDescription(str2);
        AdReportCache.setAdTitle(str);
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
    }

    public double price = Double.MIN_VALUE;
    public final double parsePrice(@Nullable String str) {
        long ss = System.currentTimeMillis();
        if (str == null || str.isEmpty()) {
            price = -1.0;
            long tt = System.currentTimeMillis();
            if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");

            return -1.0;
        } else {
            try {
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

    public int calcBidPrice(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        double max = Math.max(getEcpm(), 0.0d);
        int intValue;
        if (adLoader != null) {
            intValue = BigDecimal.valueOf(Math.min(max, BigDecimal.valueOf(adLoader.getEcpm()).add(BigDecimal.valueOf(1.0d)).doubleValue())).multiply(BigDecimal.valueOf(100.0d)).intValue();
            String log = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + intValue + StringDecoder.decode("") + adLoader.getEcpm();
        } else {
            intValue = BigDecimal.valueOf(max).multiply(BigDecimal.valueOf(100.0d)).intValue();
            String log = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + intValue + StringDecoder.decode("");
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return intValue;
    }

    public LinkedHashMap<String, Object> buildSuccessParams(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(StringDecoder.decode(""), calcBidPrice(adLoader));
        linkedHashMap.put(StringDecoder.decode(""), getSourceTypeCode(adLoader));
        linkedHashMap.put(StringDecoder.decode(""), (int) (System.currentTimeMillis() / 1000));
        if (adLoader != null) {
            linkedHashMap.put(StringDecoder.decode(""), adLoader.isFromCache() ? 3 : 1);
        } else {
            linkedHashMap.put(StringDecoder.decode(""), 4);
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return linkedHashMap;
    }

    public LinkedHashMap<String, Object> buildBiddingParams(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(StringDecoder.decode(""), getPriceFlag());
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
        linkedHashMap.put(StringDecoder.decode(""), 2);
        linkedHashMap.put(StringDecoder.decode(""), 2);
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return linkedHashMap;
    }

    public void sendBiddingResult(int i, String str) {
        long ss = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onLoadFailed(new AdError2(i, str));
            } else {
                adListener.onAdFailed();
            }
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
    }

    @Override
    public void notifyBiddingSuccess(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        super.notifyBiddingSuccess(adLoader);
        Object ad = getBiddingAd();
        if (ad == null) {
            long tt = System.currentTimeMillis();
            if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
            return;
        }
        LinkedHashMap<String, Object> buildSuccessParams = buildSuccessParams(adLoader);
        String paramsLog = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + buildSuccessParams.toString();
        String str = buildSuccessParams.get(StringDecoder.decode("")) != null ? String.valueOf(buildSuccessParams.get(StringDecoder.decode(""))) : "";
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
    public void notifyBiddingFailure(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        super.notifyBiddingFailure(adLoader);
        Object ad = getBiddingAd();
        if (ad == null) {
            long tt = System.currentTimeMillis();
            if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
            return;
        }
        LinkedHashMap<String, Object> buildBiddingParams = buildBiddingParams(adLoader);
        String paramsLog = StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + loaderId + StringDecoder.decode("") + buildBiddingParams.toString();
        String str = buildBiddingParams.get(StringDecoder.decode("")) != null ? String.valueOf(buildBiddingParams.get(StringDecoder.decode(""))) : "";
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

    public final String getPriceFlag() {
        long ss = System.currentTimeMillis();
        double doubleValue = price;
        String flag;
        if (doubleValue == -1.0d) {
            flag = StringDecoder.decode("");
        } else if (doubleValue == Double.MIN_VALUE) {
            flag = isBiddingMode() ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            flag = StringDecoder.decode("");
        }
        long tt = System.currentTimeMillis();
        if (tt - ss > 1722935622908L) System.out.println((tt - ss) + "");
        return flag;
    }

    public final int getSourceTypeCode(AdLoader adLoader) {
        long ss = System.currentTimeMillis();
        if (adLoader != null) {
            String sourceType = adLoader.getAdSource().getSourceType();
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
}
