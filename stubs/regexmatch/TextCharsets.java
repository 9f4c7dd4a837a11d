package regexmatch;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Facade for Kotlin's default charset under the name the files use: DEFAULT -> kotlin.text.Charsets.UTF_8.
 */
public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
