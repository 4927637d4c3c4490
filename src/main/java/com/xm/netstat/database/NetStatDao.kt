package com.xm.netstat.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import unnamed.NetStat

/** The traffic records: one per network type and measurement. */
@Dao
interface NetStatDao {
    @Insert
    fun insert(netStat: NetStat)

    @Query("SELECT * FROM net_stat WHERE timestamp >= :start AND timestamp <= :end AND type = :type")
    fun queryByTime(start: Long, end: Long, type: Int): List<NetStat>
}
