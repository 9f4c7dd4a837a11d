package app.projectlist.bindings;

import app.project.ProjectListViewState;
import reflect.PropertyReference2;

/**
 * Property reference to the flag for the dialog about media missing on the device.
 */
public final class DeviceMissingMediaDialogOpenProperty extends PropertyReference2 {
    public static final DeviceMissingMediaDialogOpenProperty INSTANCE = new DeviceMissingMediaDialogOpenProperty();

    public DeviceMissingMediaDialogOpenProperty() {
        super(ProjectListViewState.class, "isDeviceMissingMediaDialogOpen", "isDeviceMissingMediaDialogOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ProjectListViewState) obj).isDeviceMissingMediaDialogOpen);
    }
}
