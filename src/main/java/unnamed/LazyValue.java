/*
 * Caches the first non-null value from create; once it is set, later getValue arguments are
 * ignored, and a null result is retried.
 */
package unnamed;

abstract public class LazyValue<T> {
    volatile public T t;
    // double-checked lazy creation
    final public T getValue(Object... objArr) {
        if(t==null){
            synchronized (this){
                if(t==null){
                    t= create(objArr);
                }
            }
        }
        return t;
    }
    abstract public T create(Object... objArr);
}
