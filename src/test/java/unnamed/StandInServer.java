package unnamed;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

/**
 * A stand-in for the app's API server on this machine (the real one can't be had, and its addresses are hidden
 * strings). Each request is answered with the JSON that is set for it (by default the main screen's tab list),
 * the way the app's requests read an answer: the data under its (hidden, so empty) data key.
 * The app is pointed at it through the {@link SessionHolder#SERVER_PROPERTY} setting.
 */
public final class StandInServer {

    /** The tab list that the main screen asks for: a web tab, a second web tab and the tools' Mine tab. */
    public static final String TABS = "{\"\":[{\"id\":1,\"index\":0,\"type\":2,\"url\":\"\"},"
            + "{\"id\":2,\"index\":1,\"type\":2,\"url\":\"\"},{\"id\":119,\"index\":2,\"type\":1}]}";

    private final HttpServer server;
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    public volatile String lastBody;
    public volatile int requests;
    public static final long DOWNLOAD_BYTES = 8L * 1024 * 1024;
    public volatile long uploaded;

    public StandInServer() throws IOException {
        this(null);
    }

    /** With an SSL context, the server speaks HTTPS with that context's certificate. */
    public StandInServer(SSLContext ssl) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        if (ssl == null) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = https;
        }
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                lastBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            requests++;
            String answer = answers.getOrDefault(exchange.getRequestURI().getPath(), TABS);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // The speed test's server: a download of DOWNLOAD_BYTES bytes, and an upload that is read to its end.
        server.createContext(SpeedTester.DOWNLOAD_PATH, exchange -> {
            exchange.sendResponseHeaders(200, DOWNLOAD_BYTES);
            byte[] chunk = new byte[64 * 1024];
            try (OutputStream out = exchange.getResponseBody()) {
                for (long sent = 0; sent < DOWNLOAD_BYTES; sent += chunk.length) {
                    out.write(chunk, 0, (int) Math.min(chunk.length, DOWNLOAD_BYTES - sent));
                }
            } catch (IOException e) {
                // the test stopped reading at its timeout
            }
        });
        server.createContext(SpeedTester.UPLOAD_PATH, exchange -> {
            long received = 0;
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[64 * 1024];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    received += n;
                }
            }
            uploaded = received;
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server and points the app at it. */
    public static StandInServer startForApp() throws IOException {
        StandInServer server = new StandInServer();
        System.setProperty(SessionHolder.SERVER_PROPERTY, server.url());
        return server;
    }

    public void stop() {
        server.stop(0);
    }
}
