package app.player.control

import app.export2.ExportParams
import app.export2.Exporter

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
