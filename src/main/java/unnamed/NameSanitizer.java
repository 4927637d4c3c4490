/*
 * Replaces every character that is not a Unicode letter or digit with an underscore, so "my-app
 * v2" becomes "my_app_v2".
 */
package unnamed;

import kotlin.jvm.JvmStatic;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class NameSanitizer {
    @NotNull
    public static final NameSanitizer INSTANCE = new NameSanitizer();
    @NotNull
    public static final Regex invalidCharRegex = new Regex("[^\\p{L}\\p{Digit}]");

    @JvmStatic
    @NotNull
    public static final String sanitize(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Each invalid character becomes one underscore, so the output has the same length as the
        // input.
        return invalidCharRegex.replace(name, "_");
    }
}
