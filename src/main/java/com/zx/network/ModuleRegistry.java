package com.zx.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * Registry of databases and the modules registered with each of them.
 */
public class ModuleRegistry {
    public static Map<Class<? extends BaseDatabase>, BaseDatabase> instances = new HashMap<>();

    /**
     * Initialize database and register modules.
     * Each call can register a different database independently.
     *
     * @param context        context
     * @param databaseClass  database class
     * @param moduleClasses  module classes to register
     */
    public static void init(Context context,
                           Class<? extends BaseDatabase> databaseClass,
                           Class<? extends BaseDbHelper>... moduleClasses) throws IllegalAccessException, InstantiationException {
        Context appContext = context.getApplicationContext();

        // Get or create database instance
        BaseDatabase database = instances.get(databaseClass);
        if (database == null) {
            database = databaseClass.newInstance();
            instances.put(databaseClass, database);
        }

        // Register modules
        for (Class<? extends BaseDbHelper> moduleClass : moduleClasses) {
            BaseDbHelper module = database.modules.get(moduleClass);
            if (module == null) {
                module = moduleClass.newInstance();
                database.modules.put(moduleClass, module);
            }
            module.helper = database;
        }

        // Only create DbHelper once
        if (database.initialized.getAndSet(true)) {
            return;
        }

        database.dbHelper = new DbInitializer(database, appContext, database.getDbName(), null, database.getVersion());
    }

    /**
     * Get module instance.
     *
     * @param databaseClass database class
     * @param moduleClass module class
     * @return module instance
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseDbHelper> T getModule(Class<? extends BaseDatabase> databaseClass, Class<T> moduleClass) {
        BaseDatabase database = instances.get(databaseClass);
        if (database == null) {
            throw new RuntimeException(LogBuilder.create(StringDecoder.decode(""))
                    .append(databaseClass.getSimpleName())
                    .append(StringDecoder.decode(""))
                    .toString());
        }
        BaseDbHelper module = database.modules.get(moduleClass);
        if (module == null) {
            throw new RuntimeException(LogBuilder.create(StringDecoder.decode(""))
                    .append(moduleClass.getSimpleName())
                    .append(StringDecoder.decode(""))
                    .append(database.getDbName()).toString());
        }
        return (T) module;
    }

}
