/*
 * Exposes the help-and-settings window flag of ProjectListViewState as a Kotlin property reference
 * shared through INSTANCE.
 */
package app.projectlist.bindings;

import app.project.ProjectListViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HelpAndSettingsWindowOpenProperty extends PropertyReference1Impl {
    public static final HelpAndSettingsWindowOpenProperty INSTANCE = new HelpAndSettingsWindowOpenProperty();

    public HelpAndSettingsWindowOpenProperty() {
        // The descriptor names a boolean getter (Z), matching the boxed Boolean that get returns.
        super(ProjectListViewState.class, "isHelpAndSettingsWindowOpen", "isHelpAndSettingsWindowOpen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ProjectListViewState) obj).isHelpAndSettingsWindowOpen);
    }
}
