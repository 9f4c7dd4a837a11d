package defaults;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Facade for the obfuscated holder of Kotlin's EmptyMap that the files name defaults.ShaderDefaults: the empty map of kotlin.collections.MapsKt.emptyMap(). */
public final class ShaderDefaults {
    public static final Map EMPTY = MapsKt.emptyMap();
    public static final Map EMPTY_MAP = MapsKt.emptyMap();
}
