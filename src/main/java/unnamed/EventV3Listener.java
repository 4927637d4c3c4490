package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 事件分发监听
 */
public interface EventV3Listener {
    /**
     * 事件上报
     */
    void onEventV3(@NonNull String eventId, @Nullable JSONObject eventBundle);
}
