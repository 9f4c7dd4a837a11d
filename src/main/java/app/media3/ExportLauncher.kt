/*
 * Runs one movie export and turns its callback-based result into a suspending call. An
 * ExportLauncher is itself a suspend function of a CoroutineScope. Invoking it launches a
 * coroutine in that scope's context, which hands the stored options to
 * repository.exportComposition.exportVideo. It then suspends until the cancel callback, the finish
 * callback or the analytics reporter resumes the continuation. Progress values are passed on
 * unchanged to progressCallback. The secondary constructor forwards its arguments to the primary
 * one by position, so each value keeps its place and not its name.
 */
package app.media3

import android.graphics.Color
import com.pelnodor.luma.domain.entity.AudioEncoder
import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import java.io.File
import com.pelnodor.luma.domain.entity.LumaTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * All fields are fixed at construction and read inside invoke, so invoking the same instance again
 * starts another export with the same options.
 */
class ExportLauncher(
    private val repository: ExportCoordinator,
    private val resultMap: Map<*, *>,
    private val project: Project,
    private val includeVideo: Boolean,
    private val includeAudio: Boolean,
    private val mediaSettings: ExportSettings.MediaSettings,
    private val channelCount: Int,
    private val tracks: List<LumaTrack>,
    private val startTime: Float,
    private val endTime: Float,
    private val fadeIn: Float,
    private val fadeOut: Float,
    private val speedRatio: Float,
    private val pitch: Float,
    private val normalizeAudio: Boolean,
    private val target: ExportTarget,
    private val progressCallback: (Float) -> Unit,
) : suspend (CoroutineScope) -> Any? {
    /** ExportCoordinator's movie export: the options under its names (the last, the caller's frame, is unused). */
    constructor(
        owner: ExportCoordinator,
        externalTracksMap: Map<*, *>,
        project: Project,
        includeVideo: Boolean,
        includeAudio: Boolean,
        movieSettings: ExportSettings.MediaSettings,
        audioBitrate: Int,
        tracksToExport: List<LumaTrack>,
        duckStartMs: Float,
        duckTransitionMs: Float,
        duckTransitionTime: Float,
        duckEndTime: Float,
        duckVolume: Float,
        duckThreshold: Float,
        duckSkip: Boolean,
        exportTarget: ExportTarget,
        progress: (Number) -> Unit,
        @Suppress("UNUSED_PARAMETER") frame: Any?,
    ) : this(owner, externalTracksMap, project, includeVideo, includeAudio, movieSettings, audioBitrate, tracksToExport,
        duckStartMs, duckTransitionMs, duckTransitionTime, duckEndTime, duckVolume, duckThreshold, duckSkip, exportTarget, progress)

    // Suspends until one of the export callbacks resumes the continuation.
    override suspend fun invoke(scope: CoroutineScope) = suspendCoroutine<Any?> { continuation ->
        CoroutineScope(scope.coroutineContext).launch {
            // mediaSettings is cast to MovieSettings here, so any other MediaSettings subtype
            // throws ClassCastException, and after the cast Kotlin smart-casts the later uses. The
            // audio encoder is always M4A, and the frame rate is 0f when includes is AudioOnly and
            // the movie's frame rate otherwise. onCancel, onFinished and the analytics reporter
            // all share the continuation, and suspendCoroutine takes a single resume. So the first
            // callback to resume decides what invoke returns, and a cancel returns Unit.
            repository.exportComposition.exportVideo(
                videoFilesMap = resultMap,
                projectId = project.id,
                includeVideo = includeVideo,
                includeAudio = includeAudio,
                outVideoWidth = (mediaSettings as ExportSettings.MediaSettings.MovieSettings).resolution.width,
                outVideoHeight = mediaSettings.resolution.height,
                outBackgroundColor = Color.valueOf(mediaSettings.backgroundColor),
                videoEncoder = mediaSettings.videoEncoder,
                audioEncoder = AudioEncoder.M4A,
                durationMs = project.duration,
                outVideoBitrate = mediaSettings.videoQuality.value,
                outFrameRate = if (mediaSettings.includes != ExportSettings.MediaSettings.Includes.AudioOnly) mediaSettings.frameRate.frameRate else 0f,
                outAudioChannels = channelCount,
                outAudioBitRate = mediaSettings.audioQuality.value,
                outAudioSampleRate = 2,
                tracks = tracks,
                allTracksVolumeState = project.allTracksVolumeState,
                userStartTime = startTime,
                userEndTime = endTime,
                userFadeInTime = fadeIn,
                userFadeOutTime = fadeOut,
                userSpeedRatio = speedRatio,
                userPitch = pitch,
                normalizeAudio = normalizeAudio,
                target = target,
                onProgress = { progress -> progressCallback(progress) },
                onCancel = { continuation.resume(Unit) },
                onFinished = ExportTargetCallback(continuation, target, 0),
                analyticsReporter = ExportAnalyticsReporter(
                    continuation,
                    repository,
                    project,
                    includeVideo,
                    includeAudio,
                    mediaSettings,
                    channelCount,
                    tracks,
                    startTime,
                    endTime,
                    fadeIn,
                    fadeOut,
                    speedRatio,
                    pitch,
                    normalizeAudio,
                    target,
                ),
            )
        }
    }
}
