package unnamed;

/** The module services, looked up by their interface: the same registry as {@link ServiceLocator}. */
public class ModuleRegistry extends ServiceLocator {
}
