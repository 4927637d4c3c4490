/*
 * Resets AppGlobals.configVersion to 0, then asks the ServerManager singleton's server to ping
 * with argument 0, reporting any throwable to ErrorReporter.
 */
package com.zx.network;

import unnamed.StringDecoder;

public class PingTask implements Runnable{
    public PingTask(SaidManager iceManager) {

    }

    @Override
    public void run() {
        try {
            AppGlobals.configVersion = 0;
            ServerManager.Holder.instance.server.ping(0);
        } catch (Throwable t) {
            ErrorReporter.report(t, TextBuilder.of(StringDecoder.decode("")));
        }
    }
}
