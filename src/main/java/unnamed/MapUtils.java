/*
 * Treats a null map the same as an empty one.
 */
package unnamed;

import java.util.Map;

public final class MapUtils {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
