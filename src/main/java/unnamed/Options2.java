package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Options2 {
    public final ConfigKeys keys;
    public final Object preparator;

    // Bit 2 of mask: the preparator was left out.
    public Options2(ConfigKeys keys, Object preparator, int mask, DefaultConstructorMarker marker) {
        this.keys = keys;
        this.preparator = (mask & 2) != 0 ? null : preparator;
    }
}
