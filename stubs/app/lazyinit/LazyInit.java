package app.lazyinit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Facade for kotlin.LazyKt (GL renderer lazy values). */
public final class LazyInit {
    private LazyInit() {
    }

    public static Lazy of(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
