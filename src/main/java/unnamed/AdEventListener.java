package unnamed;

import androidx.annotation.NonNull;

public interface AdEventListener {

    void handleAdResult(@NonNull AdResult4 result);
}
