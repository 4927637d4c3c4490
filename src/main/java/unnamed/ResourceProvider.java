/*
 * Declares a provider interface, built on BaseProvider, that exposes an overriding utility and
 * configuration keys. Its nested singleton holds one shared default Options2 built from the
 * ConfigKeys defaults and reachable through DEFAULTS.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

import org.jetbrains.annotations.NotNull;

public interface ResourceProvider extends BaseProvider {

	@NotNull
	OverridingUtil getOverridingUtil();

	@NotNull
	ConfigKeys getOptions();

	/**
	 * Statics and "default values" for {@link ResourceProvider}.
	 */
	final class Defaults {

		public static final ResourceProvider.Defaults INSTANCE = new ResourceProvider.Defaults();

		@NotNull
		public static final Options2 DEFAULT_OPTIONS = new Options2(ConfigKeys.Defaults.INSTANCE, null, 2, null);

		@NotNull
		public final Options2 getDefaultOptions() {
			return DEFAULT_OPTIONS;
		}
	}

	@NotNull
	ResourceProvider.Defaults DEFAULTS = ResourceProvider.Defaults.INSTANCE;
}
