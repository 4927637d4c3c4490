package unnamed;

import androidx.room.Dao;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.List;

/** The Room DAO of the statistics cache; {@link StatDaoImpl} is its generated implementation. */
@Dao
public interface StatDao {

    void insert(Stat stat);

    void deleteAll();

    void clear();

    List<Stat> getAll();

    int count();

    void deleteAllByIds(List<String> ids);

    void deleteByIds(List<String> ids);

    default void insertAll(List<Stat> stats) {
        for (Stat stat : stats) {
            insert(stat);
        }
    }
}
