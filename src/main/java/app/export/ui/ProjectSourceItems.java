package app.export.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lambda under the shrinker's name: T is projects.ProjectListAdapter's item action (the settings window's
 * delete-projects list, `new ProjectListAdapter()`): the tapped project's delete confirmation opens on the
 * window's shared view model (DeleteProjectDialogStateUpdate).
 */
public final class ProjectSourceItems implements Function1<Object, Unit> {
    public static final ProjectSourceItems T = new ProjectSourceItems();

    @Override
    public Unit invoke(Object item) {
        app.settings2.SettingsViewModel viewModel = app.settings2.store.AppStore.get();
        if (viewModel != null) {
            viewModel.applyPreset(true, (app.project.delete.DeleteProjectItem) item);
        }
        return Unit.INSTANCE;
    }
}
