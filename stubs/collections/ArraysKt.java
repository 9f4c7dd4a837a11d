package collections;

import java.util.List;

/** Facade for kotlin.collections.ArraysKt under the shrunk name the files use (LoadCustomFontsCoroutine). */
public final class ArraysKt {
    private ArraysKt() {
    }

    /** Array.toList() */
    public static <T> List<T> v1(T[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
