/*
 * Contract for supplying string parameters for a given Level; implementations may return null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;

import java.util.HashMap;

public interface ParamsProvider {

    @Nullable
    HashMap<String, String> getParams(@NonNull Level level);
}
