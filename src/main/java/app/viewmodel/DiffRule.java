/*
 * One diff rule for DiffDispatcher. It extracts part of a state, compares the old and new parts,
 * and receives the new part when the comparator returns true or when there is no previous state.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DiffRule {
    public final Function1 extractor;
    public final Function1 consumer;
    public final Function2 comparator;

    public DiffRule(Function1 extractor, Function1 consumer, Function2 comparator) {
        // Only the comparator is null-checked, and it is reported under the name diffStrategy.
        Intrinsics.checkNotNullParameter(comparator, "diffStrategy");
        this.extractor = extractor;
        this.consumer = consumer;
        this.comparator = comparator;
    }
}
