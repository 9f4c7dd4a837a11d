package maps;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Facade for Kotlin's map builders under the name ValueCallbacks uses: mapOf -> kotlin.collections.MapsKt.mapOf. */
public final class MapUtils {
    private MapUtils() {
    }

    /** MapsKt.mapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
