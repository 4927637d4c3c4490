package com.zx.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A database of the library, with the modules registered with it (see {@link ModuleRegistry}).
 */
public abstract class BaseDatabase {
    public final Map<Class<? extends BaseDbHelper>, BaseDbHelper> modules = new HashMap<>();
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public DbInitializer dbHelper;

    public abstract String getDbName();

    public abstract int getVersion();
}
