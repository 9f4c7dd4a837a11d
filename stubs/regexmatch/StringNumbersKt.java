package regexmatch;

/**
 * Facade for the shrunk kotlin.text.StringsKt__StringNumbersKt under the name the files call:
 * parseIntOrNull -> String.toIntOrNull() (app.settings2.SupportCodeEditorListener).
 */
public final class StringNumbersKt {
    private StringNumbersKt() {
    }

    /** toIntOrNull(): the decimal value, or null when the text is not a number in Int range. */
    public static Integer parseIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
