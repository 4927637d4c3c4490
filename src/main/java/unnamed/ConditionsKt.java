/*
 * Decides whether a tagged value is interactive: visible or flagged and not disabled, or else
 * forced.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionsKt {
	public static final boolean isInteractive(@NotNull TaggedValue it) {
		Intrinsics.checkNotNullParameter(it, "<this>");
		return (ViewState.isVisible(it) || ViewFlags.hasFlag(it)) && !StateChecker.isDisabled(it)
				|| ViewState.isForced(it);
	}
}
