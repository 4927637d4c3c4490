package unnamed;

public interface Resolver {
    Resolution resolve(Request request);
}
