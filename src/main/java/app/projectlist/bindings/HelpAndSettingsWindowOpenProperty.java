package app.projectlist.bindings;

import app.project.ProjectListViewState;
import reflect.PropertyReference2;

/**
 * Property reference to the help and settings window flag, boxed to Boolean.
 */
public final class HelpAndSettingsWindowOpenProperty extends PropertyReference2 {
    public static final HelpAndSettingsWindowOpenProperty INSTANCE = new HelpAndSettingsWindowOpenProperty();

    public HelpAndSettingsWindowOpenProperty() {
        super(ProjectListViewState.class, "isHelpAndSettingsWindowOpen", "isHelpAndSettingsWindowOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ProjectListViewState) obj).isHelpAndSettingsWindowOpen);
    }
}
