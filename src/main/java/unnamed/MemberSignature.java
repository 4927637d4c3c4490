/*
 * Wraps a reflective method or constructor as a GenericDeclaration, with the declaring class
 * narrowed to a supertype of T by an unchecked cast. The method variant reports only the method's
 * own type parameters. The constructor variant reports the declaring class's parameters followed
 * by the constructor's. For constructors it also works out whether an enclosing instance is passed
 * implicitly and, if so, removes that leading entry from the generic parameter types.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

@Beta
public abstract class MemberSignature<T, R> extends MemberHandle implements GenericDeclaration {

  public <M extends AccessibleObject & Member> MemberSignature(M member) {
    super(member);
  }

  @Override
  public final Class<? super T> getDeclaringClass() {
    return (Class<? super T>) super.getDeclaringClass();
  }

  public static class MethodSignature<T> extends MemberSignature<T, Object> {

    public final Method method;

    public MethodSignature(Method method) {
      super(method);
      this.method = method;
    }

    @Override
    public final TypeVariable<?>[] getTypeParameters() {
      return method.getTypeParameters();
    }
  }

  public static class ConstructorSignature<T> extends MemberSignature<T, T> {

    public final Constructor<?> constructor;

    public ConstructorSignature(Constructor<?> constructor) {
      super(constructor);
      this.constructor = constructor;
    }

    @Override
    public final TypeVariable<?>[] getTypeParameters() {
      // Class parameters come first and then the constructor's own; for example, class Box<A> with
      // a constructor <B> Box(...) yields [A, B].
      TypeVariable<?>[] declaringClassTypeParameters = getDeclaringClass().getTypeParameters();
      TypeVariable<?>[] constructorTypeParameters = constructor.getTypeParameters();
      TypeVariable<?>[] result =
              new TypeVariable<?>[declaringClassTypeParameters.length + constructorTypeParameters.length];
      System.arraycopy(declaringClassTypeParameters, 0, result, 0, declaringClassTypeParameters.length);
      System.arraycopy(constructorTypeParameters, 0, result, declaringClassTypeParameters.length,
              constructorTypeParameters.length);
      return result;
    }

    /**
     * The first entry is dropped only when the generic and raw arrays have equal length and the
     * first raw type is the enclosing class, so an array that already omits the outer instance is
     * returned unchanged.
     */
    public Type[] getExplicitParameterTypes() {
      Type[] types = constructor.getGenericParameterTypes();
      if (types.length > 0 && hasOuterInstance()) {
        Class<?>[] rawTypes = constructor.getParameterTypes();
        if (types.length == rawTypes.length && rawTypes[0] == getDeclaringClass().getEnclosingClass()) {
          return Arrays.copyOfRange(types, 1, types.length);
        }
      }
      return types;
    }

    /**
     * A class declared inside a constructor or a non-static method has an outer instance, and so
     * does a non-static member class. Classes in static methods, static nested classes and
     * top-level classes have none.
     */
    public final boolean hasOuterInstance() {
      Class<?> declaringClass = constructor.getDeclaringClass();
      if (declaringClass.getEnclosingConstructor() != null) {
        return true;
      }
      Method enclosingMethod = declaringClass.getEnclosingMethod();
      if (enclosingMethod != null) {
        return !Modifier.isStatic(enclosingMethod.getModifiers());
      } else {
        return declaringClass.getEnclosingClass() != null
                && !Modifier.isStatic(declaringClass.getModifiers());
      }
    }
  }
}
