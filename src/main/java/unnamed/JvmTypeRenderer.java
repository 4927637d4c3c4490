/*
 * Builds the descriptor by recursion: each array level adds a leading bracket, primitives use
 * their descriptor letter, and anything else becomes L, the internal name, then a semicolon.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

// Writes a type as a JVM descriptor.
public final class JvmTypeRenderer {
    public static final JvmTypeRenderer INSTANCE = new JvmTypeRenderer();

    public String render(JvmSignatureType type) {
        if (type instanceof JvmSignatureType.ArrayType) {
            return "[" + render(((JvmSignatureType.ArrayType) type).getElementType());
        }
        if (type instanceof JvmSignatureType.PrimitiveType) {
            JvmPrimitiveType primitive = ((JvmSignatureType.PrimitiveType) type).getPrimitiveType();
            // A primitive type with no JvmPrimitiveType is written as V, and int[][] renders as
            // [[I.
            return primitive == null ? "V" : primitive.getDesc();
        }
        // Any type that is neither array nor primitive is cast to ObjectType.
        return "L" + ((JvmSignatureType.ObjectType) type).getInternalName() + ";";
    }
}
