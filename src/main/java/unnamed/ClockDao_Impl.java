/*
 * Maps ClockBean objects to rows of the clock_bean table through a RoomDatabase. Inserts, updates
 * and deletes each run in their own transaction through an adapter whose SQL and bindings are set
 * up once in the constructor; insert and update share bindClockBean, so the eight columns bind at
 * the same positions for both. Reads go through readClockBean: getClockById runs once on the
 * calling thread, while getClocks and getCountdownClocks return LiveData that runs its query again
 * whenever Room reports that clock_bean changed. The two list queries split rows by is_countdown,
 * which this class writes only as 1 or 0, so each row it writes appears in exactly one list.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.xm.module_fake.clock.database.ClockBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Written by hand in the form Room's annotation processor gives the {@link ClockDao} interface. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockDao_Impl implements ClockDao {
  // The database every adapter and query runs against; it also supplies the transactions and the
  // invalidation tracking used by the LiveData queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClockBean> __insertionAdapterOfClockBean;

  private final EntityDeletionOrUpdateAdapter<ClockBean> __deletionAdapterOfClockBean;

  private final EntityDeletionOrUpdateAdapter<ClockBean> __updateAdapterOfClockBean;

  public ClockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockBean = new EntityInsertionAdapter<ClockBean>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so for an integer primary key SQLite chooses
        // the id; OR ABORT makes a constraint clash throw and undo the statement.
        return "INSERT OR ABORT INTO `clock_bean` (`id`,`name`,`is_countdown`,`time`,`gone_time`,`background_res`,`background_color`,`text_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockBean value) {
        bindClockBean(stmt, value);
      }
    };
    this.__deletionAdapterOfClockBean = new EntityDeletionOrUpdateAdapter<ClockBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `clock_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockBean value) {
        // Deletion matches on id alone; the bean's other fields are ignored, and an id with no row
        // deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfClockBean = new EntityDeletionOrUpdateAdapter<ClockBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `clock_bean` SET `id` = ?,`name` = ?,`is_countdown` = ?,`time` = ?,`gone_time` = ?,`background_res` = ?,`background_color` = ?,`text_color` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockBean value) {
        bindClockBean(stmt, value);
        // Position 9 is the WHERE id, bound to the same id as position 1, so a row keeps its id,
        // and a bean whose id has no row changes nothing.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  // Binds positions 1 to 8 in the column order of the INSERT and UPDATE lists; a null string
  // becomes SQL NULL rather than empty text.
  private static void bindClockBean(SupportSQLiteStatement stmt, ClockBean value) {
    stmt.bindLong(1, value.getId());
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    final int _tmp;
    // The flag is stored as 1 or 0; readClockBean reads any non-zero value back as true.
    _tmp = value.isCountDown() ? 1 : 0;
    stmt.bindLong(3, _tmp);
    if (value.getTime() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTime());
    }
    if (value.getGoneTime() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getGoneTime());
    }
    stmt.bindLong(6, value.getBackgroundRes());
    stmt.bindLong(7, value.getBackgroundColor());
    stmt.bindLong(8, value.getTextColor());
  }

  @Override
  public void insertClock(final ClockBean clockBean) {
    // Refuses to run inside a suspending Room transaction, then wraps the write so it commits only
    // once setTransactionSuccessful is reached; if the adapter throws, endTransaction in finally
    // rolls the write back. Delete and update follow the same steps.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClockBean.insert(clockBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClock(final ClockBean popularBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClockBean.handle(popularBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClock(final ClockBean dynamicBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfClockBean.handle(dynamicBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ClockBean>> getClocks() {
    final String _sql = "SELECT * FROM clock_bean WHERE is_countdown = 0 ORDER BY id";
    // Only rows with is_countdown 0, in ascending id order.
    return listOf(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public LiveData<List<ClockBean>> getCountdownClocks() {
    final String _sql = "SELECT * FROM clock_bean WHERE is_countdown = 1 ORDER BY id";
    return listOf(RoomSQLiteQuery.acquire(_sql, 0));
  }

  // The LiveData watches clock_bean and, while observed, runs the callable again after each change
  // to that table; the statement is released only in finalize because every re-run reuses it.
  private LiveData<List<ClockBean>> listOf(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"clock_bean"}, false, new Callable<List<ClockBean>>() {
      @Override
      public List<ClockBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; an empty result gives an empty list, not null.
          final List<ClockBean> _result = new ArrayList<ClockBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readClockBean(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ClockBean getClockById(final int id) {
    final String _sql = "SELECT * FROM clock_bean WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ClockBean _result;
      // Only the first matching row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = readClockBean(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool after the cursor closes, whether or not reading
      // threw.
      _statement.release();
    }
  }

  private static ClockBean readClockBean(Cursor _cursor) {
    // Column indexes are looked up by name on every call, so the table's column order does not
    // matter, and a missing column throws instead of reading the wrong field.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIsCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "is_countdown");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfGoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gone_time");
    final int _cursorIndexOfBackgroundRes = CursorUtil.getColumnIndexOrThrow(_cursor, "background_res");
    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
    final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
    return new ClockBean(
        _cursor.getInt(_cursorIndexOfId),
        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
        _cursor.getInt(_cursorIndexOfIsCountDown) != 0,
        _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime),
        _cursor.isNull(_cursorIndexOfGoneTime) ? null : _cursor.getString(_cursorIndexOfGoneTime),
        _cursor.getInt(_cursorIndexOfBackgroundRes),
        _cursor.getInt(_cursorIndexOfBackgroundColor),
        _cursor.getInt(_cursorIndexOfTextColor));
  }

  // Every ClockBean field maps to a plain SQLite type, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
