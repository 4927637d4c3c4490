/*
 * Room entity for table net_stat, one row per timestamp, byte count and integer type. An id of
 * zero lets Room assign the key on insert.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "net_stat")
data class NetStat(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,

    @ColumnInfo(name = "bytes") val bytes: Long,
    val type: Int
)
