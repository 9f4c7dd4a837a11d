package ac;

/**
 * Facade (GUIDE rule 2): the shrinker's outlined string concatenation of three parts, as the
 * import source catalog calls it (k).
 */
public final class a_2 {
    private a_2() {
    }

    public static String k(String a, String b, String c) {
        return a + b + c;
    }
}
