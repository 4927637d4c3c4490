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

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Unit 14: the purchase flow, the device id and its report, the WeChat user's sign-in. */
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
        ServerApiTest.adModule();
        server.answers.clear();
        server.statuses.clear();
    }

    @After
    public void clearServices() {
        ServiceLocator.services.clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void commodityListComesFromTheServer() throws Exception {
        server.answers.put("/", "{\"\":{\"\":[{\"id\":\"vip_month\"},{\"id\":\"vip_year\"}]}}");
        AtomicReference<JSONArray> list = new AtomicReference<>();
        new InnerBuyManager(app()).queryCommodityList(list::set, error -> { });
        assertEquals(2, ServerApiTest.await(list::get).length());
    }

    @Test
    public void anOrderPaidByWeChatEndsUnpaid() throws Exception {
        server.answers.put("/", "{\"\":{\"\":\"pay-data\"}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<OrderResult> paid = new AtomicReference<>();
        AtomicReference<ApiError> error = new AtomicReference<>();
        new InnerBuyManager(app()).orderWithCommodity(activity, 1, new OrderConfig("vip_month", 1), paid::set, error::set);
        assertEquals(-1, ServerApiTest.await(error::get).getCode());
        assertNull(paid.get());
        assertTrue(server.requests > 0);
    }

    @Test
    public void alipayAndUnknownPayTypesAreRefusedUnpaid() {
        InnerBuyManager manager = new InnerBuyManager(app());
        List<ApiError> errors = new ArrayList<>();
        List<OrderResult> paid = new ArrayList<>();
        int before = server.requests;
        manager.subscribeCommodityByAlipay(new OrderConfig("vip_month", 1), paid::add, errors::add);
        manager.orderWithCommodity(null, 3, new OrderConfig("vip_month", 1), paid::add, errors::add);
        assertEquals(2, errors.size());
        assertEquals(-1, errors.get(0).getCode());
        assertTrue(paid.isEmpty());
        assertEquals(before, server.requests);
    }

    @Test
    public void deviceIdQueryWithoutAnIdTellsTheOwnerAndRunsWaitingTasks() throws Exception {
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
            assertEquals(2, manager.retryCount);
            assertTrue(manager.ready.get());
            assertEquals(List.of(false), told);
            assertEquals(List.of("task"), ran);
        } finally {
            AppBootstrap.config = config;
        }
    }

    @Test
    public void aNewDeviceIdIsStoredAndSentForTheSignedInUser() {
        List<String> sent = new ArrayList<>();
        ServiceLocator.services.put(IUserService.class.getCanonicalName(), (IUserService) Proxy.newProxyInstance(
                IUserService.class.getClassLoader(), new Class<?>[]{IUserService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getWxUserInfo")) {
                        return new WxUserLoginResult();
                    }
                    if (method.getName().equals("updateUserCdid")) {
                        sent.add((String) args[0]);
                    }
                    return null;
                }));
        DeviceIdManager manager = new DeviceIdManager();
        manager.context = app();
        manager.applyDeviceId("cdid-1");
        assertEquals("cdid-1", AppBootstrap.getSharedStore().getStoredCdid());
        assertEquals(List.of("cdid-1"), sent);
        manager.applyDeviceId("cdid-1");
        assertEquals(1, sent.size());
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
        assertEquals(Boolean.TRUE, LaunchAttributionManager.getInstance().authResult);
        manager.bindAliUser("ali-1");
        assertEquals("ali-1", manager.getUserLoginResult().getAliUserId());
    }

    @Test
    public void aRefusedSignInReachesTheFailurePath() throws Exception {
        server.statuses.put("/user/login", 401);
        WxUserLoginManager manager = new WxUserLoginManager(app());
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicReference<WxUserLoginResult> result = new AtomicReference<>();
        manager.requestLogin(result::set, error::set);
        assertNotNull(ServerApiTest.await(error::get));
        assertNull(result.get());
        assertNull(manager.getUserLoginResult());
        assertFalse(manager.isBindWeixinFlag());
        assertEquals(Boolean.FALSE, LaunchAttributionManager.getInstance().authResult);
        AtomicReference<VolleyError> paramError = new AtomicReference<>();
        manager.postUserParam("op", response -> { }, paramError::set);
        assertNotNull(paramError.get());
    }
}
