package com.bytedance.applog;

/** Stand-in for ByteDance AppLog's Level (the SDK is not served): the app only names the type. */
public enum Level {
}
