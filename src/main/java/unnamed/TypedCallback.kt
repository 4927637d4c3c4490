package unnamed

import java.lang.reflect.Type
import kotlin.SinceKotlin

@SinceKotlin("1.4")
public interface TypedCallback : Encoder {

    /**
     * Java reflection type behind this instance, if one is available.
     */
    public val type: Type?
}
