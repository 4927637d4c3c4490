package unnamed;

public interface TypedConverter<P, R> extends Converter2<P, R> {
}
