package cn.shuzilm.core;

import android.content.Context;

/**
 * Stand-in for the Shuzilm device-ID SDK's entry point (cn.shuzilm.core, not served): the members this app calls.
 * It has no device id to give and reaches no network: init and setConfig do nothing, and every query answers empty.
 */
public class Main {

    public static void init(Context context, String apiKey) {
    }

    public static void setConfig(String key, String value) {
    }

    /** The device's query id: none here, so the listener gets an empty answer. */
    public static void getQueryID(Context context, String channel, String message, int mode, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    /** The device's open anonymous id (OAID): none here, so the listener gets an empty answer. */
    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    /** The HMS open anonymous id: none here, so the listener gets an empty answer. */
    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
