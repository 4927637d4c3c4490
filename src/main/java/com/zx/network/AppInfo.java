package com.zx.network;

/**
 * What the library's native part reads about the app (its members are all read there).
 */
public class AppInfo {
}
