package km;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

/**
 * Facade for kotlin-reflect's ReflectClassUtilKt under the shrunk name the files use: b -> getDesc.
 */
public final class c_2 {
    private c_2() {
    }

    /** ReflectClassUtilKt.getDesc */
    public static String b(Class<?> cls) {
        return ReflectClassUtilKt.getDesc(cls);
    }
}
