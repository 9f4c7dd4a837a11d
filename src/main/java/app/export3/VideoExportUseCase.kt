package app.export3

import android.content.Context
import android.graphics.Color
import android.net.Uri
import app.export.ExportEngine
import app.export2.ExportParams
import app.export2.Exporter
import app.preview2.PreviewSetBuilder
import app.preview2.TimelineMapper
import app.shader.ShaderEntityConverter
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.AudioEncoder
import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.VideoEncoder
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import luma.media.AudioFormat2
import luma.media.PlayerDuckingSettings
import luma.media.VideoCodec
import task.RunnableTask

/**
 * The project export (license.ComponentFactory 10): the tracks are mapped to the player's tracks as the preview
 * maps them (PreviewSetBuilder), the options become the [ExportParams] of one [Exporter] run, which encodes the
 * frames and the audio mix into the target; its callbacks end the call's export.
 */
class VideoExportUseCase(
    private val context: Context,
    private val timelineMapper: TimelineMapper,
    private val shaderEntityConverter: ShaderEntityConverter,
    private val exporter: Exporter,
) : ExportEngine {

    /** ExportCoordinator.cancel marks the export cancelled, then stops each running stage. */
    val pipeline: VideoExportUseCase get() = this
    /** The running export's stages under the name ExportCacheWaitCoroutine reads. */
    val session: VideoExportUseCase get() = pipeline
    override val renderer: Exporter get() = exporter
    @Volatile var isCancelled = false
    val stages: List<RunnableTask> get() = ArrayList(exporter.tasks as List<RunnableTask>)

    /**
     * The callers pass the options in ExportParams' order: after the frame rate come the audio bit rate, the
     * sample rate and the channel count; the six floats and the flag are the ducking settings.
     */
    override suspend fun exportVideo(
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
    ) {
        isCancelled = false
        val frameRateType = if (outFrameRate > 0f) FrameRateType.fromValue(outFrameRate) else FrameRateType.FrameRate30
        val playerTracks = PreviewSetBuilder(tracks, timelineMapper, projectId, false, frameRateType, 1f).build()
        val params = ExportParams(
            shaderEntityConverter.toLibraryPairs(videoFilesMap),
            includeVideo,
            includeAudio,
            outVideoWidth,
            outVideoHeight,
            outBackgroundColor,
            if (videoEncoder == VideoEncoder.HEVC) VideoCodec.h265 else VideoCodec.h264,
            if (audioEncoder == AudioEncoder.WAV) AudioFormat2.wav else AudioFormat2.m4a,
            durationMs,
            outVideoBitrate,
            outFrameRate,
            outAudioChannels,
            outAudioBitRate,
            outAudioSampleRate,
            allTracksVolumeState.volumeDb,
            allTracksVolumeState.isMuted,
            PlayerDuckingSettings(userStartTime, userEndTime, userFadeInTime, userFadeOutTime, userSpeedRatio, userPitch, normalizeAudio),
            LumaApp.isChromeOs,
        )
        // The exporter's tasks report on the main looper, where it is started.
        withContext(Dispatchers.Main) {
            exporter.exportParams = params
            exporter.playerTrackList = playerTracks
            exporter.startPosition = 0L
            when (target) {
                is ExportTarget.FileTarget -> { exporter.outputFile = target.file; exporter.outputUri = null }
                is ExportTarget.URITarget -> { exporter.outputFile = null; exporter.outputUri = Uri.parse(target.uri.toString()) }
            }
            exporter.onProgress = { progress: Float -> onProgress(progress) }
            exporter.onCancel = { onCancel() }
            exporter.onComplete = { onFinished() }
            exporter.onError = { error: Any? -> analyticsReporter(error as? Exception ?: Exception(error as? Throwable)) }
            exporter.startExport()
        }
    }
    /** ExportCoroutine's audio export names the same options otherwise; its shader codes are a list (none). */
    suspend fun exportVideo(
        shaderDefaults: List<Any?>,
        outputTimeline: Long,
        isExportSphericalVideo: Boolean,
        isExportSphericalPhoto: Boolean,
        photoRotation: Int,
        projectTrackList: Int,
        videoCodec: Color,
        audioCodec: VideoEncoder,
        encoderAudioOpts: AudioEncoder,
        projectDurationSub: Long,
        videoCompression: Int,
        audioCompression: Float,
        frameRate: Int,
        audioQuality: Int,
        channelCount: Int,
        tracks: List<LumaTrack>,
        volumeState: AllTracksVolumeState,
        audioStartFadeOut: Float,
        audioStopFadeOut: Float,
        audioStartFadeIn: Float,
        audioStopFadeIn: Float,
        watermarkStartFadeOut: Float,
        watermarkStopFadeOut: Float,
        onVideoProgress: Boolean,
        withAudio: ExportTarget,
        onSuccess: (Float) -> Any?,
        onError: () -> Any?,
        onComplete: () -> Any?,
        onHevcCodecError: (Exception) -> Any?,
    ) = exportVideo(
        shaderDefaults.associateWith { it }, outputTimeline, isExportSphericalVideo, isExportSphericalPhoto, photoRotation,
        projectTrackList, videoCodec, audioCodec, encoderAudioOpts, projectDurationSub, videoCompression, audioCompression,
        frameRate, audioQuality, channelCount, tracks, volumeState, audioStartFadeOut, audioStopFadeOut, audioStartFadeIn,
        audioStopFadeIn, watermarkStartFadeOut, watermarkStopFadeOut, onVideoProgress, withAudio, onSuccess, onError,
        onComplete, onHevcCodecError,
    )
}
