package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads the autoCleanupSettingsPhotos flag from a ViewState.
 */
public final class AutoCleanupPhotosProperty extends PropertyReference2 {

    public static final AutoCleanupPhotosProperty INSTANCE = new AutoCleanupPhotosProperty();

    public AutoCleanupPhotosProperty() {
        super(ViewState.class, "autoCleanupSettingsPhotos", "getAutoCleanupSettingsPhotos()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).autoCleanupSettingsPhotos);
    }
}
