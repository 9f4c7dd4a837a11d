package ol;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Facade for kotlin.jvm.internal.Reflection under its R8 name: a -> getOrCreateKotlinClass (the
 * KClass of a Java class, as Kotlin's {@code x::class} compiles to).
 */
public final class b0_2 {
    private b0_2() {
    }

    public static KClass a(Class jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
