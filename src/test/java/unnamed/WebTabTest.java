/*
 * Checks that WiFiWebFragment keeps a URL given before it has a view and loads it once the
 * fragment is added, and that a URL given afterwards is loaded straight away. Robolectric's shadow
 * web view supplies the last loaded URL and the registered JavaScript interface.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.calvevan.major.business.web.WiFiWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web tab: WiFiWebFragment loads the URL it is given into its web view, with the app's JavaScript interface. */
@RunWith(RobolectricTestRunner.class)
public class WebTabTest {

    @Test
    public void webTabLoadsItsUrl() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WiFiWebFragment fragment = new WiFiWebFragment();
        // Called before commitNow, while the fragment has no web view yet, so the fragment must
        // hold the URL until its view is built.
        fragment.loadUrl("https://example.org/wifi");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("https://example.org/wifi", shadowOf(fragment.getWebView().getWebView()).getLastLoadedUrl());
        assertNotNull(shadowOf(fragment.getWebView().getWebView()).getJavascriptInterface(""));

        // The fragment is attached now, so this URL is loaded at once and replaces the last loaded
        // one.
        fragment.loadUrl("https://example.org/other");
        assertEquals("https://example.org/other", shadowOf(fragment.getWebView().getWebView()).getLastLoadedUrl());
    }
}
