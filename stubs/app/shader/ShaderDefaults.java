package app.shader;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Facade for the obfuscated holder of Kotlin's EmptyMap that the files name app.shader.ShaderDefaults: the empty map of kotlin.collections.MapsKt.emptyMap(). */
public final class ShaderDefaults {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
