/*
 * Extension helpers on TaggedValue that check whether its SafeValue is a ValidatableToken that
 * reports itself valid.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationUtilsKt {
    public static final boolean isValid(@NotNull TaggedValue taggedValue) {
        Intrinsics.checkNotNullParameter(taggedValue, "<this>");
        SafeValue value = taggedValue.getSafeValue();
        ValidatableToken validatableToken = value instanceof ValidatableToken ? (ValidatableToken) value : null;
        // Any value that is not a token counts as invalid.
        return validatableToken == null ? false : validatableToken.isValid();
    }

    @Nullable
    public static final ValidatableToken getValidOrNull(@NotNull TaggedValue taggedValue) {
        Intrinsics.checkNotNullParameter(taggedValue, "<this>");
        SafeValue value = taggedValue.getSafeValue();
        ValidatableToken v = value instanceof ValidatableToken ? (ValidatableToken) value : null;
        // Keeps the token only when it is valid, so callers get a usable token or null.
        if (v != null) {
            if (!v.isValid()) {
                v = null;
            }
        }
        return v;
    }
}
