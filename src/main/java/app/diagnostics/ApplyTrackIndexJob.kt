/*
 * Emits a HideEvent carrying the current ViewState's targetPipette and the possibly null
 * trackIndex.
 */
package app.diagnostics

import app.settings.HideEvent

internal suspend fun ApplyTrackIndexJob(
    viewModel: EditorViewModel,
    trackIndex: Int?
) {
    viewModel.colorPickerStateEmitter.emit(
        HideEvent((viewModel.currentValue as ViewState).targetPipette, trackIndex)
    )
}
