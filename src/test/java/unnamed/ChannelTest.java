/*
 * Checks two channel readers. While ProxyChecker is enabled, ChannelUtil returns the system
 * channel without storing it, and ApkChannel returns the override as long as it has no channel of
 * its own. Once a channel is stored, each reader returns it even when the default or the override
 * differs. The teardown resets every static field the tests touch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Channel reading: the debug override wins only while enabled and is not kept; a channel that was read is kept. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        ProxyChecker.setEnabled(false);
        SystemInfo.channelFromSystem = "";
        SystemInfo.override = "";
        ChannelUtil.channelName = null;
        ApkChannel.channel = null;
    }

    @Test
    public void channelUtilOverrideAppliesWhileEnabledThenTheReadChannelIsKept() {
        ChannelUtil.channelName = null;
        ProxyChecker.setEnabled(true);
        SystemInfo.channelFromSystem = "debug-channel";
        assertEquals("debug-channel", ChannelUtil.getChannel(app));
        // The value taken from the override is not stored in channelName.
        assertNull(ChannelUtil.channelName);

        ProxyChecker.setEnabled(false);
        String read = ChannelUtil.getChannel(app);
        // Changing the default after a read has no effect, because the value read first is kept.
        ChannelUtil.defaultChannel = "changed";
        assertEquals(read, ChannelUtil.getChannel(app));
    }

    @Test
    public void apkChannelOverrideAppliesOnlyUntilAChannelIsKnown() {
        ApkChannel.channel = null;
        ProxyChecker.setEnabled(true);
        SystemInfo.override = "override";
        assertEquals("override", ApkChannel.getChannel(app));

        // A known channel takes precedence over the override, even while it is enabled.
        ApkChannel.channel = "store";
        assertEquals("store", ApkChannel.getChannel(app));
    }
}
