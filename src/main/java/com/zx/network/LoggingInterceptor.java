/*
 * Logs method and URL, passes the request on, then logs the response code with the URL, both
 * through the sink's printer at the given priority.
 */
package com.zx.network;

import java.io.IOException;

/**
 * Logs each request and the code of its response at the given priority.
 */
public class LoggingInterceptor implements Interceptor {
    public final LogSink logger;
    public final int priority;

    public LoggingInterceptor(LogSink logger, int priority) {
        this.logger = logger;
        this.priority = priority;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        logger.printer.log(priority, null, realChain.request.method + " " + realChain.request.url, null);
        // If a later step throws, only the request line is logged.
        Response2 response = realChain.proceed(realChain.request, realChain.connection);
        logger.printer.log(priority, null, response.code + " " + realChain.request.url, null);
        return response;
    }
}
