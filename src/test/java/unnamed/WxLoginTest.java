package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.common.base.services.IUserService;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** WeChat sign-in: a signed-in WeChat account is bound to the app's account; a refused sign-in is a failure. */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest {

    private final List<WxLoginResult> bound = new ArrayList<>();

    @After
    public void clearServices() {
        ServiceLocator.services.clear();
    }

    /** A listener that records what it is told. */
    static class Recorder implements WxLoginCallback {
        final List<Object> told = new ArrayList<>();

        @Override
        public void onResp(BaseResp baseResp) {
            told.add(baseResp);
        }

        @Override
        public void onLoginResult(WxLoginResult wxLoginResult) {
            told.add(wxLoginResult);
        }

        @Override
        public void onUserLoginResult(WxUserLoginResult wxUserLoginResult) {
            told.add(wxUserLoginResult);
        }
    }

    /** The user module: binds the WeChat account, or refuses with the given server error. */
    @SuppressWarnings("unchecked")
    private void registerUserService(StarbabaServerError refusal) {
        ServiceLocator.services.put(IUserService.class.getCanonicalName(), (IUserService) Proxy.newProxyInstance(
                IUserService.class.getClassLoader(), new Class<?>[]{IUserService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("bindWeChatInfoToAccount")) {
                        bound.add((WxLoginResult) args[0]);
                        if (refusal == null) {
                            ((Response.Listener<WxUserLoginResult>) args[1]).onResponse(new WxUserLoginResult());
                        } else {
                            ((Response.ErrorListener) args[2]).onErrorResponse(refusal);
                        }
                    }
                    return null;
                }));
    }

    private static WxLoginResult signIn(int code) {
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(code);
        result.setOpenId("open-1");
        return result;
    }

    @Test
    public void aSignedInAccountIsBoundAndTheResultGoesToEveryListener() {
        registerUserService(null);
        Recorder delegate = new Recorder();
        Recorder listener = new Recorder();
        List<WxLoginCallback> listeners = new ArrayList<>(List.of(listener));
        WxLoginCallback chained = new WxLoginCallbacks(listeners, new ArrayList<>(), delegate).getListener(2);
        WxLoginResult result = signIn(BaseResp.ErrCode.ERR_OK);
        chained.onLoginResult(result);
        assertEquals(List.of(result), bound);
        assertEquals(List.of(result), delegate.told);
        assertEquals(List.of(result), listener.told);
        assertTrue("the listeners are told once", listeners.isEmpty());
    }

    @Test
    public void aRefusedSignInReachesTheFailurePathWithoutBinding() {
        registerUserService(null);
        Recorder listener = new Recorder();
        WxLoginCallback broadcast = new WxLoginCallbacks(new ArrayList<>(), new ArrayList<>(List.of(listener)), null)
                .getListener(1);
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        broadcast.onResp(refused);
        broadcast.onLoginResult(signIn(BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertTrue(bound.isEmpty());
        assertSame(refused, listener.told.get(0));
        assertEquals(BaseResp.ErrCode.ERR_AUTH_DENIED, ((WxLoginResult) listener.told.get(1)).getResultCode());
    }

    @Test
    public void noResultAtAllIsAFailure() {
        Recorder listener = new Recorder();
        new WxLoginCallbacks(new ArrayList<>(), new ArrayList<>(List.of(listener)), null).getListener(1)
                .onLoginResult(null);
        WxLoginResult told = (WxLoginResult) listener.told.get(0);
        assertEquals(-1, told.getResultCode());
        assertTrue(!told.isSuccess());
    }

    @Test
    public void aBindingTheServerRefusesCarriesTheServersCode() {
        StarbabaServerError refusal = new StarbabaServerError();
        refusal.setErrorCode(1003);
        registerUserService(refusal);
        Recorder delegate = new Recorder();
        new WxLoginCallbacks(new ArrayList<>(), new ArrayList<>(), delegate).getListener(2)
                .onLoginResult(signIn(BaseResp.ErrCode.ERR_OK));
        assertEquals(1003, ((WxLoginResult) delegate.told.get(0)).getResultCode());
    }

    @Test
    public void anAccountBoundBeforeIsNotBoundAgain() {
        registerUserService(null);
        Recorder delegate = new Recorder();
        WxLoginResult result = signIn(BaseResp.ErrCode.ERR_OK);
        result.setHasBindBefore(true);
        new WxLoginCallbacks(new ArrayList<>(), new ArrayList<>(), delegate).getListener(2).onLoginResult(result);
        assertTrue(bound.isEmpty());
        assertEquals(List.of(result), delegate.told);
    }
}
