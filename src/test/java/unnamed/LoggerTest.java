/*
 * Checks two logger behaviours under Robolectric: building a ConsoleLogger writes its debug state
 * to its tag, which is read back through ShadowLog. BackgroundSendHandler writes LoggerSettings
 * values to the logger_settings preferences unless the config's extras set
 * enter_background_not_send.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The console logger prints its debug state; the logger's settings are saved in the background unless told not to. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void theConsoleLoggerPrintsWhetherDebugIsOn() {
        LoggerConfig config = new LoggerConfig();
        config.tag = "console";
        config.debugEnabled = true;
        new ConsoleLogger(config);
        assertTrue(ShadowLog.getLogsForTag("console").get(0).msg.contains("Console logger debug is:true"));
    }

    private static String savedAfterBackground(boolean skipSending) throws InterruptedException {
        LoggerConfig config = new LoggerConfig();
        config.configItem = new ConfigItem();
        config.configItem.extra.putBoolean("enter_background_not_send", skipSending);
        LoggerSettings settings = new LoggerSettings(config);
        settings.values.put("level", "warn");
        // The sleep gives the save time to finish before the preferences are read; the value read
        // back is the "level" entry put just above.
        new BackgroundSendHandler().handle(settings);
        Thread.sleep(300);
        return AppBootstrap.getAppContext().getSharedPreferences("logger_settings", Context.MODE_PRIVATE).getString("level", null);
    }

    @Test
    public void theSettingsAreSavedInTheBackground() throws Exception {
        assertEquals("warn", savedAfterBackground(false));
    }

    @Test
    public void theSettingsStayUnsavedWhenTheirExtrasSaySo() throws Exception {
        // null means the "level" key was never written to logger_settings.
        assertEquals(null, savedAfterBackground(true));
    }
}
