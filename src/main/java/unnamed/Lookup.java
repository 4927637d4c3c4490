package unnamed;

/** Finds, in an object's graph of fields, the value a converter makes of one of them. */
public interface Lookup<T> {
    @SuppressWarnings("unchecked")
    default T find(Object root, Converter<T> converter) {
        return (T) serialize(root, converter);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    default Object serialize(Object root, Converter converter) {
        return find(root, converter);
    }
}
