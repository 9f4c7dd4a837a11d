package util;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Facade for kotlin.collections.ArraysKt under the name the decompiled files use.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** ArraysKt.toList */
    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
