package cl;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Facade for the obfuscated holder of Kotlin's EmptySet that the files name cl.x_2: q is kotlin.collections.SetsKt.emptySet(). */
public final class x_2 {
    public static final Set q = SetsKt.emptySet();

    private x_2() {
    }
}
