package com.zx.network;

/**
 * A module that keeps its data in a {@link BaseDatabase}.
 */
public abstract class BaseDbHelper {
    public BaseDatabase helper;
}
