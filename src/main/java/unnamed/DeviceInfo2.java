package unnamed;

import android.content.Context;

/** The device id that requests carry: the Android id. */
public final class DeviceInfo2 {

    public static String getDeviceId(Context context) {
        return DeviceInfo6.getDeviceId();
    }
}
