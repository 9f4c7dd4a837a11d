package browser;

import androidx.core.os.LocaleListCompat;

/**
 * Facade for androidx.browser's CustomTabsIntent.Builder language tag (the Accept-Language header of
 * a Custom Tab), under the name CustomTabsLauncher uses.
 */
public final class LocaleTags {
    private LocaleTags() {
    }

    /** The first adjusted default locale's language tag, or null without one. */
    public static String currentLanguageTag() {
        LocaleListCompat locales = LocaleListCompat.getAdjustedDefault();
        return locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
    }
}
