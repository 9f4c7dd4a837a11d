package app.player4

import app.settings2.getLoopPlaybackFlow
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import navigation.NavigationTarget as AppFlowCoordinator
import navigation.BackCommand.INSTANCE as CloseClipEditor
import navigation.OpenFragmentCommand as OpenClipEditor
import image.decode.BitmapResolver
import app.clip.GarvaToType
import app.model.SkippedVideoFilter as EditedFilter
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TrimSide
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.helpsettings.DuckingSettings
import com.pelnodor.luma.domain.entity.isNeedUpdate
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoButtonState
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.pelnodor.luma.domain.entity.project.volume.TrackVolumeState
import com.pelnodor.luma.domain.entity.scoring.ScoringData
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.extractor.entity.ExtractorType
import luma.media.AudioData as AudioDataConfig
import luma.media.PlaybackSpeed as PlaybackSpeedMode
import luma.media.ChangeType as PlayerEffect
import com.pelnodor.luma.ui.custom.garvato.angle.AngleRadiusCenterView
import com.pelnodor.luma.ui.custom.garvato.center.AmountCenterView
import app.viewmodel.StateViewModel as CoreViewModel
import app.player.mapping.DuckingSettingsMapper as PlayerDuckingSettingsMapper
import app.mapping2.ExtractorTypeMapper
import extractor.ResumeWithErrorCallback
import filterpresets.BlurFilterPreset
import filterpresets.ColorFilterPreset
import filterpresets.DistortionFilterPreset
import filterpresets.KeyFilterPreset
import filterpresets.LutFilterPreset
import filterpresets.StyleFilterPreset
import filterpresets.UserFilterPreset
import filterpresets.filter
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger as AppLogger
import markers.MarkerModelMapper
import app.media3.LumaMarkersRepository as MarkersInteractor
import app.continuation.MediaLibraryInteractor
import app.projects2.ProjectListPlayerState as Screen
import app.settings.IntChannelEmitter as BackgroundColorObservable
import app.settings.EventStateHolder as PipetteStateObservable
import app.settings.ListChannelEmitter as UiMediaAssetsObserver
import app.waveform.WaveformLoader as AudioOscillogramGrabber
import app.waveform.Cancelled.INSTANCE as OscillogramGrabCancelled
import app.waveform.Failed as OscillogramGrabFailed
import app.waveform.Completed as OscillogramGrabbed
import app.waveform.HelpAndSettingsState as OscillogramResult
import sytarel.SytaRelState as OverlayState
import app.presentation.ExternalDisplayController as ExternalDisplayManager
import player.VideoPlayer as Playback
import playbackcontroller.ControllerCommand
import app.player.SetTrackVolumeDb as SetTrackVolumeCommand
import app.ui.controls.AmountCenterControlState
import app.ui.controls.AngleRadiusCenterControlState
import app.ui.controls.CroppingControlState as ColorWheelControlState
import app.ui.controls.EditorKind as EditorTab
import app.ui.controls.SizePositionControlState as PipetteControlState
import app.ui.controls.PlaybackState as PlayState
import app.preview2.TransitionEffects as PlayTransitionMapper
import app.preview2.EffectMapper as PlayerEffectMapper
import app.preview2.TimelineMapper as PlayerTrackMapper
import playerstate.ExportingFrame
import app.editor.state.DragOnDropPlayerArea as ExternalDisplayState
import playerstate.NoOperation
import app.editor.state.ErrorCode as PlayerErrorState
import app.editor.state.DefaultState.Idle as PlayerIdle
import app.editor.state.TrackLevelVisibilityChanges as PlayerTimeState
import playerstate.ProcessingVideoAsset
import app.editor.state.TrimMode
import app.editor.state.TrimPreviewPosition as TrimPosition
import app.editor.state.TrimPreviewState as TrimState
import playerui.PlayAction
import app.projectinfo2.ProjectTransitionManager as ProjectInfoInteractor
import app.playback.ProjectInteractor
import app.proxy.ProxyVideoManager as ProxyInteractor
import app.export.files.renderLayers as renderTitleLayers
import app.analytics.AnalyticsRepository as AnalyticsInteractor
import app.repository.FileSystemRepository as FileSystemInteractor
import app.repository.CleanupRepositoryContract as HelpAndSettingsInteractor
import result.ResourceManager
import app.flow.PlaybackPositionTracker as PlayerSeekManager
import app.flow.ExactSeekAction as SeekOptions
import seek.SeekRequestFlow
import app.scene.SelectionMode
import app.shader.ShaderEntityConverter as ShaderCodeMapper
import app.shader2.ShaderCreator
import app.speed.PlayerSpeedEffectMapper
import app.frame.ThumbnailGrabber as ThumbsGrabber
import timing.alignToFrame
import app.dispute.IdleEvent.INSTANCE as TitleEditorHidden
import app.videofilter.FilterType
import app.player4.UpdateAudioOscillograms as MediaAssetsChanged

