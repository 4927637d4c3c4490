/*
 * Each page call splits the name into namespace and method, finds the annotated method by
 * reflection and answers at once; an asynchronous method's later answers go through answer, which
 * posts the page callback to the main thread.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (wendu.dsbridge, not served by a registry): a WebView that keeps JavaScript objects
 * by namespace and calls their methods by name for the page. The page calls {@link #call} (exposed to it as
 * "_dsbridge") with "namespace.method" and the argument JSON {"data": ..., "_dscbstub": callback name}; a method that
 * takes a {@link CompletionHandler} answers through the page's callback, {"code": 0, "data": value, "complete": ...}.
 */
public class DWebView extends WebView {

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Only this one entry point is exposed here, unlike DSBridge, which also registers its
        // built-in "_dsb" object (dsinit, returnValue, hasNativeMethod and others); a page that
        // calls "_dsb" methods gets code -1 here.
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javascriptObjects.remove(namespace == null ? "" : namespace);
    }

    public void evaluateJavascript(final String script) {
        mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
    }

    /** The page's call of a JavaScript object's method; answers the method's direct result as JSON. */
    public String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            int dot = methodName.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub");
            Method method = target == null ? null : findMethod(target.getClass(), name);
            if (method == null) {
                ret.put("code", -1);
                ret.put("data", "");
                return ret.toString();
            }
            method.setAccessible(true);
            Class<?>[] types = method.getParameterTypes();
            Object arg = types.length > 0 && types[0].isInstance(data) ? data : null;
            Object result;
            if (types.length == 2) {
                result = method.invoke(target, arg, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer(callback, retValue, true);
                    }

                    @Override
                    public void complete() {
                        answer(callback, null, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        answer(callback, value, false);
                    }
                });
            } else if (types.length == 1) {
                result = method.invoke(target, arg);
            } else {
                result = method.invoke(target);
            }
            ret.put("code", 0);
            ret.put("data", result == null ? "" : result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private static Method findMethod(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                return method;
            }
        }
        return null;
    }

    private void answer(String callback, Object value, boolean complete) {
        if (callback == null || callback.isEmpty()) {
            return;
        }
        try {
            JSONObject ret = new JSONObject();
            ret.put("code", 0);
            ret.put("data", value == null ? "" : value);
            ret.put("complete", complete);
            evaluateJavascript(callback + "(" + ret + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
