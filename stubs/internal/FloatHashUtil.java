package internal;

/**
 * Facade for the R8 outlines that the decompiled files call under this name; each member does what
 * the outlined code did.
 */
public final class FloatHashUtil {
    private FloatHashUtil() {
    }

    /** mutablePreferences.set(key, value) */
    public static void writePreference(int value, androidx.datastore.preferences.core.MutablePreferences preferences,
            androidx.datastore.preferences.core.Preferences.Key key) {
        preferences.set(key, Integer.valueOf(value));
    }

    /** upstream.collect(new ViewSortSettingsMapper(collector, selector)): the selector's value of each item. */
    public static Object collectAt(kotlinx.coroutines.flow.FlowCollector collector, int selector,
            kotlinx.coroutines.flow.Flow upstream, kotlin.coroutines.Continuation continuation) {
        return upstream.collect(new app.media3.ViewSortSettingsMapper(collector, selector), continuation);
    }
}
