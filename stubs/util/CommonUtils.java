package util;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Facade under the name FilterViewHolder uses: lazy -> kotlin.LazyKt.lazy; toText ->
 * String.valueOf (Kotlin's Float.toString() for a text field).
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** kotlin.lazy */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** value.toString() of a Kotlin Float */
    public static String toText(float value) {
        return String.valueOf(value);
    }
}
