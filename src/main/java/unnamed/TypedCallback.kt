package unnamed

import java.lang.reflect.Type
import kotlin.SinceKotlin
import kotlin.reflect.KType

@SinceKotlin("1.4")
public interface TypedCallback : KType {

    /**
     * Java reflection type behind this instance, if one is available.
     */
    public val type: Type?
}
