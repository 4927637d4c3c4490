/*
 * Reports SQLite support as never available and throws UnsupportedOperationException from every
 * execSQL call, whatever database or arguments are given.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqliteCompat {

    public static boolean isAvailable(SupportSQLiteDatabase db) {
        return false;
    }

    public static void execSQL(SupportSQLiteDatabase db, String sql, Object[] args) {
        throw new UnsupportedOperationException();
    }
}
