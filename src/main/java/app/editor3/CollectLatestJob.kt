/*
 * Collects the settings flow with its upstream on the IO dispatcher, handing each value to
 * collectFitMode.
 */
package app.editor3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CollectLatestJob(private val editor: EditorViewModel) {
    suspend operator fun invoke() {
        editor.helpAndSettingsRepo.getSettingsFlow()
            .flowOn(Dispatchers.IO)
            .collect(editor::collectFitMode)
    }
}
