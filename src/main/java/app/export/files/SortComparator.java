/*
 * Comparator whose behaviour depends on type. Types 0 and 1 first apply the Comparator in first
 * and, only on a tie, compare the keys produced by the Function1 in second: ascending for 0,
 * descending for 1. Any other type compares n_2 values: r_2 instances sort after all others.
 * Remaining pairs are compared through the h_2 in first with the EvaluationScope in second, or by
 * the natural order of j() results when first is null.
 */
package app.export.files;

import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.r_2;

import java.util.Arrays;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import evaluation.EvaluationScope;
import kotlin.jvm.functions.Function1;
import runtime.ViewFinder;

public final class SortComparator implements Comparator {
    /**
     * Selects the branch in compare and so decides how first and second are cast; a wrong pairing
     * fails with ClassCastException.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public SortComparator(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final int compare(Object left, Object right) {
        int type = this.type;
        Object first = this.first;
        Object second = this.second;
        switch (type) {
            case 0:
                int compare = ((Comparator) first).compare(left, right);
                if (compare != 0) {
                    return compare;
                }
                Function1 selector = (Function1) second;
                // compareValues orders a null key before any non-null key, so model keys may be
                // null here.
                return ComparisonsKt.compareValues((Comparable) selector.invoke(left), (Comparable) selector.invoke(right));
            case 1:
                int compare2 = ((Comparator) first).compare(left, right);
                if (compare2 != 0) {
                    return compare2;
                }
                Function1 selector2 = (Function1) second;
                // The selector is applied to right before left, reversing the tiebreak: keys 2 and
                // 5 give a negative result in case 0 but a positive one here.
                return ComparisonsKt.compareValues((Comparable) selector2.invoke(right), (Comparable) selector2.invoke(left));
            default:
                n_2 leftValue = (n_2) left;
                boolean leftIsSpecial = leftValue instanceof r_2;
                n_2 rightValue = (n_2) right;
                h_2 function = (h_2) first;
                EvaluationScope scope = (EvaluationScope) second;
                // Two r_2 values compare equal, and an r_2 is greater than anything else, so r_2
                // values sort after all others when sorting ascending.
                if (leftIsSpecial) {
                    if (rightValue instanceof r_2) {
                        return 0;
                    }
                    return 1;
                } else if (rightValue instanceof r_2) {
                    return -1;
                } else {
                    if (function == null) {
                        return leftValue.j().compareTo(rightValue.j());
                    }
                    // The function result's double value is passed through ViewFinder.round and
                    // then truncated to an int, so its sign decides the order.
                    return (int) ViewFinder.round(function.a(scope, Arrays.asList(new n_2[]{leftValue, rightValue})).b().doubleValue());
                }
        }
    }
}
