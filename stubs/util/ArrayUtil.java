package util;

import androidx.media3.common.util.Util;

/** Facade for media3's Util.binarySearchCeil under the name the decompiled files use. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** Util.binarySearchCeil(array, value, inclusive, false): the result may be array.length. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}
