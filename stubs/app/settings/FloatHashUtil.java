package app.settings;

/**
 * Facade for the R8 outlines that the decompiled files call under this name; each member does what
 * the outlined code did.
 */
public final class FloatHashUtil {
    private FloatHashUtil() {
    }

    /** mutablePreferences.set(key, value) */
    public static void updateSortSetting(int value, androidx.datastore.preferences.core.MutablePreferences preferences,
            androidx.datastore.preferences.core.Preferences.Key key) {
        preferences.set(key, Integer.valueOf(value));
    }
}
