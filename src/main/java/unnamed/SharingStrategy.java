/*
 * Turns the live subscriber count of a shared flow into a flow of kotlinx SharingCommand values,
 * which decide when sharing starts and stops.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StartedLazily;

import org.jetbrains.annotations.NotNull;

public interface SharingStrategy {
	/**
	 * Gives access to the Eagerly and Lazily presets through Companion, as Kotlin callers would
	 * see them.
	 */
	Presets Companion = Presets.Companion;

	@NotNull Flow<SharingCommand> toCommands(@NotNull StateFlow<Integer> subscriptionCount);

	public static final class Presets {
		public static final Presets Companion = new Presets();
		@NotNull
		public static final SharingStrategy Eagerly = new EagerSharingStrategy();
		@NotNull
		public static final SharingStrategy Lazily = new StartedLazily();

		@NotNull
		public final SharingStrategy getLazily() {
			return Lazily;
		}

		@NotNull
		public final SharingStrategy getEagerly() {
			return Eagerly;
		}
	}
}
