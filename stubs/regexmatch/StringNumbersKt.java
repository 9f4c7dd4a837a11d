package regexmatch;

/**
 * Facade for the shrunk kotlin.text.StringsKt__StringNumbersKt under the name the files call:
 * parseIntOrNull -> String.toIntOrNull() (app.settings2.SupportCodeEditorListener), parseInt -> the same
 * (app.mapping2.GooglePhotosMapperKt).
 */
public final class StringNumbersKt {
    private StringNumbersKt() {
    }

    /** toIntOrNull(): the decimal value, or null when the text is not a number in Int range. */
    public static Integer parseIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    /** The same toIntOrNull(), under the name app.mapping2.GooglePhotosMapperKt calls. */
    public static Integer parseInt(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
