/*
 * Extends TypeProviderBase by exposing a Class object as targetClass.
 */
package unnamed

/**
 * 提供目标 Class
 */
interface TypeProvider : TypeProviderBase {
    val targetClass: Class<*>
}
