package collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Facade for kotlin.collections' addAll under the name the audio player controller uses. */
public final class MutableCollectionHelpers {
    private MutableCollectionHelpers() {
    }

    /** Adds every element of source to destination (CollectionsKt.addAll). */
    public static boolean addAllTo(Iterable source, Collection destination) {
        return CollectionsKt.addAll(destination, source);
    }
}
