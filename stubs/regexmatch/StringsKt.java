package regexmatch;

import java.util.List;

/**
 * Facade for the shrunk kotlin.text.StringsKt that the files call under this name, each member handing on
 * to the real function: k2 -> substringAfterLast (char), o2 and beforeDelimiter -> substringBeforeLast,
 * D1 -> startsWith, equalsIgnoreCase -> equals, and contains, replace, split, indexOf with the defaults the
 * callers leave out.
 */
public final class StringsKt {
    private StringsKt() {
    }

    /** substringAfterLast(delimiter, missingDelimiterValue) */
    public static String k2(String text, char delimiter, String missingDelimiterValue) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** substringBeforeLast(delimiter, missingDelimiterValue) */
    public static String o2(String text, String delimiter, String missingDelimiterValue) {
        return kotlin.text.StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }

    /** substringBeforeLast(delimiter, missingDelimiterValue) */
    public static String beforeDelimiter(String text, String delimiter, String missingDelimiterValue) {
        return kotlin.text.StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean D1(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** equals(other, ignoreCase) */
    public static boolean equalsIgnoreCase(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(text, other, ignoreCase);
    }

    /** replace(oldChar, newChar), case-sensitive */
    public static String replace(String text, char oldChar, char newChar) {
        return kotlin.text.StringsKt.replace(text, oldChar, newChar, false);
    }

    /** split(delimiters), case-sensitive, no limit */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** indexOf(string, startIndex, ignoreCase); the last argument is the default-arguments mask of the shrunk call */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
