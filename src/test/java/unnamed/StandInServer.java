package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

/**
 * A stand-in for the app's API server on this machine (the real one can't be had, and its addresses are hidden
 * strings). Each request is answered with the JSON that is set for it (by default the main screen's tab list),
 * the way the app's requests read an answer: the data under its (hidden, so empty) data key. It also serves the
 * speed test's download and upload. The app is pointed at it through the {@link SessionHolder#SERVER_PROPERTY} setting.
 * It is a plain socket server that reads any header line, since the app's request headers have hidden (empty) names,
 * which a strict HTTP server refuses; given an SSL context it speaks HTTPS.
 */
public final class StandInServer {

    /** The tab list that the main screen asks for: a web tab, a second web tab and the tools' Mine tab. */
    public static final String TABS = "{\"\":[{\"id\":1,\"index\":0,\"type\":2,\"url\":\"\"},"
            + "{\"id\":2,\"index\":1,\"type\":2,\"url\":\"\"},{\"id\":119,\"index\":2,\"type\":1}]}";
    public static final long DOWNLOAD_BYTES = 8L * 1024 * 1024;

    private final ServerSocket socket;
    private final boolean https;
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** The HTTP status to answer a path with (200 when none is set). */
    public final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    /** Binary answers (protobuf) per path; they win over {@link #answers}. */
    public final Map<String, byte[]> byteAnswers = new ConcurrentHashMap<>();
    public volatile String lastBody;
    /** The header lines of the last request. */
    public volatile String lastHeaders;
    public volatile int requests;
    /** The paths asked for, in order. */
    public final java.util.List<String> paths = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The bodies of the requests, in order. */
    public final java.util.List<String> bodies = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The path of the last request (other than the speed test's). */
    public volatile String lastPath;
    /** The answer of the paths that answers lacks (null: the tab list). */
    public volatile String otherPaths;
    public volatile long uploaded;
    /** The timing report of the mapping request that the app sends 3 s after its start (AdPositionCache): not recorded,
     * as it lands in whichever test runs then. */
    static final String START_TIMING_EVENT = "\"ad_config_timing\"";

    public StandInServer() throws IOException {
        this(null);
    }

    /** With an SSL context, the server speaks HTTPS with that context's certificate. */
    public StandInServer(SSLContext ssl) throws IOException {
        https = ssl != null;
        socket = ssl == null ? new ServerSocket(0, 50, InetAddress.getLoopbackAddress())
                : ssl.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> answer(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void answer(Socket client) {
        try (Socket c = client; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            String requestLine = readLine(in);
            StringBuilder headers = new StringBuilder();
            int length = 0;
            boolean chunked = false;
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                headers.append(line).append('\n');
                if (line.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring(15).trim());
                } else if (line.toLowerCase().startsWith("transfer-encoding:") && line.toLowerCase().contains("chunked")) {
                    chunked = true;
                }
            }
            String target = requestLine == null ? "/" : requestLine.split(" ")[1];
            String path = target.split("\\?")[0];
            if (SpeedTester.UPLOAD_PATH.equals(path)) {
                uploaded = chunked ? skipChunked(in) : in.skip(length);
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (SpeedTester.DOWNLOAD_PATH.equals(path)) {
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + DOWNLOAD_BYTES + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                byte[] chunk = new byte[64 * 1024];
                for (long sent = 0; sent < DOWNLOAD_BYTES; sent += chunk.length) {
                    out.write(chunk, 0, (int) Math.min(chunk.length, DOWNLOAD_BYTES - sent));
                }
                return;
            }
            String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
            if (!body.contains(START_TIMING_EVENT)) {
                lastBody = body;
                bodies.add(lastBody);
                lastHeaders = headers.toString();
                requests++;
                lastPath = path;
                paths.add(path);
            }
            byte[] bytes = byteAnswers.containsKey(path) ? byteAnswers.get(path)
                    : answers.getOrDefault(path, otherPaths != null ? otherPaths : TABS).getBytes(StandardCharsets.UTF_8);
            int status = statuses.getOrDefault(path, 200);
            out.write(("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : "Error") + "\r\nContent-Type: application/json\r\n"
                    + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away (or the speed test stopped reading at its timeout)
        }
    }

    /** Reads a chunked body to its end and gives its size. */
    private static long skipChunked(InputStream in) throws IOException {
        long total = 0;
        for (String size = readLine(in); size != null; size = readLine(in)) {
            long n = Long.parseLong(size.split(";")[0].trim(), 16);
            if (n == 0) {
                readLine(in);
                break;
            }
            total += in.readNBytes((int) n).length;
            readLine(in);
        }
        return total;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b == -1) {
                return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    public String url() {
        return (https ? "https" : "http") + "://127.0.0.1:" + socket.getLocalPort();
    }

    /** Starts a server and points the app at it. */
    public static StandInServer startForApp() throws IOException {
        StandInServer server = new StandInServer();
        System.setProperty(SessionHolder.SERVER_PROPERTY, server.url());
        return server;
    }

    /** Lets the app's start-up fetch of the ad positions' settings (AdPositionCache) end, so a test counts only its requests. */
    public static void awaitAppStart() throws InterruptedException {
        for (int i = 0; i < 200 && AdPositionCache.getInstance().isLoading(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
