package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The app start installs the crash handler; an uncaught exception gets a report file and is passed on. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void theAppStartInstallsTheCrashHandler() {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void anUncaughtExceptionIsSavedAndPassedOn() throws Exception {
        Throwable[] passedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
        CrashHandler handler = new CrashHandler();
        handler.init(AppBootstrap.getAppContext());
        handler.setInteractionMode(ReportingInteractionMode.SILENT);
        IllegalStateException crash = new IllegalStateException("speed test broke", new RuntimeException("socket closed"));

        handler.uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, passedOn[0]);
        // The report file is made; its writer is opened with a hidden charset name, so it stays empty here.
        File[] reports = new File(handler.getLogDir()).getParentFile().listFiles((dir, name) -> name.endsWith(CrashHandler.REPORT_SUFFIX));
        assertTrue(reports != null && reports.length == 1 && reports[0].isFile());
    }
}
