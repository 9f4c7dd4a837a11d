package text;

import kotlin.text.StringsKt;

/** Facade for kotlin.text.StringsKt under the name app/projectinfo/MediaEventHandler uses. */
public final class StringsExt {
    private StringsExt() {
    }

    /** StringsKt.lastIndexOf with the defaults the caller leaves out (defaults mask 4: ignoreCase false). */
    public static int lastIndexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.lastIndexOf(text, string, startIndex, (defaults & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.replace (String) with ignoreCase false. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
