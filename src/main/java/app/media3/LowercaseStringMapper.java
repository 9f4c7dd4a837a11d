/*
 * Stateless string-to-string function, shared through INSTANCE, that returns its argument
 * lower-cased with Locale.ROOT.
 */
package app.media3;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LowercaseStringMapper extends Lambda implements Function1 {
    public static final LowercaseStringMapper INSTANCE = new LowercaseStringMapper();

    public LowercaseStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // Locale.ROOT keeps the result the same on every device. Under a Turkish locale, for
        // example, "I" would lower-case to a dotless i.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return lowerCase;
    }
}
