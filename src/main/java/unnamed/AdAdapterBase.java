package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * The base of the Baidu adapters that show their ad themselves (feed, native, interstitial, reward video): a Baidu
 * bidding loader (request parameters with the bid info, price, bidding results) under the names these adapters use.
 */
public abstract class AdAdapterBase extends BiddingAdLoader {
    /** The ad source's unit id of this loader (viewModelLazy), as the adapters name it. */
    public String codeId;
    public String placementId;
    public String adPositionId;
    public String sourceTag;
    public String AD_LOG_TAG;
    /** The loader's listener (adListener), as the adapters name it. */
    public AdListener4 callback;
    /** The presenter of the loaded native ad. */
    public NativeAdPresenter adContainer;
    public NativeAdPresenter adRender;

    public AdAdapterBase(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener4 adListener, AdConfig4 adConfig, String sourceName) {
        super(context, adSlot, positionConfigItem, adListener, adConfig, sourceName);
        codeId = placementId = adPositionId = sourceTag = AD_LOG_TAG = viewModelLazy;
        callback = this.adListener;
    }

    public void reportErrorMessage(String message) {
        recordMessage(message);
    }

    public void setErrorMessage(String message) {
        recordMessage(message);
    }

    public void recordError(String message) {
        recordMessage(message);
    }

    public void loadFailStat(String message) {
        recordMessage(message);
    }

    public void handleLoadFailure(int code, String message) {
        recordMessage(code + " " + message);
    }

    public void notifyLoadFailed() {
        loadNext();
    }

    public void notifyFail() {
        loadNext();
    }

    public void onLoadFailed() {
        loadNext();
    }

    public void reportPrice(double price) {
        setEcpm(price);
    }

    public void setPrice(double price) {
        setEcpm(price);
    }

    public void setCurADSourceEcpmPrice(Double price) {
        setEcpm(price);
    }

    public void doShow() {
        onShow();
    }

    public void onAdShowed() {
        onShow();
    }

    public void onShowAd(Activity activity) {
        onShow();
    }
}
