/*
 * Exposes the device-missing-media dialog flag of ProjectListViewState as a Kotlin property
 * reference, shared through the single INSTANCE.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeviceMissingMediaDialogOpenProperty extends PropertyReference1Impl {
    public static final DeviceMissingMediaDialogOpenProperty INSTANCE = new DeviceMissingMediaDialogOpenProperty();

    public DeviceMissingMediaDialogOpenProperty() {
        super(ProjectListViewState.class, "isDeviceMissingMediaDialogOpen", "isDeviceMissingMediaDialogOpen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Boxes the boolean field because get must return an Object; the "Z" in the descriptor
        // likewise names a boolean getter.
        return Boolean.valueOf(((ProjectListViewState) obj).isDeviceMissingMediaDialogOpen);
    }
}
