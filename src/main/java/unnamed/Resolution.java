package unnamed;

/** What a {@link Resolver} makes of a request. */
public class Resolution {
}
