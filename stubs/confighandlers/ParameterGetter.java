package confighandlers;

/**
 * Stand-in for Firebase Remote Config's ConfigGetParameterHandler: reads a string parameter from the
 * activated cache, then the defaults.
 */
public class ParameterGetter {
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();

    /** The cache's value for the key, or null. */
    public static String getString(ConfigCache cache, String key) {
        return cache.values.get(key);
    }

    /** The cache's parameters (its container). */
    public static Object getContainer(ConfigCache cache) {
        return cache.values;
    }

    /** Tells the personalization listeners that a key was read; the stand-in has none. */
    public void notifyListeners(Object container, String key) {
    }
}
