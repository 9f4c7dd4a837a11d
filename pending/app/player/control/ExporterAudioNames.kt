package app.player.control

import app.export2.ExportParams
import app.export2.Exporter
import drawing.DrawableUtils

// The exporter as its audio handler (PlayerControlHandler) sees it: the last raw audio progress,
// the reported progress, limited by the video progress when video is exported too.

var Exporter.lastProgress: Float
    get() = audioProgress
    set(value) {
        audioProgress = value
    }

var Exporter.progress: Float
    get() = totalProgress
    set(value) {
        totalProgress = value
    }

val Exporter.progressLimit: Float get() = videoProgress

val ExportParams.limitProgress: Boolean get() = includeVideo

/** Results of the audio part as PlayerControlHandler names them. */
object ExportEvent {
    val Completed: ReadyState get() = ReadyState.FINISHED
    val Cancelled: ReadyState get() = ReadyState.CANCELLED
}

typealias ExportErrorEvent = ErrorState

/** Hands a result of the audio part to the exporter. */
fun PlayerEventListener.onEvent(event: DrawableUtils) = (this as Exporter).onAudioExportEvent(event)
