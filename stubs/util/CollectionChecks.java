package util;

import kotlin.collections.CollectionsKt;

/** Facade for kotlin.collections.CollectionsKt: throwCountOverflow. */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
