/*
 * Exposes ProjectListViewState's upload-complete dialog state as a Kotlin property reference
 * shared through INSTANCE; get returns the state object unchanged, such as the Opened and Closed
 * values that UploadProjectCompleteStateHandler compares against.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class UploadProjectCompleteStateProperty extends PropertyReference1Impl {
    public static final UploadProjectCompleteStateProperty INSTANCE = new UploadProjectCompleteStateProperty();

    public UploadProjectCompleteStateProperty() {
        super(ProjectListViewState.class, "uploadProjectCompleteDialogState", "getUploadProjectCompleteDialogState()Lcom/pelnodor/luma/domain/entity/helpsettings/UploadProjectCompleteDialogState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProjectListViewState) obj).uploadProjectCompleteDialogState;
    }
}
