package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** Makes the HTTP client that the app config hands to the SDK: a started Volley request queue over HttpURLConnection. */
public final class ClientFactory {

    public static RequestQueue createClient(String name, Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley" + name);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
