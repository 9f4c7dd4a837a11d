package vl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Facade for kotlin-stdlib helpers under the shrunk name the files use: x0 -> kotlin.LazyKt.lazy. */
public final class e0_2 {
    private e0_2() {
    }

    public static Lazy x0(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
