/*
 * Holds one protobuf message either as serialized bytes or as a parsed MessageLite, and parses the
 * bytes only when the value is first requested. getValue calls ensureInitialized, which uses
 * double-checked locking on the volatile value field so that only one thread parses. setValue
 * replaces both forms at once by dropping the bytes and marking the message as held.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public class LazyField {

    public volatile MessageLite value;

    public ExtensionRegistryLite extensionRegistry;

    // Serialized form, used while hasValue is false.
    public ByteString delayedBytes;

    public volatile boolean hasValue;

    /**
     * Once a message is held, its own size is used; otherwise the byte length is used. After a
     * successful lazy parse hasValue stays false, so the byte length keeps being reported.
     */
    public int getSerializedSize() {
        if (hasValue) {
            return value.getSerializedSize();
        }
        return delayedBytes.size();
    }

    // Parses delayedBytes on first access, or falls back to the default instance.
    public void ensureInitialized(final MessageLite defaultInstance) {
        if (value != null) {
            return;
        }
        // The second null check under the lock stops a thread that waited on the lock from parsing
        // a value that another thread already set.
        synchronized (this) {
            if (value != null) {
                return;
            }
            try {
                if (delayedBytes != null) {
                    final Parser parser = defaultInstance.getParserForType();
                    // Parsing uses the stored extension registry, so extensions are only
                    // recognised if a registry was set before the first access.
                    value = (MessageLite) parser.parseFrom(delayedBytes, extensionRegistry);
                } else {
                    value = defaultInstance;
                    hasValue = true;
                }
            } catch (final IOException e) {
                // A parse failure falls back to the default instance without setting hasValue.
                value = defaultInstance;
            }
        }
    }

    public MessageLite getValue(MessageLite defaultInstance) {
        ensureInitialized(defaultInstance);
        return value;
    }

    /**
     * Returns the previous message, which is null if none was parsed or set, and clears the bytes
     * so they can no longer override the new value.
     */
    public MessageLite setValue(final MessageLite value) {
        final MessageLite originalValue = this.value;
        this.value = value;
        delayedBytes = null;
        hasValue = true;
        return originalValue;
    }
}
