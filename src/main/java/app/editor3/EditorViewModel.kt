@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor3

import android.content.res.Resources
import app.async.ContextScope as AppCoroutineScope
import billing.BillingViewModel
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import app.media3.StoryblocksViewModel
import app.async.TimeUtils
import app.repository.TitlesRepository
import app.continuation.MediaLibraryInteractor
import app.export.files.TransitionPlace
import app.export.files.findTransitionPlace
import app.flow.PlaybackPositionTracker as SeekManager
import app.mapping2.ExtractorTypeMapper
import app.mapping2.GalleryAssetFactory
import app.media2.MediaInfoStore
import app.media3.CleanupRepository
import app.media3.LayoutSchemeSizeLoader
import app.model.InfoMessage
import app.playback.ProjectInteractor
import result.ResourceManager
import app.projects2.ProjectListPlayerState
import app.scene.SceneLayout
import app.scene.SceneTypeState
import app.settings.EventEmitter
import app.timeline2.TrackEditor
import app.timeline2.TrackOperationManager
import app.transitions.TransitionDurationUtils
import app.viewmodel.StateViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.helpsettings.LayoutSchemeSize
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraPaymentWindowState
import com.pelnodor.luma.domain.exception.TransitionInsertException
import kotlin.math.min
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

class EditorViewModel(
  val resourceManager: ResourceManager,
  val helpAndSettingsRepo: CleanupRepository,
  val projectInteractor: ProjectInteractor,
  val mediaInfoStore: MediaInfoStore,
  val mediaLibraryInteractor: MediaLibraryInteractor,
  val galleryMediaAssetMapper: GalleryAssetFactory,
  val extractorTypeMapper: ExtractorTypeMapper,
  val storyblocksSubscriptionRepo: StoryblocksViewModel,
  val errorEmitter: EventEmitter,
  val messageEmitter: EventEmitter,
  val titleRepo: TitlesRepository,
  val seekManager: SeekManager,
  galaxyStoreBilling: BillingViewModel,
  val layoutSchemeSizeRepo: LayoutSchemeSizeLoader,
  val projectOperationManager: TrackEditor,
  val trackOperationManager: TrackOperationManager,
  val appVersion: AppVersion
) : StateViewModel<ViewState>(
  ViewState(
    null,
    0f,
    FitModeType.Fit,
    0L,
    EmptySelection.INSTANCE,
    false,
    ProjectListPlayerState.ProjectList,
    SceneTypeState(),
    SceneLayout.LandscapeWide1,
    false,
    false,
    ValsaraPaymentWindowState.Closed,
    0L
  )
) {
  init {
    coroutineScope.launch { CollectFlowJob(this@EditorViewModel)(this) }
    coroutineScope.launch { FilmstripStateSuspendLambda(this@EditorViewModel).run() }
    coroutineScope.launch { SceneFlowCollector(this@EditorViewModel)() }
  }

  var pendingJob: Pair<Boolean, List<MediaAsset>>? = null
  @JvmField var isInitialized = false
  /**
   * A single-thread IO view so asset inserts and player-state changes run one at a time in launch
   * order.
   */
  val dispatcherLazy: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO.limitedParallelism(1) }
  /**
   * Separate IO scope for queued gallery imports, not tied to the view model scope used elsewhere.
   */
  val scope = AppCoroutineScope(Job().plus(Dispatchers.IO))

  val mutex = Mutex()

  override fun currentState() = getCurrentValue()

  /** The view state flow, under the name the scene type loader reads. */
  val uiViewStateData get() = viewState

  /** The resource manager, under the name the subscription error coroutine reads. */
  val resourceProvider: ResourceManager get() = resourceManager

  /** Sends a fresh storyline state to the screens (PlayerStateSuspendLambda, startProjectListFlow). */
  fun publish(state: StorylineState) = sendEvent(state)

  suspend fun insertTransition(transition: MediaAsset.Transition) {
    val project = currentState().project ?: return
    val place = findTransitionPlace(project, currentState().currentPositionMs, null)
    if (place == null) {
      // With no place at the playhead, the missing-place handling runs on the main thread.
      withContext(Dispatchers.Main) { TransitionPlaceMissingCoroutine(this@EditorViewModel).run() }
    } else {
      withContext(Dispatchers.IO) { TransitionInsertCoroutine(transition, place, this@EditorViewModel).run() }
    }
  }

  /** The Java continuation's name (ViewModelContinuation) of [insertTransitionAsset]; a null project or transition does nothing. */
  suspend fun insertTransition(
    availableDuration: Long, project: Project?, transition: MediaAsset.Transition?, index: Int,
    useAvailableDuration: Boolean, useActualDuration: Boolean
  ) {
    if (project != null && transition != null) {
      insertTransitionAsset(availableDuration, project, transition, index, useAvailableDuration, useActualDuration)
    }
  }

  /**
   * Whether an overlay clip fits on a secondary track at the playhead (the add-clip window's overlay title): the
   * suspending Boolean check [applySecondaryTrackDuration], whose frame (ProjectInitContinuation) keeps its project.
   */
  suspend fun checkSecondaryVideoTrack(): Boolean = applySecondaryTrackDuration()

  suspend fun insertTransitionAsset(
    availableDuration: Long,
    project: Project,
    transition: MediaAsset.Transition,
    index: Int,
    useAvailableDuration: Boolean = false,
    useActualDuration: Boolean = false
  ) {
    val defaultDuration = if (useActualDuration) {
      transition.actualDuration
    } else {
      (helpAndSettingsRepo.getTransitionDuration().first() * 1000).roundToLong()
    }
    // Without both clip sides the available duration is used as is
    val duration = if (useAvailableDuration) {
      if (transition.clipAAttrs != null && transition.clipBAttrs != null) {
        TransitionDurationUtils.fitToProject(project, min(availableDuration, defaultDuration))
      } else {
        TransitionDurationUtils.fitToProject(project, availableDuration)
      }
    } else {
      TransitionDurationUtils.fitToProject(project, min(availableDuration, defaultDuration))
    }
    // Offset starts at zero and the trim position equals the duration, so the transition begins
    // untrimmed.
    transition.origOffset = 0L
    transition.duration = duration
    transition.origTrimPosition = duration
    val transitionSetting = helpAndSettingsRepo.getTransitionSetting().first()
    try {
      project.addTransitionAsset(index, transition, transitionSetting)
    } catch (e: TransitionInsertException) {
      println(e.printStackTrace())
      val message = when (e) {
        is TransitionInsertException.NotEnoughMediaAException ->
          resourceManager.getString(R.string.insert_transition__alert_message_not_enough_media_a)
        is TransitionInsertException.NotEnoughMediaBException ->
          resourceManager.getString(R.string.insert_transition__alert_message_not_enough_media_b)
        is TransitionInsertException.NotEnoughMediaABException ->
          resourceManager.getString(R.string.insert_transition__alert_message_not_enough_media_ab)
        else ->
          resourceManager.getString(R.string.insert_transition__alert_message_not_enough_media_a)
      }
      messageEmitter.emit(InfoMessage(resourceManager.getString(R.string.insert_transition__alert_title), message))
    }
  }

  suspend fun applySecondaryTrackDuration(): Boolean {
    val project = currentState().project ?: return false
    // Projects without a secondary video track are left unchanged and report false.
    if (!project.isHaveSecondaryVideoTrack()) return false
    // Seconds from settings are turned into milliseconds before the duration is applied at the
    // playhead.
    val durationMs = (helpAndSettingsRepo.getSecondaryTrackDuration().first() * 1000).roundToLong()
    return trackOperationManager.applyDuration(project, durationMs, currentState().currentPositionMs, true)
  }

  fun importGalleryAssets(galleryAssets: List<GalleryMediaModel>, callback: suspend (Project) -> Unit): Job {
    return coroutineScope.launch { GalleryImportCoroutine(this@EditorViewModel, galleryAssets, callback).run() }
  }

  fun queueGalleryImport(list: List<GalleryMediaModel>, logger: suspend (Project) -> Unit) {
    scope.launch { GalleryImportQueue(this@EditorViewModel, list, logger).run() }
  }


  /** [loadSceneLayout] under the name ProjectFragmentHandler 5 asks for the new scene's size by. */
  fun requestSchemeSize(scene: SceneLayout, resources: Resources, callback: (LayoutSchemeSize) -> Unit) =
    loadSceneLayout(scene, resources, callback)

  fun loadSceneLayout(scene: SceneLayout, resources: Resources, callback: (LayoutSchemeSize) -> Unit) {
    coroutineScope.launch(Dispatchers.IO) {
      LayoutLoadCoroutine(this@EditorViewModel, scene, resources, callback).run()
    }
  }

  fun getPaymentState(): MediaSelection {
    return currentState().previewState
  }

  fun getProjectTimeline(): TransitionPlace? {
    return currentState().project?.let { findTransitionPlace(it, currentState().currentPositionMs, null) }
  }

  fun findInsertionPosition(project: Project): Long? {
    // Compute nearest insertion position for current playhead
    val nowMs = currentState().currentPositionMs
    // The window spans 100 ms on each side of the playhead, so a playhead at 1000 ms matches any
    // edge from 900 to 1100 ms inclusive.
    val window = LongRange(nowMs - 100L, nowMs + 100L)
    val mainTrack = project.trackList.firstOrNull { it.isBasisTrack } ?: return null

    // Snap to the timeline start or end when the playhead is near it
    val timelineDuration = if (mainTrack.assetList.isEmpty()) 0L else mainTrack.duration
    if (0L in window) return 0L
    if (timelineDuration in window) return timelineDuration
    // Past the end of the main track there is no clip to split, so no position is offered.
    if (timelineDuration < nowMs) return null

    // Asset edges near the playhead
    val startEdge = mainTrack.assetList.firstOrNull { it.isTransition.not() && (it.startPosition in window) }?.let {
      // An edge with no transition is returned from the whole function straight away, skipping the
      // containing-clip check.
      if (it.startTransition == null) return it.startPosition
      if (it.startTransition?.isBridgeTransition == true) null else it.startPosition
    }
    if (startEdge != null) return startEdge
    // An end edge without a bridge transition is returned; otherwise the search falls through to
    // the containing clip.
    val endAsset = mainTrack.assetList.firstOrNull { it.isTransition.not() && (it.endPosition in window) }
    if (endAsset != null && (endAsset.endTransition == null || endAsset.endTransition?.isBridgeTransition != true)) {
      return endAsset.endPosition
    }

    // Find asset containing playhead (ignoring transitions windows)
    val containing = mainTrack.assetList.firstOrNull { it.isTransition.not()
            && (it.startPosition < nowMs) && (it.endPosition > nowMs) } ?: return null

    // Keeps one frame clear of each transition, so at 30 fps (about 33 ms a frame) a clip at
    // 0..3000 ms with a 500 ms start transition only accepts positions from about 533 ms on.
    val start = containing.startPosition + containing.startTransitionDuration + project.oneFrameDurationMs
    val end = containing.endPosition - containing.endTransitionDuration - project.oneFrameDurationMs
    val guardWindow = LongRange(start, end)

    // Positions inside a transition or within one frame of it give null; otherwise the playhead is
    // snapped to the project's frame grid.
    return if (nowMs > guardWindow.last || start > nowMs) null
    else TimeUtils.snapToFrame(project.frameRateType.frameRate, nowMs)
  }

  /** The "unable to insert clip" dialog (ProjectListFragmentLambda 14) was closed: as [resetTransitionState]. */
  fun onDialogClosed() = resetTransitionState()

  fun resetTransitionState() {
    setViewState(
      currentState().copy(
        volumeDialogVisible = false
      )
    )
  }

  fun insertAssets(
    assets: List<GalleryMediaModel>,
    isBasisTrack: Boolean = false,
    isOverwrite: Boolean = false,
    isPlaceSecondary: Boolean = false,
    isInsert: Boolean = false,
    index: Int = 0
  ) {
    // Basis-track inserts only start the project list flow; the assets are not inserted here.
    if (isBasisTrack) {
      startProjectListFlow()
      return
    }
    val project = currentState()
    // While the project list is shown, the call opens the volume dialog and inserts nothing.
    if (project.projectListPlayerState == ProjectListPlayerState.ProjectList) {
      closeStoryblocksWindow()
      return
    }
    // An empty list launches no work.
    if (assets.isEmpty()) return
    coroutineScope.launch(dispatcherLazy.value) {
      InsertAssets(assets, isOverwrite, this@EditorViewModel, isPlaceSecondary, index, isInsert).run()
    }
  }

  fun setProgressVisible(state: Boolean) {
    setViewState(currentState().copy(progressVisible = state))
  }

  fun setPlayheadPosition(volume: Long) {
    setViewState(currentState().copy(playheadPositionMs = volume))
  }

  /** The previewed selection (the view state's previewState), as the gallery reads it. */
  val selection: MediaSelection
    get() = getPaymentState()

  /** Shows [selection] in the preview (the view state's previewState). */
  fun showSelectedPreview(selection: MediaSelection) = setPaymentState(selection)

  /** [showSelectedPreview] under the name the gallery's drag over the storyline calls (GalleryCallback 7). */
  fun setSelection(selection: MediaSelection) = showSelectedPreview(selection)

  fun setPaymentState(value: MediaSelection) {
    setViewState(currentState().copy(previewState = value))
  }

  fun dismissDialog() {
    setViewState(
      currentState().copy(storyblocksState = ValsaraPaymentWindowState.Closed)
    )
  }

  fun closeStoryblocksWindow() {
    setViewState(
      currentState().copy(volumeDialogVisible = true)
    )
  }

  fun startProjectListFlow() {
    coroutineScope.launch(dispatcherLazy.value) { PlayerStateSuspendLambda(this@EditorViewModel).run() }
    launchValsaraPaymentCheck()
  }

  companion object {
    /**
     * [insertAssets] as the gallery's decompiled media-list coroutines call it (a static with the
     * default-argument mask last; the defaults are the false/0 values the callers pass anyway).
     */
    @JvmStatic
    fun addMedia(
      editor: EditorViewModel, assets: List<GalleryMediaModel>, isBasisTrack: Boolean, preTrim: Boolean,
      isConvertEnabled: Boolean, isMasking: Boolean, index: Int, mask: Int
    ) = editor.insertAssets(assets, isBasisTrack, preTrim, isConvertEnabled, isMasking, index)

    @JvmStatic
    @JvmName("updateGalleryAssets\$default")
    fun updateGalleryAssetsDefault(
      editor: EditorViewModel, assets: List<GalleryMediaModel>, isBasisTrack: Boolean, preTrim: Boolean,
      isConvertEnabled: Boolean, isMasking: Boolean, index: Int, mask: Int
    ) = editor.insertAssets(assets, isBasisTrack, preTrim, isConvertEnabled, isMasking, index)

    /** [insertAssets] as GalleryListCollector calls it (the default mask last). */
    @JvmStatic
    @JvmName("insertAssets\$default")
    fun insertAssetsDefault(
      editor: EditorViewModel, assets: List<GalleryMediaModel>, isBasisTrack: Boolean, preTrim: Boolean,
      isConvertEnabled: Boolean, isMasking: Boolean, index: Int, mask: Int
    ) = editor.insertAssets(assets, isBasisTrack, preTrim, isConvertEnabled, isMasking, index)

    /** The editor's current state, as the decompiled coroutines ask for it. */
    @JvmStatic
    fun currentState(viewModel: EditorViewModel): ViewState = viewModel.currentState()

    /**
     * The transition insert as ApplyTransitionCoroutine calls it (the default-argument form of [insertTransitionAsset]
     * with its own continuation): bit 4 of [mask] leaves useAvailableDuration at its default (false).
     */
    @JvmStatic
    fun relocate(
      viewModel: EditorViewModel, availableDuration: Long, project: Project, transition: MediaAsset.Transition, index: Int,
      useAvailableDuration: Boolean, useActualDuration: Boolean, continuation: kotlin.coroutines.Continuation<Any?>, mask: Int
    ): Any? {
      val block: suspend () -> Unit = {
        viewModel.insertTransitionAsset(
          availableDuration, project, transition, index, if (mask and 16 != 0) false else useAvailableDuration, useActualDuration
        )
      }
      return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** The Java continuation's name (ProjectRefreshContinuation) of the transition insert: [insertTransition]. */
    @JvmStatic
    suspend fun prepareTransition(viewModel: EditorViewModel, transition: MediaAsset.Transition?) {
      if (transition != null) viewModel.insertTransition(transition)
    }
  }

  /*
   * The add-clip actions of the image and title previews (their insert button and add-clip window: ActionClickListener,
   * TrackActionLambda, ButtonClickListener): the previewed clip (the preview selection) goes into the main track,
   * over the main track, or onto the first track above it, as insertMainTrackAssets/insertOverlayAssets place clips.
   */
  private fun previewedAsset(): MediaAsset? = when (val previewed = selection) {
    is ImageSelection -> previewed.image
    is VideoSelection -> previewed.video
    is TitleSelection -> previewed.title
    is AudioSelection -> previewed.audio
    else -> null
  }

  fun insertInMainTrack() {
    val asset = previewedAsset() ?: return
    coroutineScope.launch(dispatcherLazy.value) { insertInTransaction(clips = listOf(asset), trackIndex = 0, replaceExisting = false) }
  }

  fun overwriteMainTrack() {
    val asset = previewedAsset() ?: return
    coroutineScope.launch(dispatcherLazy.value) { insertInTransaction(clips = listOf(asset), trackIndex = 0, replaceExisting = true) }
  }

  fun addToAnotherEmptyTrack() {
    val asset = previewedAsset() ?: return
    coroutineScope.launch(dispatcherLazy.value) { insertInTransaction(clips = listOf(asset), trackIndex = 1, replaceExisting = false) }
  }

  // members other files call

  /** The trim flag the paste mode is resolved with (the clip preview's toolbar passes false, as the image preview's). */
  fun getSelection(isTrimming: Boolean): Boolean = isTrimming

  /** The clip preview's insert by paste mode (ToolbarClickListener 5): overwrite, insert or place on another track. */
  fun pasteOverwrite() = overwriteMainTrack()

  fun pasteInsert() = insertInMainTrack()

  fun pastePlaceSecondary() = addToAnotherEmptyTrack()

  /** The clip preview's add-clip window (TrimLambda 0, 1, 2): into the main track, over it, onto another track. */
  fun onTrimStart() = insertInMainTrack()

  fun onTrimEnd() = overwriteMainTrack()

  fun onTrimCancel() = addToAnotherEmptyTrack()

  /** A press on the clip preview starts and ends (EditorStateObserver 14): the preview selection is locked meanwhile. */
  fun startGesture() = setViewState(currentState().copy(isPreviewStateChangeLocked = true))

  fun stopGesture() = setViewState(currentState().copy(isPreviewStateChangeLocked = false))

  /** The clip the clip preview's trim reset publishes (TrimLambda 10). */
  val selectedAsset = androidx.lifecycle.MutableLiveData<MediaAsset>()

  /** The reset clip becomes the previewed video selection, with the selection's trim mode and parts (TrimLambda 10). */
  fun selectAsset(asset: MediaAsset) {
    val current = selection as? VideoSelection ?: return
    if (asset is MediaAsset.Video) setSelection(VideoSelection(asset, current.trimMode, current.clipParts))
  }

  // members other files call
  /** The title preview's zoom gestures (PlayerUiHandler 9), handed on as events, as its seek gestures are (SeekCommand). */
  fun zoomIn() = sendEvent(ui.touch.PlayerGestureConstants.ZOOM_IN)
  fun zoomOut() = sendEvent(ui.touch.PlayerGestureConstants.ZOOM_OUT)

  // members other files call
  /** The insert request of the previewed clip, main track (TimelineLongClickListener 1 asks its add-clip mode). */
  val stateFlow: kotlinx.coroutines.flow.Flow<Pair<Int, List<MediaAsset>>>
    get() = kotlinx.coroutines.flow.flowOf(Pair(0, listOfNotNull(previewedAsset())))

  /** Runs [action] on each value of [flow] in this view model's scope. */
  fun <T> collectState(flow: kotlinx.coroutines.flow.Flow<T>, action: suspend (T) -> Unit) =
    coroutineScope.launch { flow.collect { action(it) } }
}

/** The editor's current state, as the insert jobs ask for it. */
internal fun currentState(editor: EditorViewModel): ViewState = editor.currentState()
