/*
 * Describes something callable by its member, return type and parameter types; call takes the
 * arguments as one array.
 */
package unnamed

import java.lang.reflect.Type

interface Caller<out M> {
    val member: M?
    val returnType: Type
    val parameterTypes: List<Type>

    fun call(args: Array<*>): Any?
}
