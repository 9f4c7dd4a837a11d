/*
 * Stateless function that lower-cases a String using Locale.ROOT, so the result does not change
 * with the device language; a non-String argument throws ClassCastException.
 */
package app.media3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

public final class LowerCaseMapper extends Lambda implements Function1 {
    public static final LowerCaseMapper INSTANCE = new LowerCaseMapper();

    public LowerCaseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        String lowerCase = text.toLowerCase(Locale.ROOT);
        return lowerCase;
    }
}
