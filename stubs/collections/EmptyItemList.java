package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Facade for kotlin's EmptyList instance under the name the export controller uses. */
public final class EmptyItemList {
    private EmptyItemList() {
    }

    /** CollectionsKt.emptyList() (kotlin.collections.EmptyList) */
    public static final List INSTANCE = CollectionsKt.emptyList();
}
