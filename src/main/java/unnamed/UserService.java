package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import org.json.JSONObject;

/** The user module: the signed-in WeChat user that its {@link WxUserLoginManager} keeps, and its requests. */
public class UserService implements IUserService {

    WxUserLoginManager loginManager;

    @Override
    public void init(Application application) {
        loginManager = new WxUserLoginManager(application);
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return loginManager.getUserLoginResult();
    }

    /** The user's creation time that the sign-in keeps (0 before any sign-in). */
    @Override
    public long getUserAttributionTime() {
        return loginManager.getCtime();
    }

    @Override
    public void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener,
                                        Response.ErrorListener errorListener) {
        loginManager.loginWithWxResult(wxLoginResult, listener, errorListener);
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        loginManager.postUserParam(cdid, listener, errorListener);
    }
}
