package collections;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Facade for kotlin.collections.MapsKt under the name the decompiled files use. */
public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> HashMap<K, V> toHashMap(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }

    /** map.toMutableMap(): a LinkedHashMap copy. */
    public static <K, V> java.util.LinkedHashMap<K, V> toMutableMap(java.util.Map<? extends K, ? extends V> map) {
        return new java.util.LinkedHashMap<>(map);
    }
}
