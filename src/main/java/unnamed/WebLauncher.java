/*
 * Opens an in-app web page from a JSON command string. openWebPage parses the data and rejects it
 * unless its command value equals a decoded constant and an options object is present. It then
 * copies a fixed set of option values into Intent extras, each key obtained through StringDecoder.
 * The raw url option is also combined with two path options by AdUrlBuilder into a second URL
 * extra. The intent is passed to PushRouter, aimed at XYWebActivity and started; any exception
 * yields false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdPath;
import com.cyridor.yun.major.adcore.web.XYWebActivity;

import org.json.JSONObject;

public class WebLauncher extends BaseLauncher {


    /**
     * Returns true only when startActivity is reached without throwing. The finally block runs
     * before every return, including the early one.
     */
    @Override
    public boolean openWebPage(Context context, String data) {
        long start = System.currentTimeMillis();
        try {
            // Malformed data makes the JSONObject constructor throw JSONException, which the catch
            // below turns into a false result.
            JSONObject object = new JSONObject(data);
            String command = object.optString(StringDecoder.decode(""));
            JSONObject options = object.optJSONObject(StringDecoder.decode(""));
            // All three checks must pass: a nonempty command, a command equal to the expected
            // value, and a nested options object.
            if (TextUtils.isEmpty(command) || !command.equals(StringDecoder.decode("")) || options == null) {
                return false;
            }

            // optInt gives 0 when the key is missing or not numeric.
            int numericOption = options.optInt(StringDecoder.decode(""));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), numericOption);
            intent.putExtra(StringDecoder.decode(""), options.optString(StringDecoder.decode("")));
            String url = options.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), url);
            // Each optBoolean call falls back to its second argument when the key is absent, so
            // these flags default to true here and at 163, 171 and 172, and to false elsewhere.
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), options.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), options.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), options.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), options.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), options.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), options.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), options.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode(""), true));
            // Both path values are stored as-is and also wrapped in an XYAdPath that AdUrlBuilder
            // combines with the raw url.
            String primaryPath = options.optString(StringDecoder.decode(""));
            String secondaryPath = options.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), primaryPath);
            intent.putExtra(StringDecoder.decode(""), secondaryPath);
            String realUrl = AdUrlBuilder.build(url, new XYAdPath(primaryPath, secondaryPath));
            intent.putExtra(StringDecoder.decode(""), realUrl);
            // A Context that is not an Activity cannot start an activity without
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With no default given, optBoolean returns false for a missing key.
            intent.putExtra(StringDecoder.decode(""), options.optBoolean(StringDecoder.decode("")));
            PushRouter.putJsonExtra(intent, options);
            PushRouter.putStringExtras(intent, StringDecoder.decode(""), url);
            // setClass makes the intent explicit, so only XYWebActivity receives it.
            intent.setClass(context, XYWebActivity.class);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure, including one from startActivity, is only printed and then falls
            // through to return false.
            e.printStackTrace();
        } finally {
            // elapsed time is measured on every path
            long cost = System.currentTimeMillis() - start;
            // The elapsed time is printed only when it exceeds this fixed threshold.
            if (cost > 1722935624611L) {
                System.out.println(cost + "");
            }
        }
        // Reached only after a caught exception.
        return false;
    }
}
