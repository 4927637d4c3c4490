package unnamed;

import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Told of a WeChat sign-in: WeChat's raw answer, the sign-in's result and the app user it gave. */
public interface WxLoginCallback {

    void onResp(BaseResp baseResp);

    void onLoginResult(WxLoginResult wxLoginResult);

    void onUserLoginResult(WxUserLoginResult wxUserLoginResult);
}
