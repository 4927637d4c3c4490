/*
 * Reads and writes Stat rows through a Room database. Each write (insert, deleteAll, clear,
 * deleteAllByIds, deleteByIds) runs in its own transaction, after asserting that no suspending
 * transaction is active. The reads (getAll, count) run a query with no transaction and map cursor
 * columns onto Stat fields. SQL text and column names come from StringDecoder.decode at call time.
 * Each method records a start time, and at the end prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  // Database that opens the transactions and compiles or runs every statement used here.
  public final RoomDatabase __db;

  // Turns a Stat into the bound insert statement; used only by insert.
  public final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // Cached statement for deleteAll; each acquire must be matched by a release so the cached
  // instance can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Cached statement for clear, with the same acquire/release pairing as deleteAll.
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public StatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        final long start$AOP = System.currentTimeMillis();
        String result$AOP = StringDecoder.decode("");
        final long end$AOP = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds this fixed threshold; below it the method
        // is silent.
        if (end$AOP - start$AOP > 1722935623995L) {
          System.out.println(end$AOP - start$AOP + "");
        }
        return result$AOP;
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Stat value) {
        final long start$AOP = System.currentTimeMillis();
        stmt.bindLong(1, value.id);
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        // Booleans are stored as integers, with true as 1 and false as 0; getAll reads any
        // non-zero value back as true.
        final int _tmp = value.uploadEnable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final long end$AOP = System.currentTimeMillis();
        if (end$AOP - start$AOP > 1722935623995L) {
          System.out.println(end$AOP - start$AOP + "");
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long start$AOP = System.currentTimeMillis();
        final String _query = StringDecoder.decode("");
        String result$AOP = StringDecoder.decode("");
        final long end$AOP = System.currentTimeMillis();
        if (end$AOP - start$AOP > 1722935623995L) {
          System.out.println(end$AOP - start$AOP + "");
        }
        return result$AOP;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long start$AOP = System.currentTimeMillis();
        final String _query = StringDecoder.decode("");
        String result$AOP = StringDecoder.decode("");
        final long end$AOP = System.currentTimeMillis();
        if (end$AOP - start$AOP > 1722935623995L) {
          System.out.println(end$AOP - start$AOP + "");
        }
        return result$AOP;
      }
    };
  }

  // Declares that no type converters are needed; the result is always an immutable empty list.
  public static List<Class<?>> getRequiredConverters() {
    final long start$AOP = System.currentTimeMillis();
    List result$AOP = Collections.emptyList();
    final long end$AOP = System.currentTimeMillis();
    if (end$AOP - start$AOP > 1722935623996L) {
      System.out.println(end$AOP - start$AOP + "");
    }
    return result$AOP;
  }

  @Override
  public void insert(final Stat stat) {
    final long start$AOP = System.currentTimeMillis();
    // Rejects the call while a suspending transaction is active, before any transaction is opened
    // here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      // Marked successful only if insert returns normally; if it throws, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long end$AOP = System.currentTimeMillis();
      if (end$AOP - start$AOP > 1722935623995L) {
        System.out.println(end$AOP - start$AOP + "");
      }
    }
  }

  @Override
  public void deleteAll() {
    final long start$AOP = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally, so the cached statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement stays reserved until the transaction is
      // finished.
      __preparedStmtOfDeleteAll.release(_stmt);
      final long end$AOP = System.currentTimeMillis();
      if (end$AOP - start$AOP > 1722935623995L) {
        System.out.println(end$AOP - start$AOP + "");
      }
    }
  }

  @Override
  public void clear() {
    final long start$AOP = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire, transaction and release order as deleteAll, but with the clear
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
      final long end$AOP = System.currentTimeMillis();
      if (end$AOP - start$AOP > 1722935623995L) {
        System.out.println(end$AOP - start$AOP + "");
      }
    }
  }

  @Override
  public List<Stat> getAll() {
    final long start$AOP = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Acquired with zero bind arguments because this query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied, and the null argument supplies no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // The list is presized to the cursor's row count to avoid regrowth while rows are added.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpSessionId;
        // Nullable text columns are checked with isNull so that SQL NULL becomes a Java null
        // rather than a string.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.sessionId = _tmpSessionId;
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _item.eventName = _tmpEventName;
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.content = _tmpContent;
        final long _tmpStatCacheTime;
        _tmpStatCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        _item.statCacheTime = _tmpStatCacheTime;
        final boolean _tmpUploadEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any non-zero integer becomes true; for example, 1 or 2 gives true and 0 gives false.
        _tmpUploadEnable = _tmp != 0;
        _item.uploadEnable = _tmpUploadEnable;
        final boolean _tmpUploadSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _tmpUploadSuccess = _tmp_1 != 0;
        _item.uploadSuccess = _tmpUploadSuccess;
        _result.add(_item);
      }
      // When the query returns no rows, the result is an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
      final long end$AOP = System.currentTimeMillis();
      if (end$AOP - start$AOP > 1722935623995L) {
        System.out.println(end$AOP - start$AOP + "");
      }
    }
  }

  @Override
  public int count() {
    final long start$AOP = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads the first column of the first row; an empty result yields 0.
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
      _statement.release();
      final long end$AOP = System.currentTimeMillis();
      if (end$AOP - start$AOP > 1722935623995L) {
        System.out.println(end$AOP - start$AOP + "");
      }
    }
  }

  @Override
  public void deleteAllByIds(final List<String> ids) {
    final long start$AOP = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt per call from a decoded prefix, one placeholder per id and a decoded
    // suffix; three ids add ?,?,? and an empty list adds none.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the placeholder count depends on the list size, so no
    // cached statement is used.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indexes are 1-based and follow list order, so ids.get(0) goes to parameter 1; null ids
    // are bound as SQL NULL.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction opens; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long end$AOP = System.currentTimeMillis();
      if (end$AOP - start$AOP > 1722935623995L) {
        System.out.println(end$AOP - start$AOP + "");
      }
    }
  }

  @Override
  public void deleteByIds(final List<String> ids) {
    final long start$AOP = System.currentTimeMillis();
    // Follows the same build, bind and transaction steps as deleteAllByIds; the SQL prefix and
    // suffix come from their own decode calls.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // If the delete throws, the transaction is not marked successful, and endTransaction in
      // finally rolls it back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long end$AOP = System.currentTimeMillis();
      if (end$AOP - start$AOP > 1722935623995L) {
        System.out.println(end$AOP - start$AOP + "");
      }
    }
  }
}
