/*
 * Runs NetStatDao's two operations against the shared RoomDatabase. insert writes one NetStat row
 * through a prepared insertion adapter inside a transaction. queryByTime binds a time range and a
 * type into a pooled statement, then maps each cursor row back to a NetStat.
 */
package com.xm.netstat.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetStat;

/** {@link NetStatDao} as Room's annotation processor would generate it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NetStatDao_Impl implements NetStatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NetStat> __insertionAdapterOfNetStat;

  public NetStatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetStat = new EntityInsertionAdapter<NetStat>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement key. A
        // nonzero id is stored as given, and an id that already exists aborts the insert.
        return "INSERT OR ABORT INTO `net_stat` (`id`,`timestamp`,`bytes`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetStat value) {
        // Bind positions follow the column list above: 1 id, 2 timestamp, 3 bytes, 4 type.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getBytes());
        stmt.bindLong(4, value.getType());
      }
    };
  }

  @Override
  public void insert(final NetStat netStat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNetStat.insert(netStat);
      // The row is committed only if this runs before endTransaction. An exception from the
      // adapter skips it, so the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NetStat> queryByTime(final long start, final long end, final int type) {
    final String _sql = "SELECT * FROM net_stat WHERE timestamp >= ? AND timestamp <= ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Both bounds are inclusive: start 1000 and end 2000 match rows stamped 1000 and rows stamped
    // 2000.
    _statement.bindLong(1, start);
    _statement.bindLong(2, end);
    _statement.bindLong(3, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found by column name, and a missing column throws, so the order of the SELECT
      // * columns does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<NetStat> _result = new ArrayList<NetStat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NetStat _item = new NetStat(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfTimestamp),
            _cursor.getLong(_cursorIndexOfBytes), _cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to the pool even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
