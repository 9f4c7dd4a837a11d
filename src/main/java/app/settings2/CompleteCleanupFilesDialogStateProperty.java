/*
 * Property reference, shared through INSTANCE, to ViewState's completeCleanupFilesDialogState; the
 * descriptor string names the getter and its return type, and get casts the receiver to ViewState
 * and returns the stored object directly, since it needs no boxing.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CompleteCleanupFilesDialogStateProperty extends PropertyReference1Impl {

    public static final CompleteCleanupFilesDialogStateProperty INSTANCE = new CompleteCleanupFilesDialogStateProperty();

    public CompleteCleanupFilesDialogStateProperty() {
        super(ViewState.class, "completeCleanupFilesDialogState", "getCompleteCleanupFilesDialogState()Lcom/pelnodor/luma/ui/custom/helpsettings/models/CompleteCleanupFilesDialogState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).completeCleanupFilesDialogState;
    }
}
