package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ByteDance UROI's event tracker (com.bytedance.uroi, not served; named here without its package):
 * it records the events it is given.
 */
public final class EventTracker {

    public static final List<UroiAdEvent> tracked = new CopyOnWriteArrayList<>();

    public static void track(UroiAdEvent event) {
        tracked.add(event);
    }
}
