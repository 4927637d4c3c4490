/*
 * Implements the statistics database in the shape Room's generator would produce. createOpenHelper
 * builds the SQLite open helper, whose delegate creates or drops the single stat table and starts
 * invalidation tracking on open. clearAllTables empties that table inside a transaction, and
 * statDao lazily builds one StatDaoImpl for each database instance. The helper is made by the
 * configuration's own factory, so the file name and context come from the Room builder in
 * StatDatabaseHolder.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** {@link StatDatabase} as Room's annotation processor would generate it (no processor runs in this build). */
public final class StatDatabase_Impl extends StatDatabase {

    /**
     * volatile, so the double-checked creation in statDao hands other threads a fully built DAO.
     */
    private volatile StatDao _statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 matches the @Database version; the identity hash and its legacy form
        // are the same string.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns mirror the Stat entity: id autoincrements, so SQLite assigns ids on
                // insert, and the boolean flags are stored as INTEGER NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, "
                        + "`eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, "
                        + "`uploadSuccess` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `stat`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeping the opened database and starting the invalidation tracker here lets the
                // tracker watch the stat table.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "stat_cache_v1", "stat_cache_v1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "stat");
    }

    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread, so callers must clear the table from a
        // background thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `stat`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally means a failed delete rolls back instead of
            // leaving the transaction open.
            super.endTransaction();
        }
    }

    @Override
    public StatDao statDao() {
        if (_statDao == null) {
            synchronized (this) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one DAO.
                if (_statDao == null) {
                    _statDao = new StatDaoImpl(this);
                }
            }
        }
        return _statDao;
    }
}
