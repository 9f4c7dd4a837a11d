package cl;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Facade for the obfuscated holder of Kotlin's EmptyList that the files name cl.v_2: q is kotlin.collections.CollectionsKt.emptyList(). */
public final class v_2 {
    public static final List q = CollectionsKt.emptyList();

    private v_2() {
    }
}
