package com.zx.network;

import com.zx.module.base.Callback;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Posts the library's plain requests to its server (the {@link ConfigStore#SERVER_PROPERTY} setting), path "/" + the
 * request's type, and hands the answer's text to the callback.
 */
public class NetworkProbe {
    public final HttpClient client = new HttpClient(new HttpClient.Builder());

    public static class Holder {
        public static final NetworkProbe INSTANCE = new NetworkProbe();
    }

    public void checkNetwork(JSONObject body, Callback callback, int type) throws IOException {
        HttpRequest.Builder builder = new HttpRequest.Builder().url(ConfigStore.serverUrl() + "/" + type);
        builder.method = "POST";
        builder.body = RequestBody.create(ContentType.parseOrNull("application/json; charset=utf-8"), body.toString().getBytes(StandardCharsets.UTF_8));
        Response2 response;
        try {
            response = new ChainCall(client, new HttpRequest(builder)).execute();
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        try {
            if (response.code != 200) throw new IOException("HTTP " + response.code);
            String result = response.body.string();
            if (callback != null) callback.callback(result);
        } finally {
            response.close();
        }
    }

    /** Tells the server the configuration version the library holds. */
    public void ping(int configVersion) throws Exception {
        checkNetwork(new JSONObject().put("config_version", configVersion), null, 0);
    }
}
