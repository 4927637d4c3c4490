package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The callbacks of the own-platform ads being shown, by key: the ad puts them, its page finds them by the key. */
public final class AdControllerCache {

    private static final AdControllerCache INSTANCE = new AdControllerCache();

    private final Map<String, AdController> controllers = new ConcurrentHashMap<>();

    public static AdControllerCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, AdController controller) {
        if (key != null && controller != null) {
            controllers.put(key, controller);
        }
    }

    public AdController get(String key) {
        return key != null ? controllers.get(key) : null;
    }

    public AdController getController(String key) {
        return get(key);
    }

    public AdController findController(String key) {
        return get(key);
    }

    public void remove(String key) {
        if (key != null) {
            controllers.remove(key);
        }
    }
}
