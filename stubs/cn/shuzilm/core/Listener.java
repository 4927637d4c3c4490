package cn.shuzilm.core;

/** Stand-in for the Shuzilm device-ID SDK's (cn.shuzilm.core, not served) answer callback. */
public interface Listener {

    void handler(String value);
}
