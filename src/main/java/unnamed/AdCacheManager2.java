/*
 * Keeps one ad loader per ad position id and reuses it until it is older than cacheDuration. load
 * checks, in order, for a fresh cache entry, for a load already in flight for the same position,
 * and for five loads in flight, in which case the request is queued. The load callback records the
 * loader and its time, clears the in-flight entry, starts the next queued request and calls
 * refresh. refresh reloads expired entries at most once per cacheDuration, and only while nothing
 * is in flight or queued.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * @Description 广告缓存
 */
public class AdCacheManager2 {
    public static final String PREFIX = StringDecoder.decode("");
    /**
     * Volatile so that getInstance's unlocked first check sees a fully built instance.
     */
    public static volatile AdCacheManager2 instance;
    /**
     * Keyed by ad position id. It holds the loader returned by getCachedLoader, and its request is
     * reused by refresh.
     */
    public ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Time in milliseconds of the last successful load per position id. A missing entry counts as
     * expired.
     */
    public ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Requests currently loading. Changes to it are made under the write lock.
     */
    public volatile Set<XYAdRequest> activeRequests = new HashSet<>();
    public ReadWriteLock lock = new ReentrantReadWriteLock(); 
    /**
     * FIFO of requests deferred while five loads are in flight. processNext takes one entry each
     * time a load finishes.
     */
    public Queue<XYAdRequest> isGuideMode = new LinkedBlockingQueue<>();

    /**
     * Time of the last refresh sweep. It starts at 0, so the first refresh passes the interval
     * check.
     */
    public volatile long loadingAdapter;
    //缓存有效期(毫秒)
    public static long cacheDuration = TimeUnit.MINUTES.toMillis(45); 

