/*
 * Initialises the meteor ad SDK for this slot, at most once per ready state. Both init overloads
 * route to initWithCallback, which passes a null callback when none is given. If the slot already
 * reports ready, the callback gets success at once and nothing is loaded. Otherwise
 * MeteorAdManager loads with the configured URL and enabled flag. The slot is then marked
 * initialised and the callback is told of success.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import unnamed.ResultCallback;
import unnamed.MeteorAdManager;
import unnamed.AppConfig2;
import unnamed.SuccessCallback;
import unnamed.StringDecoder;
import unnamed.AdSlot2;

public class meteorSource extends AdSlot2 {

    @Override
    public void init(Context context, AppConfig2 appConfig) {
        initWithCallback(context, appConfig, null);
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AppConfig2 appConfig, ResultCallback callback) {
        initWithCallback(context, appConfig, callback);
    }

    public final void initWithCallback(final Context context, AppConfig2 appConfig, final ResultCallback callback) {
        // The early return means a second init call never reloads the SDK.
        if (isReady()) {
            if (callback != null) {
                callback.onComplete(true, null);
            }
            return;
        }

        // 获取SDK配置信息
        String meteorUrl = appConfig.getUrl();
        String logName = StringDecoder.decode("");
        String accountInfo = StringDecoder.decode("") + meteorUrl;
        MeteorAdManager.load(context, MeteorAdManager.getInstance()
                        .setUrl(meteorUrl)
                        .setEnabled(appConfig.isEnabled())
                        .build(),
                new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        // The slot is marked initialised before the callback runs, so the callback
                        // sees the updated state. The callback is called only from this success
                        // path.
                        initSucceed();
                        if (callback != null) {
                            callback.onComplete(true, null);
                        }
                    }
                });
    }
}
