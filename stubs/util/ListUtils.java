package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Facade for kotlin.collections.CollectionsKt under the name the decompiled files use.
 */
@SuppressWarnings("unchecked")
public final class ListUtils {
    private ListUtils() {
    }

    /** CollectionsKt.firstOrNull: null for an empty collection (VeldaDexItemFactory's user preset with no thumb yet) */
    public static <T> T first(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }
}
