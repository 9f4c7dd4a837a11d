package regexmatch;

import kotlin.text.StringsKt;

/** Facade for kotlin.text's number parsing under the name app.mapping2.GooglePhotosMapperKt uses. */
public final class StringNumbersKt {
    private StringNumbersKt() {}

    /** The number the text holds, or null (kotlin.text.StringsKt.toIntOrNull). */
    public static Integer parseInt(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
