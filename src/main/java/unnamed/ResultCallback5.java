/*
 * Single-method callback that receives a non-null AdResult4 result.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback5 {
    void onResult(@NonNull AdResult4 adResult);
}
