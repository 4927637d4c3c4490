/*
 * Reads a byte-array property from a Widevine MediaDrm instance, Base64-encodes it without line
 * wraps and passes the string to the callback from run. Any failure is logged, and the callback
 * then gets the empty default.
 */
package com.zx.network;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Base64;

import com.zx.module.base.Callback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import unnamed.StringDecoder;

public class DrmIdFetcher implements Runnable {

    public final Callback callback;

    public DrmIdFetcher(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaDrm mediaDrm = null;
        // This stays empty if creating the MediaDrm or reading the property throws.
        String drmId = "";
        try {
            // Widevine scheme UUID
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            mediaDrm = new MediaDrm(uuid);
            byte[] bytes = mediaDrm.getPropertyByteArray(StringDecoder.decode(""));
            drmId = new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Throwable tr) {
            Logger.logWarn(tr);
        } finally {
            try {
                // MediaDrm.close exists from API 28; older releases free the object with release.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (mediaDrm != null) {
                        mediaDrm.close();
                    }
                } else {
                    if (mediaDrm != null) {
                        mediaDrm.release();
                    }
                }
                // If close or release throws, this callback is skipped and the exception is
                // swallowed.
                callback.callback(drmId);
            } catch (Throwable tr) {
                // ignore.
            }
        }
    }

}
