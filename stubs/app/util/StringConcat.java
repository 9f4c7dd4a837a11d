package app.util;

/**
 * Facade for the R8 outline that the decompiled files call under this name (the StringBuilder
 * tail of a toString); the member does what the outlined code did.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** builder.append(value).append(suffix).toString() */
    public static String concat(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
