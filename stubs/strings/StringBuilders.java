package strings;

/** Facade for the R8 string-building outline ExtractorAdapter calls under this name. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** builder, then middle, then end, as one string. */
    public static String concat(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }
}
