package unnamed;

import android.content.Context;

/** The device id that tracked events carry ("" when there is none). */
public final class DeviceIdProvider {

    public static String resolve(Context context) {
        String id = DeviceInfoUtils.getDeviceId(context);
        return id == null ? "" : id;
    }
}
