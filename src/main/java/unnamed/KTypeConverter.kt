/*
 * Converts an ItemNode to a Java reflection Type by reading javaType through KTypeImpl and falling
 * back to the ItemNode extension when that is null.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.jvm.internal.KTypeImpl

fun ItemNode.toJavaType(): Type {
    // The cast throws ClassCastException if the receiver is not a KTypeImpl.
    val kTypeImpl = (this as KTypeImpl).javaType
    // 转回 ItemNode，以调用扩展属性而非 KTypeImpl 的成员
    return kTypeImpl ?: (this as ItemNode).javaType
}
