/*
 * Dialog button handler that starts a ProjectActionCoroutine for one project on the settings view
 * model held by AppStore.
 */
package app.settings2;

import android.content.DialogInterface;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.settings2.store.AppStore;

public final class ProjectActionClickListener implements DialogInterface.OnClickListener {
    public final long projectId;

    public ProjectActionClickListener(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not read, so any button this listener is attached to starts the
        // same action.
        SettingsViewModel sharedViewModel = HelpAndSettingsWindow.sharedViewModel;
        SettingsViewModel settingsViewModel = AppStore.get();
        BuildersKt.launch(settingsViewModel.coroutineScope, settingsViewModel.viewModelScope(), CoroutineStart.DEFAULT, new ProjectActionCoroutine(settingsViewModel, this.projectId, null));
    }
}
