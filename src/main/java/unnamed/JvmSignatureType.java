/*
 * Models JVM types with three final subclasses: PrimitiveType wraps a JvmPrimitiveType, ObjectType
 * holds an internal class name, and ArrayType nests an element type, so multi-dimensional arrays
 * become chains of ArrayType. Eight shared PrimitiveType constants are created once and handed out
 * by the Companion getters instead of building new instances. toString delegates to
 * JvmTypeRenderer, so the text form of every subclass comes from one place.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class JvmSignatureType {

  public JvmSignatureType() {
  }

  /**
   * Every subclass calls this with a null marker; the marker is ignored and construction goes on
   * as in the no-argument constructor.
   */
  public JvmSignatureType(ConstructorMarker marker) {
    this();
  }

  @Override
  @NotNull
  public String toString() {
    // Rendering lives in JvmTypeRenderer, so the subclasses do not override toString.
    return JvmTypeRenderer.INSTANCE.render(this);
  }

  /**
   * Shared instances for the eight primitive kinds. The Companion getters return these same
   * objects, so values taken from here can be compared by identity, while a PrimitiveType built
   * directly through its public constructor is a separate object.
   */
  @NotNull
  public static final JvmSignatureType.PrimitiveType BOOLEAN =
      new JvmSignatureType.PrimitiveType(JvmPrimitiveType.BOOLEAN);
  @NotNull
  public static final JvmSignatureType.PrimitiveType CHAR =
      new JvmSignatureType.PrimitiveType(JvmPrimitiveType.CHAR);
  @NotNull
  public static final JvmSignatureType.PrimitiveType BYTE =
      new JvmSignatureType.PrimitiveType(JvmPrimitiveType.BYTE);
  @NotNull
  public static final JvmSignatureType.PrimitiveType SHORT =
      new JvmSignatureType.PrimitiveType(JvmPrimitiveType.SHORT);
  @NotNull
  public static final JvmSignatureType.PrimitiveType INT =
      new JvmSignatureType.PrimitiveType(JvmPrimitiveType.INT);
  @NotNull
  public static final JvmSignatureType.PrimitiveType FLOAT =
      new JvmSignatureType.PrimitiveType(JvmPrimitiveType.FLOAT);
  @NotNull
  public static final JvmSignatureType.PrimitiveType LONG =
      new JvmSignatureType.PrimitiveType(JvmPrimitiveType.LONG);
  @NotNull
  public static final JvmSignatureType.PrimitiveType DOUBLE =
      new JvmSignatureType.PrimitiveType(JvmPrimitiveType.DOUBLE);
  /**
   * Built with a null marker; it only returns the primitive constants above.
   */
  @NotNull
  public static final JvmSignatureType.Companion Companion = new JvmSignatureType.Companion(null);

  public static final class PrimitiveType extends JvmSignatureType {

    /**
     * Nullable, so a PrimitiveType can exist without a JvmPrimitiveType; the eight shared
     * constants each pass a JvmPrimitiveType enum constant.
     */
    @Nullable
    public final JvmPrimitiveType primitiveType;

    @Nullable
    public final JvmPrimitiveType getPrimitiveType() {
      return this.primitiveType;
    }

    public PrimitiveType(@Nullable JvmPrimitiveType primitiveType) {
      super((ConstructorMarker) null);
      this.primitiveType = primitiveType;
    }
  }

  public static final class ObjectType extends JvmSignatureType {

    /**
     * Stored exactly as passed in, with no validation or normalisation.
     */
    @NotNull
    public final String internalName;

    @NotNull
    public final String getInternalName() {
      return this.internalName;
    }

    public ObjectType(@NotNull String internalName) {
      super((ConstructorMarker) null);
      this.internalName = internalName;
    }
  }

  public static final class ArrayType extends JvmSignatureType {

    /**
     * The element type may itself be an ArrayType; for example, int[][] is an ArrayType whose
     * element is an ArrayType of INT.
     */
    @NotNull
    public final JvmSignatureType elementType;

    @NotNull
    public final JvmSignatureType getElementType() {
      return this.elementType;
    }

    public ArrayType(@NotNull JvmSignatureType elementType) {
      super((ConstructorMarker) null);
      this.elementType = elementType;
    }
  }

  public static final class Companion {

    @NotNull
    public final JvmSignatureType.PrimitiveType getBoolean() {
      return JvmSignatureType.BOOLEAN;
    }

    @NotNull
    public final JvmSignatureType.PrimitiveType getChar() {
      return JvmSignatureType.CHAR;
    }

    @NotNull
    public final JvmSignatureType.PrimitiveType getByte() {
      return JvmSignatureType.BYTE;
    }

    @NotNull
    public final JvmSignatureType.PrimitiveType getShort() {
      return JvmSignatureType.SHORT;
    }

    @NotNull
    public final JvmSignatureType.PrimitiveType getInt() {
      return JvmSignatureType.INT;
    }

    @NotNull
    public final JvmSignatureType.PrimitiveType getFloat() {
      return JvmSignatureType.FLOAT;
    }

    @NotNull
    public final JvmSignatureType.PrimitiveType getLong() {
      return JvmSignatureType.LONG;
    }

    @NotNull
    public final JvmSignatureType.PrimitiveType getDouble() {
      return JvmSignatureType.DOUBLE;
    }

    public Companion() {
    }

    public Companion(ConstructorMarker marker) {
      this();
    }
  }
}
