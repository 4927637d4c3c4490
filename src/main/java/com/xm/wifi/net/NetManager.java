package com.xm.wifi.net;

import com.blizzard.tool.network.response.IResponse;

/** Checks a server answer before it is handed to its callback: an answer without data is a failure. */
public final class NetManager {

    private static final NetManager instance = new NetManager();

    public static NetManager getInstance() {
        return instance;
    }

    public boolean checkResponse(Object data, IResponse<?> callback, String key) {
        if (data == null) {
            callback.onFailure("-1", key);
            return false;
        }
        return true;
    }
}
