package util;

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
}
