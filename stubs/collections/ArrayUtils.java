package collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * Facade for the shrunk kotlin.collections array helpers that the decompiled files call under
 * this name; each member hands on to ArraysKt (or CollectionsKt for a list).
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** array.first() */
    public static int first(int[] array) {
        return ArraysKt.first(array);
    }

    /** array.first() */
    public static <T> T first(T[] array) {
        return ArraysKt.first(array);
    }

    /** list.first() */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** array.last() */
    public static int last(int[] array) {
        return ArraysKt.last(array);
    }

    /** array.copyOfRange(from, to) */
    public static float[] copyOfRange(float[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** array.copyOfRange(from, to) */
    public static float[] copyRange(float[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** array.sliceArray(indices) */
    public static float[] sliceArray(float[] array, IntRange indices) {
        return ArraysKt.sliceArray(array, indices);
    }

    /** array.sliceArray(indices) */
    public static short[] sliceArray(short[] array, IntRange indices) {
        return ArraysKt.sliceArray(array, indices);
    }

    /** array.asIterable() */
    public static Iterable<Byte> asIterable(byte[] array) {
        return ArraysKt.asIterable(array);
    }
}
