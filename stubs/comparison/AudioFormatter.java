package comparison;

import kotlin.comparisons.ComparisonsKt;

/**
 * Facade for kotlin.comparisons.ComparisonsKt under the name the decompiled files use.
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    /** kotlin.comparisons.compareValues(a, b): nulls first. */
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** kotlin.comparisons.compareValues(a, b) on values that may be null. */
    public static int compareNullable(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
