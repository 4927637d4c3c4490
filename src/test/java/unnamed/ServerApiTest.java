/*
 * Sends real requests through the app's networking classes to a local StandInServer and checks
 * that answers reach the success listeners and failures reach the error listeners with the
 * expected codes. Per-path replies come from the server's answers and statuses maps. These are
 * cleared before each test, once the app's start-up fetch has finished. Callbacks are delivered on
 * the main looper, so await idles it until a listener has stored a value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;
import com.calvevan.major.business.net.bean.account.UserInfo;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.NetProtobuf;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The server API's jobs against the stand-in server: requests sent, answers parsed, failures reported. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    /**
     * One server serves the whole class and is stopped after the last test.
     */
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
    public void clearServer() throws InterruptedException {
        // Waiting first means the start-up request neither reads this test's canned answers nor
        // adds to the request count.
        StandInServer.awaitAppStart();
        server.answers.clear();
        server.statuses.clear();
    }

    /**
     * Returns the supplied value once it is non-null, polling up to 250 times, 20 ms apart (about
     * 5 s); on timeout it returns null, and the caller's assertion then fails on it.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 250 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return value.get();
    }

    @Test
    public void encryptedRequestReachesTheServerAndItsAnswerIsParsed() throws Exception {
        // The listener is expected to receive the inner object holding count 5, not the whole
        // answer.
        server.answers.put("/", "{\"\":{\"count\":5}}");
        int before = server.requests;
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        new RequestSender(RuntimeEnvironment.getApplication()).postNoParams(answer::set, error -> { });
        assertEquals(5, await(answer::get).getInt("count"));
        // Exactly one request arrives, so the call is not retried.
        assertEquals(before + 1, server.requests);
    }

    @Test
    public void serverRefusalReachesTheErrorListener() throws Exception {
        // The HTTP status stays 200 and the body carries 401, so the error code must be read from
        // the body.
        server.answers.put("/", "{\"\":401}");
        AtomicReference<VolleyError> error = new AtomicReference<>();
        new RequestSender(RuntimeEnvironment.getApplication()).postSingleParam("x", answer -> { }, error::set);
        assertEquals(401, ((StarbabaServerError) await(error::get)).getErrorCode());

        AtomicReference<VolleyError> refused = new AtomicReference<>();
        // refused is read straight after the call with no await, so the error must be delivered
        // before the call returns; the code expected is 2000.
        ApiRequests.sendOrderRequest(null, new OrderRequest("o1", 100, 0, 1, "u"), result -> { }, refused::set);
        assertEquals(2000, ApiRequests.getErrorCode2(refused.get()));
    }

    @Test
    public void floatWindowConfigIsLoadedWhenNoneIsKnown() throws Exception {
        server.answers.put("/", "{\"\":{\"blocked\":false,\"guideMode\":true,\"times\":3}}");
        FloatWindowManager manager = FloatWindowManager.getInstance();
        // Clearing the known config forces ifAvailable to fetch it from the server.
        manager.setConfig(null);
        AtomicReference<FloatWindowABBean> config = new AtomicReference<>();
        manager.ifAvailable(config::set);
        assertEquals(3, await(config::get).getTimes());
        assertTrue(manager.isGuideMode(config.get()));
        AtomicReference<FloatWindowABBean> again = new AtomicReference<>();
        manager.ifAvailable(again::set);
        // The second call is not awaited, so the loaded config must be handed back at once, equal
        // to the first.
        assertEquals(config.get(), again.get());
    }

    @Test
    public void failedApiRequestReachesOnFailure() throws Exception {
        // The failure is expected to reach onFailure with the HTTP status as the string "500".
        server.statuses.put("/", 500);
        AtomicReference<String> code = new AtomicReference<>();
        AccountRequests.fetchUserInfo(new IResponse<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                code.set("ok");
            }

            @Override
            public void onFailure(String errorCode, String message) {
                code.set(errorCode);
            }
        });
        assertEquals("500", await(code::get));
    }

    @Test
    public void protobufAnswerIsUnwrappedOrRefused() throws Exception {
        NetProtobuf.Response inner = NetProtobuf.Response.newBuilder().setCode(7).setMsg("ok").build();
        // The answer wraps inner's bytes in its data field, and the success listener is expected
        // to get inner back decoded.
        server.answers.put("/", NetProtobuf.Response.newBuilder().setData(inner.toByteString()).build().toByteString().toStringUtf8());
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        sendProto(answer, error);
        assertEquals(inner, await(answer::get));

        // This answer has code 5 and no data, and it is expected to reach the error listener as a
        // StarbabaServerError with code 5.
        server.answers.put("/", NetProtobuf.Response.newBuilder().setCode(5).setMsg("no").build().toByteString().toStringUtf8());
        sendProto(answer, error);
        assertEquals(5, ((StarbabaServerError) await(error::get)).getErrorCode());
    }

    /**
     * The built request is cast to its typed form before execute, hence the suppressed unchecked
     * warning.
     */
    @SuppressWarnings("unchecked")
    private static void sendProto(AtomicReference<Object> answer, AtomicReference<VolleyError> error) {
        // Clearing answer makes await wait for this request's result instead of returning the
        // previous one.
        answer.set(null);
        ((ProtoRequest<NetProtobuf.Response>) ProtoRequest.newBuilder(RuntimeEnvironment.getApplication(), NetProtobuf.Response.getDefaultInstance())
                .setMessage(NetProtobuf.Response.newBuilder().setCode(1).build())
                .setUrl(RequestParams2.getPathUrl(""))
                .setSuccessListener(answer::set)
                .setErrorListener(error::set)
                .build()).execute();
    }
}
