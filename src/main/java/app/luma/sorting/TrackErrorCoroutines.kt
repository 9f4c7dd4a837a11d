/*
 * Each class is a suspend function of a CoroutineScope that holds one view model and one error,
 * and when invoked it passes the error on for that screen. Five emit it straight into
 * errorEmitter, one emits through a cast of it, and six go through a screen helper function or
 * coroutine object. The scope argument is never read and the continuation is not stored, so
 * neither affects an invocation.
 */
package app.luma.sorting

import app.audio.filters2.AudioFiltersViewModel
import app.audio.filters2.handleAudioFilterError
import app.dispute.DisputeViewModel
import app.dispute.errorReport
import app.editor3.EditorViewModel
import app.editor3.ErrorEmitCoroutine
import app.exportimport.ExportViewModel
import app.exportimport.ImportViewModel
import app.obvidor.VeldaDexViewModel
import app.player4.PlayerViewModel
import app.settings2.SettingsViewModel
import app.settings2.handleCleanupError
import app.title.EmitErrorCoroutine
import app.title.TitleEditorViewModel
import app.videofilter.VideoFiltersViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import speed.ReportErrorCoroutine
import speed.SpeedViewModel

/*
 * The coroutines TrackCoroutineHandler launches on a view model's scope with an error that escaped
 * one of its coroutines: each hands the error to the view model's error emitter, through the
 * view model's own error function where it has one. The continuation argument is the launch's
 * (null from the handler).
 */

class AudioFiltersErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: AudioFiltersViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The error goes to the audio filter screen's top-level handler, with the view model passed as
     * its first argument.
     */
    override suspend fun invoke(scope: CoroutineScope) = handleAudioFilterError(viewModel, error)
}

class SettingsErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: SettingsViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The settings view model's cleanup error extension takes the error here, not an emitter.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleCleanupError(error)
}

class TitleErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: TitleEditorViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new EmitErrorCoroutine is built on each invocation, and this suspends until its execute
     * returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = EmitErrorCoroutine(viewModel, error).execute()
}

class ExportErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: ExportViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * emit is a suspend call, so this coroutine may wait until the emitter accepts the error.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.errorEmitter.emit(error)
}

class ImportErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: ImportViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The same direct emit as the export screen's.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.errorEmitter.emit(error)
}

class SpeedErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: SpeedViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The view model and error are wrapped in a ReportErrorCoroutine, which is invoked at once as
     * a function.
     */
    override suspend fun invoke(scope: CoroutineScope) = ReportErrorCoroutine(viewModel, error)()
}

class VideoFiltersErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: VideoFiltersViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A direct emit, as for export and import.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.errorEmitter.emit(error)
}

class PlayerErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: PlayerViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A direct emit into the player's emitter.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.errorEmitter.emit(error)
}

class VeldaDexErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: VeldaDexViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A direct emit into the VeldaDex screen's emitter.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.errorEmitter.emit(error)
}

/** The dispute popup's view model (handler type 12). */
class MediaErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: DisputeViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The dispute screen reports through its errorReport function, which takes the view model
     * explicitly.
     */
    override suspend fun invoke(scope: CoroutineScope) = errorReport(viewModel, error)
}

class EditorErrorCoroutine(
    private val viewModel: EditorViewModel,
    private val error: Throwable,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This constructor takes the view model and error first and the continuation last, unlike
     * every other class here, so positional calls must follow that order.
     */
    override suspend fun invoke(scope: CoroutineScope) = ErrorEmitCoroutine(viewModel, error).run()
}

/** The clip editor's preview view model (app.editor2.PlayerViewModel, handler type 18). */
class ClipEditorErrorCoroutine(
    continuation: Continuation<*>?,
    private val viewModel: app.editor2.PlayerViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The emitter is cast unchecked to a collector of Any?, so a Throwable can be emitted whatever
     * element type the emitter is declared with.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = (viewModel.errorEmitter as FlowCollector<Any?>).emit(error)
}
