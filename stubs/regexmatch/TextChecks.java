package regexmatch;

import kotlin.text.StringsKt;

/**
 * Facade for kotlin's StringsKt under the name the frame grabber uses: startsWith(text, prefix,
 * ignoreCase) and contains(text, other, ignoreCase) hand on to StringsKt.
 */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
