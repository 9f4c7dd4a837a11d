package app.util;

/** Facade: the data classes' toString tail (R8 outline): builder.append(value).append(suffix).toString(). */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
