package unnamed

import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

open class ReflectionFactory {
    open fun createKotlinClass(cls: Class<*>): ItemGroup = ClassRef(cls)

    open fun createKotlinPackage(cls: Class<*>, moduleName: String): DeclarationContainer =
        PackageRef(cls, moduleName)

    open fun function(f: FunctionReference): FunctionModifiers = f

    open fun property0(p: PropertyReference0): Provider = p

    open fun mutableProperty0(p: MutablePropertyReference0): SetterProvider = p

    open fun property1(p: PropertyReference1): Provider1 = p

    open fun mutableProperty1(p: MutablePropertyReference1): SetterProvider1 = p

    open fun property2(p: PropertyReference2): Provider2 = p

    open fun mutableProperty2(p: MutablePropertyReference2): SetterProvider2 = p

    @SinceKotlin("1.1")
    open fun lambdaSignature(lambda: Lambda<*>): String = renderFunctionName(lambda)

    @SinceKotlin("1.3")
    open fun renderFunctionName(lambda: FunctionType): String {
        val reflectedSuperType = lambda.javaClass.genericInterfaces[0].toString()

        return if (reflectedSuperType.startsWith("kotlin.jvm.functions."))
            reflectedSuperType.substring("kotlin.jvm.functions.".length)
        else
            reflectedSuperType
    }
}
