package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Facade for kotlin's EmptyList instance under the name the frame grabber uses. */
public final class EmptyItems {
    private EmptyItems() {
    }

    /** CollectionsKt.emptyList() (kotlin.collections.EmptyList) */
    public static final List instance = CollectionsKt.emptyList();
}
