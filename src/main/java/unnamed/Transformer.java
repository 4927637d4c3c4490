package unnamed;

public interface Transformer<A, B> {
}
