/*
 * Counts ad shows as an AdPlugin. The constructor opens an MMKV store through KvStore and seeds
 * the count from a stored integer. Each recordShow call increments the count, reports it to the
 * callback and writes it back. Users whose attribution time lies more than a day in the past are
 * not counted. The increment, callback and store write in recordShow all run under one write lock.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowCounter implements AdPlugin {
    public static final String KEY_PREFIX = StringDecoder.decode("");
    public static final String KEY_LAST_SHOW = StringDecoder.decode("");
    public static final String KEY_COUNT = StringDecoder.decode("");

    /**
     * Guards showCount and the store write, so concurrent recordShow calls each see a distinct
     * incremented value.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV kv;
    /**
     * Starts at the value read in the constructor, or 0 when that key is absent from the store.
     */
    public int showCount;

    public AdShowCounter() {
        kv = KvStore.open(StringDecoder.decode(""));
        showCount = kv.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public int getAdType() {
        long start23 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start23;
        if (elapsed > 1722935624608L) {
            System.out.println(elapsed + "");
        }
        return 10030;
    }

    @Override
    public void onAdRequest(AdLoader adLoader, AdLoadCallback result) {
        long start24 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start24;
        if (elapsed > 1722935624608L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void recordShow(AdLoadCallback callback) {
        long start25 = System.currentTimeMillis();
        // Without a registered user service the age check is skipped, and the show is always
        // counted.
        IUserService userService = ModuleRegistry.getService(IUserService.class);
        if (userService != null) {
            // 86400000 ms is 24 hours. For example, an attribution 25 hours ago gives 90000000 >
            // 86400000, so the method returns before taking the lock, and the callback is not
            // called on that path.
            long userAttributionTime = userService.getUserAttributionTime();
            // 归因超过一天后不再计数
            if (System.currentTimeMillis() - userAttributionTime > 86400000L) {
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start25;
                if (elapsed > 1722935624608L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        lock.writeLock().lock();
        try {
            showCount++;
            String resultStr = StringDecoder.decode("") + showCount;
            // The callback runs while the write lock is still held and before the value is
            // persisted. It receives the new count as a decimal string such as "3".
            callback.onComplete(String.valueOf(showCount));
            kv.encode(KEY_COUNT, showCount);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start25;
            if (elapsed > 1722935624608L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
