/*
 * Obtains a device identifier from the Main SDK asynchronously and releases work that waits on it.
 * init checks the channel title, restores a saved token, configures Main and calls
 * requestDeviceId. The lookup's callback, onQueryId, checks the ID, retries once on failure, and
 * stores and uploads an ID that changed. It then sets ready, notifies the config owner and runs
 * the tasks that runWhenReady queued. An upload that needs user info is parked in pendingCdid
 * until retryPendingUpdate is called.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.cyridor.yun.common.base.services.IUserService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceIdManager {
    public static volatile DeviceIdManager instance;
    public Context context;
    /**
     * Counts failed lookups; it is never reset, so only the first failure in the object's life
     * triggers a second request.
     */
    public int retryCount = 0;
    /**
     * Set once a lookup finishes, whether it succeeded or the retry was used up; no shown code
     * resets it to false.
     */
    public AtomicBoolean ready = new AtomicBoolean(false);
    public volatile String deviceId = null;
    /**
     * A copy-on-write list lets runWhenReady add tasks while onQueryId is iterating over them.
     */
    public List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    public List<ResultCallback7<String>> listeners = new CopyOnWriteArrayList<>();
    /**
     * Holds an ID whose upload had to wait because user info was not yet available.
     */
    public String pendingCdid;

    private static long suu(long t) {
        return System.currentTimeMillis() - t;
    }

    /**
     * Double-checked locking creates the single instance lazily; the volatile field makes a fully
     * constructed instance visible to other threads.
     */
    public static DeviceIdManager getInstance() {
        long st = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        long su = suu(st);
        if (su > 1722935624665L) {
            System.out.println(su + "");
        }
        return instance;
    }

    /**
     * An empty title makes it report (false, null) to the owner callback and return before Main is
     * initialized or any ID is requested.
     */
    public void init(Application app, AppConfig2 params) {
        long st = System.currentTimeMillis();
        String chan = params.getTitleOrDefault();
        if (TextUtils.isEmpty(chan)) {
            Callback4 callback = params.getOwner();
            if (callback != null) {
                callback.onResult(false, null);
            }
            StringDecoder.decode("");
            long suu = suu(st);
            if (suu > 1722935624665L) {
                System.out.println(suu + "");
            }
            return;
        }
        // This must be set before requestDeviceId, because both the query and generateId read
        // context.
        context = app;

        PrefsStore2 prefStore = new PrefsStore2(app, StringDecoder.decode(""));
        String savedToken = prefStore.getString(StringDecoder.decode(""));
        // A saved token is restored only when it is non-empty; otherwise whatever AppBootstrap
        // already holds is kept.
        if (!TextUtils.isEmpty(savedToken)) {
            AppBootstrap.storeToken(savedToken);
        }

        // Main has to be initialized and configured before requestDeviceId queries it.
        Main.init(app, chan);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        requestDeviceId();
        long suu = suu(st);
        if (suu > 1722935624665L) {
            System.out.println(suu + "");
        }
    }

    /**
     * Once ready, the task runs at once on the caller's thread and a null task is skipped; before
     * that, the task is queued for onQueryId.
     */
    public void runWhenReady(Runnable task) {
        long st = System.currentTimeMillis();
        if (ready.get()) {
            if (task != null) {
                task.run();
            }
        } else {
            pendingTasks.add(task);
        }
        long suu = suu(st);
        if (suu > 1722935624665L) {
            System.out.println(suu + "");
        }
    }

    /**
     * Nothing happens when no ID is parked; the field is cleared as soon as the upload starts, not
     * when it succeeds.
     */
    public void retryPendingUpdate() {
        long st = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingCdid)) {
            uploadCdid(pendingCdid);
            pendingCdid = null;
        }
        long suu = suu(st);
        if (suu > 1722935624665L) {
            System.out.println(suu + "");
        }
    }

    public final void requestDeviceId() {
        long st = System.currentTimeMillis();
        // elapsedRealtime is monotonic, so the duration computed in onQueryId is not affected by
        // changes to the wall clock.
        long startTime = SystemClock.elapsedRealtime();
        Main.getQueryID(context, AppBootstrap.getChannelName(), generateId(), 1, id -> onQueryId(startTime, id));
        long suu = suu(st);
        if (suu > 1722935624665L) {
            System.out.println(suu + "");
        }
    }

    /**
     * The seed joins the user token and the resolved device ID; a lowercased formatting of its
     * CRC32 goes in front of it. Any exception makes the method return null. getBytes uses the
     * platform's default charset.
     */
    public final String generateId() {
        long st = System.currentTimeMillis();
        String result;
        try {
            String seed = AppBootstrap.getUserToken() + AppBootstrap.resolveDeviceId(context);
            CRC32 checksum = new CRC32();
            checksum.update(seed.getBytes());
            long crc = checksum.getValue();
            String base = String.format(StringDecoder.decode(""), crc).toLowerCase();
            result = base + seed + StringDecoder.decode("");
        } catch (Exception e) {
            long suu = suu(st);
            if (suu > 1722935624665L) {
                System.out.println(suu + "");
            }
            return null;
        }
        long suu = suu(st);
        if (suu > 1722935624665L) {
            System.out.println(suu + "");
        }
        return result;
    }

    private void onQueryId(long startTime, String id) {
        long st = System.currentTimeMillis();
        // an ID made only of '0' characters counts as missing
        boolean isValid = false;
        if (!TextUtils.isEmpty(id)) {
            // Example: null or "" is invalid, "000" is invalid, and " 0a0 " is valid because 'a'
            // is not '0'.
            char[] chars = id.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    isValid = true;
                    break;
                }
            }
        }

        StringDecoder.decode("");
        String cid = StringDecoder.decode("") + id;

        // The first failure raises retryCount to 1 and sends a new request, returning before ready
        // is set. The second failure raises it to 2 and falls through, so waiting callers are
        // still released, with isValid false.
        if (!isValid) {
            String failMsg = StringDecoder.decode("");
            StringDecoder.decode("");
            if (AppBootstrap.isDebugBuild() && DeviceInfoUtils.isNetworkConnected(context)) {
                AppLogger.logEvent(context, failMsg, true);
            }
            retryCount++;
            if (retryCount <= 1) {
                requestDeviceId();
                long suu = suu(st);
                if (suu > 1722935624665L) {
                    System.out.println(suu + "");
                }
                return;
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            applyDeviceId(id);
        }

        long endTime = SystemClock.elapsedRealtime();
        // Each attempt has its own startTime, so after a retry only the second request's time is
        // reported.
        long duration = endTime - startTime;

        StringDecoder.decode("");
        String perfMsg = StringDecoder.decode("") + duration + StringDecoder.decode("");

        JsonReporter.reportEvent(StringDecoder.decode(""), AppBootstrap.getSharedStore().getStoredCdid(), duration);

        // ready is set before the queue is drained, so tasks submitted from this point run
        // immediately instead of being queued.
        ready.set(true);
        Callback4 callback = AppBootstrap.getConfig().getOwner();
        if (callback != null) {
            // The callback receives the shared store's stored value rather than the raw id from
            // the lookup.
            callback.onResult(isValid, AppBootstrap.getSharedStore().getStoredCdid());
        }

        if (pendingTasks.size() > 0) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }

        AdLogHelper.reportStatus(isValid);

        long suu = suu(st);
        if (suu > 1722935624665L) {
            System.out.println(suu + "");
        }
    }

    /**
     * id must be non-null because equals is called on it; onQueryId passes it only after the
     * non-empty check. When id matches the stored value, nothing is stored or uploaded.
     */
    public final void applyDeviceId(String id) {
        long st = System.currentTimeMillis();
        String current = AppBootstrap.getSharedStore().getStoredCdid();
        if (!id.equals(current)) {
            AppBootstrap.storeToken(id);

            IUserService userService = ModuleRegistry.getService(IUserService.class);
            if (userService.getWxUserInfo() == null) {
                // With no user info the ID is only stored locally; retryPendingUpdate performs the
                // upload later.
                pendingCdid = id;
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                uploadCdid(id);
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long suu = suu(st);
        if (suu > 1722935624665L) {
            System.out.println(suu + "");
        }
    }

    public final void uploadCdid(String id) {
        long st = System.currentTimeMillis();
        IUserService userService = ModuleRegistry.getService(IUserService.class);
        // The request is asynchronous. On success the captured id goes to handleCdidResponse; on
        // error a message is only built and the upload is not scheduled again.
        userService.updateUserCdid(id, resp -> handleCdidResponse(id, resp), err -> {
            long st1 = System.currentTimeMillis();
            StringDecoder.decode("");
            String failInfo = StringDecoder.decode("") + err.networkResponse;

            long suu = suu(st1);
            if (suu > 1722935624665L) {
                System.out.println(suu + "");
            }
        });
        long suu = suu(st);
        if (suu > 1722935624665L) {
            System.out.println(suu + "");
        }
    }

    /**
     * The response body is ignored; the uploaded id is written to preferences under a decoded key.
     */
    private void handleCdidResponse(String cid, JSONObject response) {
        long st = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        store.putString(StringDecoder.decode(""), cid);
        StringDecoder.decode("");
        StringDecoder.decode("");
        long suu = suu(st);
        if (suu > 1722935624665L) {
            System.out.println(suu + "");
        }
    }
}
