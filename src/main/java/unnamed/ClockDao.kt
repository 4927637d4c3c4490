/*
 * Room access interface for the clock_bean table. Two queries return observable LiveData lists
 * split by the is_countdown column (0 for ordinary clocks, 1 for countdowns) and ordered by id;
 * the id lookup, insert, delete and update calls return plain values.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.xm.module_fake.clock.database.ClockBean

@Dao
interface ClockDao {

    // 所有clock
    @Query("SELECT * FROM clock_bean WHERE is_countdown = 0 ORDER BY id")
    fun getClocks(): LiveData<List<ClockBean>>

    // 所有countdown
    @Query("SELECT * FROM clock_bean WHERE is_countdown = 1 ORDER BY id")
    fun getCountdownClocks(): LiveData<List<ClockBean>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM clock_bean WHERE id = :id")
    fun getClockById(id: Int): ClockBean?

    // 插入
    @Insert
    fun insertClock(clockBean: ClockBean)

    // 删除
    @Delete
    fun deleteClock(popularBean: ClockBean)

    @Update
    fun updateClock(dynamicBean: ClockBean)
}
