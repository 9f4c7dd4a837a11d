/*
 * Property reference to ProjectListViewState.isExternalMissingMediaDialogOpen, shared through its
 * single INSTANCE.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to the flag for the dialog about media missing on external storage.
 */
public final class ExternalMissingMediaDialogOpenProperty extends PropertyReference1Impl {
    public static final ExternalMissingMediaDialogOpenProperty INSTANCE = new ExternalMissingMediaDialogOpenProperty();

    public ExternalMissingMediaDialogOpenProperty() {
        // The descriptor ()Z names a no-argument getter returning a primitive boolean.
        super(ProjectListViewState.class, "isExternalMissingMediaDialogOpen", "isExternalMissingMediaDialogOpen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // get has an Object result, so the primitive flag is boxed with Boolean.valueOf.
        return Boolean.valueOf(((ProjectListViewState) obj).isExternalMissingMediaDialogOpen);
    }
}
