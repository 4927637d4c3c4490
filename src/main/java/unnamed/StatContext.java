package unnamed;

/** What a {@link StatCacheTask} reports its cached statistics for (its callers pass it on, nothing more). */
public interface StatContext {
}
