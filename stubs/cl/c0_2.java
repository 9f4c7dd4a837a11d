package cl;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Facade for kotlin.collections.MapsKt under its R8 name: J0 -> toMutableMap (a LinkedHashMap copy
 * of the map).
 */
public final class c0_2 {
    private c0_2() {
    }

    public static Map J0(Map map) {
        return MapsKt.toMutableMap(map);
    }
}
