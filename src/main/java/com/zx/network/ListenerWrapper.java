/*
 * Passes every message on to the wrapped Listener, first clearing the shared running flag when the
 * type matches either of two values.
 */
package com.zx.network;

import com.zx.module.base.Listener;

import unnamed.StringDecoder;

public class ListenerWrapper implements Listener {
    public final StatusReporter state;
    public final Listener delegate;

    public ListenerWrapper(StatusReporter state, Listener delegate) {
        this.state = state;
        this.delegate = delegate;
    }

    @Override
    public void onMessage(String type, String message) {
        if (type.equals(StringDecoder.decode("")) || type.equals(StringDecoder.decode(""))) {
            // The flag is cleared before delegating.
            state.running.set(false);
        }
        delegate.onMessage(type, message);
    }
}
