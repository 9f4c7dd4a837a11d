/*
 * Emits a ShowEvent for the settings target, with null as its second argument, through the pipette
 * state emitter.
 */
package app.title

import app.settings.SettingsTarget
import app.settings.ShowEvent

class EmitRequestCoroutine(
    private val viewModel: TitleEditorViewModel,
    private val request: SettingsTarget
) {

    suspend fun execute() {
        viewModel.pipetteStateEmitter.emit(ShowEvent(request, null))
    }
}
