package libcalls;

import java.lang.reflect.Method;

/**
 * Hands an R8-merged library lambda on to the private library method it stood for (one argument), by
 * reflection: used where the library offers no public way to the same step.
 */
public final class PrivateCalls {
    private PrivateCalls() {
    }

    public static void call(Object owner, String methodName, Class<?> parameterType, Object argument) {
        try {
            Method method = owner.getClass().getDeclaredMethod(methodName, parameterType);
            method.setAccessible(true);
            method.invoke(owner, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(methodName, e);
        }
    }
}
