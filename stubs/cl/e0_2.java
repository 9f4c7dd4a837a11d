package cl;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Facade for the obfuscated holder of Kotlin's set helpers that the files name cl.e0_2. */
public final class e0_2 {
    private e0_2() {
    }

    /** kotlin.collections.SetsKt.plus(Set, element): a new set with the element added. */
    public static <T> Set<T> Z1(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
