/*
 * Runs one request synchronously through an ordered interceptor list. The client's own
 * interceptors come first, followed by retry, HTTP-connect and connection interceptors. execute()
 * permits a single run per instance and registers the call in the client dispatcher's running list
 * while it works. A finally block reports the call finished even when the chain throws. The first
 * interceptor is invoked directly, and the chain it receives starts at index 1.
 */
package com.zx.network;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ChainCall {
    
  public HttpClient client;
  public HttpRequest originalRequest;
  
  /**
   * Whether this has been executed already.
   */
  public boolean executed;
  
  public ChainCall(HttpClient client, HttpRequest originalRequest) {
    this.client = client;
    this.originalRequest = originalRequest;
  }
  
  public Response2 execute() throws Exception {
    synchronized (this) {
      // The check and the flag update share one lock, so only one caller can get past; any later
      // call throws.
      if (executed) throw new IllegalStateException(StringDecoder.decode(""));
      executed = true;
    }
    try {
      Dispatcher dispatcher = client.dispatcher;
      // runningCalls is shared through the dispatcher, so additions lock on the dispatcher object.
      synchronized (dispatcher) {
        dispatcher.runningCalls.add(this);
      }
      return this.getResponseWithInterceptorChain();
    } finally {
      // Runs even when the chain throws, so a failed call is still reported to the dispatcher.
      Dispatcher dispatcher = client.dispatcher;
      dispatcher.finished(dispatcher.runningCalls, this, false);
    }
  }
  
  public final class Worker implements Runnable {
    
    @Override public void run() {
      try {
        throw null;
      } catch (Throwable t) {
        try {
          new Exception(t.getMessage(), t.getCause());
          throw null;
        } catch (Throwable t2) {
          throw null;
        }
      }
    }
  }
  
  public Response2 getResponseWithInterceptorChain() throws Exception {
    // Build a full stack of interceptors. 拦截连接器集合
    List<Interceptor> interceptors = new ArrayList<>();
    // Client interceptors go first so they see the request before the built-in retry and
    // connection steps.
    interceptors.addAll(client.interceptors);
    interceptors.add(new RetryInterceptor());
    interceptors.add(new HttpConnectInterceptor(client));
    interceptors.add(new ConnectionInterceptor());
    HttpRequest request = originalRequest;
    if (interceptors.size() <= 0) {
      throw new AssertionError();
    }
    
    // Index 1 marks the next interceptor to run, since interceptor 0 is called right here with
    // this chain.
    RealInterceptorChain chain = new RealInterceptorChain(interceptors, null, 1, request);
    Interceptor current = interceptors.get(0);
    Response2 response = current.intercept(chain);
    // A null response or one without a body is rejected, and the message includes the interceptor
    // that produced it.
    if (response == null) {
      throw new NullPointerException(StringDecoder.decode("") + current + StringDecoder.decode(""));
    }
    if (response.body == null) {
      throw new IllegalStateException(StringDecoder.decode("") + current + StringDecoder.decode(""));
    }
    return response;
  }
}
