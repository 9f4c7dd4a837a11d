package app.media3

import android.graphics.Color
import com.pelnodor.luma.domain.entity.AudioEncoder
import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.VideoEncoder
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import task.RunnableTask

/**
 * Renders a project's tracks into a movie or audio file (ExportLauncher and ExportCoroutine call it; the
 * parameters in ExportContinuation's order). Ends in exactly one of onCancel, onFinished or analyticsReporter
 * (the error); onProgress gets 0..1.
 */
interface ExportComposition {
    /** The exporter whose executor runs the encoding stages (app.diagnostics.ShutdownCheckJob). */
    val renderer: app.export2.Exporter

    suspend fun exportVideo(
        videoFilesMap: Map<*, *>,
        projectId: Long,
        includeVideo: Boolean,
        includeAudio: Boolean,
        outVideoWidth: Int,
        outVideoHeight: Int,
        outBackgroundColor: Color,
        videoEncoder: VideoEncoder,
        audioEncoder: AudioEncoder,
        durationMs: Long,
        outVideoBitrate: Int,
        outFrameRate: Float,
        outAudioChannels: Int,
        outAudioBitRate: Int,
        outAudioSampleRate: Int,
        tracks: List<LumaTrack>,
        allTracksVolumeState: AllTracksVolumeState,
        userStartTime: Float,
        userEndTime: Float,
        userFadeInTime: Float,
        userFadeOutTime: Float,
        userSpeedRatio: Float,
        userPitch: Float,
        normalizeAudio: Boolean,
        target: ExportTarget,
        onProgress: (Float) -> Any?,
        onCancel: () -> Any?,
        onFinished: () -> Any?,
        analyticsReporter: (Exception) -> Any?,
    )
}

/** A running export stage stops (ExportCoordinator.cancel): the tasks' execute ends them as cancelled. */
internal fun RunnableTask.cancel() = execute()
