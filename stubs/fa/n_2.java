package fa;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Facade for the obfuscated Kotlin collections helper the decompiled code calls as fa.n_2:
 * N(array) is listOf(vararg elements) (a fixed-size list view of the array).
 */
public final class n_2 {
    private n_2() {
    }

    public static List N(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** f0 -> kotlin.collections throwIndexOverflow (an indexed loop's counter passed Integer.MAX_VALUE). */
    public static void f0() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
