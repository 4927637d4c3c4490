package unnamed;

import java.lang.reflect.Method;

/** Calls an object's method that takes no argument, by its name, through reflection. */
public final class ReflectionHelper {

    public static Object invoke(String methodName, Object target) throws Exception {
        Method method = target.getClass().getMethod(methodName);
        method.setAccessible(true);
        return method.invoke(target);
    }
}
