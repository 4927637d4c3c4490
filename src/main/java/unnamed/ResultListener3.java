package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultListener3 {
    void onResult(@NotNull ScanResult2 result);
}
