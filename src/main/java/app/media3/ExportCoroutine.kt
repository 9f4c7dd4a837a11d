/*
 * Starts a video export by passing a project's id, duration, track list and volume state, plus the
 * caller's frame rate and fade values, to VideoExportUseCase.exportVideo together with four
 * callbacks. The spherical flags, rotation, compression values and the two audio channels are
 * fixed, while everything else comes from the parameters, which ExportCoroutine forwards by
 * position. The coordinator's exportComposition must be a VideoExportUseCase and the media
 * settings must be AudioSettings, or the casts throw ClassCastException. The waiting continuation
 * reaches the error, complete and HEVC-codec-error callbacks. The HEVC handler also receives every
 * other argument except the progress listener.
 */
package app.media3

import android.graphics.Color
import app.export3.VideoExportUseCase
import app.mapping2.AwsUploadContinuation
import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.VideoEncoder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import kotlin.coroutines.Continuation

/**
 * Performs an asynchronous export.
 */
suspend fun exportCoroutine(
    ctrl: ExportCoordinator,
    project: Project,
    mediaSettings: ExportSettings.MediaSettings,
    wasOrganisedByUser: Int,
    audioStartVolume: Float,
    audioEndVolume: Float,
    audioFadeInStartVolume: Float,
    audioFadeInEndVolume: Float,
    audioFadeOutStartVolume: Float,
    audioFadeOutEndVolume: Float,
    usesSpeed: Boolean,
    withAudio: ExportTarget,
    onProgressChange: (Double) -> Unit,
    handle: Continuation<Unit>,
) {
    (ctrl.exportComposition as VideoExportUseCase).exportVideo(
                shaderDefaults = emptyList(),
                outputTimeline = project.id,
                isExportSphericalVideo = false,
                isExportSphericalPhoto = true,
                photoRotation = 0,
                projectTrackList = 0,
                videoCodec = Color(),
                audioCodec = VideoEncoder.AVC,
                encoderAudioOpts = (mediaSettings as ExportSettings.MediaSettings.AudioSettings).audioEncoder,
                projectDurationSub = project.duration,
                videoCompression = 0,
                audioCompression = 0f,
                frameRate = wasOrganisedByUser,
                audioQuality = mediaSettings.audioQuality.value,
                channelCount = 2,
                tracks = project.trackList,
                volumeState = project.allTracksVolumeState,
                audioStartFadeOut = audioStartVolume,
                audioStopFadeOut = audioEndVolume,
                audioStartFadeIn = audioFadeInStartVolume,
                audioStopFadeIn = audioFadeInEndVolume,
                watermarkStartFadeOut = audioFadeOutStartVolume,
                watermarkStopFadeOut = audioFadeOutEndVolume,
                onVideoProgress = usesSpeed,
                withAudio = withAudio,
                onSuccess = BoolSettingBContinuation(4, onProgressChange),
                onError = AwsUploadContinuation(11, handle),
                onComplete = ExportTargetCallback(handle, withAudio, 1),
                onHevcCodecError = ExportAudioErrorHandler(handle, ctrl, project, mediaSettings, wasOrganisedByUser, audioStartVolume, audioEndVolume, audioFadeInStartVolume, audioFadeInEndVolume, audioFadeOutStartVolume, audioFadeOutEndVolume, usesSpeed, withAudio),
            )
}

/** ExportFrameRunner's launched export: [exportCoroutine] with the runner's options and its waiting continuation. */
class ExportCoroutine(
    private val ctrl: ExportCoordinator,
    private val project: Project,
    private val mediaSettings: ExportSettings.MediaSettings,
    private val audioBitrate: Int,
    private val duckStartMs: Float,
    private val duckTransitionMs: Float,
    private val duckTransitionTime: Float,
    private val duckEndTime: Float,
    private val duckVolume: Float,
    private val duckThreshold: Float,
    private val duckSkip: Boolean,
    private val target: ExportTarget,
    private val onProgress: (Long) -> Unit,
    private val continuation: Continuation<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Both casts below are unchecked because generic function and continuation types are erased at
     * runtime, so the casts themselves are not verified when they are made.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = exportCoroutine(
        ctrl, project, mediaSettings, audioBitrate, duckStartMs, duckTransitionMs, duckTransitionTime, duckEndTime,
        duckVolume, duckThreshold, duckSkip, target, onProgress as (Double) -> Unit, continuation as Continuation<Unit>,
    )
}
