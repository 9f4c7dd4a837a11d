package delegates;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Facade for kotlin's lazy under the name the export controller uses. */
public final class Lazies {
    private Lazies() {
    }

    /** LazyKt.lazy */
    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
