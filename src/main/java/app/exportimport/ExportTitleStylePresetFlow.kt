/*
 * Does the same as the title preset flow, but for title style presets: it loads those
 * destinations, pushes them on the undo stack and shows them in the state with the preset's id and
 * name. Its launch-block entry point runs the suspend body in the caller's coroutine.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportingPreset

class ExportTitleStylePresetFlow(
    private val presenter: ExportViewModel,
    private val presetId: Int,
    private val presetName: String
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    suspend operator fun invoke() {
        val loadResult = presenter.exportDestinationInteractor.loadExportDestinations(ExportType.ExportAsPreset.TitleStylePreset)
        // Only an ExportDestinationsOpen result is accepted; any other state throws
        // ClassCastException here.
        val data = loadResult as ExportWindowState.ExportDestinationsOpen

        with(presenter) {
            val state = getState()
            // ExportDestinationsBackStep reads this undo entry to reload settings when stepping
            // back.
            undoStack.push(data)
            updateState(
                state.copy(
                    exportWindowState = data,
                    preset = ExportingPreset(presetId, presetName, ExportType.ExportAsPreset.TitleStylePreset)
                )
            )
        }
    }

    /** As the title screen's ActionDispatcher builds it for launch: the last argument is the (unused) completion. */
    constructor(
        presenter: ExportViewModel,
        presetId: Int,
        presetName: String,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(presenter, presetId, presetName)

    /** The launch block: runs the flow in the caller's coroutine. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { invoke() }
        // Calls the suspend body directly with the given continuation.
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<kotlin.coroutines.Continuation<Unit>, Any?>).invoke(continuation)
    }
}
