package text;

import kotlin.text.StringsKt;

/** Facade for kotlin.text string comparison under the name app.player.events.VideoTranscoder calls. */
public final class StringExt {
    private StringExt() {
    }

    /** kotlin.text.StringsKt.equals(a, b, ignoreCase). */
    public static boolean sameText(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
