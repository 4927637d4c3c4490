package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last answer's data of each request and answers a failed request with it. */
public class ResultWrapper implements RequestMethod {

    private final SharedPreferences cache;

    public ResultWrapper(Context context) {
        cache = context.getSharedPreferences("request_cache", Context.MODE_PRIVATE);
    }

    @Override
    public void onAnswer(String key, String data) {
        cache.edit().putString(key, data).apply();
    }

    @Override
    public String onFailure(String key) {
        return cache.getString(key, null);
    }
}
