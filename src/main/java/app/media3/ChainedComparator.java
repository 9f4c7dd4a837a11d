/*
 * Comparator whose behaviour is picked by kind. Kinds 0, 1 and 2 each treat payload as a
 * two-argument function and return its result as an int. Any other kind treats payload as an array
 * of one-argument selectors and compares the Comparable values they produce, in order.
 */
package app.media3;

import java.io.Serializable;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Object payload;

    public ChainedComparator(Serializable serializable, int i) {
        this.kind = i;
        this.payload = serializable;
    }

    public final int compare(Object u1, Object u2) {
        int i = this.kind;
        Object obj = this.payload;

        switch (i) {
            case 0:
                // payload must not be null here; the check throws before the function is called.
                Intrinsics.checkNotNullParameter(obj, "$tmp0");
                return ((Number) ((Function2) obj).invoke(u1, u2)).intValue();

            case 1:
                Intrinsics.checkNotNullParameter(obj, "$tmp0");
                return ((Number) ((Function2) obj).invoke(u1, u2)).intValue();

            case 2:
                Intrinsics.checkNotNullParameter(obj, "$tmp0");
                return ((Number) ((Function2) obj).invoke(u1, u2)).intValue();

            default:
                Function1[] function1Arr = (Function1[]) obj;

                Intrinsics.checkNotNullParameter(function1Arr, "$selectors");
                int i2 = 0;

                // Compare by each selector in turn until one tells the values apart.
                for (Function1 function1 : function1Arr) {
                    // compareValues treats null as less than any non-null value. With selectors
                    // name then size, ("a", 5) against ("a", 3) ties on name and returns a
                    // positive result from size. An empty array, or all selectors tying, returns
                    // 0.
                    int i3 = ComparisonsKt.compareValues((Comparable) function1.invoke(u1), (Comparable) function1.invoke(u2));
                    if (i3 != 0) {
                        return i3;
                    }
                    i2 = i3;
                }
                return i2;
        }
    }
}
