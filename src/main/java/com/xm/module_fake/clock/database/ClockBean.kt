package com.xm.module_fake.clock.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One event of the flow clock: a countdown to a day, or an anniversary counted from a day.
 * [time] is the date as picked ("2024-1-5-周五"), [goneTime] the number of days counted.
 * A colour of -2 means "not chosen yet"; a nonzero [backgroundRes] is a preset background drawable.
 */
@Entity(tableName = "clock_bean")
data class ClockBean(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String = "",
    @ColumnInfo(name = "is_countdown")
    val isCountDown: Boolean = false,
    val time: String = "",
    @ColumnInfo(name = "gone_time")
    val goneTime: String = "",
    @ColumnInfo(name = "background_res")
    val backgroundRes: Int = 0,
    @ColumnInfo(name = "background_color")
    val backgroundColor: Int = 0,
    @ColumnInfo(name = "text_color")
    val textColor: Int = 0,
) : Serializable
