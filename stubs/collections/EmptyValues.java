package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Facade for kotlin's EmptyList instance under the name VideoFrameGrabber uses. */
public final class EmptyValues {
    private EmptyValues() {
    }

    /** CollectionsKt.emptyList() (kotlin.collections.EmptyList) */
    public static final List INSTANCE = CollectionsKt.emptyList();
}
