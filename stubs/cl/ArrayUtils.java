package cl;

import kotlin.collections.ArraysKt;

/**
 * Facade for Kotlin's array helpers under the name the files use (cl.ArrayUtils): the destructuring
 * of an IntArray pair (component1/component2, inline in the standard library) and ArraysKt.indexOf.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** IntArray.component1(): the first element (x of a view location). */
    public static int getX(int[] array) {
        return array[0];
    }

    /** IntArray.component2(): the second element (y of a view location). */
    public static int getY(int[] array) {
        return array[1];
    }

    /** ArraysKt.indexOf */
    public static <T> int indexOf(T element, T[] array) {
        return ArraysKt.indexOf(array, element);
    }
}
