/*
 * Reads a JSON command's action string and optional data object, then runs the first matching
 * branch of one long else-if chain. The branches route through ARouter, start
 * FakeCommonWebActivity with many extras, post EventBus events, write to local stores, or report
 * events through AppBootstrap. The branches share no state of their own, only the static stores
 * and helpers they call. Because only the first match runs, branch order decides which handler
 * wins, and a match on an empty-bodied branch ends the chain with no effect. Any exception raised
 * in a branch is caught at the end of dispatch and only printed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.business.web.fake.FakeCommonWebActivity;
import com.cyridor.yun.common.base.common.ad.XYAdPath;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * 按指令类型分发 JSON 命令
 */
public class JsCommandDispatcher {
    /**
     * Public constant, computed once when the class is initialised.
     */
    public static final String ACTION_KEY = StringDecoder.decode("");
    
    /**
     * 路由
     */
    public static void navigate(Context context, String url){
        // A null or empty url is replaced by "", so withString never receives null.
        String s = TextUtils.isEmpty(url) ? "" : url;
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), s)
                .navigation();
    }
    
    /**
     * Returns nothing. Each branch acts by side effect only: a route, an activity start, an event,
     * a stored value or a report. Callers learn nothing about which branch ran or whether it
     * failed.
     */
    public static void dispatch(Context context, JSONObject jsonObject){
        try {
            // optString gives "" when the key is missing, so the empty check below covers both a
            // missing and an empty action; either one makes dispatch return at once.
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return;
            }
            final String tag = StringDecoder.decode("");
            String logAction = tag + action;

            // optJSONObject returns null when the data field is absent or is not an object.
            // Branches that test dataJson != null then fail their condition, and the chain goes on
            // to later branches.
            JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (action.equals(StringDecoder.decode(""))) {
                // The url inside the data object defaults to "" when missing, and navigate passes
                // it on unchanged.
                navigate(context, dataJson.optString(StringDecoder.decode(""), ""));
            } else if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode("")) && dataJson != null) {
                // The int extra defaults to 0 when the field is missing or not numeric.
                int backJs = dataJson.optInt(StringDecoder.decode(""));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), backJs);
                intent.putExtra(StringDecoder.decode(""), dataJson.optString(StringDecoder.decode("")));

                String webUrl = dataJson.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), webUrl);

                // These two booleans get different defaults: the first becomes true and the second
                // false when their fields are absent from dataJson.
                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), false));

                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), false));

                intent.putExtra(StringDecoder.decode(""), dataJson.optString(StringDecoder.decode("")));

                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), dataJson.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), dataJson.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), dataJson.optString(StringDecoder.decode("")));

                intent.putExtra(StringDecoder.decode(""), dataJson.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), dataJson.optString(StringDecoder.decode("")));
                // Both of these default to true when missing, unlike most other boolean extras in
                // this branch.
                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode(""), true));
                String key = dataJson.optString(StringDecoder.decode(""));
                String channel = dataJson.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), key);
                intent.putExtra(StringDecoder.decode(""), channel);
                // The raw webUrl and the URL returned by AdUrlBuilder.build are stored under
                // separate extras, so the receiving screen can read either one.
                String url = AdUrlBuilder.build(webUrl, new XYAdPath(key, channel));
                intent.putExtra(StringDecoder.decode(""), url);
                // Needed because context may not be an Activity; starting an activity from a
                // non-Activity context without this flag throws on Android.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The single-argument optBoolean yields false when the field is missing.
                intent.putExtra(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode("")));

                // These helpers run after all the putExtra calls. Any extra they write under a key
                // that is already set replaces the earlier value.
                PushRouter.putJsonExtra(intent, dataJson);
                PushRouter.putStringExtras(intent, StringDecoder.decode(""), webUrl);

                // The target class is fixed, so every command taking this branch opens the same
                // activity, whatever the data holds.
                intent.setClass(context, FakeCommonWebActivity.class);
                context.startActivity(intent);

            }else if(action.equals(StringDecoder.decode(""))){
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();
            }else if(action.equals(StringDecoder.decode(""))){
                // optInt falls back to 0 when the field is missing. This branch does not check
                // dataJson for null.
                EventBus.getDefault().post(new IntEvent(dataJson.optInt(StringDecoder.decode(""))));
            }else if(action.equals(StringDecoder.decode("")) && dataJson != null){
                // Each int extra defaults to 0 and the boolean to false when its field is missing.
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), dataJson.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), dataJson.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), dataJson.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), dataJson.optInt(StringDecoder.decode("")))
                        .withBoolean(StringDecoder.decode(""), dataJson.optBoolean(StringDecoder.decode("")))
                        .withString(StringDecoder.decode(""), dataJson.optString(StringDecoder.decode("")))
                        .navigation();
            }else if(action.equals(StringDecoder.decode(""))){
                // A missing id becomes Integer.MAX_VALUE rather than 0, so the receiver can tell
                // an absent id from a real zero.
                int bookId = dataJson.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
                // A missing identifier is passed to withString as null, not "".
                String identify = dataJson.optString(StringDecoder.decode(""), null);
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), bookId)
                        .withString(StringDecoder.decode(""), identify)
                        .navigation();
            }
            else if(action.equals(StringDecoder.decode(""))){
                LoadingToggle.setShown(true);
            }else if(action.equals(StringDecoder.decode("")) && dataJson != null){
                boolean flag = dataJson.optBoolean(StringDecoder.decode(""));
                BooleanEvent event = new BooleanEvent();
                // The posted value is the inverse of the flag. For example, a missing flag reads
                // as false, so the event carries true.
                event.setValue(!flag);
                EventBus.getDefault().post(event);
            }else if(action.equals(StringDecoder.decode(""))){
            }else if(action.equals(StringDecoder.decode(""))){
                // handle runs before the post, so subscribers receive the event after it has
                // processed dataJson.
                JsActionHandler event = new JsActionHandler();
                event.setAction(action);
                event.handle(dataJson);
                EventBus.getDefault().post(event);
            }else if(action.equals(StringDecoder.decode(""))){
                // A missing field is sent as "", never null.
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), dataJson.optString(StringDecoder.decode(""), ""))
                        .navigation();
            }else if(action.equals(StringDecoder.decode(""))){
            }else if(action.equals(StringDecoder.decode(""))){
            }else if(action.equals(StringDecoder.decode(""))){
            }else if(action.equals(StringDecoder.decode(""))){
            }else if(action.equals(StringDecoder.decode(""))){
                // Only a positive count posts an event. For example, 3 posts a CountEvent with
                // count 3, while 0, a negative number or a missing field posts nothing.
                int hours = dataJson.optInt(StringDecoder.decode(""), 0);
                if (hours > 0) {
                    CountEvent event = new CountEvent();
                    event.setCount(hours);
                    EventBus.getDefault().post(event);
                }
            }else if(action.equals(StringDecoder.decode(""))){
                EventBus.getDefault().post(new StatusEvent(1));
            }else if(action.equals(StringDecoder.decode(""))){
                // An empty or missing key skips the save entirely.
                String key = dataJson.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(key)) {
                    String value = dataJson.optString(StringDecoder.decode(""));
                    // The stored value must itself be a JSON object string. A missing value reads
                    // as "", which fails to parse, and the JSONException goes to the outer catch,
                    // so nothing is saved.
                    JSONObject local = new JSONObject(value);
                    LocalStorage.save(key, local);
                }
            }else if(action.equals(StringDecoder.decode(""))){
                String key = dataJson.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(key)) {
                    String value = dataJson.optString(StringDecoder.decode(""));
                    JSONObject object = new JSONObject(value);
                    
                    // When the parsed object has the time field, that field is replaced in place
                    // before saving; otherwise the object is saved unchanged.
                    if (object.has(StringDecoder.decode(""))) {
                        long serverTime = ServerTimeProvider.now();
                        // A server time of 0 stores 0 instead of a difference.
                        if (serverTime == 0) {
                            object.put(StringDecoder.decode(""), 0L);
                        } else {
                            // Absolute difference divided by 1000 with integer division. For
                            // example, a stored 12000 and a server time of 9500 give 2500 / 1000 =
                            // 2. getLong throws if the field is not numeric, and the outer catch
                            // then skips the save.
                            long timeDiff = Math.abs(object.getLong(StringDecoder.decode("")) - serverTime) / 1000;
                            object.put(StringDecoder.decode(""), timeDiff);
                        }
                    }
                    LocalStorage.save(key, object);
                }
            }else if(action.equals(StringDecoder.decode(""))){
                SwitchHelper.setChecked(true);
            }else if(action.equals(StringDecoder.decode(""))){
                EventBus.getDefault().post(new EmptyEvent());
            }else if(action.equals(StringDecoder.decode(""))){
                EventBus.getDefault().post(new MessageEvent());
            }else if(action.equals(StringDecoder.decode(""))){
            }else if(action.equals(StringDecoder.decode(""))){
                AppActions.execute();
            }else if(action.equals(StringDecoder.decode(""))){
            }else if(action.equals(StringDecoder.decode(""))){
                // A missing id becomes 0.
                long id = dataJson.optLong(StringDecoder.decode(""), 0);
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 1)
                        .withLong(StringDecoder.decode(""), id)
                        .navigation();
            }
            else if (action.equals(StringDecoder.decode(""))) {
                // getInt throws when the field is missing or not an int, so the counter stays
                // unchanged. For example, a current value of 4 and inc 3 store 7. Sums past
                // Integer.MAX_VALUE wrap around under Java int arithmetic.
                int inc = dataJson.getInt(StringDecoder.decode(""));
                int current = CounterStore.get(StringDecoder.decode(""), 0);
                CounterStore.set(StringDecoder.decode(""), current + inc);
                String msg = StringDecoder.decode("") + inc;
            } else if (action.equals(StringDecoder.decode(""))) {
                // Reads the counter without changing it and reports its current value, which is 0
                // if it was never set.
                int value = CounterStore.get(StringDecoder.decode(""), 0);
                JSONObject eventValues = new JSONObject();
                eventValues.put(StringDecoder.decode(""), value);
                AppBootstrap.reportEvent(StringDecoder.decode(""), eventValues.toString());
                String msg = StringDecoder.decode("") + value;
            } else if (action.equals(StringDecoder.decode(""))) {
                // Both fields are required; getString and getBoolean throw when either is missing,
                // and nothing is written.
                PrefsStore.put(dataJson.getString(StringDecoder.decode("")),
                               dataJson.getBoolean(StringDecoder.decode("")));
            } else if (action.equals(StringDecoder.decode(""))) {
                String cacheKey = dataJson.getString(StringDecoder.decode(""));
                // A missing flag counts as false, so the key is removed rather than cached.
                boolean shouldCache = dataJson.has(StringDecoder.decode(""))
                        ? dataJson.getBoolean(StringDecoder.decode("")) : false;
                if (shouldCache) {
                    PrefsStore.putTransient(cacheKey, true);
                } else {
                    PrefsStore.remove(cacheKey);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                // The field is required; a missing value throws before setUserId is called.
                PrefsStore.setUserId(dataJson.getString(StringDecoder.decode("")));
            } else if (action.equals(StringDecoder.decode(""))) {
                PrefsStore.setChannel(dataJson.getString(StringDecoder.decode("")));
            } else if (action.equals(StringDecoder.decode(""))) {
                // The int extra is fixed at 23, whatever the data holds.
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 23)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // A missing flag sets false, and a missing level sets 0.
                ConfigSetter.setFlag(dataJson.optBoolean(StringDecoder.decode(""), false));
            } else if(action.equals(StringDecoder.decode(""))){
                ConfigSetter.setLevel(dataJson.optInt(StringDecoder.decode(""), 0));
            }else if (action.equals(StringDecoder.decode(""))) {
                // Collects the device id and OS version and reports them as one JSON string. This
                // branch does not read dataJson.
                JSONObject deviceInfo = new JSONObject();
                deviceInfo.put(StringDecoder.decode(""), DeviceInfo6.getDeviceId());
                deviceInfo.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
                AppBootstrap.reportEvent(StringDecoder.decode(""),
                                         deviceInfo.toString());
            } else if (action.equals(StringDecoder.decode(""))) {
                // The path is required and throws when missing. The description and platform are
                // optional and default to "".
                String videoPath = dataJson.getString(StringDecoder.decode(""));
                String videoDesc = dataJson.has(StringDecoder.decode(""))
                        ? dataJson.getString(StringDecoder.decode("")) : "";
                String videoPlatform = dataJson.has(StringDecoder.decode(""))
                        ? dataJson.getString(StringDecoder.decode("")) : "";
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), videoPath)
                        .withString(StringDecoder.decode(""), videoDesc)
                        .withString(StringDecoder.decode(""), videoPlatform)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                // Only registers the callback; the reports happen whenever WebCallbackManager
                // later calls onError or onSuccess.
                WebCallbackManager.register(new Callback2<JSONObject>() {
                    @Override
                    public void onError(String errMsg) {
                        JSONObject eventObj = new JSONObject();
                        try {
                            // Exceptions here go to whoever calls the callback, not to dispatch's
                            // catch, so onError handles its own JSONException.
                            eventObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            eventObj.put(StringDecoder.decode(""), errMsg);
                            AppBootstrap.reportEvent(StringDecoder.decode(""), eventObj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // Forwards the success payload unchanged as its string form.
                        AppBootstrap.reportEvent(StringDecoder.decode(""), data.toString());
                    }
                });
            } else if (action.equals(StringDecoder.decode(""))) {
                // Uses the application context, not the context argument. requireNonNull throws if
                // it is null, and the outer catch handles that.
                Context context1 = CommonApp.getInstance().getContext();
                Objects.requireNonNull(context1);
                boolean exist = PackageHelper.hasMarketApp(context1);
                JSONObject eventObj = new JSONObject();
                try {
                    // Only the recorded value differs between the two cases; the event name and
                    // the reporting call are the same either way.
                    if (exist) {
                        eventObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        eventObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    AppBootstrap.reportEvent(StringDecoder.decode(""), eventObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                EventBus.getDefault().post(new CloseEvent());                
            } 
        } catch (Exception e) {
            e.printStackTrace();
            String tag = StringDecoder.decode("");
            String msg = tag + e.toString();
        }
    }
}
