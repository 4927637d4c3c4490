package unnamed;

import kotlin.jvm.functions.Function0;

/** A callback that is invoked with nothing and gives back a value (Kotlin's {@code () -> T}). */
public interface Callback3<T> extends Function0<T> {

    T invoke();
}
