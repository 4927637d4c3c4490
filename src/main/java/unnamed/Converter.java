package unnamed;

/** Makes a value of an object met while searching a graph of fields (null: not this one), and says where to stop. */
public interface Converter<T> {
    T convert(Object object, Class<?> clazz) throws Exception;

    /** Whether the search should not look into objects of this class. */
    boolean shouldStop(Class<?> clazz);

    default boolean isExcluded(Class<?> clazz) {
        return shouldStop(clazz);
    }
}
