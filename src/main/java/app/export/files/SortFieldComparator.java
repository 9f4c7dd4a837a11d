package app.export.files;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Orders by [first] (the folders-first comparator), then by the selector's key: direction 0
 * ascending, otherwise descending (nulls lowest, as compareValues).
 */
public final class SortFieldComparator implements Comparator {
    public final int direction;
    public final Comparator first;
    public final Function1 selector;

    public SortFieldComparator(int direction, Comparator first, Object selector) {
        this.direction = direction;
        this.first = first;
        this.selector = (Function1) selector;
    }

    @Override
    public final int compare(Object left, Object right) {
        int result = first.compare(left, right);
        if (result != 0) {
            return result;
        }
        int byKey = ComparisonsKt.compareValues((Comparable) selector.invoke(left), (Comparable) selector.invoke(right));
        return direction == 0 ? byKey : -byKey;
    }
}
