package cl;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Facade for Kotlin's set helpers that the files name cl.FileExtensionsKt. */
public final class FileExtensionsKt {
    private FileExtensionsKt() {
    }

    /** kotlin.collections.SetsKt.plus(Set, element): a new set with the element added. */
    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
