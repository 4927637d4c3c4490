package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.Message;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

/**
 * The statistics cache: its rows go through the Room DAO StatDaoImpl, whose SQL texts are hidden strings (empty),
 * so SQLite refuses the insert; and the cache reports nothing while it holds fewer rows than the batch asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class StatCacheTaskTest {

    private static Object onWorker(java.util.concurrent.Callable<Object> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void aStatReachesTheDaoWhichRefusesItsHiddenSql() throws Exception {
        StatCacheTask task = new StatCacheTask(null, null);
        Message message = Message.obtain(null, 104, StatRepository.createStat("ad_show", new JSONObject().put("slot", 7)));
        try {
            onWorker(() -> {
                task.dispatchMessage(message);
                return null;
            });
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
            return;
        }
        throw new AssertionError("the insert went through");
    }

    @Test
    public void nothingIsUploadedBelowTheBatchSize() throws Exception {
        List<Integer> signals = new ArrayList<>();
        StatCacheTask task = new StatCacheTask(null, signals::add);
        onWorker(() -> {
            task.dispatchMessage(Message.obtain(null, 103, 5));
            return null;
        });
        assertTrue(signals.isEmpty());
    }
}
