package comparison;

import kotlin.comparisons.ComparisonsKt;

/**
 * Facade for kotlin's ComparisonsKt under the R8 name the files use (merged with app helpers):
 * compareValues and compareNullable -> ComparisonsKt.compareValues(a, b) (null sorts first).
 */
public final class AudioFormatter {
    private AudioFormatter() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static <T extends Comparable<?>> int compareNullable(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
