/*
 * Installs itself as the process-wide default uncaught exception handler and, on a crash, gathers
 * package, build, storage and memory details plus custom key/value info and the full stack trace
 * into a Properties object, then writes it as key=value lines to a timestamped file under a
 * directory on external storage. init must run first so the previous handler is saved and the
 * context set. uncaughtException then restores that handler, runs handleException, and either
 * passes the crash on (SILENT) or logs and kills the process. The interactionMode field decides
 * whether a toast, a notification or nothing is shown. uploadReports lists existing report names
 * in the app files dir and either starts a ReportUploader thread or posts a notification naming
 * the last name listed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.CrashReportDialog;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 全局异常处理,如系统崩溃闪退
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The log tag and, below it, the property keys, file-name parts and markers are each produced
     * by StringDecoder when the class loads, so the decoded text, not the field name, is what
     * appears in a report.
     */
    public static final String TAG = StringDecoder
            .decode("6d5dd8cfa00b974044935ce00ef4c80b");
    public static final String KEY_VERSION_NAME = StringDecoder
            .decode("ca3514a26489141966c216abc154650c");
    public static final String KEY_VERSION_CODE = StringDecoder
            .decode("3e1d958a43b2541cfece3366d1b73fd3");
    public static final String KEY_PACKAGE_NAME = StringDecoder
            .decode("6b79fe5c024c37ad47d52f220df6ad84");
    public static final String KEY_PACKAGE = StringDecoder
            .decode("bd1583b72e1aaf68a88c69183740ab73");
    public static final String KEY_FILES_DIR = StringDecoder
            .decode("3b71700b182b200eb427207e96ec92f1");
    public static final String KEY_MODEL = StringDecoder
            .decode("6e88bb4ce146782ad6d6f44fcb75871c");
    public static final String KEY_ANDROID_VERSION = StringDecoder
            .decode("5f0c7624aa8fda08ead8d81e506ba6b5");
    public static final String KEY_BOARD = StringDecoder
            .decode("9a2cc0fb762e5ce42df08cb8165df872");
    public static final String KEY_BRAND = StringDecoder
            .decode("7802ef7b80989f58f64b9d92db9374de");
    public static final String KEY_DEVICE = StringDecoder
            .decode("e1177e56fc97ba0859a1b1cd44cb2147");
    public static final String KEY_DISPLAY = StringDecoder
            .decode("71e9c5bca3c8c906e94bb54aa4b46911");
    public static final String KEY_FINGERPRINT = StringDecoder
            .decode("288608b58d7ebd5f4d2afe8556b3d222");
    public static final String KEY_HOST = StringDecoder
            .decode("6c0372c689b7c6d28c5fd32664b90826");
    public static final String KEY_ID = StringDecoder
            .decode("abab25ee60422bc5cd7984d9c0d3cfb0");
    public static final String KEY_DEVICE_MODEL = StringDecoder
            .decode("de8800f7dc8d5482c4eff520e7b61fda");
    public static final String KEY_PRODUCT = StringDecoder
            .decode("dfa8ed75f42481b7d8c970e4bf74ebca");
    public static final String KEY_TAGS = StringDecoder
            .decode("05375a242abe9a20e4a86bdac1de4227");
    public static final String KEY_BUILD_TIME = StringDecoder
            .decode("0006739b5b9cd4fda5d28e45b8d2169b");
    public static final String KEY_BUILD_TYPE = StringDecoder
            .decode("026b59af2522c3a1b704f4a447df93ee");
    public static final String KEY_USER = StringDecoder
            .decode("645a8e599a4af4aa438dfe1c4e4dd783");
    public static final String KEY_TOTAL_MEMORY = StringDecoder
            .decode("74c0457310dcdec99b96343fefae77c6");
    public static final String KEY_AVAILABLE_MEMORY = StringDecoder
            .decode("8a10f0df5094484dcb0eb81e7350a20c");
    public static final String KEY_CUSTOM_INFO = StringDecoder
            .decode("1446685e9adc3d252dac9fa940a408f6");
    public static final String KEY_STACK_TRACE = StringDecoder
            .decode("5c9419701a1e71f1dff14f87d96e5adb");
    /**
     * saveReportFile searches the stack trace for these markers: MARKER_ONE together with
     * MARKER_TWO sets hasFatalMarker, otherwise MARKER_THREE alone sets hasWarningMarker, and
     * either flag stops handleException from calling onReportFinished.
     */
    public static final String MARKER_ONE = StringDecoder
            .decode("87c0e2edb6d15c2fdc7fc59695f581a3");
    public static final String MARKER_TWO = StringDecoder
            .decode("ffc523767a2c340e2290c8f67fca614b");
    public static final String MARKER_THREE = StringDecoder
            .decode("4e5e0e676b57613a3876300bb54a5588");
    public static final String KEY_DEVICE_ID = StringDecoder
            .decode("c9c9fb114ecb09b6df38aaaa0874a409");
    public static final String KEY_DENSITY = StringDecoder
            .decode("2a5dbd171043c5c9a0201297f60028c0");
    public static final String KEY_MAX_MEMORY = StringDecoder
            .decode("b9e30e1080480c0f7a303fdd2ed44e1c");
    public static final String KEY_EXTRA = StringDecoder
            .decode("63ea57cb5396ceb1ca8bc72dbe137ce0");
    /**
     * When deviceInfo holds any value under this key, saveReportFile puts REPORT_PREFIX into the
     * new report's file name.
     */
    public static final String KEY_LAST_REPORT = StringDecoder
            .decode("e03bd85d0e0b8942aa464f5471bcd80a");
    /**
     * Also checked by allFilesMatchPrefix against the names returned by getReportFiles.
     */
    public static final String REPORT_PREFIX = StringDecoder
            .decode("9661e3e6358b31a734141680b4c806a2");
    public static final String REPORT_SUFFIX = StringDecoder
            .decode("27a77746d8df92f7f60cf200d9204d4b");
    /**
     * Intent extra key that carries the report path to CrashReportDialog from showNotification.
     */
    public static final String EXTRA_REPORT_PATH = StringDecoder
            .decode("3c27697e1152aca2d09c898ef691ca04");
    /**
     * Created lazily by getInstance and static, so every caller of getInstance shares one handler
     * and its state.
     */
    public static CrashHandler instance;
    public Context context;
    /**
     * Saved by init before this handler replaces it. restoreDefaultHandler puts it back, and
     * SILENT mode forwards the crash to it.
     */
    public Thread.UncaughtExceptionHandler defaultHandler; // 系统默认的UncaughtException处理类
    /**
     * Filled by collectDeviceInfo and handleException and never cleared, so keys from an earlier
     * report stay until overwritten.
     */
    public Properties deviceInfo = new Properties();
    /**
     * Rendered by buildInfoString into the KEY_CUSTOM_INFO property of each report.
     */
    public Map<String, String> customInfo = new HashMap<>();
    public ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    public static Uri reportUri;
    /**
     * Holds resource ids looked up under decoded keys. Bundle.getInt returns 0 for a missing key.
     */
    public Bundle configBundle = new Bundle();
    /**
     * Cache for getLogDir, built on first call.
     */
    public String logDir = null;
    /**
     * Reset by handleException before each save, so the flags describe only the latest trace.
     */
    public boolean hasFatalMarker = false;
    public boolean hasWarningMarker = false;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any exception while reporting is swallowed so control still reaches the mode-dependent
        // exit path below.
        try {
            restoreDefaultHandler();
            handleThrowable(ex);
        } catch (Exception e) {
        }
        // In TOAST mode handleException has started a toast on its own Looper thread. The
        // four-second pause gives it time to appear before the process ends.
        if (interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e1) {
                CrashLog.e(TAG, StringDecoder
                        .decode("3c80f9447bf56c67886d6b0d0a88ceed"), e1);
            }
        }
        // SILENT passes the crash to the saved handler. Every other mode logs the app label and
        // message itself, then kills the process.
        if (interactionMode == ReportingInteractionMode.SILENT) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            String successFormat = StringDecoder
                    .decode("cf798ecce74cd6a3e1cbe2a0813f1055");
            try {
                CharSequence appName = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0)
                        .loadLabel(context.getPackageManager());
                CrashLog.e(TAG, appName
                                + StringDecoder.decode(
                                "348d3b66d0e07bb8eb9a8232fc6f6f10") + ex.getMessage(),
                        ex);
            } catch (PackageManager.NameNotFoundException e) {
                CrashLog.e(TAG, StringDecoder
                        .decode("1f42fcb16f1d08f595583bf7769f1db4"), e);
            } finally {
                // The finally block runs even when the label lookup fails, so non-SILENT modes
                // always reach killProcess. System.exit with status 10 follows as a second way to
                // end the process.
                CrashLog.i(TAG, successFormat + Process.myPid(),
                        this);
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        }
    }

    /**
     * Uses the current interactionMode field as the mode for this report.
     */
    public void handleThrowable(Throwable t) {
        handleException(t, interactionMode);
    }

    /**
     * 获取所有错误报告的文件名.
     *
     * @return 错误报告数组
     */
    public String[] getReportFiles() {
        // Returns null when there is no context or files dir. Otherwise it returns bare file
        // names, not paths, that end with the decoded suffix. File.list itself may also return
        // null on an I/O error.
        if (context == null)
            return null;
        File filesDir = context.getFilesDir();
        if (filesDir == null)
            return null;
        return filesDir.list(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name != null
                        && name.endsWith(StringDecoder.decode(
                        "9ede6f2beab76441ddf3f61064c216e0"));
            }
        });
    }

    public void setInteractionMode(ReportingInteractionMode reportingInteractionMode) {
        this.interactionMode = reportingInteractionMode;
    }

    /**
     * Must be called before any crash. It captures the existing default handler, then installs
     * this one, and stores ctx for collectDeviceInfo, the toasts and the notification.
     */
    public void init(Context ctx) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = ctx;
    }

    /**
     * Builds one line per custom entry as key, decoded separator, value and newline. An empty map
     * gives "". HashMap iteration order is unspecified, so line order may vary.
     */
    public final String buildInfoString() {
        String info = "";
        for (Map.Entry<String, String> entry : customInfo.entrySet()) {
            info += entry.getKey() + StringDecoder.decode(
                    "8b935bd68a4e11462adf95eb32ecd558")
                    + entry.getValue() + "\n";
        }
        return info;
    }

    /**
     * Writes a static field while holding this instance's lock.
     */
    public synchronized void setReportUri(Uri reportUri) {
        CrashHandler.reportUri = reportUri;
    }

    /**
     * Stops at the first name lacking REPORT_PREFIX, e.g. for names [withPrefix, other] it returns
     * false at "other". An empty array returns true.
     */
    public boolean allFilesMatchPrefix(String[] reports) {
        for (String filename : reports) {
            if (!filename.startsWith(REPORT_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the external storage root with three decoded segments once and creates the directory
     * if absent. If it cannot be created, opening the file in saveReportFile throws and that
     * method returns null.
     */
    public final String getLogDir() {
        if (logDir == null) {
            logDir = Environment.getExternalStorageDirectory() + StringDecoder
                    .decode("b0ba0f59b81619475df64ef054d2d753");
            logDir += StringDecoder
                    .decode("34dc42759f2777fba2f41e82f25c3d04");
            logDir += StringDecoder
                    .decode("5c396578fb77aad1bf97f1e4332c8c12");
            File outDir = new File(logDir);
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
        }
        return logDir;
    }

    /**
     * Since && binds tighter than ||, SILENT and TOAST always upload, and NOTIFICATION uploads
     * only when every name carries REPORT_PREFIX. Otherwise NOTIFICATION posts a notification for
     * the last listed name, and any other mode does nothing.
     */
    public void uploadReports() {
        String[] reports = getReportFiles();
        if (reports != null && reports.length > 0) {
            boolean allFilesMatchPrefix = allFilesMatchPrefix(reports);
            if (interactionMode == ReportingInteractionMode.SILENT
                    || interactionMode == ReportingInteractionMode.TOAST
                    || interactionMode == ReportingInteractionMode.NOTIFICATION
                    && allFilesMatchPrefix) {
                if (interactionMode == ReportingInteractionMode.TOAST) {
                    // The message is a string resource id read from configBundle. An absent key
                    // yields id 0.
                    Toast.makeText(context,
                            configBundle.getInt(StringDecoder
                                    .decode("8bc580a636ef69183e5e6add79e59d1d")),
                            Toast.LENGTH_LONG).show();
                }
                // filePath is never set here, so run passes null to showCrashToast.
                ReportUploader uploader = new ReportUploader();
                uploader.start();
            } else if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                getInstance()
                        .showNotification(reports[reports.length - 1]);
            }
        }
    }

    public void setConfigBundle(Bundle config) {
        configBundle = config;
    }

    /**
     * Writes a header of decoded text plus the current date, then one key=value line per entry,
     * with no escaping. The separator comes from a system property under a decoded name and falls
     * back to "\n". A null props writes nothing at all. Keys and values are cast to String, so any
     * other type throws ClassCastException.
     */
    public synchronized void storeProperties(OutputStream fos, Properties props)
            throws IOException {
        if (props == null)
            return;

        String lineSeparator = System
                .getProperty(StringDecoder
                        .decode("5ba5eae6428ddd67eb869cb3853f1b6c"));
        if (lineSeparator == null)
            lineSeparator = "\n";

        // Current date for userfriendliness
        StringBuilder sb = new StringBuilder(200);

        // The writer wraps the caller's stream and is only flushed, not closed, so the caller
        // still owns and closes fos.
        OutputStreamWriter osr = new OutputStreamWriter(fos,
                StringDecoder
                        .decode("15edb8393c9470d04d53a6ed7c8941de"));
        osr.write(StringDecoder
                .decode("37fd6a4f95b177dd2436a4a04d1b8922"));
        osr.write(new Date().toString());
        osr.write(lineSeparator);

        for (Map.Entry<Object, Object> entry : props.entrySet()) {
            // Write the key and value on one line for readability
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
            // The builder is cleared after each step, so a line never carries text from the
            // previous entry. Two passes yield key=value followed by the separator.
            String line = sb.toString();
            sb.setLength(0);
            sb.append(line);
            sb.append(lineSeparator);
            line = sb.toString();
            sb.setLength(0);
            osr.write(line);
        }
        osr.flush();
    }

    /**
     * Does nothing when init was never called and no handler was saved.
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    /**
     * Background thread that shows the crash toast for filePath. Any exception there is only
     * logged as a warning.
     */
    public final class ReportUploader extends Thread {
        public String ignoredKey = null;
        public String filePath = null;

        public ReportUploader() {
            super();
        }

        @Override
        public void run() {
            try {
                showCrashToast(context, this.filePath);
            } catch (Exception e) {
                CrashLog
                        .w(StringDecoder
                                        .decode("6a91edd98ab9e956efb77bc460d9b6c7"),
                                "",
                                this);
            }
        }

        /**
         * Fills the outer handler's context only when it is still null and never replaces an
         * existing one.
         */
        public void ensureAppContext(Context context) {
            if (CrashHandler.this.context == null) {
                CrashHandler.this.context = context;
            }
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * Records name as both the last and the current report, then starts a thread that prepares a
     * Looper so a Toast can be shown off the main thread. Looper.loop does not return until the
     * looper quits, so that thread stays alive. The toast uses the outer context field, not the
     * parameter.
     */
    public final void showCrashToast(Context context, String name) {
        ReportStore.setLastReport(name);
        ReportStore.setCurrentReport(name);
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(CrashHandler.this.context, R.string.crash_tip,
                        Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Block count times block size for the data partition, done in long. For example 1,000,000
     * blocks of 4096 bytes give 4,096,000,000 bytes, beyond int range.
     */
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 可用内部存储空间，以字节为单位，由于每个块的可用性不断变化.
     *
     * @return 返回的大小
     */
    public static long getAvailableInternalMemorySize() {
        // Counts only blocks currently available, e.g. 250,000 free blocks of 4096 bytes give
        // 1,024,000,000 bytes.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * The whole body is one try block, so an exception stops collection at that step. Keys already
     * put stay in deviceInfo, and the error is logged.
     */
    @SuppressLint("DefaultLocale")
    public final void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                // Properties is a Hashtable, which rejects null values, so a null versionName is
                // replaced by a decoded placeholder.
                deviceInfo.put(KEY_VERSION_NAME, pi.versionName == null
                        ? StringDecoder
                        .decode("6b423fcf5483929887c143edfe348241")
                        : pi.versionName);
                deviceInfo
                        .put(KEY_VERSION_CODE, "" + pi.versionCode);
            } else {
                deviceInfo.put(KEY_PACKAGE,
                        StringDecoder
                                .decode("6b423fcf5483929887c143edfe348241"));
            }
            deviceInfo.put(KEY_PACKAGE, context.getPackageName());
            deviceInfo.put(KEY_MODEL, Build.MODEL);
            deviceInfo.put(KEY_ANDROID_VERSION, Build.VERSION.RELEASE);
            deviceInfo.put(KEY_BOARD, Build.BOARD);
            deviceInfo.put(KEY_BRAND, Build.BRAND);
            deviceInfo.put(KEY_DEVICE, Build.DEVICE);
            deviceInfo.put(KEY_DISPLAY, Build.DISPLAY);
            deviceInfo.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            deviceInfo.put(KEY_HOST, Build.HOST);
            deviceInfo.put(KEY_ID, Build.ID);
            deviceInfo.put(KEY_DEVICE_MODEL, Build.MODEL);
            // Combines Build.PRODUCT, two decoded pieces and the version code from AppUtils into
            // one value.
            deviceInfo.put(
                    KEY_PRODUCT,
                    Build.PRODUCT
                            + StringDecoder
                            .decode("59d77d0e65cfd2afd600ff1c705fc538")
                            + StringDecoder
                            .decode("1b0dfcd95a211b70205336eeb82a4ed7")
                            + AppUtils.getAppVersionCode());
            deviceInfo.put(KEY_TAGS, Build.TAGS);
            deviceInfo.put(KEY_BUILD_TIME, "" + Build.TIME);
            deviceInfo.put(KEY_BUILD_TYPE, Build.TYPE);
            deviceInfo.put(KEY_USER, Build.USER);
            deviceInfo.put(KEY_TOTAL_MEMORY, "" + getTotalInternalMemorySize());
            deviceInfo.put(KEY_AVAILABLE_MEMORY,
                    "" + getAvailableInternalMemorySize());
            deviceInfo.put(KEY_FILES_DIR, context.getFilesDir()
                    .getAbsolutePath());
            // Built from the context field rather than the method parameter. A null result is
            // stored as the decoded placeholder.
            MemoryMonitor mm = new MemoryMonitor(this.context);
            String deviceId = mm.describeMemory();
            if (deviceId != null) {
                deviceInfo.put(KEY_DEVICE_ID, deviceId);
            } else {
                deviceInfo.put(KEY_DEVICE_ID,
                        StringDecoder
                                .decode("6b423fcf5483929887c143edfe348241"));
            }
            deviceInfo.put(KEY_DENSITY,
                    String.valueOf(context.getResources().getDisplayMetrics().density));
            // Max heap in whole MiB, truncated, plus a decoded suffix. For example 536,870,912
            // bytes / 1024 / 1024 = 512.
            deviceInfo
                    .put(KEY_MAX_MEMORY, Integer
                            .toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024))
                            + StringDecoder
                            .decode("1b123a22df30e3025196abd4d5af359b"));
        } catch (Exception e) {
            CrashLog.e(TAG, StringDecoder
                    .decode("27bd6a635ba4ba493600550574e7dfbb"), e);
        }
    }

    /**
     * Returns the written path or null on any failure. It needs KEY_STACK_TRACE to be set, since a
     * missing value makes contains throw, and handleException always sets it first.
     */
    public final String saveReportFile() {
        try {
            CrashLog.d(TAG, StringDecoder
                    .decode("8101d7c44964b4dbdce0d302e5e053ae"));
            long timestamp = System.currentTimeMillis();
            String lastCrashReportFilename = deviceInfo
                    .getProperty(KEY_LAST_REPORT);

            String reportFilename = getLogDir();
            // The name is logDir, an optional REPORT_PREFIX, a decoded part, the millisecond
            // timestamp and REPORT_SUFFIX, e.g. timestamp 123456 ends in "123456" plus the suffix.
            reportFilename += (lastCrashReportFilename != null ? REPORT_PREFIX
                    : "");
            reportFilename += StringDecoder
                    .decode("c7cf7e7889d486bfc26f84fb36f43242") + timestamp
                    + REPORT_SUFFIX;

            File reportPath = new File(reportFilename);

            // Opened in append mode, so a second report with the same millisecond name is added to
            // the same file.
            FileOutputStream trace = new FileOutputStream(reportPath, true);
            CrashLog.i(TAG, reportFilename, this);

            String stacktraceString = deviceInfo.getProperty(KEY_STACK_TRACE);
            if (stacktraceString.contains(MARKER_ONE)
                    && stacktraceString.contains(MARKER_TWO)) {
                hasFatalMarker = true;
            } else if (stacktraceString.contains(MARKER_THREE)) {
                hasWarningMarker = true;
            }
            // The pattern is a decoded regex. Each match becomes a newline before the trace is
            // stored back and written.
            stacktraceString = stacktraceString.replaceAll(StringDecoder
                    .decode("b097002e2ce1b8de79ed539b1c4e7f4a"), "\n");
            deviceInfo.setProperty(KEY_STACK_TRACE, stacktraceString);

            storeProperties(trace, deviceInfo);
            trace.flush();
            trace.close();
            return reportFilename;
        } catch (Exception e) {
            CrashLog.e(TAG, StringDecoder
                    .decode("9cab2ad00d13820a356ce74e9af51fd8"), e);
            return null;
        }
    }

    /**
     * Empty hook. handleException calls it with a null file name only when no marker was found in
     * SILENT or TOAST mode.
     */
    public void onReportFinished(Context context, String reportFilename) {
    }

    public void handleException(Throwable ex,
                                ReportingInteractionMode _interactionMode) {
        // A null mode falls back to the field. A null throwable is replaced by a generic Exception
        // so the trace steps below always have something to print.
        ReportingInteractionMode interactionMode = _interactionMode == null
                ? this.interactionMode
                : _interactionMode;
        if (ex == null) {
            ex = new Exception(StringDecoder
                    .decode("829cb312952fb12ce5cb3a1a094541ae"));
        }
        if (interactionMode == ReportingInteractionMode.TOAST) {
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(context, configBundle
                                    .getInt(StringDecoder
                                            .decode(
                                                    "427d8e003222008d58b749bb54d3e593")),
                            Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();
        }
        // 收集设备参数信息
        collectDeviceInfo(context);
        deviceInfo.put(KEY_CUSTOM_INFO, buildInfoString());
        StringWriter sw = new StringWriter();
        PrintWriter printWriter = new PrintWriter(sw);
        // Writer.append writes "null" for a null message. printStackTrace already includes Caused
        // by sections, and the loop below prints each cause's trace again on its own.
        printWriter.append(ex.getMessage());
        ex.printStackTrace(printWriter);
        CrashLog.logThrowable(ex);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String stacktrace = sw.toString();
        deviceInfo.put(KEY_STACK_TRACE, stacktrace);
        printWriter.close();

        // Cleared before saving so that only markers in this trace can suppress onReportFinished.
        hasFatalMarker = false;
        hasWarningMarker = false;
        String reportFilename = saveReportFile();
        CrashLog.i(TAG, reportFilename, this);

        if (!hasFatalMarker && !hasWarningMarker) {
            if (interactionMode == ReportingInteractionMode.SILENT
                    || interactionMode == ReportingInteractionMode.TOAST) {
                onReportFinished(context, null);
            }
        }
    }

    /**
     * Cancels, then posts, id 1008, so at most one such notification shows. The icon comes from
     * configBundle, or the stock error icon when absent. The ticker, title and text ids must be
     * valid resources, because context.getText throws for an unknown id such as 0.
     */
    @SuppressLint("NewApi")
    public void showNotification(String reportFilename) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(ns);
        int icon = configBundle.containsKey(StringDecoder
                .decode("c5190c896f02cdebd89f1c9dae94a284")) ? configBundle
                .getInt(StringDecoder
                        .decode("c5190c896f02cdebd89f1c9dae94a284"))
                : android.R.drawable.stat_notify_error;

        CharSequence tickerText = context.getText(configBundle
                .getInt(StringDecoder
                        .decode("d8f6e66eb6362c95a545e2ab31207c90")));
        long when = System.currentTimeMillis();

        // 设置上下文应用程序名称，时间，以及详细信息之后，单击发送错误报告
        CharSequence contentTitle = context.getText(configBundle
                .getInt(StringDecoder
                        .decode("b1aafce437fcf4fafcae62931fc66958")));
        CharSequence contentText = context.getText(configBundle
                .getInt(StringDecoder
                        .decode("6b15e872a8687107fb1b47bd6de04f8c")));

        // 这里使用id = 1008来防止重载
        mNotificationManager.cancel(1008);

        Intent notificationIntent = new Intent(context,
                CrashReportDialog.class);
        notificationIntent.putExtra(EXTRA_REPORT_PATH, reportFilename);
        CrashLog.i(TAG, reportFilename, this);
        // The analytics helper receives the same arguments as PendingIntent.getActivity, before
        // and after the intent is created.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing its extras
        // with the newest report path.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        builder.setSmallIcon(icon).setContentTitle(contentTitle)
                .setContentText(contentText).setContentIntent(contentIntent)
                .setWhen(when).setTicker(tickerText);
        Notification notification = builder.build();

        mNotificationManager.notify(1008, notification);
        PushAutoTrackHelper.onNotify(mNotificationManager, 1008, notification);
    }
}
