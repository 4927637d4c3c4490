/*
 * createOpenHelper wraps a RoomOpenHelper delegate. The delegate creates the clock_bean table in a
 * new file, checks the stored identity hash and the table's shape on each open, and forwards
 * create, open and destructive-migration events to registered callbacks. createInvalidationTracker
 * watches clock_bean, clearAllTables empties it, and clockDao builds one DAO lazily and returns it
 * to every later caller.
 */
package com.xm.module_fake.clock.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ClockDao;
import unnamed.ClockDao_Impl;

/** Written by hand in the form Room's annotation processor gives a @Database class (no processor runs in this build). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockDataBase_Impl extends ClockDataBase {
  // Volatile, so the unlocked read in clockDao sees a fully built DAO.
  private volatile ClockDao _clockDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must equal the @Database version. The same hash is also written into
    // room_master_table below, and RoomOpenHelper refuses to open a file whose stored hash
    // differs, so all copies must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL to match the entity's non-null Kotlin properties, with the
        // Boolean is_countdown stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clock_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `is_countdown` INTEGER NOT NULL, `time` TEXT NOT NULL, `gone_time` TEXT NOT NULL, `background_res` INTEGER NOT NULL, `background_color` INTEGER NOT NULL, `text_color` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1dfbf56ba42cf88caa0ae42d11e4e51d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `clock_bean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because the invalidation tracker, initialised next, works on that
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table mirrors createAllTables: each column gives its SQL type, NOT NULL as
        // true, and its primary-key position (1 for id, 0 elsewhere), with no default, foreign key
        // or index.
        final HashMap<String, TableInfo.Column> _columnsClockBean = new HashMap<String, TableInfo.Column>(8);
        _columnsClockBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockBean.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockBean.put("is_countdown", new TableInfo.Column("is_countdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockBean.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockBean.put("gone_time", new TableInfo.Column("gone_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockBean.put("background_res", new TableInfo.Column("background_res", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockBean.put("background_color", new TableInfo.Column("background_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockBean.put("text_color", new TableInfo.Column("text_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockBean = new TableInfo("clock_bean", _columnsClockBean, _foreignKeysClockBean, _indicesClockBean);
        // TableInfo.read reads the actual table back from the file; equals then compares name,
        // columns, foreign keys and indices.
        final TableInfo _existingClockBean = TableInfo.read(_db, "clock_bean");
        if (! _infoClockBean.equals(_existingClockBean)) {
          // Returning false makes RoomOpenHelper stop the open with this text. A schema changed
          // without a version bump fails here, listing both tables.
          return new RoomOpenHelper.ValidationResult(false, "clock_bean(com.xm.module_fake.clock.database.ClockBean).\n"
                  + " Expected:\n" + _infoClockBean + "\n"
                  + " Found:\n" + _existingClockBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1dfbf56ba42cf88caa0ae42d11e4e51d", "1dfbf56ba42cf88caa0ae42d11e4e51d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only clock_bean is observed; the empty maps mean there are no FTS shadow tables or views to
    // track.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "clock_bean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, which
    // ClockDataBase's builder does not.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `clock_bean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, the WAL is checkpointed. VACUUM, which SQLite rejects inside a
      // transaction, runs only when no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this map, keyed by DAO class, to check that each converter the DAO requires was
    // supplied.
    _typeConvertersMap.put(ClockDao.class, ClockDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ClockDao clockDao() {
    // Double-checked: the fast path skips the lock once the DAO exists, and the check inside the
    // lock stops two first calls from each building one.
    if (_clockDao != null) {
      return _clockDao;
    } else {
      synchronized(this) {
        if(_clockDao == null) {
          _clockDao = new ClockDao_Impl(this);
        }
        return _clockDao;
      }
    }
  }
}
