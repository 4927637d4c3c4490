package unnamed;

import okhttp3.OkHttpClient;

/** The OkHttp client that the ad files are downloaded with. */
public final class HttpClientProvider {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
