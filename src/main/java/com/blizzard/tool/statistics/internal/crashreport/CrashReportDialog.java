package com.blizzard.tool.statistics.internal.crashreport;

import android.app.Activity;

/** The page that the crash notification opens with the report's path. */
public class CrashReportDialog extends Activity {
}
