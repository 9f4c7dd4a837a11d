package strings;

/**
 * The compiler's outlined ending of a data class toString: appends the last value and the closing
 * text, then returns the built string.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
