/*
 * Provides four separate single-thread executors through a lazily built singleton. Each pool has
 * one core and one maximum thread and an unbounded LinkedBlockingQueue. Its tasks therefore run
 * one at a time in submission order and are never rejected for lack of room, and a slow task
 * delays only its own pool. The worker thread is created on the first submission, given a name,
 * and logs a warning with that name for any exception that escapes a task. Only exceptions from
 * execute reach that handler; with submit they are held in the returned Future.
 */
package com.zx.network;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class ThreadPools {
    /**
     * Despite the name, this is a pool worker thread, not the Android main thread.
     */
    public ThreadPoolExecutor mainExecutor;
    public ThreadPoolExecutor ioExecutor;
    public ThreadPoolExecutor cacheExecutor;
    public ThreadPoolExecutor networkExecutor;

    public static class Holder {
        /**
         * Built on first access to Holder; class initialization makes this thread-safe without
         * locking.
         */
        public static final ThreadPools instance = new ThreadPools();
    }

    public ThreadPools() {
        // A keep-alive of 0 has no effect, because the core and maximum sizes are equal and core
        // threads do not time out by default.
        mainExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable);
                    thread.setName(StringDecoder.decode(""));
                    // Logs the exception and lets the thread end; the executor starts a
                    // replacement thread for later tasks.
                    thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                        @Override
                        public void uncaughtException(Thread thread, Throwable throwable) {
                            Logger.logWarn(TextBuilder.of(StringDecoder.decode("")).append(thread.getName()).toString(), throwable);
                        }
                    });
                    return thread;
                }
            });
        // Same setup as mainExecutor, with its own queue and thread.
        ioExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable);
                    thread.setName(StringDecoder.decode(""));
                    thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                        @Override
                        public void uncaughtException(Thread thread, Throwable throwable) {
                            Logger.logWarn(TextBuilder.of(StringDecoder.decode("")).append(thread.getName()).toString(), throwable);
                        }
                    });
                    return thread;
                }
            });
        // Same setup again, so work queued here never waits behind the other pools.
        cacheExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable);
                    thread.setName(StringDecoder.decode(""));
                    thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                        @Override
                        public void uncaughtException(Thread thread, Throwable throwable) {
                            Logger.logWarn(TextBuilder.of(StringDecoder.decode("")).append(thread.getName()).toString(), throwable);
                        }
                    });
                    return thread;
                }
            });
        // Same single-thread setup as the three pools above.
        networkExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new  LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable);
                    thread.setName(StringDecoder.decode(""));
                    thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                        @Override
                        public void uncaughtException(Thread thread, Throwable throwable) {
                            Logger.logWarn(TextBuilder.of(StringDecoder.decode("")).append(thread.getName()).toString(), throwable);
                        }
                    });
                    return thread;
                }
            });
    }
}
