package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads whether the cleanup-files progress dialog is open.
 */
public final class CleanupFilesProgressDialogOpenProperty extends PropertyReference2 {

    public static final CleanupFilesProgressDialogOpenProperty INSTANCE = new CleanupFilesProgressDialogOpenProperty();

    public CleanupFilesProgressDialogOpenProperty() {
        super(ViewState.class, "isCleanupFilesProgressDialogOpen", "isCleanupFilesProgressDialogOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isCleanupFilesProgressDialogOpen);
    }
}
