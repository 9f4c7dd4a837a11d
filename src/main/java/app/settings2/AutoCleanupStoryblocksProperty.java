package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads the autoCleanupSettingsStoryblocs flag; the field name spelling
 * must match ViewState.
 */
public final class AutoCleanupStoryblocksProperty extends PropertyReference2 {

    public static final AutoCleanupStoryblocksProperty INSTANCE = new AutoCleanupStoryblocksProperty();

    public AutoCleanupStoryblocksProperty() {
        super(ViewState.class, "autoCleanupSettingsStoryblocs", "getAutoCleanupSettingsStoryblocs()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).autoCleanupSettingsStoryblocs);
    }
}
