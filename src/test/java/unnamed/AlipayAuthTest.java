/*
 * Runs Alipay authorization against a local server that is started once for the class. Without the
 * Alipay package installed, authorize must call back once with code -1 and show a toast, without
 * sending any request. This is checked by comparing the server's request count. With a package and
 * an activity registered for the auth intent, and the server answering other paths with an empty
 * JSON object, the callback must get code -2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Alipay authorization: on a device without Alipay it is refused before any request; an empty answer is a failure. */
@RunWith(RobolectricTestRunner.class)
public class AlipayAuthTest {

    /**
     * Shared by both tests; startServer and stopServer bracket the whole class.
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
    public void awaitAppStart() throws InterruptedException {
        StandInServer.awaitAppStart();
    }

    @Test
    public void withoutAlipayTheAuthorizationIsRefused() {
        List<ErrorInfo> told = new ArrayList<>();
        // The request count is read before the call, so any request that authorize makes would
        // show up as a difference.
        int before = server.requests;
        AlipayAuthHelper.INSTANCE.authorize("", info -> {
            told.add(info);
            // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        assertEquals(1, told.size());
        assertEquals(-1, told.get(0).getCode());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(before, server.requests);
    }

    @Test
    public void anEmptyAnswerToTheParameterRequestIsAFailure() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "alipay";
        // Installing a package named "alipay" makes Alipay appear present to the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ComponentName alipay = new ComponentName("alipay", "alipay.Auth");
        // The filter uses the decoded constant as its action, with the default category and an
        // empty scheme, so an intent of that shape resolves to the activity registered below.
        IntentFilter filter = new IntentFilter(StringDecoder.decode(StringCipher.AES_005EAA0FEA75DFE7039F5));
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
        Robolectric.buildActivity(Activity.class).setup();
        // Every other request path is answered with "{}", which carries no parameters.
        server.otherPaths = "{}";
        List<ErrorInfo> told = new ArrayList<>();
        try {
            AlipayAuthHelper.INSTANCE.authorize("", info -> {
                told.add(info);
                return Unit.INSTANCE;
            });
            // Polls until the callback has received something, because the answer arrives
            // asynchronously.
            ServerApiTest.await(() -> told.isEmpty() ? null : Boolean.TRUE);
        } finally {
            // Reset in finally, so that a failed wait does not leave the empty answer in place for
            // other tests.
            server.otherPaths = null;
        }
        assertEquals(-2, told.get(0).getCode());
    }
}
