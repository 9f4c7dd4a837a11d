package regexmatch;

import kotlin.text.StringsKt;

/** Facade for kotlin's StringsKt under the name the files use: isBlank -> StringsKt.isBlank(text). */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
