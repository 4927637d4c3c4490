package com.xm.netstat.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.NetStat

/** The traffic statistics database; Room builds its [NetStatDatabase_Impl]. */
@Database(entities = [NetStat::class], version = 1, exportSchema = false)
abstract class NetStatDatabase : RoomDatabase() {
    abstract fun netStatDao(): NetStatDao
}
