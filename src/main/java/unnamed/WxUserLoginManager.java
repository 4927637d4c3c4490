/*
 * Keeps the app's single signed-in user record in memory and in an MMKV store, and keeps it in
 * step with a login server reached through LoginApi. requestLogin is the main entry point. It
 * answers at once from memory when it can. Otherwise it queues the caller's listeners and either
 * reuses a cached record saved less than thirty minutes ago or asks the server; finishLogin or
 * handleLoginError then notifies and empties both queues. Binding calls replace the record from
 * the server's reply and persist it through saveLoginResult, which loadCachedLogin reads back
 * later. When the cache path is taken, requestLogin only sets refreshPending, and a later
 * retryPendingRequest call fetches fresh data.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WxUserLoginManager {
    /**
     * Store name and key constants that setCtime, setRefreshTime, requestLogin and loadCachedLogin
     * use to find persisted values.
     */
    public static final String mmkvName = StringDecoder.decode("");
    public static final String ctimeKey = StringDecoder.decode("");
    public static final String refreshTimeKey = StringDecoder.decode("");
    public static final String loginJsonKey = StringDecoder.decode("");
    public static final String loginTimeKey = StringDecoder.decode("");
    public final LoginApi api;
    /**
     * Callers waiting on an in-flight login. Copy-on-write lists let finishLogin and
     * handleLoginError iterate while requestLogin adds to them. requestLogin treats either list
     * being non-empty as a request already running, and both lists are cleared once a login
     * finishes, whether it succeeds or fails.
     */
    public final List<Response.Listener<WxUserLoginResult>> successListeners;
    public final List<Response.ErrorListener> errorListeners;
    /**
     * Set when requestLogin served a recent cached record instead of asking the server;
     * retryPendingRequest clears it and issues the deferred request.
     */
    public boolean refreshPending = false;
    /**
     * Creation time from the server record. MMKV decodeLong returns 0 for an absent key, and
     * setCtime never stores 0, so zero here means no value has been saved.
     */
    public long ctime;
    /**
     * Current user record. It stays null until a login, a cache load or a binding reply sets it,
     * and requestLogin, bindAliUser and both post methods treat null as not logged in.
     */
    public WxUserLoginResult userLoginResult;
    public boolean bindWeixinFlag;
    public long refreshTime;
    public boolean bindAliFlag;

    /**
     * Loads only the persisted creation and refresh times, so getRefreshTime has a value before
     * any login; the user record stays null until requestLogin or a binding reply sets it.
     */
    public WxUserLoginManager(Context context) {
        this.api = new LoginApi(context);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();
        MMKV mmkv = KvStore.getMmkv(StringDecoder.decode(""));
        this.ctime = mmkv.decodeLong(StringDecoder.decode(""));
        this.refreshTime = mmkv.decodeLong(StringDecoder.decode(""));
    }

    /**
     * Holds whatever the last applied record said, through finishLogin, applyLoginJson or a
     * binding reply; false before any login.
     */
    public boolean isBindWeixinFlag() {
        long tt = System.currentTimeMillis();
        boolean ret = bindWeixinFlag;
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
        return ret;
    }

    /**
     * Set by finishLogin, applyLoginJson or bindAliUser; false before any login.
     */
    public boolean isBindAliFlag() {
        long tt = System.currentTimeMillis();
        boolean ret = bindAliFlag;
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
        return ret;
    }

    public long getCtime() {
        long tt = System.currentTimeMillis();
        long ret = ctime;
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
        return ret;
    }

    public WxUserLoginResult getUserLoginResult() {
        long tt = System.currentTimeMillis();
        WxUserLoginResult ret = userLoginResult;
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
        return ret;
    }

    /**
     * 刷新时间, 未设置时取 ctime
     */
    public long getRefreshTime() {
        long tt = System.currentTimeMillis();
        long ret = refreshTime;
        // Only a positive value counts as set. Zero or a negative value falls back to ctime, so
        // refreshTime 0 with ctime 1700 returns 1700, and if both are unset the result is 0.
        if (ret > 0) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624360L) {
                System.out.println(tt2 + "");
            }
            return ret;
        }
        long fallback = ctime;
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624360L) {
            System.out.println(tt2 + "");
        }
        return fallback;
    }

    public void bindAliUser(String aliUserId) {
        long tt = System.currentTimeMillis();
        // Changes only the in-memory record and flag; nothing is written to the store here. An
        // empty id or a missing user leaves everything unchanged. The alias id reaches storage
        // only if a later saveLoginResult writes this same record.
        if (!TextUtils.isEmpty(aliUserId) && userLoginResult != null) {
            userLoginResult.setAliUserId(aliUserId);
            userLoginResult.setBindAliFlag(true);
            bindAliFlag = true;
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
        } else {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
        }
    }

    public final void setCtime(long ctime) {
        long tt = System.currentTimeMillis();
        // Zero is rejected, so a reply without a creation time cannot wipe out the stored one. Any
        // other value, including a negative one, is kept in memory and written through to the
        // store.
        if (ctime != 0) {
            this.ctime = ctime;
            KvStore.getMmkv(mmkvName).encode(ctimeKey, this.ctime);
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
        } else {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
        }
    }

    public void setRefreshTime(long refreshTime) {
        long tt = System.currentTimeMillis();
        // Same rule as setCtime: zero is ignored, and any other value is kept in memory and
        // written to the store.
        if (refreshTime != 0) {
            this.refreshTime = refreshTime;
            KvStore.getMmkv(mmkvName).encode(refreshTimeKey, this.refreshTime);
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624360L) {
                System.out.println(tt2 + "");
            }
        } else {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624360L) {
                System.out.println(tt2 + "");
            }
        }
    }

    public void bindWeixin(String headImg, String nickName, String openId, String unionId) {
        long tt = System.currentTimeMillis();
        // Once bound, no request is sent. The flag comes from the server's record, so this check
        // is only as current as the last reply that was applied.
        if (bindWeixinFlag) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
            return;
        }
        // 绑定微信
        api.bindWeixinUser(headImg, nickName, openId, unionId, this::handleRefreshResponse, error -> {
            // A failure only builds a message. No listener is told and bindWeixinFlag is not
            // raised, so a later call sends the request again.
            long tt2 = System.currentTimeMillis();
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + error.getMessage();
            long tt22 = System.currentTimeMillis() - tt2;
            if (tt22 > 1722935624360L) {
                System.out.println(tt22 + "");
            }
        });
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * 重试请求
     */
    public void retryPendingRequest() {
        long tt = System.currentTimeMillis();
        // The flag is cleared before the request goes out, so a failed refresh is not repeated by
        // a second call, and its error listener does nothing.
        if (refreshPending) {
            refreshPending = false;
            // The reply goes to applyLoginJson, which replaces the record and flags in memory but
            // neither persists them nor calls any listener.
            api.requestLoginData(WxUserLoginManager.this::applyLoginJson, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long tt2 = System.currentTimeMillis();
                    long tt22 = System.currentTimeMillis() - tt2;
                    if (tt22 > 1722935624359L) {
                        System.out.println(tt22 + "");
                    }
                }
            });

            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624360L) {
                System.out.println(tt2 + "");
            }
            return;
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624360L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * Delivers the user record to listener. errorListener is called only when the server fails and
     * no cached record exists. Concurrent callers share one request through the two listener
     * lists.
     */
    public void requestLogin(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long tt = System.currentTimeMillis();
        // Already logged in: the answer is given synchronously and the lists are bypassed, so
        // errorListener is never used on this path.
        if (userLoginResult != null) {
            if (listener != null) {
                listener.onResponse(userLoginResult);
            }
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
            return;
        }
        // Empty lists mean no request is in flight, so this caller starts one. A caller that
        // passes two null listeners leaves the lists empty, so the next caller starts another
        // request.
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {
            if (listener != null) {
                successListeners.add(listener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            WxUserLoginResult cached = loadCachedLogin();
            long lastLoginTime = KvStore.getMmkv(mmkvName).decodeLong(loginTimeKey);
            long currentTime = System.currentTimeMillis();
            // The cache counts as fresh for 1000 * 60 * 30 = 1,800,000 ms. For example, a save at
            // t=1,000,000 read at t=2,500,000 gives 1,500,000 < 1,800,000, so the cache is used.
            // If no save time is stored, decodeLong yields 0, the difference is the whole clock
            // value, and the server is asked instead.
            if (cached != null && (currentTime - lastLoginTime) < 1000 * 60 * 30) {
                StringDecoder.decode("");
                // Marks the server fetch as deferred. Calling finishLogin with fromCache true then
                // skips recording the server time and saving the record again.
                refreshPending = true;
                finishLogin(cached, true);
                long tt2 = System.currentTimeMillis() - tt;
                if (tt2 > 1722935624359L) {
                    System.out.println(tt2 + "");
                }
                return;
            }
            // No usable cache, so the server is asked. Success passes through handleWeixinResponse
            // into finishLogin and failure through handleLoginError; both notify and clear the
            // queued listeners.
            api.requestLoginData(this::handleWeixinResponse, error -> handleLoginError(error));
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
            return;
        }
        // A request is already running, so this caller's listeners are only queued and are
        // answered when that request finishes.
        if (listener != null) {
            successListeners.add(listener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }
        StringDecoder.decode("");
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
    }

    public void postUserParam(String operate, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long tt = System.currentTimeMillis();
        // Needs a logged-in user; otherwise errorListener is called synchronously, without a null
        // check, so callers must pass one.
        if (userLoginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
            return;
        }

        // Sends operate as the only parameter; nothing from the user record is added to the map
        // here.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), operate);
        api.postParams(params, listener, errorListener);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * Binds a WeChat login result on the server. The reply goes to handleLoginResponse, which
     * replaces and persists the record before calling listener.
     */
    public void loginWithWxResult(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long tt = System.currentTimeMillis();
        if (wxLoginResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        // A missing UserInfo sends an empty nickname and head image instead of failing; openId and
        // unionId are read from the result itself.
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String headImg = userInfo != null ? userInfo.getIconUrl() : "";
        api.bindWeixinUser(headImg, nickName, wxLoginResult.getOpenId(), wxLoginResult.getUnionId(),
            response -> handleLoginResponse(listener, response), error -> {
                long tt2 = System.currentTimeMillis();
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + error.getMessage();
                // A server failure is passed straight to the caller, and the current record is
                // left unchanged.
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
                long tt22 = System.currentTimeMillis() - tt2;
                if (tt22 > 1722935624360L) {
                    System.out.println(tt22 + "");
                }
            }
        );
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
    }

    public void postUserParamRetry(String operate, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long tt = System.currentTimeMillis();
        // Same single-parameter request and same precondition as postUserParam: without a user,
        // errorListener is called at once and must not be null.
        if (userLoginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624359L) {
                System.out.println(tt2 + "");
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), operate);
        api.postParams(params, listener, errorListener);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * Converts the fetched login info to a record for listener only; userLoginResult, the flags
     * and the store are not changed.
     */
    public void fetchUserLogin(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long tt = System.currentTimeMillis();
        api.fetchLoginInfo(response -> {
            long tt2 = System.currentTimeMillis();
            if (listener != null) {
                listener.onResponse(JSON.parseObject(response.toString(), WxUserLoginResult.class));
            }
            long tt22 = System.currentTimeMillis() - tt2;
            if (tt22 > 1722935624360L) {
                System.out.println(tt22 + "");
            }
        }, error -> {
            long tt2 = System.currentTimeMillis();
            if (errorListener != null) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + error.getMessage();
                errorListener.onErrorResponse(error);
            }
            long tt22 = System.currentTimeMillis() - tt2;
            if (tt22 > 1722935624360L) {
                System.out.println(tt22 + "");
            }
        });
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * Parses the reply as the new record, persists it with the device id, updates ctime, then
     * calls listener. bindWeixinFlag is only raised here, never cleared, so a reply saying the
     * account is unbound leaves the flag true until finishLogin or applyLoginJson sets it again.
     */
    private void handleLoginResponse(Response.Listener listener, JSONObject response) {
        long tt = System.currentTimeMillis();
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + response;
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveLoginResult(userLoginResult);
        setCtime(userLoginResult.getCtime());
        if (userLoginResult != null) {
            if (userLoginResult.isBindWeixinFlag()) {
                bindWeixinFlag = true;
            }
        }
        if (listener != null) {
            listener.onResponse(userLoginResult);
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624360L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * Same steps as handleLoginResponse but with no listener; bindWeixin uses it as its success
     * callback.
     */
    private void handleRefreshResponse(JSONObject response) {
        long tt = System.currentTimeMillis();
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + response;
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveLoginResult(userLoginResult);
        setCtime(userLoginResult.getCtime());
        if (userLoginResult != null) {
            if (userLoginResult.isBindWeixinFlag()) {
                bindWeixinFlag = true;
            }
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624360L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * A failed server login falls back to any cached record, whatever its age, because
     * loadCachedLogin does not check time. Only when no cached record exists is the attribution
     * manager told of failure and each queued error listener called.
     */
    private void handleLoginError(VolleyError error) {
        long tt = System.currentTimeMillis();
        WxUserLoginResult cached = loadCachedLogin();
        if (cached != null) {
            finishLogin(cached, true);
        } else {
            LaunchAttributionManager.getInstance().onAuthResult(false);
            for (Response.ErrorListener listener : errorListeners) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        }
        // On the cache path finishLogin has already cleared the lists; on the error path clearing
        // them ends the in-flight state, so the next requestLogin starts a new request.
        successListeners.clear();
        errorListeners.clear();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624360L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * A fresh server reply: passing fromCache false makes finishLogin record the server time and
     * persist the record.
     */
    private void handleWeixinResponse(JSONObject response) {
        long tt = System.currentTimeMillis();
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        finishLogin(result, false);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624360L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * Unlike finishLogin, this updates only memory and the clock. There is no save, no ctime
     * update and no listener call, and a null parse leaves the previous record in place.
     */
    private void applyLoginJson(JSONObject response) {
        long tt = System.currentTimeMillis();
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (result != null) {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + result.toString();
            userLoginResult = result;
            bindWeixinFlag = result.isBindWeixinFlag();
            bindAliFlag = userLoginResult.isBindAliFlag();
            Clock.record(userLoginResult.getCurrentTimeStamp());
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624360L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * Applies result as the current record and answers every queued success listener. A null
     * result clears the record and empties both lists without calling any listener, so waiting
     * error listeners get no answer.
     */
    public final void finishLogin(WxUserLoginResult result, boolean fromCache) {
        long tt = System.currentTimeMillis();
        userLoginResult = result;
        if (userLoginResult != null) {
            // 授权成功
            LaunchAttributionManager.getInstance().onAuthResult(true);
            bindWeixinFlag = userLoginResult.isBindWeixinFlag();
            bindAliFlag = userLoginResult.isBindAliFlag();
            // Cached records skip this block, since their timestamp is the local load time set by
            // loadCachedLogin and not server time. Saving, the ctime update and the ad refresh run
            // only in the main process, which is also the only process where loadCachedLogin reads
            // the cache.
            if (!fromCache) {
                Clock.record(userLoginResult.getCurrentTimeStamp());
                if (AppBootstrap.isMainProcess(AppBootstrap.getAppContext())) {
                    AdLoadManager.scheduleRefresh();
                    setCtime(userLoginResult.getCtime());
                    saveLoginResult(userLoginResult);
                }
            }
            DeviceIdManager.getInstance().retryPendingUpdate();
            for (Response.Listener<WxUserLoginResult> listener : successListeners) {
                if (listener != null) {
                    listener.onResponse(userLoginResult);
                }
            }
        }
        successListeners.clear();
        errorListeners.clear();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624359L) {
            System.out.println(tt2 + "");
        }
    }

    /**
     * Returns the saved record, or null in these cases: outside the main process, when nothing is
     * saved, when the record was saved under a different device id, or on any exception such as
     * unparsable JSON. A record with an empty device id is accepted.
     */
    public final WxUserLoginResult loadCachedLogin() {
        long tt = System.currentTimeMillis();
        try {
            if (!AppBootstrap.isMainProcess(AppBootstrap.getAppContext())) {
                long tt2 = System.currentTimeMillis() - tt;
                if (tt2 > 1722935624360L) {
                    System.out.println(tt2 + "");
                }
                return null;
            }
            MMKV mmkv = KvStore.getMmkv(mmkvName);
            String json = mmkv.decodeString(loginJsonKey);
            if (TextUtils.isEmpty(json)) {
                long tt2 = System.currentTimeMillis() - tt;
                if (tt2 > 1722935624360L) {
                    System.out.println(tt2 + "");
                }
                return null;
            }
            WxUserLoginResult result = JSON.parseObject(json, WxUserLoginResult.class);
            if (!TextUtils.isEmpty(result.getDeviceId())
                && !result.getDeviceId().equals(AppBootstrap.resolveDeviceId(AppBootstrap.getAppContext()))) {
                long tt2 = System.currentTimeMillis() - tt;
                if (tt2 > 1722935624360L) {
                    System.out.println(tt2 + "");
                }
                return null;
            }
            // The timestamp saved with the record is old, so it is replaced with the local time at
            // which the record was loaded.
            result.setCurrentTimeStamp(System.currentTimeMillis());
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624360L) {
                System.out.println(tt2 + "");
            }
            return result;
        } catch (Exception ignored) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1722935624360L) {
                System.out.println(tt2 + "");
            }
            return null;
        }
    }

    /**
     * Sets the device id on the caller's own object synchronously, which lets loadCachedLogin
     * reject the record on another device. The JSON and the current time are then written through
     * ThreadUtils2.execute rather than in the calling code path.
     */
    public final void saveLoginResult(WxUserLoginResult result) {
        long tt = System.currentTimeMillis();
        result.setDeviceId(AppBootstrap.resolveDeviceId(AppBootstrap.getAppContext()));
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                long tt2 = System.currentTimeMillis();
                MMKV mmkv = KvStore.getMmkv(StringDecoder.decode(""));
                mmkv.encode(StringDecoder.decode(""), JSON.toJSONString(result));
                mmkv.encode(StringDecoder.decode(""), System.currentTimeMillis());
                long tt22 = System.currentTimeMillis() - tt2;
                if (tt22 > 1722935624359L) {
                    System.out.println(tt22 + "");
                }
            }
        });
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1722935624360L) {
            System.out.println(tt2 + "");
        }
    }
}
