package com.zx.network;

/**
 * The library's components that live as long as the process.
 */
public class AppComponent {
    public final EncryptedCache cache = new EncryptedCache();

    public static class Holder {
        public static final AppComponent INSTANCE = new AppComponent();
    }

    public static class ConfigHolder {
        public static final AppComponent config = Holder.INSTANCE;
    }
}
