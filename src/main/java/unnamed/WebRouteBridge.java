/*
 * Static helpers driven by JSON messages: opening a route, writing and reading strings in a named
 * key-value store, forwarding messages to PageLauncher, reporting the network type as JSON, and
 * completing bridge callbacks. Message keys, store names and labels all come from StringDecoder.
 * openRoute tries its handlers in a fixed order before falling back to URI navigation.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.NetworkUtils;
import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.page.CommonPageService;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class WebRouteBridge {

    /**
     * 打开路由
     */
    public static void openRoute(JSONObject msg, NavCallback callback) {
        // A null message or an empty route both return silently without routing.
        if (msg == null) {
            return;
        }
        String router = msg.optString(StringDecoder.decode(""));
        msg.optString(StringDecoder.decode(""));
        boolean hasAppendixHandler = msg.optBoolean(StringDecoder.decode(""));

        if (TextUtils.isEmpty(router)) {
            return;
        }
        try {
            // Routes containing a decoded marker go to RouterHelper.handleUrl. Other routes are
            // tried as a direct launch, then as a shell activity, then as URI navigation, stopping
            // at the first that applies.
            if (router.contains(StringDecoder.decode(""))) {
                RouterHelper.handleUrl(router);
            } else {
                PageLaunchService service = new CommonPageService();
                if (service.doLaunch(router)) {
                } else if (service.checkLaunchARouterShellActivity(router)) {
                    service.launchARouterShellActivity(router);
                } else {
                    // The callback is passed only when the message's boolean flag is set;
                    // otherwise navigation runs without one.
                    RouterHelper.navigate(Uri.parse(router), hasAppendixHandler ? callback : null);
                }
            }
        } catch (Exception e) {
            // Any routing failure is printed and swallowed, so the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 记录消息并缓存其中的键值对
     */
    public static boolean cacheLaunch(JSONObject msg) {
        // msg must be non-null. The value is written under a decoded prefix plus the message key,
        // and getCachedValue builds its lookup key the same way.
        String key = msg.optString(StringDecoder.decode(""));
        String value = msg.optString(StringDecoder.decode(""));
        PageLauncher.launch(CommonApp.getInstance().getApplication(), StringDecoder.decode("") + msg.toString());
        // !!!!保存不做校验，调用者要保证 msg 中指定key对应了值
        MmkvStore.getInstance().openStore(StringDecoder.decode("")).putString(StringDecoder.decode("") + key, value);
        // Always returns true, whatever happens with the store write.
        return true;
    }

    /**
     * 查询并返回缓存的值
     */
    public static String getCachedValue(JSONObject msg) {
        String key = msg.optString(StringDecoder.decode(""));
        // A message without this field falls back to the empty string, which is also what the
        // lookup returns when the key is absent.
        String defaultValue = msg.optString(StringDecoder.decode(""), "");    // 注意：默认值为 ""
        String value = MmkvStore.getInstance().openStore(StringDecoder.decode("")).getString(StringDecoder.decode("") + key, defaultValue);
        return value;
    }

    public static void sendEvent(JSONObject msg) {
        msg.optString(StringDecoder.decode(""));
        msg.optString(StringDecoder.decode(""));
        // Forwards the whole message to PageLauncher, serialized and placed after a decoded
        // prefix.
        PageLauncher.launch(CommonApp.getInstance().getApplication(), StringDecoder.decode("") + msg.toString());
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkInfo() {
        String netType = "";
        // netType stays empty when there is no connection, or when reading the type throws
        // SecurityException.
        if (NetworkUtils.isConnected()) {
            try {
                NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
                // Each listed network type maps to its own decoded label, and any other value
                // leaves netType empty.
                switch (networkType) {
                    case NETWORK_ETHERNET:
                        netType = StringDecoder.decode("");
                        break;
                    case NETWORK_WIFI:
                        netType = StringDecoder.decode("");
                        break;
                    case NETWORK_4G:
                        netType = StringDecoder.decode("");
                        break;
                    case NETWORK_3G:
                        netType = StringDecoder.decode("");
                        break;
                    case NETWORK_2G:
                        netType = StringDecoder.decode("");
                        break;
                    case NETWORK_UNKNOWN:
                        netType = StringDecoder.decode("");
                        break;
                    default:
                        break;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        // Always returns a one-field JSON object string; an empty net type still produces the
        // field, set to the empty string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 直接以空 JSON 回调
     */
    public static void completeCall(Context context, JSONObject msg, CompletionHandler<String> handler) {
        // Ignores the message content and completes the handler with "{}", the string form of an
        // empty JSON object.
        msg.optString(StringDecoder.decode(""));
        JSONObject ret = new JSONObject();

        handler.complete(ret.toString());
    }

    /**
     * 空实现
     */
    public static void emptyCall(Context context, CompletionHandler<String> handler) {
    }

}
