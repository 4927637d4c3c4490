package com.zx.network;

import java.io.IOException;

/**
 * One step of a call: sees the request and gives back the response, most often by letting the rest of the chain proceed.
 */
public interface Interceptor {
    Response2 intercept(Chain chain) throws IOException;

    /** The rest of the steps of a call. */
    interface Chain {
    }
}
