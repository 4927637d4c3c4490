/*
 * Adapts a Kuaishou full-screen video ad to the shared loader contract of KsBaseAdLoader.
 * reportLossNotice waits for the SDK to be ready and then calls requestAd. On success, requestAd
 * keeps the first returned ad, passes its media extra info to handleRewardCallback, records its
 * ECPM and signals onAdLoaded; on error or an empty result it calls completeLoad and then
 * onAdLoadFailed. showAd later plays the stored ad with an inner listener that forwards SDK
 * playback events to the inherited listener. showAd and getAdInfo depend on a load having
 * succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告代理类
 * 核心功能：
 * 1. 实现快手全屏视频广告加载与展示（KsFullScreenVideoAd）
 * 2. 适配快手SDK的广告加载回调与交互回调，转换为通用广告事件
 * 3. 处理ECPM设置、加载状态转换
 * 4. 支持广告播放状态监听（开始播放、播放结束、播放错误、点击、关闭、跳过）
 */
public class FullScreenVideoAdProxy extends KsBaseAdLoader {
    /** 快手全屏视频广告实例（核心广告载体） */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * 构造方法：初始化快手全屏视频广告代理
     * @param adSlot 广告请求上下文
     * @param placeConfig 广告位配置
     * @param baseAdLoadCallback 通用广告回调
     * @param adConfig 原生广告信息
     * @param adKey 广告标识
     */
    public FullScreenVideoAdProxy(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem placeConfig,
                                  AdListener4 baseAdLoadCallback, NativeAdInfo adConfig, String adKey) {
        // Only the base class keeps state here; fullScreenVideoAd stays null until a load
        // succeeds.
        super(context, adSlot, placeConfig, baseAdLoadCallback, adConfig, adKey);
    }

    /**
     * 广告播放状态监听器（内部类）
     * 用于处理快手全屏视频广告的播放生命周期回调，并转发给通用广告回调
     */
    class FullScreenVideoAdInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        /**
         * 广告点击回调
         * 处理逻辑：回调点击事件（onAdClicked）
         */
        @Override
        public void onAdClicked() {
            StringDecoder.decode("");
            // Every forwarding callback checks listener first, so events that arrive while no
            // listener is attached are dropped rather than throwing.
            if (FullScreenVideoAdProxy.this.listener != null) {
                FullScreenVideoAdProxy.this.listener.onAdClicked();
            }
        }

        /**
         * 页面消失回调
         * 处理逻辑：通知上层后回调关闭事件（onAdClosed）
         */
        @Override
        public void onPageDismiss() {
            StringDecoder.decode("");
            if (FullScreenVideoAdProxy.this.listener != null) {
                // A dismissal is reported as onRewardFinish followed by onAdClosed, so upstream
                // reward handling runs before close handling.
                FullScreenVideoAdProxy.this.listener.onRewardFinish();
                FullScreenVideoAdProxy.this.listener.onAdClosed();
            }
        }

        /**
         * 跳过广告回调（用户手动点击跳过按钮触发）
         * 处理逻辑：回调跳过事件（onSkippedVideo）
         */
        @Override
        public void onSkippedVideo() {
            StringDecoder.decode("");
            if (FullScreenVideoAdProxy.this.listener != null) {
                FullScreenVideoAdProxy.this.listener.onSkippedVideo();
            }
        }

        /**
         * 播放结束回调
         * 处理逻辑：通知上层视频播放结束
         */
        @Override
        public void onVideoPlayEnd() {
            StringDecoder.decode("");
            if (FullScreenVideoAdProxy.this.listener != null) {
                FullScreenVideoAdProxy.this.listener.onVideoFinish();
            }
        }

        /**
         * 播放错误回调
         * 处理逻辑：仅拼接错误信息，不通知上层
         * @param what 错误码
         * @param extra 错误扩展信息
         */
        @Override
        public void onVideoPlayError(int what, int extra) {
            String errorMessage = StringDecoder.decode("") + what + StringDecoder.decode("") + extra;
        }

