package checks;

import kotlin.collections.CollectionsKt;

/** Facade under the name AudioPlayerController calls: hands on to kotlin.collections.CollectionsKt. */
public final class CountChecks {
    private CountChecks() {
    }

    /** CollectionsKt.throwCountOverflow() (a count over Int.MAX_VALUE) */
    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
