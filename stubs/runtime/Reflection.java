package runtime;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KProperty1;

/** Facade for kotlin.jvm.internal.Reflection under this name: property -> property1. */
public final class Reflection {
    private Reflection() {
    }

    public static KProperty1 property(PropertyReference1 reference) {
        return kotlin.jvm.internal.Reflection.property1(reference);
    }
}
