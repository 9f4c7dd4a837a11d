package util.text;

/**
 * Facade for the R8 string outline the files name util.text.Strings.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
