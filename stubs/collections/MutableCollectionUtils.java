package collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Facade for kotlin.collections' addAll under the name the export controller uses. */
public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    /** Adds every element of source to destination (CollectionsKt.addAll). */
    public static boolean addAll(Iterable source, Collection destination) {
        return CollectionsKt.addAll(destination, source);
    }
}
