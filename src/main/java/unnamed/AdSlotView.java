/*
 * Ad slot view built on AdBaseView: the constructor passes every argument to the base class
 * unchanged. The two overrides build text from the inherited primaryTag and fallbackTag fields,
 * and reportEvent prefers primaryTag. Each override also times its own body.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

/**
 * 广告位渲染View
 */
public class AdSlotView extends AdBaseView {


    public AdSlotView(Context context,
                      AdSlot2 adSlot,
                      PositionConfigBean.PositionConfigItem positionConfigResponse,
                      AdListener4 loadAdNetCallback,
                      NativeAdInfo nativeAdInfo,
                      String ruleRequestId) {
        super(context, adSlot, positionConfigResponse, loadAdNetCallback,nativeAdInfo,ruleRequestId);
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + primaryTag;
    }

    @Override
    public void onRender() {
        long time = System.currentTimeMillis();
        super.onRender();
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + primaryTag;
        String detail = StringDecoder.decode("") + primaryTag + StringDecoder.decode("") + fallbackTag + StringDecoder.decode("");
        // Elapsed wall-clock milliseconds since entry. It is printed only above the fixed
        // threshold, so ordinary calls produce no output.
        long l = System.currentTimeMillis() - time;
        if (l > 1722935624553L) {
            System.out.println(l+"");
        }
    }

    /**
     * 格式化当前标签信息，参数未使用
     *
     * @param scene  场景信息
     */
    @Override
    public void reportEvent(String scene) {
        long time = System.currentTimeMillis();
        String scenePoint = primaryTag;
        // TextUtils.isEmpty covers both null and "". fallbackTag is also chosen when primaryTag
        // equals the value returned by this decode call.
        if (TextUtils.isEmpty(scenePoint) || StringDecoder.decode("").equals(scenePoint)) {
            scenePoint = fallbackTag;
        }
        // Locale.CHINA fixes number formatting of the arguments whatever the device locale is.
        String.format(Locale.CHINA, StringDecoder.decode(""),
                AdSlotView.class.getSimpleName(), positionId, viewModelLazy, scenePoint);
        long l = System.currentTimeMillis() - time;
        if (l > 1722935624553L) {
            System.out.println(l+"");
        }
    }
}
