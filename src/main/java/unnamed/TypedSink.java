package unnamed;

public interface TypedSink<T> extends Callback3<T> {
}
