/*
 * Reads a class name from the CameraView auto-focus marker attribute and creates an instance of it
 * by reflection, exposing the result, or null, through a getter.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.markers.AutoFocusMarker;

public class AutoFocusMarkerLoader {
    public AutoFocusMarker autoFocusMarker = null;

    /**
     * Any failure is swallowed and leaves the marker null: a missing class, no accessible no-arg
     * constructor, or an instance that is not an AutoFocusMarker.
     */
    public AutoFocusMarkerLoader(@NonNull TypedArray array) {
        String marker = array.getString(R.styleable.CameraView_cameraAutoFocusMarker);
        if (marker != null) {
            try {
                Class<?> markerClass = Class.forName(marker);
                Object instance = markerClass.newInstance();
                autoFocusMarker = (AutoFocusMarker) instance;
            } catch (Exception ignored) {
            }
        }
    }

    @Nullable
    public AutoFocusMarker getAutoFocusMarker() {
        return autoFocusMarker;
    }
}