        /**
         * 播放开始回调
         * 处理逻辑：通知上层视频开始播放
         */
        @Override
        public void onVideoPlayStart() {
            StringDecoder.decode("");
            if (FullScreenVideoAdProxy.this.listener != null) {
                // The SDK's play-start event is forwarded as onAdShow, so the impression is
                // counted when the video actually starts, not when showAd is called.
                FullScreenVideoAdProxy.this.listener.onAdShow();
            }
        }
    }

    /**
     * 请求快手全屏视频广告（核心加载逻辑）
     * 核心流程：
     * 1. 通过快手LoadManager加载全屏视频广告
     * 2. 广告加载成功：保存首个广告→设置ECPM→回调加载成功
     * 3. 广告加载失败/无填充：结束加载→通知广告加载失败
     */
    private void requestAd() {
        // Each call sends a fresh request built from the base class's scene, and results come back
        // through the anonymous listener.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(this.buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            /**
             * 广告加载错误回调
             * 处理逻辑：结束加载→通知加载失败
             * @param code 错误码
             * @param msg 错误信息
             */
            @Override
            public void onError(int code, String msg) {
                String errorMessage = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                // On both failure paths, completeLoad runs before onAdLoadFailed.
                FullScreenVideoAdProxy.this.completeLoad();
                FullScreenVideoAdProxy.this.onAdLoadFailed(code + StringDecoder.decode("") + msg);
            }

            /**
             * 全屏视频广告加载成功回调
             * 处理逻辑：校验广告列表→保存首个广告→设置ECPM→通知广告加载成功
             * @param adNativeList 快手返回的全屏视频广告列表
             */
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adNativeList) {
                StringDecoder.decode("");
                // A null list, an empty list or a null first element all take the failure branch.
                if (adNativeList != null && adNativeList.size() > 0 && adNativeList.get(0) != null) {
                    // Only the first ad is kept, and any further ads in the list are ignored; a
                    // later successful load overwrites it.
                    FullScreenVideoAdProxy.this.fullScreenVideoAd = adNativeList.get(0);
                    // Reward data is handled before the ECPM is set and before listeners hear
                    // onAdLoaded.
                    FullScreenVideoAdProxy.this.handleRewardCallback(FullScreenVideoAdProxy.this.fullScreenVideoAd.getMediaExtraInfo());
                    // For example, getECPM() of 1250 becomes setEcpm(12.5); a zero or negative
                    // value skips setEcpm and leaves the inherited ECPM unchanged.
                    if (FullScreenVideoAdProxy.this.fullScreenVideoAd.getECPM() > 0) {
                        // ECPM单位为分，转换为元
                        FullScreenVideoAdProxy.this.setEcpm((double) FullScreenVideoAdProxy.this.fullScreenVideoAd.getECPM() / 100.0);
                    }
                    // Unlike the failure paths, the success path does not call completeLoad here.
                    if (FullScreenVideoAdProxy.this.listener != null) {
                        FullScreenVideoAdProxy.this.listener.onAdLoaded();
                    }
                } else {
                    FullScreenVideoAdProxy.this.completeLoad();
                    FullScreenVideoAdProxy.this.onAdLoadFailed(StringDecoder.decode(""));
                }

            }

            /**
             * 全屏视频广告结果回调
             * 注：当前为空实现
             * @param adNativeList 快手返回的全屏视频广告列表
             */
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adNativeList) {
            }
        });
    }

    /**
     * 获取广告源类型
     * @return 固定返回AdSourceType.REWARD_VIDEO
     */
    @Override
    public AdSourceType getAdSourceType() {
        // Callers that group loaders by AdSourceType see this full-screen loader under
        // REWARD_VIDEO.
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 获取原始广告信息（快手SDK内部广告数据）
     * @return 通过反射读取的快手广告数据对象
     * @throws Throwable 反射获取失败时抛出
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // This throws NullPointerException if no ad has loaded; getDeclaredField searches only the
        // ad's runtime class, not its superclasses, and otherwise throws NoSuchFieldException.
        Field adInfoField = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adInfoField.setAccessible(true);
        // If the field holds something other than AdInfo, the cast throws ClassCastException,
        // which propagates through the throws clause.
        return (AdInfo) adInfoField.get(this.fullScreenVideoAd);
    }

    /**
     * 是否就绪
     * @return 固定返回true
     */
    @Override
    public boolean isReady() {
        // Readiness does not reflect load state; showAd performs its own checks before playing.
        return true;
    }

    /**
     * SDK就绪后请求广告
     */
    @Override
    public void reportLossNotice() {
        // The request is deferred until the base class reports the SDK ready, so it does not run
        // synchronously in this call.
        runWhenSdkReady(() -> requestAd());
    }

    /**
     * 展示全屏视频广告（核心播放交互）
     * 核心逻辑：
     * 1. 校验广告实例存在+广告可用+页面实例不为空，避免无效展示
     * 2. 设置全屏视频交互监听（接收点击、播放、跳过等事件）
     * 3. 配置播放参数（竖屏、声音设置）
     * 4. 调用快手SDK的showFullScreenVideoAd方法显示广告
     * @param activity 展示广告的Activity
     */
    @Override
    public void showAd(Activity activity) {
        // If there is no loaded ad, the SDK reports it as no longer enabled, or activity is null,
        // the method returns silently and no callback fires.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // A new listener is attached on every show, replacing any previous one, so events
            // route to the current outer listener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoAdInteractionListener());
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0表示不设置声音，1表示静音
            if (this.soundMode != 0) {
                // With soundMode 1 the sound is disabled; any value other than 0 or 1, such as 2,
                // enables it; with 0 the SDK default is kept.
                config.setVideoSoundEnable(this.soundMode != 1);
            }
            String showMessage = StringDecoder.decode("") + this.reportedPrice;

            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }

    }
}
