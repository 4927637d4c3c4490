/*
 * Appends a listener to the notifier's per-key list inside the loaded SDK config, and creates the
 * list on first use. Empty or null keys are ignored, and any error is reported instead of thrown.
 */
package com.zx.network;

import android.text.TextUtils;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;

import unnamed.StringDecoder;

public class ListenerRegisterTask implements Runnable {

    public final String key;
    public final ZXIDChangedListener listener;

    public ListenerRegisterTask(SaidManager SaidManager, String key, ZXIDChangedListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            SdkHolder config = SaidManager.loadConfig();
            IdChangeNotifier notifier = config.notifier;
            if (!TextUtils.isEmpty(key)) {
                LinkedList<ZXIDChangedListener> list = notifier.listeners.get(key);
                if (list == null) {
                    list = new LinkedList<>();
                }
                list.add(listener);
                // The list is put back every time so that a newly created list reaches the map; an
                // existing list is replaced by itself.
                notifier.listeners.put(key, list);
            }
        } catch (Throwable tr) {
            ErrorReporter.report(tr, LogBuilder.create(StringDecoder.decode("")));
        }
    }

}
