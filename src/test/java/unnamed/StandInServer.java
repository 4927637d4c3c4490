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

/**
 * A stand-in for the app's API server on this machine (the real one can't be had, and its addresses are hidden
 * strings). Each request is answered with the JSON that is set for it (by default the main screen's tab list),
 * the way the app's requests read an answer: the data under its (hidden, so empty) data key.
 * The app is pointed at it through the {@link SessionHolder#SERVER_PROPERTY} setting.
 * It is a plain socket server that reads any header line, since the app's request headers have hidden (empty) names,
 * which a strict HTTP server refuses.
 */
public final class StandInServer {

    /** The tab list that the main screen asks for: a web tab, a second web tab and the tools' Mine tab. */
    public static final String TABS = "{\"\":[{\"id\":1,\"index\":0,\"type\":2,\"url\":\"\"},"
            + "{\"id\":2,\"index\":1,\"type\":2,\"url\":\"\"},{\"id\":119,\"index\":2,\"type\":1}]}";

    private final ServerSocket socket;
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** The HTTP status to answer a path with (200 when none is set). */
    public final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    public volatile String lastBody;
    /** The header lines of the last request. */
    public volatile String lastHeaders;
    public volatile int requests;

    public StandInServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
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
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                headers.append(line).append('\n');
                if (line.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            lastBody = new String(in.readNBytes(length), StandardCharsets.UTF_8);
            lastHeaders = headers.toString();
            requests++;
            String target = requestLine == null ? "/" : requestLine.split(" ")[1];
            String path = target.split("\\?")[0];
            byte[] bytes = answers.getOrDefault(path, TABS).getBytes(StandardCharsets.UTF_8);
            int status = statuses.getOrDefault(path, 200);
            out.write(("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : "Error") + "\r\nContent-Type: application/json\r\n"
                    + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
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
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** Starts a server and points the app at it. */
    public static StandInServer startForApp() throws IOException {
        StandInServer server = new StandInServer();
        System.setProperty(SessionHolder.SERVER_PROPERTY, server.url());
        return server;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
