/*
 * Opens the net_stat database through the configured SQLite helper factory, creating its one table
 * on first open. It hands out a single shared NetStatDao. clearAllTables empties the table in a
 * transaction, and the invalidation tracker watches only net_stat.
 */
package com.xm.netstat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** {@link NetStatDatabase} as Room's annotation processor would generate it (no processor runs in this build). */
public final class NetStatDatabase_Impl extends NetStatDatabase {

    private volatile NetStatDao _netStatDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 here matches the @Database version. The two strings are the identity
        // and legacy hashes that RoomOpenHelper checks the opened database against.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns match what NetStatDao_Impl binds and reads by name. AUTOINCREMENT
                // means a deleted row's id is not handed out again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `net_stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`timestamp` INTEGER NOT NULL, `bytes` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `net_stat`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeping the open database and starting the tracker here lets Room report writes
                // to net_stat to its observers.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "net_stat_v1", "net_stat_v1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "net_stat");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread. The rows are deleted, but the table and its schema stay.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `net_stat`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public NetStatDao netStatDao() {
        // Double-checked locking on the volatile field means concurrent first calls still create
        // only one NetStatDao_Impl, and later calls skip the lock.
        if (_netStatDao == null) {
            synchronized (this) {
                if (_netStatDao == null) {
                    _netStatDao = new NetStatDao_Impl(this);
                }
            }
        }
        return _netStatDao;
    }
}
