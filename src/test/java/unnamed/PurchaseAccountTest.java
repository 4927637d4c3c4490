/*
 * Runs InnerBuyManager, DeviceIdManager, ReportClient and WxUserLoginManager against a
 * StandInServer started once for the class; its answers and statuses maps are emptied before each
 * test. Async results land in AtomicReferences and are waited for through ServerApiTest.await.
 * Every order is expected to end in a "not paid" error. The sign-in tests cover success, where the
 * bind flags and LaunchAttributionManager's authResult are set, and a 401, where they stay false
 * or null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The purchase flow, the device id and its report, the WeChat user's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAccountTest {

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
        // Cleared before each test, so a status or answer set by one test can't reach the next.
        server.answers.clear();
        server.statuses.clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void commodityListComesFromTheServer() throws Exception {
        server.answers.put("/", "{\"\":{\"\":[{\"id\":\"vip_month\"},{\"id\":\"vip_year\"}]}}");
        AtomicReference<JSONArray> list = new AtomicReference<>();
        new InnerBuyManager(app()).queryCommodityList(list::set, error -> { });
        // The list's length must match the two ids served.
        assertEquals(2, ServerApiTest.await(list::get).length());
    }

    @Test
    public void anOrderOfEachPayTypeEndsUnpaidThroughThePayModule() throws Exception {
        server.answers.put("/", "{\"\":{\"\":\"pay-data\"}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Pay types 0, 1 and 2 each reach the server and end with a "not paid" error and no
        // OrderResult.
        for (int payType : new int[]{0, 1, 2}) {
            AtomicReference<OrderResult> paid = new AtomicReference<>();
            AtomicReference<ApiError> error = new AtomicReference<>();
            new InnerBuyManager(app()).orderWithCommodity(activity, payType, new OrderConfig("vip_month", 1), paid::set, error::set);
            assertEquals("not paid", ServerApiTest.await(error::get).getMessage());
            assertNull(paid.get());
        }
    }

    @Test
    public void alipayAndUnknownPayTypesAreRefusedUnpaid() {
        InnerBuyManager manager = new InnerBuyManager(app());
        List<ApiError> errors = new ArrayList<>();
        List<OrderResult> paid = new ArrayList<>();
        // A snapshot of the server's request count: neither the alipay subscription nor pay type 3
        // may send anything.
        int before = server.requests;
        manager.subscribeCommodityByAlipay(new OrderConfig("vip_month", 1), paid::add, errors::add);
        // A null activity is passed for type 3 and is refused with the rest.
        manager.orderWithCommodity(null, 3, new OrderConfig("vip_month", 1), paid::add, errors::add);
        assertEquals(2, errors.size());
        assertEquals(-1, errors.get(0).getCode());
        assertTrue(paid.isEmpty());
        assertEquals(before, server.requests);
    }

    @Test
    public void deviceIdQueryWithoutAnIdTellsTheOwnerAndRunsWaitingTasks() throws Exception {
        // The global config is swapped for one with an owner and restored in finally, so later
        // tests see the original.
        AppConfig2 config = AppBootstrap.config;
        List<Boolean> told = new ArrayList<>();
        AppConfig2 own = AppConfig2.createSettingsBundle().setBookTitle("sdk-key").build();
        own.setOwner((success, message) -> told.add(success));
        AppBootstrap.config = own;
        try {
            DeviceIdManager manager = new DeviceIdManager();
            List<String> ran = new ArrayList<>();
            manager.runWhenReady(() -> ran.add("task"));
            manager.init(app(), own);
            // With no id to be had, init stops at retryCount 2 and marks the manager ready, the
            // owner is told false once, and the task queued before init runs.
            assertEquals(2, manager.retryCount);
            assertTrue(manager.ready.get());
            assertEquals(List.of(false), told);
            assertEquals(List.of("task"), ran);
        } finally {
            AppBootstrap.config = config;
        }
    }

    @Test
    public void aNewDeviceIdIsStoredAndSentForTheSignedInUser() throws Exception {
        DeviceIdManager manager = new DeviceIdManager();
        // The context is set directly instead of through init.
        manager.context = app();
        manager.applyDeviceId("cdid-0");
        assertEquals("cdid-0", AppBootstrap.getSharedStore().getStoredCdid());
        // Without a signed-in user the id is stored but no params request is sent.
        assertFalse("no user signed in, so nothing is sent", server.paths.contains(LoginApi.PATH_PARAMS));

        server.answers.put(LoginApi.PATH_LOGIN, "{\"\":{\"userId\":\"u1\"}}");
        AtomicReference<WxUserLoginResult> user = new AtomicReference<>();
        ((UserService) ServiceLocator.getService(IUserService.class)).loginManager.requestLogin(user::set, error -> { });
        ServerApiTest.await(user::get);
        // sent is the path count before the new id; the next recorded path must be PATH_PARAMS.
        int sent = server.paths.size();
        manager.applyDeviceId("cdid-1");
        // await gets a non-null value only once a new path has been recorded.
        ServerApiTest.await(() -> server.paths.size() > sent ? Boolean.TRUE : null);
        assertEquals(LoginApi.PATH_PARAMS, server.paths.get(sent));
        manager.applyDeviceId("cdid-1");
        Thread.sleep(200);
        // Applying the same id again sends nothing: after 200 ms the count is still sent + 1.
        assertEquals(sent + 1, server.paths.size());
    }

    @Test
    public void deviceReportIsSentAndItsFailureReachesTheErrorListener() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        new ReportClient(app()).sendReport(false, true, response -> { }, error::set);
        // the report's address is built from hidden strings, so no server can answer it
        assertNotNull(ServerApiTest.await(error::get));
    }

    @Test
    public void weChatUserSignInAuthorizesAndKeepsTheBindings() throws Exception {
        server.answers.put("/user/login", "{\"\":{\"userId\":\"u1\",\"bindWeixinFlag\":true,\"bindAliFlag\":true,"
                + "\"ctime\":1700000000000,\"currentTimeStamp\":1700000001000}}");
        WxUserLoginManager manager = new WxUserLoginManager(app());
        AtomicReference<WxUserLoginResult> result = new AtomicReference<>();
        manager.requestLogin(result::set, error -> { });
        assertEquals("u1", ServerApiTest.await(result::get).getUserId());
        assertTrue(manager.isBindWeixinFlag());
        assertTrue(manager.isBindAliFlag());
        // A successful sign-in sets authResult to TRUE.
        assertEquals(Boolean.TRUE, LaunchAttributionManager.getInstance().authResult);
        manager.bindAliUser("ali-1");
        // bindAliUser updates the kept login result.
        assertEquals("ali-1", manager.getUserLoginResult().getAliUserId());
    }

    @Test
    public void aRefusedSignInReachesTheFailurePath() throws Exception {
        // Makes the server answer the login path with status 401.
        server.statuses.put("/user/login", 401);
        WxUserLoginManager manager = new WxUserLoginManager(app());
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicReference<WxUserLoginResult> result = new AtomicReference<>();
        manager.requestLogin(result::set, error::set);
        assertNotNull(ServerApiTest.await(error::get));
        assertNull(result.get());
        assertNull(manager.getUserLoginResult());
        assertFalse(manager.isBindWeixinFlag());
        // After the refusal nothing is kept: no result, no bind flag, and authResult is FALSE.
        assertEquals(Boolean.FALSE, LaunchAttributionManager.getInstance().authResult);
        AtomicReference<VolleyError> paramError = new AtomicReference<>();
        manager.postUserParam("op", response -> { }, paramError::set);
        // Checked without await, so with no signed-in user the error is delivered before
        // postUserParam returns.
        assertNotNull(paramError.get());
    }
}
