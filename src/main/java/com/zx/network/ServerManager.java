/*
 * Exposes the shared NetworkProbe through a singleton created when Holder is first touched.
 */
package com.zx.network;

public class ServerManager {
    public final NetworkProbe server = NetworkProbe.Holder.INSTANCE;

    public static class Holder {
        public static final ServerManager instance = new ServerManager();
    }
}
