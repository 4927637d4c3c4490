package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The report's remote-config keys: the key in use and the keys known valid. Nothing here fetches keys from a
 * server (none is known), so a fetch answers at once with the key in use.
 */
public final class RemoteConfig {

    private static final RemoteConfig instance = new RemoteConfig();

    private volatile String currentKey;
    private final Set<String> validKeys = Collections.synchronizedSet(new LinkedHashSet<>());

    public static RemoteConfig getInstance() {
        return instance;
    }

    public String getCurrentKey() {
        return currentKey;
    }

    public Set<String> getValidKeys() {
        return validKeys;
    }

    /** Tells the callback the key in use once the keys are known. */
    public void fetch(Context context, ValueConsumer<String> callback) {
        callback.accept(currentKey);
    }
}
