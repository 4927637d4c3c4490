/*
 * Tests WxLoginCallbacks, which handles a WeChat sign-in result for its listeners. For a
 * successful sign-in not bound before, the listener from getListener(2) sends a bind request to
 * the server, stores the returned user in the user service and tells both the delegate and the
 * listeners in the first list. For a refused or missing result, the listener from getListener(1)
 * passes the response and a failure result to the second list without any request. A server
 * started once for the class records request paths and serves canned answers per path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat sign-in: a signed-in WeChat account is bound to the app's account by the user module; a refused sign-in is
 * a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearServer() {
        // Answers and paths otherwise carry over between tests; clearing them lets bindings count
        // only this test's requests.
        server.answers.clear();
        server.paths.clear();
    }

    /** How many bindings were sent to the server. */
    private static long bindings() {
        // Counts the recorded paths equal to the bind path, so 0 means no bind request reached the
        // server.
        return server.paths.stream().filter(LoginApi.PATH_BIND_WEIXIN::equals).count();
    }

    /** A listener that records what it is told. */
    static class Recorder implements WxLoginCallback {
        /**
         * Entries keep the order of the callbacks, which the tests read by position.
         */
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

    /**
     * Builds a sign-in result with the given WeChat code and a fixed open id.
     */
    private static WxLoginResult signIn(int code) {
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(code);
        result.setOpenId("open-1");
        return result;
    }

    @Test
    public void aSignedInAccountIsBoundAndTheResultGoesToEveryListener() throws Exception {
        // The canned bind answer carries user id u1, which the user service is expected to hold
        // afterwards.
        server.answers.put(LoginApi.PATH_BIND_WEIXIN, "{\"\":{\"userId\":\"u1\"}}");
        Recorder delegate = new Recorder();
        Recorder listener = new Recorder();
        List<WxLoginCallback> listeners = new ArrayList<>(List.of(listener));
        WxLoginCallback chained = new WxLoginCallbacks(listeners, new ArrayList<>(), delegate).getListener(2);
        WxLoginResult result = signIn(BaseResp.ErrCode.ERR_OK);
        chained.onLoginResult(result);
        // The binding finishes off this thread, so the test waits on a check that stays null until
        // the delegate has heard back.
        ServerApiTest.await(() -> delegate.told.isEmpty() ? null : Boolean.TRUE);
        assertEquals(1, bindings());
        assertEquals("u1", ServiceLocator.getService(IUserService.class).getWxUserInfo().getUserId());
        assertEquals(List.of(result), delegate.told);
        assertEquals(List.of(result), listener.told);
        // The listener is removed from the list once told, so a second result would not reach it
        // again.
        assertTrue("the listeners are told once", listeners.isEmpty());
    }

    @Test
    public void aRefusedSignInReachesTheFailurePathWithoutBinding() {
        Recorder listener = new Recorder();
        WxLoginCallback broadcast = new WxLoginCallbacks(new ArrayList<>(), new ArrayList<>(List.of(listener)), null)
                .getListener(1);
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        broadcast.onResp(refused);
        broadcast.onLoginResult(signIn(BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals(0, bindings());
        // The raw response is passed on first and the result second, with the refusal code kept
        // unchanged.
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
    public void aBindingTheServerRefusesCarriesTheServersCode() throws Exception {
        // The server answers with a code instead of a user, and the delegate's result carries that
        // code, 1003.
        server.answers.put(LoginApi.PATH_BIND_WEIXIN, "{\"\":1003}");
        Recorder delegate = new Recorder();
        new WxLoginCallbacks(new ArrayList<>(), new ArrayList<>(), delegate).getListener(2)
                .onLoginResult(signIn(BaseResp.ErrCode.ERR_OK));
        ServerApiTest.await(() -> delegate.told.isEmpty() ? null : Boolean.TRUE);
        assertEquals(1003, ((WxLoginResult) delegate.told.get(0)).getResultCode());
    }

    @Test
    public void anAccountBoundBeforeIsNotBoundAgain() {
        Recorder delegate = new Recorder();
        WxLoginResult result = signIn(BaseResp.ErrCode.ERR_OK);
        // A result marked as bound before skips the bind request and goes unchanged to the
        // delegate.
        result.setHasBindBefore(true);
        new WxLoginCallbacks(new ArrayList<>(), new ArrayList<>(), delegate).getListener(2).onLoginResult(result);
        assertEquals(0, bindings());
        assertEquals(List.of(result), delegate.told);
    }
}
