/*
 * Tracks analytics events and profile updates, enriching each tracked event with device and app
 * properties before handing it to RequestDispatcher. While LogoutDispatcher reports blocked, calls
 * are queued in pendingEvents instead of sent, and enableTracking(false) later rebuilds the device
 * properties and replays the queue in arrival order. Track events are built by merging the cached
 * system properties, the profile held in PersistentStore and the caller's properties, then adding
 * identity and same-day fields. Profile events skip that enrichment and go straight to the
 * dispatcher with optional listeners. saveProfileOnce writes into the same store that later track
 * events read.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.blankj.utilcode.util.JsonUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.component.others.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker3 {


    public static final String SHARED_TEXT = StringDecoder.decode("");


    /**
     * Holds the saved profile JSON; both the read in trackEvent and the load-copy-save in
     * saveProfileOnce lock on this object so they never interleave.
     */
    public final PersistentStore store;
    /**
     * Supplies the last recorded day string that isSameDay compares against.
     */
    public final DistinctIdProvider identityProvider;

    /**
     * Unmodifiable map from buildSystemProperties; stays null if the instance was created while
     * blocked, until enableTracking(false) builds it.
     */
    public Map<String, Object> systemProperties;

    /**
     * Read by buildSystemProperties, so it is assigned before that method runs, both here and in
     * enableTracking.
     */
    public String deviceId = null;

    /**
     * Created lazily by the first enqueue; the list itself is the lock for adding and draining.
     */
    public List<PendingEvent> pendingEvents;
    public SimpleDateFormat timeFormat;

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, and the JVM makes
     * that initialisation happen once even across threads.
     */
    public static class InstanceHolder {
        public static final EventTracker3 INSTANCE = new EventTracker3();
        public static EventTracker3 getInstance() {

            return INSTANCE;
        }
    }

    public EventTracker3() {
        if (!LogoutDispatcher.getInstance().isBlocked()) {
            deviceId = DeviceInfoUtils.getAndroidId(AppBootstrap.getAppContext());
            systemProperties = buildSystemProperties();
        }
        this.store = new PersistentStore();
        this.identityProvider = new DistinctIdProvider();
    }

    public static EventTracker3 getInstance() {

        return InstanceHolder.getInstance();
    }

    public void track(String eventName, JSONObject properties) {

        trackInternal(EventType.TRACK, eventName, properties);
    }

    public void profileSet(JSONObject properties) {
        trackInternal(EventType.PROFILE_SET, null, properties);
    }

    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        trackEvent(EventType.PROFILE_SET_ONCE, null, properties, successListener, errorListener);
    }

    /**
     * A false argument refreshes deviceId and then systemProperties, in that order because the map
     * reads deviceId, and then replays queued events oldest first before clearing the queue.
     */
    public void enableTracking(boolean isLogout) {

        if (!isLogout) {
            deviceId = DeviceInfoUtils.getAndroidId(AppBootstrap.getAppContext());

            systemProperties = buildSystemProperties();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {

                    for (PendingEvent event : pendingEvents) {

                        // Replays go through trackInternal, so they carry no listeners; listeners
                        // passed to a queued profileSetOnce are not kept by enqueue.
                        trackInternal(event.type, event.eventName, event.properties);
                    }
                    pendingEvents.clear();
                }
            }
        }
    }

    /**
     * Fire-and-forget path: trackEvent with both listeners null.
     */
    public final void trackInternal(EventType eventType, String eventName, JSONObject properties) {

        trackEvent(eventType, eventName, properties, null, null);
    }

    public class PendingEvent {
        public EventType type;
        public String eventName;
        public JSONObject properties;

        public PendingEvent(EventType type, String eventName, JSONObject properties) {
            this.type = type;
            this.eventName = eventName;
            this.properties = properties;
        }
    }

    public final void enqueue(EventType type, String eventName, JSONObject o) {

        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {

            pendingEvents.add(new PendingEvent(type, eventName, o));
        }
    }

    /**
     * A blocked dispatcher diverts every event type to the queue and drops the listeners;
     * otherwise the type picks the track branch or the profile branch.
     */
    public final void trackEvent(EventType eventType, String eventName, JSONObject properties, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        if (LogoutDispatcher.getInstance().isBlocked()) {

            enqueue(eventType, eventName, properties);
            return;
        }
        try {


            if (eventType.isTrack()) {

                // Properties are merged in the order system map, stored profile, caller
                // properties, each through DeviceUtil.mergeInto into this fresh copy.
                JSONObject finalProperties = new JSONObject(systemProperties);
                synchronized (store) {

                    DeviceUtil.mergeInto(store.load(), finalProperties);
                }

                DeviceUtil.mergeInto(properties, finalProperties);

                String androidId = DeviceIdProvider.resolve(AppBootstrap.getAppContext());
                // Stores whether the resolved id equals a fixed decoded value, then stores the id
                // itself under its own key.
                finalProperties.put(StringDecoder.decode(""), androidId.equals(StringDecoder.decode("")));

                finalProperties.put(StringDecoder.decode(""), androidId);

                // The flag comes from isSameDay for the current time in milliseconds.
                finalProperties.put(StringDecoder.decode(""), isSameDay(System.currentTimeMillis()));
                // When the merged object has this key and the system map also holds it, the system
                // map's value is written last, replacing whatever the profile or caller merged in.
                if (finalProperties.has(StringDecoder.decode("")) && systemProperties.containsKey(StringDecoder.decode(""))) {
                    finalProperties.put(StringDecoder.decode(""), systemProperties.get(StringDecoder.decode("")));
                }

                // debug 时格式化事件 JSON
                if (AppBootstrap.isDebugBuild()) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(eventName, finalProperties);
                    StringDecoder.decode("");
                    JsonUtils.formatJson(jsonObject.toString());
                }
                // Only reached when no JSONException occurred above.
                RequestDispatcher.getInstance().dispatch(eventName, finalProperties);
            } else if (eventType.isProfile()) {

                // Profile payloads contain only the caller's properties, with no system properties
                // added; profile types other than the two checked here send nothing.
                JSONObject target = new JSONObject();
                DeviceUtil.mergeInto(properties, target);

                if (eventType == EventType.PROFILE_SET) {

                    RequestDispatcher.getInstance().profileSet(target, successListener, errorListener);
                } else if (eventType == EventType.PROFILE_SET_ONCE) {
                    RequestDispatcher.getInstance().profileSetOnce(target, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSONException is printed and the event is dropped; nothing is queued or retried.
            e.printStackTrace();
        }
    }

    /**
     * Each optional source sits in its own try block, so one failing lookup only leaves its keys
     * absent or at a fallback value.
     */
    public final Map<String, Object> buildSystemProperties() {


        Map<String, Object> map = new HashMap<>();

        map.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // SDK 版本
        try {

            // If the service lookup or either call throws, both SDK version keys are left out.
            IModuleSceneAdService moduleSceneAdService = ModuleRegistry.getService(IModuleSceneAdService.class);
            map.put(StringDecoder.decode(""), moduleSceneAdService.getSDKVersionName());
            map.put(StringDecoder.decode(""), moduleSceneAdService.getSDKVersionCode());
        } catch (Exception e) {
        }

        // A null release string is replaced with a fixed decoded fallback.
        map.put(StringDecoder.decode(""),
                Build.VERSION.RELEASE == null ? StringDecoder.decode("") : Build.VERSION.RELEASE);

        map.put(StringDecoder.decode(""), DeviceUtil.getCpuArch());


        String model = Build.MODEL;
        // Null or empty model names get a fixed fallback; others are stored trimmed.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            map.put(StringDecoder.decode(""), model.trim());
        }

        try {

            // If the package lookup throws, the version name key is omitted.
            PackageInfo packageInfo = AppBootstrap.getAppContext().getPackageManager().getPackageInfo(AppBootstrap.getAppContext().getPackageName(), 0);

            map.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception e) {
            StringDecoder.decode("");
        }

        // These metrics sizes serve as the fallback if the WindowManager path fails.
        final DisplayMetrics displayMetrics = AppBootstrap.getAppContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        try {
            final WindowManager windowManager = (WindowManager) AppBootstrap.getAppContext().getSystemService(StringDecoder.decode(""));
            final Display display = windowManager.getDefaultDisplay();

            int rotation = display.getRotation();

            // From API 17 the real display size replaces the metrics values before both are
            // passed, together with the rotation, to DeviceUtil.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }


            map.put(StringDecoder.decode(""), DeviceUtil.getScreenWidth(rotation, screenWidth, screenHeight));
            map.put(StringDecoder.decode(""), DeviceUtil.getScreenHeight(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // On failure the metrics sizes are stored as they are, without using rotation.
            map.put(StringDecoder.decode(""), screenWidth);
            map.put(StringDecoder.decode(""), screenHeight);
        }


        // The id key is added only when deviceId is non-empty.
        if (!TextUtils.isEmpty(deviceId)) {
            map.put(StringDecoder.decode(""), deviceId);
        }


        return Collections.unmodifiableMap(map);
    }

    /**
     * With no stored last day this returns true; otherwise the timestamp is formatted with a
     * lazily created default-locale pattern and compared as a string, so a stored value equal to
     * today's formatted date gives true.
     */
    public final boolean isSameDay(long timeDis) {
        String lastDate = identityProvider.getLastDay();
        if (TextUtils.isEmpty(lastDate)) {
            return true;
        } else {
            if (timeFormat == null) {
                timeFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
            }
            return lastDate.equals(timeFormat.format(timeDis));
        }
    }

    /**
     * A null argument is ignored; otherwise the stored profile is loaded, the new properties are
     * copied in and the result is saved, all under the store lock, and every later track event
     * merges it in.
     */
    public void saveProfileOnce(JSONObject properties) {

        if (properties == null) {
            return;
        }
        synchronized (store) {
            JSONObject orgProfile = store.load();
            DeviceUtil.copyInto(properties, orgProfile);
            store.save(orgProfile);
        }
    }

}
