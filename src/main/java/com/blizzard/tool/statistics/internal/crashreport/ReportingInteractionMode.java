package com.blizzard.tool.statistics.internal.crashreport;

/** How the crash reporter tells the user about a crash. */
public enum ReportingInteractionMode {
    SILENT, TOAST, NOTIFICATION
}
