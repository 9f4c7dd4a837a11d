package regexmatch;

import kotlin.text.StringsKt;

/** Facade: the kotlin.text string helpers the files call under this name. */
public final class TextFunctions {
    private TextFunctions() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String substringBeforeLast(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }
}
