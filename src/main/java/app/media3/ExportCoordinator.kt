/*
 * Chooses an export path from the kind of preset it is given. Movie presets get their track list
 * filtered by the includes setting and go to ExportLauncher. Audio presets go to
 * ExportFrameRunner. Both receive ducking values taken from the project, and each runs as the
 * block of a coroutineScope. tryToExport adapts the progress callback to Float and turns any
 * result that is not an ExportTarget into a CancellationException. cancel and release both stop
 * the pipeline of the composition, which must be a VideoExportUseCase.
 */
package app.media3

import app.analytics.AnalyticsRepository

import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings.MediaSettings
import kotlinx.coroutines.coroutineScope
import app.export.pipeline.FrameRateCallback
import app.repository.MediaCompositionRepository
import app.export3.VideoExportUseCase
import kotlin.coroutines.cancellation.CancellationException

/**
 * Starts movie or audio exports of a project and cancels running exports.
 */
class ExportCoordinator(
    override val exportComposition: ExportComposition,
    @JvmField val analyticsRepo: AnalyticsRepository
) : MediaCompositionRepository {

    /**
     * Returns whatever the chosen runner's block returns, or null when the preset is neither audio
     * nor movie settings.
     */
    suspend fun exportMedia(
        project: Project,
        externalTracksMap: Map<*, *>,
        preset: ExportSettings.MediaSettings,
        exportTarget: ExportTarget,
        progress: (Number) -> Unit
    ): Any? {
        // Progress is reset to 0 before any branching, so callers see it even on the null return.
        progress.invoke(0)
        // Only VideoOnly turns audio off: AudioOnly or VideoAndAudio gives 128000, and VideoOnly
        // gives 0.
        val audioBitrate = if (preset.includes != ExportSettings.MediaSettings.Includes.VideoOnly) 128_000 else 0

        if (preset !is MediaSettings.AudioSettings) {
            if (preset !is MediaSettings.MovieSettings) {
                // For any other preset, tryToExport turns this null into "Export cancelled".
                return null
            }

            val movieSettings = preset
            // Project values are scaled by 1000 into milliseconds, so 1.5 becomes 1500f. The
            // transition value below comes from duckEndTime.
            val duckStartMs = project.duckStartTime * 1000f
            val duckTransitionMs = project.duckEndTime * 1000f
            // Durations have a floor of 10 ms: 0.005 scales to 5 and is raised to 10, while 0.2
            // gives 200.
            val duckTransitionTime = maxOf(10f, project.duckStartDuration * 1000f)
            val duckEndTime = maxOf(10f, project.duckEndDuration * 1000f)
            val duckVolume = project.duckVolume
            val duckThreshold = project.duckThreshold
            // Ducking is skipped at thresholds of -90 and below, so -90 gives true and -89.5 gives
            // false.
            val duckSkip = project.duckThreshold <= -90f

            val includes = movieSettings.includes
            val exportVideo: Boolean
            val exportAudio: Boolean
            // The when is exhaustive over Includes, so exportVideo and exportAudio are definitely
            // assigned before their use below.
            val tracksToExport = when (includes) {
                MediaSettings.Includes.VideoAndAudio -> {
                    exportVideo = true
                    exportAudio = true
                    // With both video and audio included, the project's tracks pass through
                    // unfiltered.
                    kotlin.run { project.trackList }
                }

                MediaSettings.Includes.VideoOnly -> {
                    exportVideo = true
                    exportAudio = false
                    kotlin.run {
                        // Audio assets are dropped from every track, and tracks left empty vanish
                        // through mapNotNull. The others are copies, so the project itself is not
                        // changed.
                        project.trackList.mapNotNull { track ->
                            val assets = track.assetList.filter { it !is MediaAsset.Audio }
                            assets.takeIf { it.isNotEmpty() }
                                ?.let { track.copy(assetList = it) }
                        }
                    }
                }

                MediaSettings.Includes.AudioOnly -> {
                    exportVideo = false
                    exportAudio = true
                    kotlin.run {
                        // Keeps audio assets and videos that carry audio. For example,
                        // [Video(hasAudio=false), Audio] becomes [Audio].
                        project.trackList.mapNotNull { track ->
                            val assets = track.assetList.filter { asset ->
                                asset is MediaAsset.Audio ||
                                        (asset is MediaAsset.Video && asset.hasAudio)
                            }
                            assets.takeIf { it.isNotEmpty() }
                                ?.let { track.copy(assetList = it) }
                        }
                    }
                }
            }

            // coroutineScope waits for any children the launcher starts and returns the launcher's
            // result as this method's result.
            return coroutineScope(
                block = ExportLauncher(
                    owner = this,
                    externalTracksMap = externalTracksMap,
                    project = project,
                    includeVideo = exportVideo,
                    includeAudio = exportAudio,
                    movieSettings = movieSettings,
                    audioBitrate = audioBitrate,
                    tracksToExport = tracksToExport,
                    duckStartMs = duckStartMs,
                    duckTransitionMs = duckTransitionMs,
                    duckTransitionTime = duckTransitionTime,
                    duckEndTime = duckEndTime,
                    duckVolume = duckVolume,
                    duckThreshold = duckThreshold,
                    duckSkip = duckSkip,
                    exportTarget = exportTarget,
                    progress = progress,
                    null
                )
            )
        }

        // Audio presets derive the same ducking values as the movie path, with the same 10 ms
        // floors and -90 skip rule.
        val duckStartMs = project.duckStartTime * 1000f
        val duckTransitionMs = project.duckEndTime * 1000f
        val duckTransitionTime = maxOf(10f, project.duckStartDuration * 1000f)
        val duckEndTime = maxOf(10f, project.duckEndDuration * 1000f)
        val duckVolume = project.duckVolume
        val duckThreshold = project.duckThreshold
        val duckSkip = project.duckThreshold <= -90f

        // No track filtering happens here; the whole project and the audio preset go to the
        // runner.
        return coroutineScope(
            block = ExportFrameRunner(
                owner = this,
                project = project,
                audioSettings = preset,
                audioBitrate = audioBitrate,
                duckStartMs = duckStartMs,
                duckTransitionMs = duckTransitionMs,
                duckTransitionTime = duckTransitionTime,
                duckEndTime = duckEndTime,
                duckVolume = duckVolume,
                duckThreshold = duckThreshold,
                duckSkip = duckSkip,
                exportTarget = exportTarget,
                progress = progress,
                null
            )
        )
    }

    /** ExportInteractor's export: the written target, or a CancellationException when the export was cancelled. */
    override suspend fun tryToExport(
        project: Project,
        mediaSources: Map<*, *>,
        settings: ExportSettings.MediaSettings,
        target: ExportTarget,
        onProgress: (Float) -> Unit,
    ): ExportTarget = exportMedia(project, mediaSources, settings, target) { progress: Number -> onProgress(progress.toFloat()) }
        as? ExportTarget ?: throw CancellationException("Export cancelled")

    /**
     * Releasing does the same as cancel and frees nothing else.
     */
    override suspend fun release() = cancel()

    override fun cancel() {
        // If exportComposition is not a VideoExportUseCase, this cast throws ClassCastException.
        val pipeline = (exportComposition as VideoExportUseCase).pipeline
        // The pipeline is flagged as cancelled before each stage is told to stop.
        pipeline.isCancelled = true
        for (stage in pipeline.stages) {
            stage.cancel()
        }
    }

    // members other files call
    /** The export that renders the media (app.transfer's ExportCacheWaitCoroutine reads its session). */
    val mediaExporter: VideoExportUseCase get() = exportComposition as VideoExportUseCase
}
