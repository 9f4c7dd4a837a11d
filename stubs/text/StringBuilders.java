package text;

/** Facade for the R8 StringBuilder outlines (the tail of a data class toString and similar) under this name. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** builder.append(value).append(suffix).toString() */
    public static String appendToString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
