package util;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Facade for the obfuscated static helpers the storyboard renderer calls as {@code util.CoreUtils}.
 * Each member hands on to the real library.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** kotlin.lazy (synchronized). */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
