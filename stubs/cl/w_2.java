package cl;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Facade for the obfuscated holder of Kotlin's EmptyMap that the files name cl.w_2: q is kotlin.collections.MapsKt.emptyMap(). */
public final class w_2 {
    public static final Map q = MapsKt.emptyMap();

    private w_2() {
    }
}
