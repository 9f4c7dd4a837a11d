/*
 * Collects aspectRatioSource from the help settings flow, doing upstream work on Dispatchers.IO
 * while activity.updateUi receives each value in the caller's context.
 */
package app.diagnostics

import app.datastore.aspectRatioSource
import com.pelnodor.luma.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun HelpSettingsObserverJob(activity: MainActivity) {
    activity.helpAndSettingsRepo.helpSettingsStore.settingsSource
        .flow()
        .aspectRatioSource
        .flowOn(Dispatchers.IO)
        .collect(
            activity::updateUi
        )
}
