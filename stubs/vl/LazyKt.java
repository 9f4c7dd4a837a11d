package vl;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Facade for kotlin.LazyKt under the name the decompiled files use.
 */
public final class LazyKt {
    private LazyKt() {
    }

    /** kotlin.lazy */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** kotlin.lazy */
    public static <T> Lazy<T> x0(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
