package kotlinutil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Facade for kotlin's LazyKt under the name the files use: lazy -> LazyKt.lazy(initializer). */
public final class LazyHelpers {
    private LazyHelpers() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
