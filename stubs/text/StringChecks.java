package text;

import kotlin.text.StringsKt;

/** Facade for kotlin.text string comparison under the name the video encode controller calls. */
public final class StringChecks {
    private StringChecks() {
    }

    /** kotlin.text.StringsKt.equals(a, b, ignoreCase). */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
