package format;

import java.util.List;

/** Facade: the data classes' toString tail (R8 outline): builder.append(value).append(suffix).toString(). */
public final class StringBuilderFormat {
    private StringBuilderFormat() {
    }

    public static String appendAndClose(StringBuilder builder, List value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