    public static AdCacheManager2 getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager2.class) {
                if (instance == null) {
                    instance = new AdCacheManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 设置缓存有效期
     * @param minutes 有效期分钟数
     */
    public void setCacheMinutes(int minutes) {
        // The value is static, so it applies to all entries, including ones already cached,
        // because isExpired compares against the current value. For example, 30 gives 1,800,000
        // ms.
        cacheDuration = TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * 加载广告 - 自动使用缓存,缓存过期则重新加载
     */
    public void load(Activity activity, XYAdRequest request,boolean clickable) {
        if(activity==null||activity.getApplicationContext()==null) {
        	StringDecoder.decode("");
            return;
        }
        
        // The cache, the in-flight check and removal all work by this position id, not by request
        // identity.
        String key = request.getAdPositionId();
        
        // 检查缓存是否有效
        if(loaders.get(key) != null && !isExpired(key)) {
        	String cachedMessage = StringDecoder.decode("") + key;
            return;
        }

        // 检查是否正在加载
        if(containsRequest(request)) {
        	String loadingMessage = StringDecoder.decode("") + key;
            return;
        }
        
        // 控制并发
        if(activeRequests.size() >= 5) {
            // The queue has no duplicate check. A queued repeat is dropped later when processNext
            // sends it back through load's cache and in-flight checks.
            enqueue(request);
            String queuedMessage = StringDecoder.decode("") + key;
            return;
        }

        String startMessage = StringDecoder.decode("") + key;
        // Marked as loaded and carrying the clickable flag for the handler.
        NativeAdInfo AdConfig4=new NativeAdInfo();
        AdConfig4.setLoaded(true);
        AdConfig4.setClickable(clickable);
        XYAdHandler handler = new XYAdHandler(activity, request,AdConfig4);
        
        handler.setLoadCallback(new AdLoadCallback2() {
            @Override
            public void onAdLoaded() {
                AdLoader loader = handler.getAdLoader();
                if(loader != null) {
                	//存储数据
                    loaders.put(key, loader.getCachedLoader());
                    // The time is recorded only when a loader exists. Otherwise the position stays
                    // expired.
                    loadTimes.put(key, System.currentTimeMillis());
                    StringDecoder.decode("");
                    String loadedMessage = StringDecoder.decode("") + key;
                }
                    
                // 完成处理
                removeRequests(key);
                // Called after removal so the freed slot lets the next queued request pass the
                // five-request limit.
                processNext();
                    
                // 每次加载成功后都检查其他过期缓存
                refresh();
            }
            @Override
            public void onAdFailed(String error) {
            	//移除进行中的请求
                removeRequests(key); 
                // A failure leaves any older loader and time in place, so that entry stays expired
                // until a later refresh.
                processNext();
                StringDecoder.decode("");
                String failedMessage = StringDecoder.decode("") + key;
                // 即使新请求失败,也检查其他过期缓存
                refresh();
            }
        });
        
        // Registered before handler.load so the callback's removeRequests finds it.
        addRequest(request);
        handler.load();
    }

    public void loadAd(Activity activity, XYAdRequest request) {
    	load(activity,request, false);
    }

    /**
     * 检查并刷新过期的缓存
     */
    public final void refresh() {
        long currentTime = System.currentTimeMillis();
        // 如果距离上次检查还不到缓存有效期,则跳过
        if (currentTime - loadingAdapter < cacheDuration) {
            return;
        }
        
        // 如果有正在处理的请求或队列处理中,则跳过
        if (activeRequests.size() > 0 || isGuideMode.size() > 0) {
            return;
        }
        
        StringDecoder.decode("");
        // Set before the loop, so refresh calls from the completion of these reloads return early.
        loadingAdapter = currentTime;
        
        // 遍历所有缓存,找出过期的进行重新加载
        for (String key : loaders.keySet()) {
            if (loaders.get(key) == null || isExpired(key)) {
                // 获取缓存的广告请求参数
                Activity activity1 = AppBootstrap.getTopActivity();
                if(activity1 != null) {
                    AdLoader loader = loaders.get(key);
                    if(loader != null) {
                        XYAdRequest request = loader.getAdRequest();
                        // This goes through load, so the five-load limit applies. Reloads beyond
                        // it are queued.
                        loadAd(activity1,request);
                    }
                }
            }
        }
    }
    
    /**
     * 检查缓存是否过期
     */
    public final boolean isExpired(String key) {
        Long loadTime = loadTimes.get(key);
        // For example, a load at 1,000 ms with a 2,700,000 ms duration is expired from 2,701,000
        // ms, because the comparison is >=.
        return loadTime == null || System.currentTimeMillis() - loadTime >= cacheDuration;
    }


    /**
     * 加入队列
     */
    public final void enqueue(XYAdRequest request) {
        isGuideMode.add(request);
    }

    /**
     * 移除请求
     */
    public final void removeRequests(String key) {
        lock.writeLock().lock();
        try {
            List<XYAdRequest> toRemove = new ArrayList<>();
            // Matches are collected first and removed afterwards, so the set is not changed while
            // it is being iterated. Every request with this position id is removed.
            for(XYAdRequest req : activeRequests) {
                if(req.getAdPositionId().equals(key)) {
                    toRemove.add(req);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 添加请求
     */
    public final void addRequest(XYAdRequest request) {
        lock.writeLock().lock();
        try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 是否包含请求
     */
    public final boolean containsRequest(XYAdRequest request) {
        lock.readLock().lock();
        try {
            return activeRequests.stream()
                               .anyMatch(req -> req.getAdPositionId().equals(request.getAdPositionId()));
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 处理队列中的下一个请求
     */
    public final void processNext() {
        Activity activity1 = AppBootstrap.getTopActivity();
        if (activity1 != null) {
            // The queue is polled only when there is a top activity. Otherwise requests wait. An
            // entry with an empty position id is discarded once polled.
            XYAdRequest next = isGuideMode.poll();
            if(next != null && !TextUtils.isEmpty(next.getAdPositionId())) {
                loadAd(activity1,next);
            }
        }
    }
}
