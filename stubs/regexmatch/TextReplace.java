package regexmatch;

import kotlin.text.StringsKt;

/**
 * Facade for Kotlin's String.replace under the name the files use: replace -> kotlin.text.StringsKt.replace (case-sensitive).
 */
public final class TextReplace {
    private TextReplace() {
    }

    /** StringsKt.replace(text, oldValue, newValue, ignoreCase = false) */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
