package unnamed;

import androidx.room.Room;

/** Opens the statistics cache database once, on the app context, and hands out its DAO. */
public final class StatDatabaseHolder {

    private static volatile StatDatabase database;

    public static StatDatabase getDatabase() {
        if (database == null) {
            synchronized (StatDatabaseHolder.class) {
                if (database == null) {
                    database = Room.databaseBuilder(AppBootstrap.getAppContext(), StatDatabase.class, "stat_cache.db").build();
                }
            }
        }
        return database;
    }

    public static StatDao getDao() {
        return getDatabase().statDao();
    }
}
