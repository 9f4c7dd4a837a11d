package jo;

/**
 * Facade for the R8 outlines that the decompiled files call under this name; each member does what
 * the outlined code did.
 */
public final class e_2 {
    private e_2() {
    }

    /** mutablePreferences.set(key, value) */
    public static void t(int value, androidx.datastore.preferences.core.MutablePreferences preferences,
            androidx.datastore.preferences.core.Preferences.Key key) {
        preferences.set(key, Integer.valueOf(value));
    }

    /** builder.append(value).append(suffix).toString() (a data class toString) */
    public static String i(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
