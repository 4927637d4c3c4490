package unnamed

import kotlin.reflect.KCallable

internal interface FunctionModifiers<out R> : KCallable<R>, Function<R> {

    /**
     * Whether the function has `suspend` modifier.
     */
    override val isSuspend: Boolean

    /**
     * Whether the function is an `operator`.
     */
    val isOperator: Boolean

    /**
     * Whether the function is an `infix`.
     */
    val isInfix: Boolean

    /**
     * Whether the function is `external`.
     */
    val isExternal: Boolean

    /**
     * Whether the function has `inline` modifier.
     */
    val isInline: Boolean
}
