/*
 * Gives a Kotlin Function0 returning T a generic interface name without adding members.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface TypedSink<T> extends Function0<T> {
}
