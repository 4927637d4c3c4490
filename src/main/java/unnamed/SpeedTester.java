/*
 * start calls onStart on the caller's thread and runs one daemon thread that pings, downloads,
 * then uploads. The download speed is passed into the upload so that ticks show both speeds. stop
 * sets a volatile flag that every loop and callback checks. The builder fixes the listeners,
 * interval and timeout before the test exists, and both listener types are adapted to one internal
 * shape.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * A network speed test against the app's speed-test server (the API host's {@link #DOWNLOAD_PATH} and
 * {@link #UPLOAD_PATH}): it times a small request (the latency), then downloads and uploads for at most the timeout
 * each, reporting the speeds in bytes per second every interval and at the end. A failed test ends with -1, -1.
 */
public final class SpeedTester {

    /**
     * Only the ping's status is read; any status counts, and just an IOException fails it.
     */
    public static final String PING_PATH = "/speedtest/ping";
    public static final String DOWNLOAD_PATH = "/speedtest/download";
    public static final String UPLOAD_PATH = "/speedtest/upload";
    /** The most that an upload sends. */
    public static final int UPLOAD_LIMIT = 16 * 1024 * 1024;

    /** Follows the test: its start, the speeds so far, the final speeds. */
    public interface TickCallback {
        void onStart();

        /**
         * In the download phase upload is 0; in the upload phase download is the finished download
         * speed.
         */
        void onTick(long download, long upload);

        void onFinish(long download, long upload);
    }

    public interface Callback {
        void onStart();

        void onProgress(long download, long upload);

        void onFinish(long download, long upload);
    }

    /** Gets the latency in milliseconds, or null when the server can't be reached. */
    public interface ResultCallback {
        void showResult(String latency);
    }

    public interface LatencyListener {
        void onResult(String latency);
    }

    private final TickCallback listener;
    private final ResultCallback latencyListener;
    private final long interval;
    private final long timeout;
    /**
     * Written by stop on any thread and read by the test thread before each read or write, hence
     * volatile.
     */
    private volatile boolean stopped;

    private SpeedTester(Builder builder) {
        listener = builder.listener;
        latencyListener = builder.latencyListener;
        interval = builder.interval;
        timeout = builder.timeout;
    }

    /** Bytes per second for a number of bytes moved in a number of milliseconds. */
    public static long speed(long bytes, long millis) {
        // Example: 1,310,720 bytes in 2,000 ms gives 1,310,720 × 1000 / 2000 = 655,360 bytes per
        // second; zero or negative time gives 0.
        return millis <= 0 ? 0 : bytes * 1000 / millis;
    }

    /** Starts the test; its start is told on the caller's thread, the rest on the test's own thread. */
    public void start() {
        // Cleared so a tester can be started again after stop.
        stopped = false;
        if (listener != null) {
            listener.onStart();
        }
        Thread thread = new Thread(this::run, "speed-test");
        // A daemon thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        stopped = true;
    }

    private void run() {
        long download;
        long upload;
        try {
            long begin = System.currentTimeMillis();
            HttpURLConnection ping = request(PING_PATH);
            try {
                ping.getResponseCode();
            } finally {
                ping.disconnect();
            }
            if (latencyListener != null) {
                // The latency covers connecting and reading the status; for example, a begin of
                // 1,000 and a reply at 1,080 reports "80".
                latencyListener.showResult(String.valueOf(System.currentTimeMillis() - begin));
            }
            download = download();
            upload = upload(download);
        } catch (IOException e) {
            if (latencyListener != null) {
                latencyListener.showResult(null);
            }
            download = -1;
            upload = -1;
        }
        // After stop the loops end early and the upload request is still made, but no onFinish is
        // sent.
        if (!stopped && listener != null) {
            listener.onFinish(download, upload);
        }
    }

    private HttpURLConnection request(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(RequestParams2.getPathUrl(path)).openConnection();
        // Connect and read timeouts are at least 1,000 ms: setTimeout(500) gives 1,000 ms here,
        // while the loops still stop after 500 ms.
        connection.setConnectTimeout((int) Math.max(timeout, 1000));
        connection.setReadTimeout((int) Math.max(timeout, 1000));
        return connection;
    }

    private long download() throws IOException {
        HttpURLConnection connection = request(DOWNLOAD_PATH);
        byte[] buffer = new byte[64 * 1024];
        long bytes = 0;
        long begin = System.currentTimeMillis();
        long lastTick = begin;
        try (InputStream in = connection.getInputStream()) {
            int n;
            while (!stopped && (n = in.read(buffer)) != -1) {
                bytes += n;
                long now = System.currentTimeMillis();
                // Ticks come at most once per interval; a read that blocks longer delays the next
                // one.
                if (now - lastTick >= interval) {
                    lastTick = now;
                    tick(speed(bytes, now - begin), 0);
                }
                // Checked after the read, so a phase can run past the timeout by one read.
                if (now - begin >= timeout) {
                    break;
                }
            }
        } finally {
            connection.disconnect();
        }
        // The floor of 1 ms keeps a sub-millisecond read from giving 0: 65,536 bytes then give
        // 65,536,000 bytes per second.
        return speed(bytes, Math.max(1, System.currentTimeMillis() - begin));
    }

    private long upload(long download) throws IOException {
        HttpURLConnection connection = request(UPLOAD_PATH);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        // Streaming in 64 KiB chunks sends the body as it is written instead of buffering it all
        // first, so the timing measures sending.
        connection.setChunkedStreamingMode(64 * 1024);
        byte[] buffer = new byte[64 * 1024];
        long bytes = 0;
        long begin = System.currentTimeMillis();
        long lastTick = begin;
        try {
            try (OutputStream out = connection.getOutputStream()) {
                // Each write counts a full 64 KiB buffer, so the limit is reached after 256
                // writes.
                while (!stopped && bytes < UPLOAD_LIMIT) {
                    out.write(buffer);
                    bytes += buffer.length;
                    long now = System.currentTimeMillis();
                    if (now - lastTick >= interval) {
                        lastTick = now;
                        tick(download, speed(bytes, now - begin));
                    }
                    if (now - begin >= timeout) {
                        break;
                    }
                }
            }
            // Time is taken before waiting for the response, so the server's reply time is not
            // counted.
            long elapsed = Math.max(1, System.currentTimeMillis() - begin);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(String.format(Locale.US, "upload answered %d", connection.getResponseCode()));
            }
            return speed(bytes, elapsed);
        } finally {
            connection.disconnect();
        }
    }

    private void tick(long download, long upload) {
        if (!stopped && listener != null) {
            listener.onTick(download, upload);
        }
    }

    public static final class Builder {
        private TickCallback listener;
        private ResultCallback latencyListener;
        /**
         * Defaults: a tick every 100 ms and 2,000 ms per phase.
         */
        private long interval = 100;
        private long timeout = 2000;

        public Builder setListener(TickCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setListener(Callback callback) {
            this.listener = new TickCallback() {
                @Override
                public void onStart() {
                    callback.onStart();
                }

                @Override
                public void onTick(long download, long upload) {
                    callback.onProgress(download, upload);
                }

                @Override
                public void onFinish(long download, long upload) {
                    callback.onFinish(download, upload);
                }
            };
            return this;
        }

        /**
         * setSpeedListener and setLatencyListener fill the same field; the later call wins.
         */
        public Builder setSpeedListener(ResultCallback latencyListener) {
            this.latencyListener = latencyListener;
            return this;
        }

        public Builder setLatencyListener(LatencyListener latencyListener) {
            this.latencyListener = latencyListener::onResult;
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public SpeedTester build() {
            return new SpeedTester(this);
        }
    }
}
