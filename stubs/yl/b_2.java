package yl;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Facade for the shrunk getOrCreateKotlinClass helper under the name the files use:
 * a -> kotlin.jvm.internal.Reflection.getOrCreateKotlinClass.
 */
public final class b_2 {
    private b_2() {
    }

    /** Reflection.getOrCreateKotlinClass */
    public static KClass a(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
