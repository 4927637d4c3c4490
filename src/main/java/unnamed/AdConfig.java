package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The position-type config: whether it is on, and the ad position ids of each type. */
public class AdConfig {
    public boolean enabled;
    public List<PositionItem> positions = new ArrayList<>();

    /** The ad position ids of one type. */
    public static class PositionItem {
        public int type;
        public List<String> ids;

        public AdResult2 toResult(boolean success) {
            AdResult2 result = new AdResult2();
            result.success = success;
            return result;
        }
    }
}
