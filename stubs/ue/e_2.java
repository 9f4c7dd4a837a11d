package ue;

/**
 * Facade (GUIDE rule 2): the shrinker's outlined string concatenation of two parts, as the
 * import source catalog calls it (i).
 */
public final class e_2 {
    private e_2() {
    }

    public static String i(String a, String b) {
        return a + b;
    }
}
