package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Alipay authorization: on a device without Alipay it is refused before any request. */
@RunWith(RobolectricTestRunner.class)
public class AlipayAuthTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void withoutAlipayTheAuthorizationIsRefused() {
        List<ErrorInfo> told = new ArrayList<>();
        int before = server.requests;
        AlipayAuthHelper.INSTANCE.authorize("", info -> {
            told.add(info);
            return Unit.INSTANCE;
        });
        assertEquals(1, told.size());
        assertEquals(-1, told.get(0).getCode());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(before, server.requests);
    }
}
