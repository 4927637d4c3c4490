/*
 * Tracks running calls in a deque; finished removes a call from the passed collection under this
 * dispatcher's lock, throwing AssertionError if it was absent.
 */
package com.zx.network;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;

/**
 * Keeps the calls that are running.
 */
public class Dispatcher {
    public final Deque<ChainCall> runningCalls = new ArrayDeque<>();

    public void finished(Collection<ChainCall> calls, ChainCall call, boolean promoteCalls) {
        synchronized (this) {
            if (!calls.remove(call)) throw new AssertionError();
        }
    }
}
