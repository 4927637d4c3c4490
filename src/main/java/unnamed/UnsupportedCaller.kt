/*
 * Caller for declarations that cannot be invoked: every call throws UnsupportedOperationException,
 * and it reports no member, a void return type and no parameters.
 */
package unnamed

import java.lang.reflect.Type

internal object UnsupportedCaller : Caller<Nothing> {
    override fun call(args: Array<*>): Any? =
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")

    override val member: Nothing? get() = null
    override val returnType: Type
        get() = Void.TYPE
    override val parameterTypes: List<Type>
        get() = emptyList()
}
