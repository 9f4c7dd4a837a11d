package app.sync

import app.flow.FrameRateClock
import com.google.android.gms.internal.measurement.l3
import com.google.gson.internal.r_2
import com.pelnodor.luma.data.cache.model.CachedMediaSource
import com.pelnodor.luma.data.cache.model.title.CachedTitle
import com.pelnodor.luma.data.cache.model.title.CachedTitleImage
import com.pelnodor.luma.data.cache.model.title.CachedTitleShape
import com.pelnodor.luma.data.cache.model.title.CachedTitleStyle
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.media.MediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceState
import com.pelnodor.luma.domain.entity.title.TitleImage
import com.pelnodor.luma.domain.entity.title.TitleShape
import app.storyline.EditorProjectMissingAction
import app.storyline.StoryLineViewModel
import app.storyline.copy
import app.storyline.frameClock
import app.storyline.isRecordingMode
import app.storyline.onProjectLoaded
import app.storyline.recordingState
import app.storyline.setPlayHeadPosition
import app.storyline.uiState
import app.continuation.getMediaSourceTitle
import app.editor3.EditorViewModel
import app.editor3.copy
import app.scene.RecordingState
import app.continuation.MediaSourceViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import app.media3.CachedListRepository
import app.mapping2.MediaSourceConverter
import app.mapping2.TitleStyleMapper
import app.media3.TitleRepositoryImpl
import app.media3.TitleStyleRepository
import app.editor3.ProjectMissingAction

/**
 * Collector shared by several flows; [kind] selects which mapping is applied
 * to each emitted value before it is passed on.
 */
