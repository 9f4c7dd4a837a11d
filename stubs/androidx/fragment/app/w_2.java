package androidx.fragment.app;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stands for kotlin.NoWhenBranchMatchedException, the exception a Kotlin {@code when} throws when no
 * branch matched; the files throw it under this name with a null constructor marker.
 */
public class w_2 extends NoWhenBranchMatchedException {
    public w_2(Object marker) {
        super();
    }
}
