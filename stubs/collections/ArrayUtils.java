package collections;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

/** Facade for kotlin.collections' float array helpers under the name the resamplers use. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** ArraysKt.copyOfRange */
    public static float[] copyOfRange(float[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** ArraysKt.sliceArray */
    public static float[] sliceArray(float[] array, IntRange indices) {
        return ArraysKt.sliceArray(array, indices);
    }
}
