package text;

/** Facade: the data classes' toString tail (R8 outline): builder.append(value).append(suffix).toString(). */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendIntAndClose(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
