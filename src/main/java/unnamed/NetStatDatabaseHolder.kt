/*
 * Builds one Room NetStatDatabase named "net_stat" on first request and caches it in a public
 * field; getDatabase is synchronized, so concurrent calls through it build the database once.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.xm.netstat.database.NetStatDatabase

object NetStatDatabaseHolder {
    @JvmField
    var database: NetStatDatabase? = null

    @Synchronized
    fun getDatabase(context: Context): NetStatDatabase? {
        // Later calls return the cached instance and ignore their context argument.
        if (database == null) {
            database = Room.databaseBuilder<NetStatDatabase>(
                context,
                NetStatDatabase::class.java,
                "net_stat"
            ).build()
        }
        return database
    }
}
