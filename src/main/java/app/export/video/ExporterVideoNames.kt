package app.export.video

import app.export2.ExportParams
import app.export2.Exporter
import runtime.ViewFinder

// The exporter as its video handler (PlayerMessageHandler) sees it: the last raw video progress,
// the reported progress, capped by the audio progress when audio is exported too.

var Exporter.lastProgress: Float
    get() = videoProgress
    set(value) {
        videoProgress = value
    }

var Exporter.progress: Float
    get() = totalProgress
    set(value) {
        totalProgress = value
    }

val Exporter.maxProgress: Float get() = audioProgress

val ExportParams.isIncludeAudio: Boolean get() = includeAudio

/** A result of the video part (IdleState.ALT_INSTANCE finished, IdleState.INSTANCE cancelled, ErrorState). */
fun Exporter.onTaskEvent(event: ViewFinder) = onVideoExportEvent(event)
