package errors;

import kotlin.collections.CollectionsKt;

/** Facade for Kotlin's collection index checks under the name the files use (errors.IndexErrors). */
public final class IndexErrors {
    private IndexErrors() {
    }

    /** CollectionsKt.throwIndexOverflow */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
