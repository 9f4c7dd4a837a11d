package regexmatch;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Facade for Kotlin's CharSequence.split(vararg delimiters) under the name the files use
 * (app.mapping2.OneDriveFileMapper).
 */
public final class TextSplitter {
    private TextSplitter() {
    }

    /** StringsKt.split(text, delimiters, ignoreCase = false, limit = 0) */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
