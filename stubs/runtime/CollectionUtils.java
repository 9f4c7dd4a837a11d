package runtime;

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
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** CollectionsKt.joinToString with the default arguments */
    public static <T> String joinToString(Iterable<? extends T> iterable) {
        return CollectionsKt.joinToString(iterable, ", ", "", "", -1, "...", null);
    }

    /** CollectionsKt.joinToString with Kotlin's default-argument mask (bit 0 separator, 1 prefix, 2 postfix, 5 transform) */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(iterable, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