class PlayerViewModel(
    val context: Context,
    val resourceManager: ResourceManager,
    val shaderCodeCreator: ShaderCreator,
    val shaderCodeMapper: ShaderCodeMapper,
    @JvmField val playbackInstance: Playback,
    val playerTrackMapper: PlayerTrackMapper,
    val playerEffectMapper: PlayerEffectMapper,
    val playerDuckingSettingsMapper: PlayerDuckingSettingsMapper,
    val playerSpeedEffectMapper: PlayerSpeedEffectMapper,
    val playTransitionMapper: PlayTransitionMapper,
    val bitmapResolver: BitmapResolver,
    val thumbsGrabber: ThumbsGrabber,
    val audioOscillogramGrabber: AudioOscillogramGrabber,
    val projectInfoInteractor: ProjectInfoInteractor,
    val projectInteractor: ProjectInteractor,
    val mediaLibraryInteractor: MediaLibraryInteractor,
    val proxyInteractor: ProxyInteractor,
    val fileSystemRepo: FileSystemInteractor,
    val markersRepo: MarkersInteractor,
    val markerModelMapper: MarkerModelMapper,
    val extractorTypeMapper: ExtractorTypeMapper,
    val pipetteStateObserver: PipetteStateObservable,
    @JvmField val seekManager: PlayerSeekManager,
    @JvmField val uiMediaAssetsObserver: UiMediaAssetsObserver,
    val errorEmitter: ErrorEmitter,
    val analyticsRepo: AnalyticsInteractor,
    val appFlowCoordinator: AppFlowCoordinator,
    val helpAndSettingsRepo: HelpAndSettingsInteractor,
    backgroundColorObserver: BackgroundColorObservable,
    val externalDisplayManager: ExternalDisplayManager
) : CoreViewModel<PlayerViewState>(
    PlayerViewState(
        null, null, 0.0f, false, false, EditorTab.TracksEditor, false, 0, null, 0,
        null, emptyList<Any?>(), Screen.ProjectList, false, null, 0L, false, PlayerIdle, false, true,
        true, PlayState.Pause, NoOperation, false, false, false, false, false, false, PlaybackSpeedMode.Normal,
        false, 0L, null, NoSeekTarget, 0L, PlaybackRange(0L, 0L), PlayerTimeState(), false,
        AllTracksVolumeState(), AllTracksVolumeState(),
        emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(), AllTracksVolumeState(), false, false, false, false, emptyMap<Any?, Any?>(), null, false,
        false, OverlayState(), Color.valueOf(0f, 0f, 0f, 1f), 1.0f, 0L, -1L, HashMap<Any?, Any?>(), PlayerErrorState.NoError,
        false, false,
        TrimState(TrimMode.Undefined, TrimSide.LEFT, 0L), TrimPosition(TrimSide.LEFT, 0L), false,
        ProjectInfoButtonState.Enabled, InfoWindowState(), TitleEditorHidden, false, true,
        AmountCenterControlState(false, AmountCenterView.defaultCenter(), 0.0f, false, null, null, AmountCenterView.defaultCenter(), 0.0f),
        AngleRadiusCenterControlState(
            false, AngleRadiusCenterView.defaultCenter(), 0.0f, 0.0f, false, null, null,
            AmountCenterView.defaultCenter(), 0.0f, 0.0f
        ),
        PipetteControlState(false, false, emptyList<Any?>(), null),
        ColorWheelControlState(false, false, emptyList(), null),
        AudioOscillogram(), DuckingSettings(), GarvaToType.Nothing, false, null, 0, 0, true, false,
        false, emptyList<Any?>(), emptyList<Any?>(), -1, emptySet<Any?>(), false, false, true, false, false,
        false, false, false, null, null, ExternalDisplayState(), SelectionMode.SINGLE, emptyList<Any?>(), null, false,
        false
    )
) {

    var playbackJob: Job? = null
    var playingTimeJob: Job? = null
    var saveJob: Job? = null
    var pendingJob: Job? = null
    var finalizeJob: Job? = null
    var projectSyncJob: Job? = null
    var oscillogramJob: Job? = null

    @JvmField var selectionStartMs: Long = 0L
    @JvmField var selectionEndMs: Long = 0L
    var timelineScale: Int = 0
    var playingTimeMs: Long = 0L
    var pendingSeekCount: Int = 0
    /** Asset ids waiting for the player (RecordedAudioImporter tag 18 removes one); no file shows who adds them. */
    val pendingAssetIds: MutableSet<Int> = HashSet()

    /**
     * Loop range on/off (PlayerActionHandler's ready/tick modes, PlaybackStopper after a stop). A member: the Java stopper
     * calls it. Behaviour not shown by any caller: no file, pending/ included, shows what it switches (the loop itself
     * reads isLoopPlay and the play range), and nothing creates those modes or the stopper, so nothing is changed.
     */
    fun setLoopRange(enabled: Boolean) {}

    val oscillogramCache = HashMap<Int, Any?>()

    /** The lazily started oscillogram jobs refreshAssets queues (RefreshAssetsContinuation). */
    val oscillogramJobs = MutableSharedFlow<Job>()

    val playerEvents: MutableSharedFlow<Any> = MutableSharedFlow()

    init {
        ol.k_2.l(playerEvents, scope, EmptyEventAction)
    }

    val isAudioReady = MutableStateFlow(false)
    val isVideoReady = MutableStateFlow(false)

    val mainDispatcherLazy = lazy(LazyDispatcherFactory(this, 2))

    val isProcessing = MutableStateFlow(false)

    var selectionPoints = Pair(Point(0, 0), Point(0, 0))

    init {
        scope.launch(block = ObserveProjectTask(this, null))
        scope.launch(block = ObservePlayerEventsTask(this, null))
        scope.launch(getMainDispatcher(), block = ObserveUiMediaAssetsTask(this, null))
        scope.launch(block = ObservePipetteStateTask(this, null))
        scope.launch(block = ObserveErrorsTask(this, null))
        scope.launch(block = ObserveMarkersTask(this, null))
        ol.k_2.l(backgroundColorObserver.colorChanges(), scope, StateCollector(this, 0))
        ol.k_2.l(SeekRequestFlow(seekManager.seekRequests, 0), scope, StateCollector(this, 10))
        scope.launch(getMainDispatcher(), block = ObserveProxyTask(this, null))
        scope.launch(block = ObserveHelpSettingsTask(this, null))
        scope.launch(block = ObserveMediaLibraryTask(this, null))
        scope.launch(block = ObserveFileSystemTask(this, null))
        scope.launch(block = ObserveVolumeTask(this, null))
        scope.launch(block = ObserveDuckingTask(this, null))
        scope.launch(block = ObserveExternalDisplayTask(this, null))
        scope.launch { observeInfoWindow() }
        // The history's undo and redo steps enable the undo and redo buttons (as the clip editor's CollectUndoStackBlock/CollectRedoStackBlock collect them).
        scope.launch { (projectInteractor.projectRepository as app.media3.LumaProjectRepo).undoStackSizeFlow.collect { setViewState(currentValue.copy(undoStackSize = it)) } }
        scope.launch { (projectInteractor.projectRepository as app.media3.LumaProjectRepo).redoStackSizeFlow.collect { setViewState(currentValue.copy(redoStackSize = it)) } }
        // The reverse frame step gestures setting turns the swipes round (PreferenceFlowCollector 22).
        scope.launch { (helpAndSettingsRepo as app.media3.CleanupRepository).getLoopPlaybackFlow().collect { setReverseFrameStepGestures(it as Boolean) } }
    }

    val seekDebouncer = ol.k_2.J0(150L, scope, DebouncedAction(this, 2))
    val zoomDebouncer = ol.k_2.I0(300L, scope, DebouncedAction(this, 14))
    val scrollDebouncer = ol.k_2.I0(300L, scope, DebouncedAction(this, 15))

    suspend fun loadAudioOscillogram(asset: MediaAsset, onFinished: () -> Unit) {
        // During encoding nothing is grabbed, and onFinished is deliberately not invoked.
        if (currentValue.playState == PlayState.Encoding) {
            return
        }
        if (!asset.hasAudio) {
            onFinished()
            return
        }
        // A stored oscillogram that is still current is reapplied without grabbing again.
        // onFinished is passed to that task instead of being called here.
        if (asset.audioOscillogram.points.isNotEmpty() && !asset.audioOscillogram.isNeedUpdate(asset)) {
            scope.launch(getMainDispatcher(), block = ApplyCachedOscillogramTask(asset, this, null, onFinished))
            return
        }
        // Another clip of the same source may already have a fresh oscillogram
        val sameSourceClip = getProject()?.allClips?.firstOrNull { clip ->
            clip.id != asset.id &&
                clip.assetSrc == asset.assetSrc &&
                clip.audioOscillogram.points.isNotEmpty() &&
                !clip.audioOscillogram.isNeedUpdate(asset)
        }
        // Reusing a sibling clip's oscillogram avoids decoding the same source twice. The selected
        // clip's view state is refreshed first, so the visible waveform updates right away.
        if (sameSourceClip != null) {
            if (asset.id == getSelectedClipId()) {
                setViewState(currentValue.copy(audioOscillogram = sameSourceClip.audioOscillogram))
            }
            asset.audioOscillogram = sameSourceClip.audioOscillogram
            sendEvent(MediaAssetsChanged(listOf(asset)))
            projectInteractor.updateAudioOscillograms(listOf(asset.id), sameSourceClip.audioOscillogram, false)
            onFinished()
            return
        }

        // Short clips are grabbed whole, long ones only in their trimmed range
        val fromMs: Long
        val toMs: Long
        // Clips of at most 360000 ms (six minutes) are grabbed over their whole original duration.
        // Longer ones are grabbed only between origOffset and origTrimPosition, which keeps the
        // grab bounded.
        if (asset.origDuration <= 360000L) {
            toMs = asset.origDuration
            fromMs = 0L
        } else {
            fromMs = asset.origOffset
            toMs = asset.origTrimPosition
        }

        val result = suspendCoroutine<OscillogramResult> { continuation ->
            val audioTrackNumber = asset.effectList
                ?.filterIsInstance<Effect.Audio>()
                ?.firstOrNull()
                ?.assets
                ?.map { it.startEffect }
                ?.filterIsInstance<AudioFilter.Configuration>()
                ?.firstOrNull()
                ?.audioTrackId
                ?: 1

            val audioConfig = if (asset is MediaAsset.Video) {
                // audioTrackNumber is 1-based, so track 1 maps to list index 0. When the list is
                // too short, -1 is passed as the track index instead of throwing.
                val trackIndex = if (asset.audioTrackList.size > audioTrackNumber - 1) {
                    asset.audioTrackList[audioTrackNumber - 1].trackIndex
                } else {
                    -1
                }
                // The mapped extractor is used only when the clip is at least its original width
                // and not reversed. Otherwise the native extractor is forced.
                val extractorType = if (asset.assetWidth >= asset.origResolutionWidth && !asset.isReversedToggleState) {
                    extractorTypeMapper.toExtractorType(asset.audioExtractorType)
                } else {
                    ExtractorType.Native
                }
                AudioDataConfig(
                    asset.origDuration, trackIndex, asset.audioCodec, asset.channelCount,
                    asset.sampleRateHz, asset.pcmEncoding, asset.isFfmpegAudioProhibited, extractorType
                )
            } else if (asset is MediaAsset.Audio) {
                val trackIndex = if (asset.audioTrackList.size > audioTrackNumber - 1) {
                    asset.audioTrackList[audioTrackNumber - 1].trackIndex
                } else {
                    -1
                }
                // Reversed audio always uses the native extractor.
                val extractorType = if (asset.isReversedToggleState) {
                    ExtractorType.Native
                } else {
                    extractorTypeMapper.toExtractorType(asset.audioExtractorType)
                }
                AudioDataConfig(
                    asset.origDuration, trackIndex, asset.audioCodec, asset.channelCount,
                    asset.sampleRateHz, asset.pcmEncoding, asset.isFfmpegAudioProhibited, extractorType
                )
            } else {
                null
            }

            // Assets that are neither Video nor Audio throw here, inside the suspendCoroutine
            // block. That happens before grab is called, so no callback can resume the
            // continuation twice.
            if (audioConfig == null) {
                throw IllegalStateException("No AudioData for AudioOscillogram")
            }
            audioOscillogramGrabber.grab(
                LumaApp.isChromeOs, asset.assetSrc, audioConfig, fromMs, toMs,
                onSuccess = OscillogramGrabbedCallback(0, this, continuation),
                onError = ResumeWithErrorCallback(18, continuation)
            )
        }

        when (result) {
            is OscillogramGrabbed -> {
                scope.launch(getMainDispatcher(), block = SaveOscillogramTask(result, this, asset, null))
            }
            is OscillogramGrabFailed -> {
                AppLogger.tree.error(result.exception.message ?: "")
                val params = analyticsRepo.getAnalyticsParams(getProject())
                analyticsRepo.logException(
                    AnalyticsException.AudioOscillogram(
                        params, result.exception.javaClass.name, "getAudioOscillogram()", "PlayerViewModel",
                        result.exception, asset, fromMs, toMs, 1600
                    )
                )
            }
            // A cancelled grab is neither logged nor reported, but onFinished below still runs.
            OscillogramGrabCancelled -> Unit
        }
        // onFinished runs on success and on failure, so callers chaining loads never stall. On
        // success the save task is only launched here, not awaited.
        onFinished()
    }

    fun applySeekRequest(positionMs: Long) {
        if (getTrimMode() == TrimMode.On) {
            setViewState(
                currentValue.copy(
                    isPositionSynced = false,
                    playState = PlayState.Seek,
                    seekTarget = SeekTarget(positionMs),
                    trimPosition = TrimPosition(currentValue.trimState.side, positionMs)
                )
            )
        } else if (getPlayer() == null) {
            setViewState(
                currentValue.copy(
                    pendingPositionMs = positionMs,
                    isPositionSynced = false,
                    playState = PlayState.Seek,
                    seekTarget = SeekTarget(positionMs)
                )
            )
        } else {
            setViewState(
                currentValue.copy(
                    isPositionSynced = false,
                    playState = PlayState.Seek,
                    seekTarget = SeekTarget(positionMs)
                )
            )
        }
    }

    fun syncPlayerPosition(player: Playback) {
        val minPositionMs = Ref.LongRef()
        val maxPositionMs = Ref.LongRef()
        val controller = player.controller
        // The Ref holders let the sync task read values that the clip-editor branch may overwrite.
        maxPositionMs.element = alignToFrame(getFrameRate(), controller.currentPositionMs() - getFrameDurationMs())
        val endPositionMs = Ref.LongRef()
        endPositionMs.element = controller.currentPositionMs() - getFrameDurationMs()
        val targetPositionMs = Ref.LongRef()
        // The pending position is clamped into [0, current - one frame] and then frame aligned.
        // Example at 30 fps (about 33 ms per frame) with current 1000 and pending 2000: the result
        // is 967 before alignment.
        val clampedMs = max(0L, min(controller.currentPositionMs() - getFrameDurationMs(), currentValue.pendingPositionMs))
        targetPositionMs.element = alignToFrame(getFrameRate(), clampedMs)
        // In the clip editor the target is clamped again, this time into the selected clip's span.
        // The last allowed position is one frame before the clip ends.
        if (currentValue.editorTab == EditorTab.GarvaTo) {
            val asset = getSelectedAsset()
            if (asset != null) {
                minPositionMs.element = max(0L, asset.startPosition)
                maxPositionMs.element = max(0L, alignToFrame(getFrameRate(), asset.endPosition - getFrameDurationMs()))
                endPositionMs.element = maxPositionMs.element
                targetPositionMs.element = max(minPositionMs.element, min(targetPositionMs.element, maxPositionMs.element))
            }
        }
        // Audio scrubbing buffers are reset before the position is moved, so stale audio is not
        // heard at the new spot.
        if (isAudioScrubbing()) {
            controller.send(ControllerCommand.ResetAudio)
        }
        scope.launch(
            block = SyncPlayerPositionTask(player, this, targetPositionMs, minPositionMs, maxPositionMs, endPositionMs, null)
        )
    }

    fun startProxyRendering() {
        if (isPlayingForward()) {
            pause()
        }
        stopBackgroundTasks()
        resetPlayer()
        setViewState(
            currentValue.copy(
                pendingPositionMs = getCurrentPosition(),
                playState = PlayState.ProxyRendering
            )
        )
    }

    fun finishProxyRendering() {
        if (currentValue.playState == PlayState.ProxyRendering || currentValue.isFrozenFrameShown) {
            showLivePreview()
        }
        setViewState(currentValue.copy(playState = PlayState.Pause, operationState = NoOperation))
    }

    fun loadMissingAudioOscillograms() {
        val project = currentValue.project ?: return
        val clipsWithoutOscillogram = project.trackList
            .flatMap { it.assetList }
            .filter { asset ->
                asset.hasAudio &&
                    (asset.audioOscillogram.points.isEmpty() || asset.audioOscillogram.isNeedUpdate(asset)) &&
                    asset.id != 0
            }
        if (clipsWithoutOscillogram.isNotEmpty()) {
            // Only one batch load runs at a time. A new request cancels the previous one.
            oscillogramJob?.cancel()
            oscillogramJob = scope.launch(block = LoadOscillogramsTask(this, clipsWithoutOscillogram, null))
        }
    }

    /**
     * The gallery's proxy update for the selected media (GalleryFragmentLambda2): the same
     * (project, set) shape as proxyAssetsUpdate, whose only caller this is. The gallery state holds
     * the set as a raw Set.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateProxyAssets(project: Project, assetIds: Set<*>) =
        proxyAssetsUpdate(project, assetIds as Set<Int>)

    suspend fun updateScoringData() {
        val scoringData = proxyInteractor.scoringRepository.getScoringData()
        // Memory thresholds are in bytes. Under 600 MB gives level 2, 600 to 700 MB gives level 3,
        // and 700 MB or more gives 5 on tablets and 7 otherwise. hasLimitation is true only below
        // 700 MB.
        if (scoringData.hasMemoryKillerLimitation) {
            val isTablet = LumaApp.isChromeOs
            val totalMemory = com.google.gson.internal.r_2.x(context)
            val hasLimitation = totalMemory < 700000000L
            val level = if (totalMemory < 600000000L) {
                2
            } else if (totalMemory >= 700000000L) {
                if (isTablet) 5 else 7
            } else {
                3
            }
            proxyInteractor.saveScoringData(ScoringData(level, hasLimitation, isTablet))
        }
    }

    fun reloadPlayer() {
        scope.launch(block = ReloadPlayerTask(this, null))
    }

    /** The storyline's refresh of the timeline player (StorylineRefreshJob): [reloadPlayer]. */
    fun refresh() = reloadPlayer()

    fun selectClipsInRange(startMs: Long = selectionStartMs, endMs: Long = selectionEndMs) {
        val project = getProject()
        if (project != null) {
            // Selection is applied to a deep copy, so the live project is never changed in place.
            val projectCopy = project.deepCopy()
            projectCopy.selectClipsBetween(startMs, endMs)
            updateSelection(projectCopy)
        }
    }

    fun startPlayback(isLoopPlayback: Boolean) {
        if (isMarkerEditorOpened()) {
            setMarkerListVisible(false)
        }
        setViewState(
            currentValue.copy(
                isPositionSynced = false,
                playState = PlayState.Play,
                playbackSpeedMode = PlaybackSpeedMode.Normal,
                isLoopPlayback = isLoopPlayback
            )
        )
        val editorTab = getEditorTab()
        setPreviousEnabled(editorTab != EditorTab.GarvaTo)
        setNextEnabled(getEditorTab() != EditorTab.GarvaTo)
        thumbsGrabber.isGrabbing = false
        thumbsGrabber.worker?.handler?.let { it.sendMessage(it.obtainMessage(0)) }
    }

    fun updateAmountCenterControl(filterClass: Class<*>?, isActive: Boolean, center: PointF?, amount: Float?) {
        // A control that is being deactivated is updated only when it belongs to the filter that
        // currently owns it. Any other filter's deactivation is ignored.
        if (isActive || filterClass == currentValue.amountCenterControlState.filterClass) {
            val state = currentValue
            val control = currentValue.amountCenterControlState
            // A null filterClass keeps the current owner rather than clearing it.
            val newFilterClass = filterClass ?: currentValue.amountCenterControlState.filterClass
            setViewState(
                state.copy(
                    amountCenterControlState = control.copy(
                        isActive = isActive,
                        center = center ?: currentValue.amountCenterControlState.center,
                        amount = amount ?: currentValue.amountCenterControlState.amount,
                        filterClass = newFilterClass
                    )
                )
            )
        }
    }

    fun requestProjectReload() {
        scope.launch(block = ReloadProjectTask(this, null))
    }

    fun updateAngleRadiusCenterControl(
        filterClass: Class<*>?,
        isActive: Boolean,
        center: PointF?,
        angle: Float?,
        radius: Float?
    ) {
        if (isActive || filterClass == currentValue.angleRadiusCenterControlState.filterClass) {
            val state = currentValue
            val control = currentValue.angleRadiusCenterControlState
            val newFilterClass = filterClass ?: currentValue.angleRadiusCenterControlState.filterClass
            setViewState(
                state.copy(
                    angleRadiusCenterControlState = control.copy(
                        isActive = isActive,
                        center = center ?: currentValue.angleRadiusCenterControlState.center,
                        angle = angle ?: currentValue.angleRadiusCenterControlState.angle,
                        radius = radius ?: currentValue.angleRadiusCenterControlState.radius,
                        filterClass = newFilterClass
                    )
                )
            )
        }
    }

    fun updateOverlayState() {
        if (getEditorTab() == EditorTab.GarvaTo) {
            val playing = isPlayingForward()
            var isOverlayVisible = false
            val isVeldaDexMode: Boolean
            // The overlay is shown only while not playing forward, and only for VeldaDex or
            // VideoEffects. Frame-fit mode is on only for VeldaDex.
            if (!playing) {
                when (currentValue.garvaToType) {
                    GarvaToType.VeldaDex -> {
                        isOverlayVisible = true
                        isVeldaDexMode = isOverlayVisible
                    }
                    GarvaToType.VideoEffects -> {
                        isVeldaDexMode = false
                        isOverlayVisible = true
                    }
                    GarvaToType.AudioEffects,
                    GarvaToType.SortFrameRate,
                    GarvaToType.TitleSettings,
                    GarvaToType.Nothing -> {
                        isVeldaDexMode = isOverlayVisible
                    }
                }
            } else {
                isVeldaDexMode = isOverlayVisible
            }
            setViewState(
                currentValue.copy(
                    overlayState = currentValue.overlayState.copy(
                        isOverlayVisible = isOverlayVisible,
                        isVeldaDexMode = isVeldaDexMode
                    )
                )
            )
        }
    }

    fun setPlaybackControlsEnabled(enabled: Boolean) {
        // Playback controls and frame stepping stay disabled for an empty project even when
        // enabled is true.
        setViewState(currentValue.copy(isPlaybackControlsEnabled = enabled && getTotalDuration() > 0L))
        setPreviousEnabled(enabled)
        setNextEnabled(enabled)
        setViewState(currentValue.copy(isFrameStepEnabled = enabled && getTotalDuration() > 0L))
    }

    /**
     * Releases the player and stops its background work, as recreatePlayback does before it builds
     * a new one (LumaApp.onStop, ProjectSyncJob, shortDelayedRefresh).
     */
    fun releasePlayback() {
        playbackInstance.release()
        stopBackgroundTasks()
        playbackJob?.cancel()
    }

    fun recreatePlayback() {
        // The old playback is released before the recreate task starts, so two players never hold
        // the surface at once.
        playbackInstance.release()
        stopBackgroundTasks()
        playbackJob?.cancel()
        scope.launch(block = RecreatePlaybackTask(this, null))
    }

    fun getAllTracksVolumeState(): AllTracksVolumeState {
        return currentValue.allTracksVolumeState
    }

    fun showLivePreview() {
        if (!currentValue.isLivePreviewVisible) {
            setViewState(currentValue.copy(isLivePreviewVisible = true))
        }
        scope.launch(block = ShowLivePreviewTask(this, null))
    }

    fun getPreviousSnapPosition(): Long {
        if (currentValue.editorTab == EditorTab.GarvaTo) {
            val positions = currentValue.keyframes?.positions
            if (positions != null) {
                val previousKeyframe = positions
                    .filter { it >= currentValue.playbackRange.startMs && getCurrentPosition() > getFrameDurationMs() / 2 + it }
                    .minByOrNull { getCurrentPosition() - it }
                if (previousKeyframe != null) {
                    return previousKeyframe
                }
            }
            // With no earlier keyframe, the snap goes to the range start.
            return currentValue.playbackRange.startMs
        }
        val project = getProject() ?: return 0L
        val positionMs = getCurrentPosition()
        val rangeEndMs = currentValue.playbackRange.endMs
        val clips = project.trackList
            .flatMap { it.assetList }
            .filter {
                it is MediaAsset.Video || it is MediaAsset.Audio || it is MediaAsset.Image ||
                    it is MediaAsset.Title || it is MediaAsset.Transition || it is MediaAsset.Blank
            }
        val frameRate = project.frameRateType.frameRate
        // Example: at 25 fps one frame is 40 ms. A clip start counts as previous only once the
        // position is more than one frame past it.
        val frameMs = (1000 / frameRate).roundToLong()
        val previousStartMs = clips
            .filter { it.startPosition >= 0L }
            .filter { it.startTransition == null && positionMs > alignToFrame(frameRate, it.startPosition + frameMs) }
            .minByOrNull { positionMs - it.startPosition }
            ?.startPosition
        val previousEndMs = clips
            .filter { it.endPosition >= 0L }
            .filter { it.endTransition == null && positionMs > it.endPosition }
            .minByOrNull { positionMs - it.endPosition }
            ?.let { alignToFrame(frameRate, min(rangeEndMs, it.endPosition)) }
        val previousMarkerMs = project.markerList
            .map { it.copy(position = alignToFrame(frameRate, it.position)) }
            .filter { it.position < positionMs }
            .minByOrNull { positionMs - it.position }
            ?.position ?: 0L
        var clipEdgeMs = 0L
        if (previousStartMs != null && previousEndMs != null) {
            clipEdgeMs = max(previousStartMs, previousEndMs)
        } else if (previousStartMs != null) {
            clipEdgeMs = previousStartMs
        } else if (previousEndMs != null) {
            clipEdgeMs = previousEndMs
        }
        return max(previousMarkerMs, clipEdgeMs)
    }

    fun applyAllTracksVolume(allTracksVolumeState: AllTracksVolumeState) {
        // While playing, volume is applied live and the save is deferred until pause, via the flag
        // that pause() checks.
        if (isPlaying()) {
            setViewState(
                currentValue.copy(
                    pendingAllTracksVolumeState = allTracksVolumeState,
                    shouldSaveAllTracksVolumeStateOnPause = true
                )
            )
            scope.launch(kotlinx.coroutines.Dispatchers.IO, block = ApplyVolumeWhilePlayingTask(this, allTracksVolumeState, null))
        } else {
            setViewState(currentValue.copy(pendingAllTracksVolumeState = allTracksVolumeState))
            scope.launch(kotlinx.coroutines.Dispatchers.IO, block = SaveAllTracksVolumeTask(this, allTracksVolumeState, null))
        }
    }

    fun findNearestMarker(): Marker? {
        val marker = currentValue.markerList.minByOrNull {
            abs(it.position - getCurrentPosition())
        }
        // A marker counts only if its frame-aligned position is within half a frame of the
        // playhead. Example at 40 ms per frame: within 20 ms.
        return if (marker != null &&
            abs(alignToFrame(getFrameRate(), marker.position) - getCurrentPosition()) <= getFrameDurationMs() / 2
        ) {
            marker
        } else {
            null
        }
    }

    fun setPendingAllTracksVolume(value: AllTracksVolumeState) {
        setViewState(currentValue.copy(pendingAllTracksVolumeState = value))
    }

    fun getCurrentPosition(): Long {
        return currentValue.currentPositionMs
    }

    fun setMasterVolumeState(value: AllTracksVolumeState) {
        setViewState(currentValue.copy(masterVolumeState = value))
    }

    fun getTotalDuration(): Long {
        return currentValue.totalDurationMs
    }

    fun setPreviousEnabled(enabled: Boolean) {
        // Previous is disabled at position 0. Next is disabled at or past the range end.
        val isEnabled = enabled && getTotalDuration() > 0L && getCurrentPosition() > 0L
        setViewState(currentValue.copy(isPreviousEnabled = isEnabled))
    }

    /** PlayerCommand kind 2's TrackCoroutineHandler: the exception handler its launches add to the scope's main dispatcher. */
    fun getMainDispatcher(): CoroutineContext {
        return mainDispatcherLazy.value as CoroutineExceptionHandler
    }

    /** The view model's launch context ([getMainDispatcher]) as ReverseDialogCancelListener reads it. */
    fun getDispatcher(): CoroutineContext = getMainDispatcher()

    fun setNextEnabled(enabled: Boolean) {
        val isEnabled = enabled && getTotalDuration() > 0L && getCurrentPosition() < getPlaybackRange().endMs
        setViewState(currentValue.copy(isNextEnabled = isEnabled))
    }

    /** The snap position before the playhead, where the jump-back buttons go (PlayerActionLambda 29, PlayerClickListener 1). */
    fun findNearestSnapPosition(): Long = getPreviousSnapPosition()

    fun getNextSnapPosition(): Long {
        if (currentValue.editorTab == EditorTab.GarvaTo) {
            val positions = currentValue.keyframes?.positions
            if (positions != null) {
                val nextKeyframe = positions
                    .filter { it <= currentValue.playbackRange.endMs && getCurrentPosition() < it - getFrameDurationMs() / 2 }
                    .minByOrNull { it - getCurrentPosition() }
                if (nextKeyframe != null) {
                    return nextKeyframe
                }
            }
            return currentValue.playbackRange.endMs
        }
        val project = getProject() ?: return currentValue.playbackRange.endMs
        val positionMs = getCurrentPosition()
        val rangeEndMs = currentValue.playbackRange.endMs
        val clips = project.trackList
            .flatMap { it.assetList }
            .filter {
                it is MediaAsset.Video || it is MediaAsset.Audio || it is MediaAsset.Image ||
                    it is MediaAsset.Title || it is MediaAsset.Transition || it is MediaAsset.Blank
            }
        val frameRate = project.frameRateType.frameRate
        val nextStartMs = clips
            .filter { it.startTransition == null && positionMs < it.startPosition }
            .minByOrNull { it.startPosition - positionMs }
            ?.startPosition
        val nextEndMs = clips
            .filter { it.endTransition == null && positionMs < it.endPosition }
            .minByOrNull { it.endPosition - positionMs }
            ?.let { alignToFrame(frameRate, min(rangeEndMs, it.endPosition)) }
        val clipEdgeMs = if (nextStartMs != null && nextEndMs != null) {
            min(nextStartMs, nextEndMs)
        } else {
            // With no clip edge at all, this yields the range end.
            nextStartMs ?: (nextEndMs ?: rangeEndMs)
        }
        val nextMarker = project.markerList
            .map { it.copy(position = alignToFrame(frameRate, it.position)) }
            .filter { it.position > positionMs }
            .minByOrNull { it.position - positionMs }
        // Markers are aligned to frames first. The nearer of the next marker and the clip edge
        // wins, and without a marker the range end is used.
        return min(clipEdgeMs, nextMarker?.position ?: rangeEndMs)
    }

    fun updateTimelineControlsVisibility(visible: Boolean) {
        val isVisible = visible &&
            getEditorTab() == EditorTab.TracksEditor &&
            currentValue.currentScreen == Screen.Project &&
            !isMarkerEditorOpened()
        setViewState(currentValue.copy(isTimelineControlsVisible = isVisible))
    }

    fun hasPlayer(): Boolean {
        return currentValue.player != null
    }

    fun setControlsOverlayVisible(value: Boolean) {
        setViewState(currentValue.copy(isControlsOverlayVisible = value))
    }

    // Without a project the frame duration is 0, so frame offsets in this class collapse to plain
    // positions.
    fun getFrameDurationMs(): Long {
        return getProject()?.oneFrameDurationMs ?: 0L
    }

    fun setReverseFrameStepGestures(value: Boolean) {
        setViewState(currentValue.copy(isReverseFrameStepGestures = value))
    }

    /*
     * Swipes on the image preview step one frame (app.player.ui.PlayerViewUpdater); isReverseFrameStepGestures turns
     * the direction round. Which direction a plain left swipe takes is not shown: here it steps forward, as the picture
     * moves left.
     */
    fun onSwipeLeft() = if (currentValue.isReverseFrameStepGestures) stepBackward() else stepForward()

    fun onSwipeRight() = if (currentValue.isReverseFrameStepGestures) stepForward() else stepBackward()

    fun getPlaybackRange(): PlaybackRange {
        return currentValue.playbackRange
    }

    fun setExternalDisplayState(value: ExternalDisplayState) {
        setViewState(currentValue.copy(externalDisplayState = value))
    }

    fun getPlayer(): Playback? {
        return currentValue.player
    }

    fun setKeyframes(value: app.model.EffectPoints?) {
        setViewState(currentValue.copy(keyframes = value))
    }

    suspend fun mapAudioEffect(audio: Effect.Audio, asset: MediaAsset): luma.media.Audio {
        return playerEffectMapper.map(audio, asset) as luma.media.Audio
    }

    fun setPreviewEnabled(value: Boolean) {
        setViewState(currentValue.copy(isPreviewEnabled = value))
    }

    fun requestAudioEffect(audio: Effect.Audio, asset: MediaAsset, onMapped: (PlayerEffect) -> Unit) {
        scope.launch(block = MapAudioEffectTask(onMapped, this, audio, asset, null))
    }

    fun setMarkerEditorOpened(value: Boolean) {
        setViewState(currentValue.copy(isMarkerEditorOpened = value))
        updateTimelineControlsVisibility(!value)
    }

    fun getEditorTab(): EditorTab {
        return currentValue.editorTab
    }

    fun setHaveExternalMonitor(value: Boolean) {
        setViewState(currentValue.copy(isHaveExternalMonitor = value))
    }

    suspend fun mapTransformationEffect(transformation: Effect.Transformation, asset: MediaAsset): luma.media.Transformation {
        return playerEffectMapper.map(transformation, asset) as luma.media.Transformation
    }

    fun setMarkerColorTag(colorTag: ColorTag) {
        val project = getProject()
        if (project != null) {
            val nearestMarker = findNearestMarker()
            if (nearestMarker != null && nearestMarker.colorTag != colorTag) {
                scope.launch(block = UpdateMarkerColorTask(this, project, nearestMarker, colorTag, null))
            }
        }
    }

    fun requestTransformationEffect(effect: Effect.Transformation, asset: MediaAsset, onMapped: (PlayerEffect) -> Unit) {
        scope.launch(block = MapTransformationEffectTask(onMapped, this, effect, asset, null))
    }

    fun renameMarker(name: String, marker: Marker) {
        val project = getProject()
        if (project != null && (marker.name != name || marker.name.isEmpty())) {
            scope.launch(block = RenameMarkerTask(name, this, project, marker, null))
        }
    }

    suspend fun mapVideoEffect(video: Effect.Video, asset: MediaAsset): luma.media.Video {
        return playerEffectMapper.map(video, asset) as luma.media.Video
    }

    fun setFullScreenMode(value: Boolean) {
        setViewState(currentValue.copy(isFullScreenMode = value))
    }

    fun requestVideoEffect(video: Effect.Video, asset: MediaAsset, onMapped: (PlayerEffect) -> Unit) {
        scope.launch(block = MapVideoEffectTask(onMapped, this, video, asset, null))
    }

    fun setPlaybackRange(value: PlaybackRange) {
        setViewState(currentValue.copy(playbackRange = value))
    }

    fun applyVideoFilterPresets(playerVideoFilterPresets: List<*>, videoFilterTab: FilterType) {
        if (getSelectedClipId() == 0) {
            return
        }
        val asset = getSelectedAsset()
        if (asset is MediaAsset.Video || asset is MediaAsset.Image || asset is MediaAsset.Title) {
            scope.launch(block = ApplyVideoFilterPresetsTask(this, videoFilterTab, playerVideoFilterPresets, null))
        }
    }

    /** Whether a gallery/storyline preview holds the player pane (PreviewStateHandler sets it per selection). */
    var isPreviewShown = false

    /** A preview (clip, image, title or transition) was opened over the project player (PreviewStateHandler). */
    fun onPreviewSelected() {
        setViewState(currentValue.copy(previewWasOpened = true))
    }

    fun setPreviewMode(value: Boolean) {
        isPreviewShown = value
    }

    /** The player takes touches and controls again once the preview is hidden (PlayerPreviewCoroutine). */
    fun setInteractive(value: Boolean) {
        setViewState(currentValue.copy(isLockedUI = !value))
    }

    fun setEditorTab(value: EditorTab) {
        if (value == EditorTab.TracksEditor) {
            val state = currentValue
            // The tracks editor range ends one frame before the total duration, the last frame
            // that can be shown.
            val endMs = alignToFrame(getFrameRate(), currentValue.totalDurationMs - getFrameDurationMs())
            setViewState(
                state.copy(
                    editorTab = value,
                    playbackRange = PlaybackRange(0L, endMs),
                    overlayState = currentValue.overlayState.copy(isOverlayVisible = false, isVeldaDexMode = false)
                )
            )
            currentValue.player?.seekTo(alignToFrame(getFrameRate(), currentValue.totalDurationMs - getFrameDurationMs()))
        } else {
            setViewState(currentValue.copy(editorTab = value))
        }
        updateTimelineControlsVisibility(value == EditorTab.TracksEditor)
    }

    fun getProject(): Project? {
        return currentValue.project
    }

    fun setTogglingPlayback(value: Boolean) {
        setViewState(currentValue.copy(isTogglingPlayback = value))
    }

    fun getFrameRate(): Float {
        return currentValue.project?.frameRateType?.frameRate ?: 0.0f
    }

    fun setMarkerListVisible(value: Boolean) {
        setViewState(currentValue.copy(isMarkerListVisible = value))
    }

    fun renderTitleBitmap(context: Context, titleModel: TitleModel): Bitmap? {
        val project = getProject()
        return if (project != null) {
            val aspect = project.aspectRatioType.aspect
            var width = 1920
            val height: Int
            // The longer side is always 1920. Example for 9:16, aspect 0.5625: 1080 by 1920. For
            // 16:9: 1920 by 1080.
            if (aspect < 1.0f) {
                width = (1920 * aspect).roundToInt()
                height = 1920
            } else {
                height = (1920 / aspect).roundToInt()
            }
            renderTitleLayers(titleModel.titleLayers, context, width, height)
        } else {
            null
        }
    }

    fun setZoomScale(scale: Float) {
        val player = getPlayer()
        if (player != null) {
            player.renderer?.workHandler?.let { it.sendMessage(it.obtainMessage(2, scale)) }
            player.signalRenderer()
        }
        setViewState(
            currentValue.copy(
                overlayState = currentValue.overlayState.copy(zoomScale = scale),
                zoomScale = scale
            )
        )
    }

    fun findKeyframeAtPosition(): Long? {
        val keyframes = currentValue.keyframes ?: return null
        // The match tolerance is strict and under one full frame, which is wider than the half
        // frame used for markers.
        return keyframes.positions.firstOrNull { abs(getCurrentPosition() - it) < getFrameDurationMs() }
    }

    fun setHighlightedClips(value: List<MediaAsset>?) {
        setViewState(currentValue.copy(highlightedClips = value))
    }

    fun getSelectedAsset(): MediaAsset? {
        return currentValue.selectedMediaAsset
    }

    /** The marker the marker editor works on (androidx.room.e_2 kind 11 renames it on closing). */
    fun getSelectedMarker(): Marker? = currentValue.selectedMarker

    fun setSelectedMarker(marker: Marker?) {
        setViewState(currentValue.copy(selectedMarker = marker))
    }

    override fun onCleared() {
        playingTimeJob?.cancel()
        saveJob?.cancel()
    }

    fun getSelectedClipId(): Int {
        return currentValue.selectedClipId
    }

    /** The selected clip's id under the name the player screen's callbacks use (0: none selected). */
    fun getSelectedTab(): Int = getSelectedClipId()

    // The same values under the names PlayerFragment's view updater (playerui.PlayerViewUpdater) uses.

    fun selectedMediaAsset(): MediaAsset? = getSelectedAsset()

    fun frameRate(): Float = getFrameRate()

    fun project(): Project? = getProject()

    fun currentPositionMs(): Long = getCurrentPosition()

    /** The clip editor shows a clip up to one frame before its end: the offset is one frame. */
    fun positionOffset(): Long = getFrameDurationMs()

    /** positionOffset() under the name PlayerFragment reads (both feed the effect points view). */
    fun timelineOffset(): Long = positionOffset()

    fun setPlayTimeRange(value: PlaybackRange) = setPlaybackRange(value)

    /** The project duration as the view updater reads it when trim mode ends (the player's total duration). */
    fun projectDuration(): Long = getTotalDuration()

    /** The Mark In/Out action of the player screen: the clips between the selection bounds are selected. */
    fun selectClipsBetween() = selectClipsInRange()

    /** A project copy whose clip selection the player screen changed is applied. */
    fun applySelectedClips(project: Project) = updateSelection(project)

    /** The info button's disable: the project info window is closed. */
    fun hideProjectInfo() = closeProjectInfo()

    /**
     * The player's stop before a seek or a project restart, as the collectors and the restart
     * lambda call it: playback is paused (the pending volume saves of pause() included).
     */
    fun stopPlayer() = pause()

    /** The play-type listener's error report (a proxy rendering failure message): shown as an error. */
    fun reportError(message: String) = showError(message)

    /** A new player was set: its position is synced (the play-type listener's name for syncPlayerPosition). */
    fun syncPlaybackPosition(player: Playback) = syncPlayerPosition(player)

    // ... and as properties, as PlayerActionLambda reads them inside with(viewModel).

    @get:JvmName("frameRateValue")
    val frameRate: Float get() = getFrameRate()

    @get:JvmName("frameDurationMsValue")
    val frameDurationMs: Long get() = getFrameDurationMs()

    @get:JvmName("currentPositionValue")
    val currentPosition: Long get() = getCurrentPosition()

    @get:JvmName("playbackRangeValue")
    val playbackRange: PlaybackRange get() = getPlaybackRange()

    @get:JvmName("playerValue")
    val player: Playback? get() = getPlayer()

    @get:JvmName("selectedAssetValue")
    val selectedAsset: MediaAsset? get() = getSelectedAsset()

    @get:JvmName("isPlayingValue")
    val isPlaying: Boolean get() = isPlaying()

    /** The polling job of the pause and exact-seek handling (PlayerCommandHandler): at most one is kept. */
    var pollingJob: Job? = null

    /** [refreshVideoEffects] under the name PlayerCommandHandler calls on pipette events. */
    suspend fun updateVideoEffects(excludeEditedFilter: Boolean, editedFilter: EditedFilter?) =
        refreshVideoEffects(excludeEditedFilter, editedFilter)

    /** The trim preview mode, as PlayerCommandHandler reads and sets it. */
    @get:JvmName("trimPlayState")
    @set:JvmName("setTrimPlayState")
    var playState: TrimMode
        get() = getTrimMode()
        set(value) = setTrimMode(value)

    /**
     * Seeks to [positionMs] (PlayerCommandHandler's trim and seek events: the storyline's seeks), as [seekTo] does, but
     * as an exact seek from the storyline, so a finger's translation of the tracks goes on (StorylineActionHandler 3).
     */
    fun seekAndSync(positionMs: Long) {
        if (!currentValue.isPositionSynced || positionMs != getCurrentPosition()) seekManager.updatePosition(positionMs, SeekOptions(true, false, 0))
    }

    /** The project frame rate under PlayerCommandHandler's name. */
    val frameRate2: Float get() = getFrameRate()

    /** The selected clip id PlayerCommandHandler passes to SetTrimPreviewMode as the play asset id. */
    val selectionRange: Int get() = getSelectedClipId()

    @get:JvmName("isPlayingForwardValue")
    val isPlayingForward: Boolean get() = isPlayingForward()

    /** The selected clip id under the name the oscillogram update reads. */
    @get:JvmName("selectedTabValue")
    val selectedTab: Int get() = getSelectedClipId()

    /** Play or pause, in the loop mode the player is in. */
    fun togglePlay() = togglePlayPause(currentValue.isLoopPlayback)

    /** [playerDuckingSettingsMapper] under the name the player view updater reads. */
    val duckingSettingsMapper: PlayerDuckingSettingsMapper get() = playerDuckingSettingsMapper

    /** Shows [bitmap] as the player's title bitmap (what ProjectThumbnailCoroutine sets; UpdateLayerTextCoroutine). */
    fun updateProjectThumbnailForCurrentUri(bitmap: Bitmap?) = setViewState(currentValue.copy(titleBitmap = bitmap))

    /** [updateProjectNotes] under the name the info window's notes callback uses (PlayerFragmentCallback2). */
    fun updateNotes(notes: String, infoWindowType: InfoWindowType) = updateProjectNotes(notes, infoWindowType)

    /** [markersRepo] under the name the marker click coroutine reads. */
    val markersRepository: MarkersInteractor get() = markersRepo

    /** PlayerCommand 2 of the player screen: drops the player (resetPlayer). */
    fun resetPlayback() = resetPlayer()

    /** Seeks through the shared seek manager (the scrubber's release: an exact seek). */
    fun seek(positionMs: Long, action: app.flow.PlaybackAction) = seekManager.seek(positionMs, action)

    // Names the storyline callbacks (StorylineCallback2) use for members above.
    fun stopPlayback() = pause()

    fun createProxy(videoAsset: MediaAsset.Video, flag: Boolean) = processVideoAsset(videoAsset, flag)

    fun updateTrackVolume(trackVolumeState: TrackVolumeState) = setTrackVolume(trackVolumeState)

    fun setAllTracksVolume(allTracksVolumeState: AllTracksVolumeState) = applyAllTracksVolume(allTracksVolumeState)

    fun clearSnapshotRequest() {
        setViewState(currentValue.copy(isSnapshotRequested = false))
    }

    fun getTrimMode(): TrimMode {
        return currentValue.trimState.mode
    }

    fun setPlayerPanelsVisible(value: Boolean) {
        setViewState(currentValue.copy(isPlayerPanelsVisible = value))
    }

    fun requestSeek(positionMs: Long) {
        seekDebouncer.invoke(positionMs)
    }

    fun setTrimMode(value: TrimMode) {
        if (value == TrimMode.Off) {
            setViewState(currentValue.copy(trimState = currentValue.trimState.copy(mode = value)))
        } else {
            setViewState(currentValue.copy(trimState = currentValue.trimState.copy(mode = value)))
        }
    }

    fun isEncoding(): Boolean {
        return currentValue.playState == PlayState.Encoding
    }

    fun showError(message: String) {
        scope.launch(block = ShowErrorTask(this, message, null))
    }

    fun isMarkerEditorOpened(): Boolean {
        return currentValue.isMarkerEditorOpened
    }

    fun processVideoAsset(videoAsset: MediaAsset.Video, flag: Boolean) {
        setViewState(currentValue.copy(operationState = ProcessingVideoAsset))
        val project = getProject()
        if (project != null) {
            val projectCopy = project.deepCopy()
            scope.launch(block = ProcessVideoAssetTask(this, projectCopy, videoAsset, flag, null))
        }
    }

    fun isPlaying(): Boolean {
        return currentValue.playState == PlayState.Play || currentValue.playState == PlayState.ReversePlay
    }

    // Steps back by one step and snaps to the step grid
    fun stepBackward() {
        // Worked example with stepDurationSec 0.5 and position 1300 ms: 1.3 - 0.5 = 0.8 s,
        // remainder 0.3 is not below the 0.25 half step, so 0.5 + 0.5 = 1.0 s and the seek lands
        // at 1000 ms. The result never goes below the playback range start.
        val positionSec = currentValue.currentPositionMs / 1000.0f - currentValue.stepDurationSec
        val remainder = positionSec % currentValue.stepDurationSec
        val halfStep = currentValue.stepDurationSec * 0.5f
        val gridPositionSec = positionSec - remainder
        // A remainder of exactly half a step rounds up to the next grid point, not down.
        val snappedSec = if (!(remainder < halfStep)) gridPositionSec + currentValue.stepDurationSec else gridPositionSec
        val targetMs = max(currentValue.playbackRange.startMs, (snappedSec * 1000).toLong())
        seekManager.seek(targetMs, SeekOptions())
    }

    fun isPlayingForward(): Boolean {
        return currentValue.playState == PlayState.Play
    }

    // Steps forward by one step and snaps to the step grid
    fun stepForward() {
        // Worked example with stepDurationSec 0.5 and position 1300 ms: 1.3 + 0.5 = 1.8 s,
        // remainder 0.3 rounds up, so the target is 2.0 s, clamped to the playback range end.
        val positionSec = currentValue.currentPositionMs / 1000.0f + currentValue.stepDurationSec
        val remainder = positionSec % currentValue.stepDurationSec
        val halfStep = currentValue.stepDurationSec * 0.5f
        val gridPositionSec = positionSec - remainder
        val snappedSec = if (!(remainder < halfStep)) gridPositionSec + currentValue.stepDurationSec else gridPositionSec
        val targetMs = min((snappedSec * 1000).toLong(), currentValue.playbackRange.endMs)
        seekManager.seek(targetMs, SeekOptions())
    }

    fun isAudioScrubbing(): Boolean {
        return currentValue.isAudioScrubbing
    }

    fun stopBackgroundTasks() {
        thumbsGrabber.isGrabbing = false
        thumbsGrabber.worker?.handler?.let { it.sendMessage(it.obtainMessage(0)) }
        oscillogramJob?.cancel()
        audioOscillogramGrabber.isGrabbing = false
        audioOscillogramGrabber.activeTask?.cancel()
        oscillogramCache.clear()
    }

    fun seekTo(positionMs: Long, isForced: Boolean = false, onComplete: (() -> Unit)? = null) {
        if (isPlayingForward() && !isForced) {
            pause()
        }
        // A seek to the already synced position is skipped. Playback was still paused above,
        // unless forced.
        if (currentValue.isPositionSynced && positionMs == getCurrentPosition()) {
            return
        }
        scope.launch(block = SeekTask(this, positionMs, isForced, onComplete, null))
    }

    suspend fun refreshVideoEffects(excludeEditedFilter: Boolean, editedFilter: EditedFilter?) {
        val project = getProject() ?: return
        val clips = project.allClips ?: return
        for (asset in clips) {
            if (asset is MediaAsset.Video || asset is MediaAsset.Image || asset is MediaAsset.Title) {
                val videoEffect = asset.effectList.filterIsInstance<Effect.Video>().firstOrNull()
                val filterAssets = videoEffect?.assets
                if (filterAssets != null) {
                    val keptFilters = filterAssets.filter { filterAsset ->
                        val isEditedFilter = editedFilter != null &&
                            asset.id == editedFilter.clipId &&
                            filterAsset.startEffect.javaClass == editedFilter.filter.javaClass
                        // A filter is dropped only when it is the edited one and exclusion is
                        // requested. Matching is by clip id and filter class.
                        !isEditedFilter || !excludeEditedFilter
                    }
                    val player = getPlayer()
                    if (player != null) {
                        val clipId = asset.id
                        player.setVideoEffect(clipId, mapVideoEffect(Effect.Video(keptFilters), asset))
                    }
                }
            }
        }
    }

    fun refreshTracks() {
        scope.launch(block = RefreshTracksTask(this, null))
    }

    fun reportAddPlaybackError() {
        val exception = IllegalStateException("surfaceTexture must not be null")
        val project = getProject()
        val params = analyticsRepo.getAnalyticsParams(project)
        val exceptionName = exception.javaClass.name
        analyticsRepo.logException(
            AnalyticsException.AddPlayback(
                params,
                exceptionName,
                "addPlayback(playback: Playback): Boolean",
                "PlayerGlView",
                exception
            )
        )
    }

    fun setAmountCenter(center: PointF?, amount: Float?) {
        setViewState(
            currentValue.copy(
                amountCenterControlState = currentValue.amountCenterControlState.copy(
                    center = center ?: currentValue.amountCenterControlState.center,
                    amount = amount ?: currentValue.amountCenterControlState.amount
                )
            )
        )
    }

    fun observePlayingTime(playingTimeMsChanges: Flow<Long>) {
        playingTimeJob?.cancel()
        playingTimeJob = scope.launch(block = ObservePlayingTimeTask(playingTimeMsChanges, this, null))
    }

    fun setAngleRadiusCenter(center: PointF?, angle: Float?, radius: Float?) {
        setViewState(
            currentValue.copy(
                angleRadiusCenterControlState = currentValue.angleRadiusCenterControlState.copy(
                    center = center ?: currentValue.angleRadiusCenterControlState.center,
                    angle = angle ?: currentValue.angleRadiusCenterControlState.angle,
                    radius = radius ?: currentValue.angleRadiusCenterControlState.radius
                )
            )
        )
    }

    fun onBackPressed(): Boolean {
        if (getEditorTab() == EditorTab.GarvaTo) {
            pause()
            setEditorTab(EditorTab.TracksEditor)
            appFlowCoordinator.navigate(CloseClipEditor)
        } else {
            if (!isMarkerEditorOpened()) {
                return false
            }
            setMarkerEditorOpened(false)
        }
        return true
    }

    fun updateSelectionBounds(selectedClips: List<MediaAsset>, project: Project?): Boolean {
        if (project != null && getTotalDuration() > 0L) {
            var endMs = project.duration
            val selectedIds = selectedClips.map { it.id }
            val basisClips = project.trackList
                .filter { it.isBasisTrack }
                .flatMap { it.assetList }
                .filter { selectedIds.contains(it.id) }
            // Prefer the selected clips on basis tracks when there are any
            val clips = if (basisClips.isEmpty()) selectedClips else basisClips
            val startMs = clips.minByOrNull { it.startPosition }?.startPosition ?: 0L
            val lastClip = clips.maxByOrNull { it.endPosition }
            if (lastClip != null) {
                endMs = lastClip.endPosition
            }
            val previousStartMs = selectionStartMs
            if (previousStartMs != startMs || selectionEndMs != endMs) {
                if (previousStartMs != startMs) {
                    selectionStartMs = startMs
                    publishSelectionBounds()
                }
                if (selectionEndMs != endMs) {
                    selectionEndMs = endMs
                    publishSelectionBounds()
                }
                return true
            }
        }
        return false
    }

    fun setProjectColorTag(colorTag: ColorTag, infoWindowType: InfoWindowType) {
        scope.launch(block = UpdateProjectColorTagTask(this, colorTag, infoWindowType, null))
    }

    fun publishSelectionBounds() {
        val durationMs = getProject()?.duration ?: 0L
        val bounds = if (durationMs > 0L) {
            val duration = durationMs.toFloat()
            // Bounds are fractions of the project duration. Example: 2000 to 6000 ms in 10000 ms
            // gives 0.2 to 0.6. A zero duration gives the full 0 to 1 range.
            Pair(selectionStartMs / duration, selectionEndMs / duration)
        } else {
            Pair(0.0f, 1.0f)
        }
        setViewState(currentValue.copy(selectionBounds = bounds))
    }

    fun startEncoding() {
        if (isPlayingForward()) {
            pause()
        }
        stopBackgroundTasks()
        setViewState(
            currentValue.copy(
                pendingPositionMs = getCurrentPosition(),
                playState = PlayState.Encoding
            )
        )
        setPlaybackControlsEnabled(false)
    }

    fun setTrackVolume(trackVolumeState: TrackVolumeState) {
        val level = trackVolumeState.level
        if (level != null) {
            val trackNumber = level.toInt()
            val player = getPlayer()
            if (player != null) {
                player.controller.send(
                    SetTrackVolumeCommand(trackNumber, trackVolumeState.volumeDb, trackVolumeState.isMuted)
                )
            }
        }
    }

    fun finishEncoding() {
        if (currentValue.playState == PlayState.Encoding) {
            setViewState(currentValue.copy(isLivePreviewVisible = true, playState = PlayState.Pause))
        } else if (currentValue.isFrozenFrameShown) {
            showLivePreview()
        }
        setPlaybackControlsEnabled(true)
    }

    fun updateSelection(project: Project) {
        // The bounds follow the new selection, and the selection is synced even when the bounds stay
        // (a mark in at a cut). A newer sync cancels the older one.
        updateSelectionBounds(project.selectedClipList, project)
        projectSyncJob?.cancel()
        projectSyncJob = scope.launch(getMainDispatcher(), block = UpdateSelectionTask(project, this, null))
    }

    /** [addKeyframeAtPosition] and [findKeyframeAtPosition] under the names the effect-point buttons call (PlayerClickListener 8/10/11). */
    fun addMarkerAtPlayhead() = addKeyframeAtPosition()

    fun findMarkerAtPlayhead(): Long? = findKeyframeAtPosition()

    fun addKeyframeAtPosition() {
        val keyframes = currentValue.keyframes
        if (keyframes != null) {
            val positions = keyframes.positions.toMutableList()
            positions.add(getCurrentPosition())
            // Positions stay sorted, which the snap searches do not rely on but consumers may.
            // Duplicates are not removed.
            positions.sort()
            setViewState(currentValue.copy(keyframes = keyframes.copy(positions = positions)))
        }
    }

    fun renameProject(newProjectName: String, infoWindowType: InfoWindowType) {
        scope.launch(getMainDispatcher(), block = RenameProjectTask(this, newProjectName, infoWindowType, null))
    }

    fun updateProjectNotes(newNotes: String, infoWindowType: InfoWindowType) {
        scope.launch(getMainDispatcher(), block = UpdateProjectNotesTask(this, newNotes, infoWindowType, null))
    }

    fun retainFilterPresetValues(playerVideoFilterPresets: List<Any>, videoFilterTab: FilterType) {
        if (!currentValue.isFilterEditing) {
            val presetFilters = when (videoFilterTab) {
                FilterType.Color -> playerVideoFilterPresets.filterIsInstance<ColorFilterPreset>().map { it.filter }
                FilterType.LUT -> playerVideoFilterPresets.filterIsInstance<LutFilterPreset>().map { it.filter }
                FilterType.Style -> playerVideoFilterPresets.filterIsInstance<StyleFilterPreset>().map { it.filter }
                FilterType.Blur -> playerVideoFilterPresets.filterIsInstance<BlurFilterPreset>().map { it.filter }
                FilterType.Distortion -> playerVideoFilterPresets.filterIsInstance<DistortionFilterPreset>().map { it.filter }
                FilterType.Key -> playerVideoFilterPresets.filterIsInstance<KeyFilterPreset>().map { it.filter }
                FilterType.User -> playerVideoFilterPresets.filterIsInstance<UserFilterPreset>().map { it.filter }
            }
            // Outside filter editing, stored values are kept only for filters on the current tab's
            // presets.
            val retainedValues = currentValue.filterPresetValues
                .toMutableMap()
                .filter { presetFilters.contains(it.key) }
            setViewState(currentValue.copy(filterPresetValues = retainedValues))
        }
    }

    suspend fun toggleExternalDisplay() {
        // When no display is connected, mirroring is turned off instead of on; a running mirror is turned off.
        if (!externalDisplayManager.isConnected.first() || externalDisplayManager.presentingState.first()) {
            externalDisplayManager.disableMirroring()
            return
        }
        externalDisplayManager.enableMirroring()
    }

    // MainActivity's export and reset steps (MainEventHandler, MainActivityTask 12; Java, add-only). Behaviour not shown
    // by any caller beyond the names: the player is released before the export service starts and rebuilt from the
    // current project afterwards, with this view model's own release/reset/load steps.
    fun prepareForExport() = releasePlayback()

    fun resetAfterExport() = resetPlayer()

    fun getCurrent(): Project? = getProject()

    fun reload(project: Project?) {
        if (project != null) preparePlayback()
    }

    fun reset() = resetPlayer()

    fun resetPlayer() {
        stopBackgroundTasks()
        playbackJob?.cancel()
        playbackInstance.release()
        setViewState(currentValue.copy(player = null, playerLoadState = PlayerIdle))
    }

    fun toggleProjectInfo() {
        when (currentValue.infoWindowState.projectInfoState) {
            ProjectInfoState.Open -> closeProjectInfo()
            ProjectInfoState.Closed -> setViewState(
                currentValue.copy(
                    infoWindowState = currentValue.infoWindowState.copy(projectInfoState = ProjectInfoState.Open)
                )
            )
            else -> Unit
        }
    }

    fun closeProjectInfo() {
        setViewState(
            currentValue.copy(
                infoWindowState = currentValue.infoWindowState.copy(projectInfoState = ProjectInfoState.Closed)
            )
        )
    }

    fun openGarvaTo() {
        if (getSelectedAsset() != null) {
            closeProjectInfo()
            appFlowCoordinator.navigate(OpenClipEditor())
            val asset = getSelectedAsset()
            if (asset != null) {
                val startMs = max(0L, asset.startPosition)
                val endMs = max(0L, alignToFrame(getFrameRate(), asset.endPosition - getFrameDurationMs()))
                val positionMs = getCurrentPosition()
                // If the playhead is outside the clip, it is moved to the nearer edge. A tie goes
                // to the end.
                if (!(startMs <= positionMs && positionMs <= endMs)) {
                    val targetMs = if (abs(getCurrentPosition() - startMs) < abs(getCurrentPosition() - endMs)) startMs else endMs
                    scope.launch(block = SeekIntoClipTask(this, targetMs, null))
                }
                setViewState(currentValue.copy(playbackRange = PlaybackRange(startMs, endMs)))
                currentValue.player?.seekTo(endMs)
            } else {
                showError(resourceManager.getString(com.luma_touch.lumafusion.edu.R.string.error__cant_find_media_source_file))
            }
        }
    }

    fun preparePlayback() {
        val project = getProject()
        if (project != null) {
            val projectCopy = project.deepCopy()
            playbackJob?.cancel()
            playbackJob = scope.launch(getMainDispatcher(), block = LoadPlaybackTask(projectCopy, this, null))
        } else {
            // Without a project, any finalize in flight is cancelled and the player is marked not
            // created.
            finalizeJob?.cancel()
            setViewState(currentValue.copy(isPlayerCreated = false, isVideoReady = false))
        }
    }

    /** The state is written back as given (ProjectListCancelListener restores the model from its own state). */
    fun restoreState(state: PlayerViewState) = setViewState(state)

    /**
     * Before the project list's sorting dialog closes (ProjectListFragmentLambda's default kind).
     * Behaviour not shown by any caller: no file shows which encoding is paused; nothing is done.
     */
    fun pauseEncoding() {}

    fun pause() {
        getPlayer()?.setSpeedMode(PlaybackSpeedMode.Normal)
        setViewState(currentValue.copy(playbackSpeedMode = PlaybackSpeedMode.Normal))
        // This snapshot is taken before the flags are cleared below. That is the only place the
        // pending saves can still be seen.
        val stateBeforePause = currentValue
        setViewState(
            currentValue.copy(
                playState = PlayState.Pause,
                isLoopPlayback = false,
                shouldSaveAllTracksVolumeStateOnPause = false,
                shouldSaveClipVolumesOnPause = false,
                shouldSaveTrackVolumesOnPause = false
            )
        )
        setPreviousEnabled(true)
        setNextEnabled(true)
        if (stateBeforePause.shouldSaveAllTracksVolumeStateOnPause) {
            // applyAllTracksVolume sees the paused state here, so it saves rather than deferring
            // again.
            applyAllTracksVolume(currentValue.pendingAllTracksVolumeState)
        }
        if (stateBeforePause.shouldSaveTrackVolumesOnPause) {
            val state = currentValue
            scope.launch(kotlinx.coroutines.Dispatchers.IO, block = SaveTrackVolumesTask(this, state.pendingTrackVolumes, null))
            // Pending volumes are cleared right after the save is launched. The task receives the
            // map captured beforehand.
            setViewState(currentValue.copy(pendingTrackVolumes = emptyMap<Any?, Any?>()))
        }
        if (stateBeforePause.shouldSaveClipVolumesOnPause) {
            val state = currentValue
            scope.launch(block = SaveClipVolumesTask(this, state.pendingClipVolumes, null))
            setViewState(currentValue.copy(pendingClipVolumes = emptyMap<Any?, Any?>()))
        }
    }

    fun exportFrame() {
        setViewState(currentValue.copy(operationState = ExportingFrame))
        val project = getProject()
        if (project != null) {
            val projectCopy = project.deepCopy()
            scope.launch(getMainDispatcher(), block = ExportFrameTask(projectCopy, this, null))
        }
    }

    fun togglePlayPause(isLoopPlayback: Boolean) {
        // Playback restarts from the range start plus half a frame when fewer than one step
        // remains before the range end.
        val canPlayFromPosition = getCurrentPosition() < getPlaybackRange().endMs - currentValue.stepDurationSec * 1000
        if (currentValue.playState == PlayState.Pause) {
            if (!canPlayFromPosition) {
                val startMs = getPlaybackRange().startMs
                seekTo(getFrameDurationMs() / 2 + startMs, true, PlayAction(this, isLoopPlayback, 2))
            } else {
                startPlayback(isLoopPlayback)
            }
        } else {
            setTogglingPlayback(true)
            val previousPlayState = currentValue.playState
            pause()
            // The previous play state is passed on so the task can restore it after pausing.
            scope.launch(block = ResumePlayStateTask(this, previousPlayState, null))
        }
    }

    fun resetAmountCenter() {
        setViewState(
            currentValue.copy(
                amountCenterControlState = currentValue.amountCenterControlState.copy(isActive = false, filterClass = null)
            )
        )
    }

    fun resetAngleRadius() {
        setViewState(
            currentValue.copy(
                angleRadiusCenterControlState = currentValue.angleRadiusCenterControlState.copy(isActive = false, filterClass = null)
            )
        )
    }

    fun showFrozenFrame(bitmap: Bitmap?) {
        setViewState(
            currentValue.copy(
                isLivePreviewVisible = false,
                frozenFrameBitmap = bitmap,
                isFrozenFrameShown = true
            )
        )
    }

    // Names the decompiled Java helpers (app/player3, app/editor/preview) read.
    fun findNextSnapPosition(): Long = getNextSnapPosition()

    fun setThumbnail(bitmap: Bitmap?) = updateProjectThumbnailForCurrentUri(bitmap)

    fun requestPausePlayback() = pause()

    // The mark-in/out handles move one end of the playback range (FragmentCallback cases 6/7).
    fun setMarkIn(positionMs: Long) = setPlaybackRange(PlaybackRange(positionMs, getPlaybackRange().endMs))

    fun setMarkOut(positionMs: Long) = setPlaybackRange(PlaybackRange(getPlaybackRange().startMs, positionMs))

    // Back to the whole project, to its last frame (the range setEditorTab gives the tracks editor).
    fun clearPlaybackRange() =
        setPlaybackRange(PlaybackRange(0L, max(0L, alignToFrame(getFrameRate(), getTotalDuration() - getFrameDurationMs()))))

    /**
     * Every player reports it is in sync (CacheManager 5: after a seek while paused; 7: after a jump). The seek is
     * over: a seeking play state goes back to paused, the pending jump's target becomes the position (after a jump),
     * the pending command is cleared and the position counts as synced.
     */
    fun onPlayersSynced(afterJump: Boolean) {
        val jump = currentValue.pendingPlayCommand as? Jump
        setViewState(
            currentValue.copy(
                playState = if (currentValue.playState == PlayState.Seek) PlayState.Pause else currentValue.playState,
                currentPositionMs = if (afterJump && jump != null) jump.positionMs else currentValue.currentPositionMs,
                seekState = OnSeekCompleted.INSTANCE,
                isActualExactSeekPosition = true,
            )
        )
        // The video is at the seek's target: a seek waiting for it (loadingStateUpdate) goes on.
        isVideoReady.value = true
    }

    /**
     * The gallery's "mute the player" (PlaybackToggleAction mode 1, Java setMuteAudio). Behaviour not shown by any
     * caller: nothing reads it, so only the flag is kept.
     */
    var muteAudio: Boolean = false

    // Members the player screen's Java helpers (app/player3, app/projectlist) call, named as they call them.

    /** The proxy dialog's Cancel (PlayerDialogClickListener 1): the dialog closes and the proxy check is skipped. */
    fun keepClipSelection() {
        setViewState(currentValue.copy(isProjectProxyDialogOpen = false, shouldSkipProxyVerifying = true))
    }

    /** The project list's selection preview is on (ProjectListFragmentLambda: only in Project mode). Behaviour not shown: only kept. */
    var isSelectionPreviewEnabled: Boolean = false

    fun updateSelectionPreview(enabled: Boolean) {
        isSelectionPreviewEnabled = enabled
    }

    /** The image preview's info window (InfoWindowCallback): the project name and colour tag as the player's info window sets them. */
    fun updateProjectName(name: String, infoWindowType: InfoWindowType) = renameProject(name, infoWindowType)

    fun updateColorTag(colorTag: ColorTag, infoWindowType: InfoWindowType) = setProjectColorTag(colorTag, infoWindowType)

    /** Mark In/Out moved the selection bound (PlayerClickListener): the bounds are published again. */
    fun updateSelectionBounds() = publishSelectionBounds()

    /** The largest sync delay among the players (CacheManager 6/8), kept for the next sync. */
    var maxSyncDelayMs: Long = 0L

    // The project list's dialogs (app/projectlist/bindings) call these on the player view model.
    /** Behaviour not shown by any caller: a project list dialog closed (delete confirm); no player state follows it. */
    fun onDialogClosed() {}


    fun setMaxSyncDelay(delayMs: Long) {
        maxSyncDelayMs = delayMs
    }

    // Inferred: the previous/next buttons step along the step-duration grid (stepBackward/stepForward).
    fun seekToNextBeat() = stepForward()

    fun seekToPreviousBeat() = stepBackward()

    /*
     * Names the player's Java click listeners and state consumers call.
     */

    /**
     * Undo and redo of the project (the player's undo/redo buttons: PlayerClickListener 4/5; the previews' undo/redo
     * buttons): initPlayerEngine and resumeAfterLoad are the repository's undoProject and redoProject.
     */
    fun undo() {
        scope.launch { initPlayerEngine() }
    }

    fun redo() {
        scope.launch { resumeAfterLoad() }
    }

    fun refreshEffects() = undo()

    fun observeProjectChanges() = redo()

    /** The project info button (PlayerClickListener 2): the info window opens or closes. */
    fun closePanel() = toggleProjectInfo()

    /** The proxy rendering dialog (PlayerFragmentCallback 20): Continue renders the proxies, Cancel skips the check. */
    fun resetClipSelection() = startProxyRendering()

    // Behaviour not shown by any caller: what these two flags change is not in the first commit. `looped` holds what
    // the surface attach sets (PlayerFragmentLambda 7); auto scroll is never set, so the player is not started by it.
    var looped: Boolean = false
    var isAutoScroll: Boolean = false

    // Behaviour not shown by any caller: the play/pause consumer (PlayerFragmentUpdater) calls it on each change of the
    // playback state; the clip editor tab stays as it is.
    fun updateGarvaToTab() {}

    /** The previews' buttons (ActionClickListener 1/2 = undo/redo, the last = the external monitor; ButtonClickListener). */
    fun onPrimaryButtonClick() = undo()

    fun onSecondaryButtonClick() = redo()

    fun onExtraButtonClick() = toggleExternalMonitor()

    fun toggleExternalMonitor() {
        scope.launch { toggleExternalDisplay() }
    }

    /** [processVideoAsset] under the name the player screen's proxy-rendering handlers and PlayerErrorHandler2 call. */
    fun replaceVideoAsset(videoAsset: MediaAsset.Video, flag: Boolean) = processVideoAsset(videoAsset, flag)

    /** [requestVideoEffect], [requestAudioEffect], [requestTransformationEffect] under the names the player screen's Java handlers call. */
    fun applyVideoEffect(video: Effect.Video, asset: MediaAsset, onMapped: (PlayerEffect) -> Unit) = requestVideoEffect(video, asset, onMapped)

    fun applyAudioEffect(audio: Effect.Audio, asset: MediaAsset, onMapped: (PlayerEffect) -> Unit) = requestAudioEffect(audio, asset, onMapped)

    fun applyTransformationEffect(effect: Effect.Transformation, asset: MediaAsset, onMapped: (PlayerEffect) -> Unit) =
        requestTransformationEffect(effect, asset, onMapped)

    /** [mapVideoEffect] and [mapAudioEffect] under the names their Java suspension frames (ProjectSuspendContinuation, PlayerPauseContinuation) resume. */
    suspend fun getVideoEffect(video: Effect.Video, asset: MediaAsset): luma.media.Video = mapVideoEffect(video, asset)

    suspend fun getAudioEffect(audio: Effect.Audio, asset: MediaAsset): luma.media.Audio = mapAudioEffect(audio, asset)

    /** [mapTransformationEffect] under the name applyClipEffects calls. */
    suspend fun getTransformationEffect(effect: Effect.Transformation, asset: MediaAsset): luma.media.Transformation =
        mapTransformationEffect(effect, asset)

    /** A playback lifecycle event (PlaybackStopper's OnStopped) goes to the screen like PlayerCommand's: through sendEvent. */
    fun handlePlaybackEvent(event: PlaybackEvent) = sendEvent(event)

    /**
     * The track levels the player holds (the all-tracks mixer state) handed to the project again without a database
     * write, so the playback mixes the tracks by them (the previews' refresh: TransitionPreviewFragment.awaitData,
     * the title preview's PlaybackStateCollector, PlayerDataRefresher).
     */
    suspend fun updateAudioRouting() {
        saveAllTracksVolumeWithoutDb(getAllTracksVolumeState())
    }

    /** The transition preview's buttons (TransitionPreviewClickListener 1, 2 and the rest): back to the previous mark or cut, as the player's previous-marker button. */
    fun skipBackward() = seekTo(getPreviousSnapPosition())

    fun togglePlayPause() = togglePlayPause(false)

    fun toggleFullScreen() = setFullScreenMode(!currentValue.isFullScreenMode)

    // members other files call
    /** The external display's project as CollectProjectFlow mirrors it. */
    internal val _project = MutableStateFlow<Project?>(null)

    /** The player's import progress state (CollectRepositoryContinuation). */
    internal val _uiState = MutableStateFlow(PlayerImportState())

    /** The pending cleanup tasks (PlaybackStateCollector). */
    var cleanupCount: Int = 0

    /** The cleanup requests and multiple-layout flag (ProjectFlowCollect, SaveMixerStateWith/WithoutDb). */
    val playerCleanupRepo = PlayerCleanupRepo()

    /** The last clip whose proxy was rendered; 0 for a proxy asset (ProxyRenderingProcessor). */
    var lastProxyAssetId: Int = 0

    /** A clip whose proxy is asked for before the next playback init (PlaybackInitCoroutine counts it once). */
    var pendingProxyAssetId: Int = 0

    /** When the last playback init started (ms). */
    var initStartedAt: Long = 0L

    /** [project] or, when none is given, the open project (the frame ProjectMethodContinuation resumes). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun resolveAsync(project: Project?, source: String?): Project = project ?: projectInteractor.projectFlow.first()

    // members other files call

    /** The clip preview's media (info) button (ToolbarClickListener's last case): opens or closes the info window. */
    fun onMediaButtonClick() = toggleProjectInfo()

    /** The clip preview's info window edits (ViewEventHandler 4, 5, 6): name, notes, colour tag. */
    fun onProjectNameChanged(name: String, infoWindowType: InfoWindowType) = renameProject(name, infoWindowType)

    fun onNotesChanged(notes: String, infoWindowType: InfoWindowType) = updateProjectNotes(notes, infoWindowType)

    fun onColorTagChanged(colorTag: ColorTag, infoWindowType: InfoWindowType) = updateColorTag(colorTag, infoWindowType)

    companion object {
        // Read by the Java coroutines only to force class initialisation.
        const val DEFAULT_ZERO: Int = 0

        /** The static form whose frame is PlayerSeekContinuation: [updateScoringData] of [viewModel]. */
        @JvmStatic
        suspend fun applyScoringData(viewModel: PlayerViewModel) = viewModel.updateScoringData()

        @JvmStatic
        fun `access$getState`(viewModel: PlayerViewModel): PlayerViewState = viewModel.currentValue

        /** startPlayback as the gallery's PlaybackToggleAction (mode 2) calls it. */
        @JvmStatic
        fun startPlayback(viewModel: PlayerViewModel, isLoopPlayback: Boolean) = viewModel.startPlayback(isLoopPlayback)

        /** The same, under the name AssetsMediaInfoUpdater / SeekPlaybackCoroutine / PlayingFlagUpdater call. */
        @JvmStatic
        fun getState(viewModel: PlayerViewModel): PlayerViewState = viewModel.currentValue

        // Bridge for Java's call of the synthetic default: bit 0 = startMs, bit 1 = endMs take the defaults.
        @JvmStatic
        fun `selectClipsBetween$default`(viewModel: PlayerViewModel, startMs: Long, endMs: Long, mask: Int) =
            viewModel.selectClipsInRange(
                if (mask and 1 != 0) viewModel.selectionStartMs else startMs,
                if (mask and 2 != 0) viewModel.selectionEndMs else endMs
            )

        // seekTo(positionMs) with isForced and onComplete left at their defaults (the callers pass mask 6).
        @JvmStatic
        fun seekPlaybackWithDefaults(viewModel: PlayerViewModel, positionMs: Long, onComplete: Any?, mask: Int) =
            viewModel.seekTo(positionMs)
    }

    // members other files call
    /** The drag-and-drop state of the player area (app.storyline.drag.PlaybackScrubListener): [setExternalDisplayState]. */
    fun setDragOnDropPlayerArea(value: ExternalDisplayState) = setExternalDisplayState(value)
}
