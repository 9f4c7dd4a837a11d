package arrays;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

/** Facade for kotlin.collections.ArraysKt under this name: concat/concatFloats -> plus, slice/sliceFloats -> sliceArray. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static float[] concat(float[] first, float[] second) {
        return ArraysKt.plus(first, second);
    }

    public static float[] slice(float[] array, IntRange indices) {
        return ArraysKt.sliceArray(array, indices);
    }

    public static float[] concatFloats(float[] first, float[] second) {
        return ArraysKt.plus(first, second);
    }

    public static float[] sliceFloats(float[] array, IntRange indices) {
        return ArraysKt.sliceArray(array, indices);
    }
}
