package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads the autoCleanupSettingsFiles flag from a ViewState.
 */
public final class AutoCleanupFilesProperty extends PropertyReference2 {

    public static final AutoCleanupFilesProperty INSTANCE = new AutoCleanupFilesProperty();

    public AutoCleanupFilesProperty() {
        super(ViewState.class, "autoCleanupSettingsFiles", "getAutoCleanupSettingsFiles()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).autoCleanupSettingsFiles);
    }
}
