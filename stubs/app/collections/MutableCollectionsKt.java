package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Facade for kotlin.collections' MutableCollections helpers under the name the files use.
 */
public final class MutableCollectionsKt {
    private MutableCollectionsKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean removeAll(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, (Function1<Object, Boolean>) predicate);
    }
}
