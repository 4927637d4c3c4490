/*
 * getInstance builds the Room database at most once and hands every caller the same instance.
 */
package com.xm.module_fake.clock.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.ClockDao

/** The flow clock's Room database (one table, clock_bean); its implementation is ClockDataBase_Impl. */
@Database(entities = [ClockBean::class], version = 1, exportSchema = false)
abstract class ClockDataBase : RoomDatabase() {

    abstract fun clockDao(): ClockDao

    companion object {
        @Volatile
        private var instance: ClockDataBase? = null

        @JvmStatic
        fun getInstance(context: Context): ClockDataBase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both missed the
                // first check from building two databases. The application context keeps no
                // Activity alive.
                instance ?: Room.databaseBuilder(context.applicationContext, ClockDataBase::class.java, "clock_database")
                    .build().also { instance = it }
            }
    }
}
