/*
 * Kotlin-style factory: the static createView delegates to the Companion singleton. The Companion
 * checks that context and container are non-null and returns a new AdViewImpl typed as
 * ParticleEmitter.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewFactory {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Constructor taking a DefaultConstructorMarker, used only by the static field above; the
         * marker is ignored and the no-argument constructor runs.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final ParticleEmitter createView(@NotNull Context context, @NotNull ViewGroup container) {
            // A null context or container throws here before any view is built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(container, "container");
            return new AdViewImpl(context, container);
        }
    }

    @NotNull
    public static ParticleEmitter createView(@NotNull Context context, @NotNull ViewGroup container) {
        return Companion.createView(context, container);
    }
}
