package app.preferences;

/**
 * Facade for the R8 outline that StoryblocksDisplayOrderer calls under this name: stores an enum
 * ordinal in the preferences being edited.
 */
public final class StyleNetworkBridge {
    private StyleNetworkBridge() {
    }

    /** mutablePreferences.set(key, ordinal) */
    public static void emitOrdinal(int ordinal, androidx.datastore.preferences.core.MutablePreferences preferences,
            androidx.datastore.preferences.core.Preferences.Key key) {
        preferences.set(key, Integer.valueOf(ordinal));
    }
}
