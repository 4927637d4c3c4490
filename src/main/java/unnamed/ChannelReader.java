/*
 * Both public readers look up the same ChannelUtil.KEY_CHANNEL key through readChannel, which
 * turns a value of any type into text.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the channel that the build wrote into the manifest's meta-data; empty when it has none. */
public final class ChannelReader {

    public static String read(Context context) {
        return readChannel(context, ChannelUtil.KEY_CHANNEL);
    }

    public static String readChannelName(Context context) {
        return readChannel(context, ChannelUtil.KEY_CHANNEL);
    }

    public static String readChannel(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing meta-data bundle and a missing key both end as the empty string. An
            // integer value such as 42 comes back as "42".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