class CacheMappingCollector(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Argument order is swapped onto the primary constructor: the collector goes in first and the
     * flag in second, with kind 11 reaching the else branch.
     */
    constructor(started: Ref.BooleanRef, downstream: FlowCollector<SharingCommand>) : this(11, downstream, started)

    /** The storyline's project collector (ProjectCollectJob): each project loaded into its state (kind 9). */
    constructor(viewModel: StoryLineViewModel, scope: kotlinx.coroutines.CoroutineScope) : this(9, viewModel, scope)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each kind casts first, second and value to fixed types, so a collector built with a
        // mismatched pairing fails with a ClassCastException on its first emit.
        when (kind) {
            0 -> {
                val downstream = first as FlowCollector<Any?>
                val mapper = (second as ProxyRenderedRepository).mapper
                downstream.emit(r_2.P(mapper, value as List<Any?>))
            }

            1 -> {
                val downstream = first as FlowCollector<Any?>
                // A null cached source is forwarded as null instead of being dropped, so
                // downstream sees the absence.
                val source = value as CachedMediaSource?
                val mapped = if (source != null) {
                    MediaSourceConverter.fromCached(source)
                } else {
                    null
                }
                downstream.emit(mapped)
            }

            2 -> {
                val downstream = first as FlowCollector<Any?>
                val shapes = value as List<CachedTitleShape>
                // Shapes and images are copied field by field with no mapper, so a field added to
                // the cached type is not carried over unless added here.
                downstream.emit(shapes.map { shape -> TitleShape(shape.id, shape.name, shape.shapePath) })
            }

            3 -> {
                val downstream = first as FlowCollector<Any?>
                val styles = value as List<CachedTitleStyle>
                downstream.emit(styles.map { TitleStyleMapper.toTitleStyle(it) })
            }

            4 -> {
                val downstream = first as FlowCollector<Any?>
                val images = value as List<CachedTitleImage>
                downstream.emit(images.map { image -> TitleImage(image.id, image.name, image.path, image.isCustom) })
            }

            5 -> {
                val downstream = first as FlowCollector<Any?>
                val mapper = (second as TitleRepositoryImpl).mapper
                val titles = value as List<CachedTitle>
                downstream.emit(titles.map { mapper.toTitleModel(it) })
            }

            6 -> {
                val downstream = first as FlowCollector<Any?>
                val mapper = (second as CachedListRepository).mapper
                downstream.emit(r_2.P(mapper, value as List<Any?>))
            }

            7 -> {
                val downstream = first as FlowCollector<Any?>
                // Null passes through as a null state; otherwise the title is resolved with the
                // view model's context at emit time.
                val source = value as MediaSource?
                val state = if (source != null) {
                    val viewModel = second as MediaSourceViewModel
                    MediaSourceState(
                        source.id,
                        source.mainMediaSource,
                        source.mainMediaSource.getMediaSourceTitle(viewModel.context),
                    )
                } else {
                    null
                }
                downstream.emit(state)
            }

            // Both project kinds share one handler that switches on kind again, so the kind value
            // decides which of first or second holds the view model.
            8, 9 -> applyProject(value as Project?)

            10 -> {
                // Runs the action for each value, then forwards the value unchanged.
                val downstream = first as FlowCollector<Any?>
                // The action is awaited before forwarding, so a throwing action stops the value
                // from reaching downstream.
                val action = second as suspend (Any?) -> Any?
                action(value)
                downstream.emit(value)
            }

            else -> emitStartOnFirstSubscriber((value as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitStartOnFirstSubscriber(count: Int) {
        // Counts of zero or below are ignored; START goes out once, on the first positive count,
        // and the shared flag keeps later counts from repeating it.
        if (count > 0) {
            val started = second as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (first as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    suspend fun applyProject(project: Project?) {
        when (kind) {
            8 -> {
                val viewModel = second as EditorViewModel
                if (project != null) {
                    viewModel.setState(viewModel.state.copy(project, project.aspectRatioType.aspect))
                } else {
                    // A missing project is handed off to a separate action in the view model's
                    // scope instead of updating state.
                    l3.R0(viewModel.scope, null, null, ProjectMissingAction(viewModel, null), 3)
                }
            }

            else -> {
                val viewModel = first as StoryLineViewModel
                viewModel.setState(
                    viewModel.uiState.copy(hasProjectContent = project != null && !project.isEmpty())
                )
                if (project != null) {
                    viewModel.onProjectLoaded(project)
                    // In recording mode the current volume state is kept so a reload does not
                    // override the live mix.
                    val volumeState = if (viewModel.isRecordingMode()) {
                        viewModel.state.allTracksVolumeState
                    } else {
                        project.allTracksVolumeState
                    }
                    val state = viewModel.state
                    val aspect = project.aspectRatioType.aspect
                    val frameRate = project.frameRateType.frameRate
                    // At 25 fps this is 0.04 seconds; the clock below uses integer milliseconds,
                    // 1000 / 25 = 40.
                    val frameDuration = 1.0 / project.frameRateType.frameRate
                    val selectedClipIds = project.selectedClipList.map { it.id }
                    viewModel.setState(
                        state.copy(
                            isLoading = false,
                            project = project,
                            selectedClipIds = selectedClipIds,
                            allTracksVolumeState = volumeState,
                            frameRate = frameRate,
                            aspectRatio = aspect,
                            frameDuration = frameDuration,
                        )
                    )
                    viewModel.setScaleFactor(project.scaleFactor)
                    // Playback is stopped before the play head may be moved to the saved position.
                    viewModel.setPlaying(false)
                    // While recording is in progress the play head is left where it is.
                    if (viewModel.isRecordingMode() &&
                        viewModel.recordingState != RecordingState.Countdown &&
                        viewModel.recordingState != RecordingState.Recording &&
                        viewModel.recordingState != RecordingState.Reviewing
                    ) {
                        viewModel.setPlayHeadPosition(project.playHeadPositionSec)
                    }
                    val projectFrameRate = project.frameRateType.frameRate
                    val frameClock = viewModel.frameClock as FrameRateClock
                    frameClock.frameRate = projectFrameRate
                    // Integer division truncates the duration, so 30 fps gives 33 ms, not 33.3.
                    frameClock.frameDurationMs.value = (1000 / projectFrameRate).toLong()
                } else {
                    l3.R0(viewModel.scope, null, null, EditorProjectMissingAction(viewModel, null), 3)
                }
            }
        }
    }

    /** Collects every value of [upstream] into this collector (ThumbnailLoadContinuation's frame). */
    suspend fun collect(upstream: kotlinx.coroutines.flow.Flow<Any?>) = upstream.collect(this)

    /** [collect] under the name RepositoryContinuation2's frame re-enters. */
    suspend fun collectMappings(upstream: kotlinx.coroutines.flow.Flow<Any?>) = collect(upstream)
}
