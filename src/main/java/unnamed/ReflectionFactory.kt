/*
 * Supplies default answers for Kotlin's reflection entry points without full reflection. Classes
 * and packages get lightweight reference wrappers, while function and property references are
 * returned as themselves, since those classes already implement the matching K interfaces. Every
 * method is open, so a subclass can return richer objects. A lambda's text comes from its class's
 * first generic interface.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

open class ReflectionFactory {
    open fun createKotlinClass(cls: Class<*>): KClass<*> = ClassReference(cls)

    open fun createKotlinPackage(cls: Class<*>, moduleName: String): KDeclarationContainer =
        PackageReference(cls, moduleName)

    open fun function(f: FunctionReference): KFunction<*> = f

    open fun property0(p: PropertyReference0): KProperty0<*> = p

    open fun mutableProperty0(p: MutablePropertyReference0): KMutableProperty0<*> = p

    open fun property1(p: PropertyReference1): KProperty1<*, *> = p

    open fun mutableProperty1(p: MutablePropertyReference1): KMutableProperty1<*, *> = p

    open fun property2(p: PropertyReference2): KProperty2<*, *, *> = p

    open fun mutableProperty2(p: MutablePropertyReference2): KMutableProperty2<*, *, *> = p

    @SinceKotlin("1.1")
    open fun lambdaSignature(lambda: Lambda<*>): String = renderFunctionName(lambda)

    @SinceKotlin("1.3")
    open fun renderFunctionName(lambda: FunctionBase<*>): String {
        // toString on a generic interface keeps its type arguments.
        val reflectedSuperType = lambda.javaClass.genericInterfaces[0].toString()

        // Strips the package prefix, so kotlin.jvm.functions.Function1<java.lang.String,
        // kotlin.Unit> becomes Function1<java.lang.String, kotlin.Unit>; any other type is
        // returned in full.
        return if (reflectedSuperType.startsWith("kotlin.jvm.functions."))
            reflectedSuperType.substring("kotlin.jvm.functions.".length)
        else
            reflectedSuperType
    }
}
