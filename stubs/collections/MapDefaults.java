package collections;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Facade for the obfuscated holder of Kotlin's EmptyMap that the files name collections.MapDefaults: EMPTY is kotlin.collections.MapsKt.emptyMap(). */
public final class MapDefaults {
    public static final Map EMPTY = MapsKt.emptyMap();

    private MapDefaults() {
    }
}
