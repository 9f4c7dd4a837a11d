package f8;

import kotlin.collections.MapsKt;

/**
 * Facade for kotlin.collections.MapsKt under the name the decompiled files use.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
