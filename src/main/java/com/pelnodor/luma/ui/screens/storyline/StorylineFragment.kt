package com.pelnodor.luma.ui.screens.storyline

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiModule
import app.di2.AppComponent
import app.di2.AppContainer
import app.editor3.EditorViewModel
import app.exportimport.ExportViewModel
import app.media2.ListFactory
import app.player4.PlayerViewModel
import app.project.ProjectListViewModel
import app.storyline.StoryLineViewModel
import app.gallery.GalleryViewModel
import app.storyline.StorylineCallback
import app.storyline.StorylineCallback2
import app.storyline.StorylineClickListener
import app.storyline.StorylineCallback3
import app.storyline2.StoryLineTouchHelper
import base.BaseFragment
import app.ui.binding.StorylineBinding
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import render.StateRenderers
import app.storyline.IsClipboardWindowOpenProperty
import app.storyline.copy
import app.storyline.bindProject
import app.storyline.detachAudioContinuation
import app.storyline.headersStateChangedContinuation
import app.storyline.transformProjectWithDefaults
import com.pelnodor.luma.domain.entity.project.volume.TrackHeaderMixerState
import kotlinx.coroutines.flow.first
import app.ui.clipboard.ClipboardWindow
import app.viewmodel.DiffRule
import app.viewmodel.StructuralEquality
import com.luma_touch.lumafusion.edu.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.pelnodor.luma.ui.screens.storyline.touch.StoryLineVerticalScrollView
import ui.storyline.touch.TrackViewTouchListener

/**
 * The storyline pane of the project screen (R.id.layTracks): the tracks with their clips, the ruler,
 * playhead, headers and mixers. The player, editor, export and project list view models it talks to are
 * the activity's.
 */
class StorylineFragment :
    BaseFragment<StorylineBinding, StoryLineViewModel>(StoryLineViewModel::class.java) {

    @get:JvmName("timelineViewModelDelegate")
    private val timelineViewModel: PlayerViewModel by com.bumptech.glide.c_2.s(
        this,
        PlayerViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    @get:JvmName("dragViewModelDelegate")
    val dragViewModel: EditorViewModel by com.bumptech.glide.c_2.s(
        this,
        EditorViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    @get:JvmName("trimViewModelDelegate")
    private val trimViewModel: ExportViewModel by com.bumptech.glide.c_2.s(
        this,
        ExportViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    /** The project list pane's view model (missing-media checks, its events), as StorylineClickListener 5/13 use it. */
    @get:JvmName("mediaViewModelDelegate")
    private val mediaViewModel: app.project.ProjectViewModel by com.bumptech.glide.c_2.s(
        this,
        app.project.ProjectViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    /** The activity's gallery view model, as StorylineClickListener reads it (clipboardViewModel.getValue()). */
    @JvmField
    val clipboardViewModel: Lazy<GalleryViewModel> = com.bumptech.glide.c_2.s(
        this,
        GalleryViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    /** The project list's player state (ProjectListViewModel), under the lazy name StorylineClickListener 13 reads. */
    @JvmField
    val presetViewModel: Lazy<ProjectListViewModel> = com.bumptech.glide.c_2.s(
        this,
        ProjectListViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    /** The add-clip window (StorylineCallback 5), shown by the add-clip button (ShowAddClipPopupJob). */
    val volumePopupHolder: Lazy<app.ui.clipboard.AddClipWindow> = lazy { StorylineCallback(this, 5).invoke() as app.ui.clipboard.AddClipWindow }

    /** The view's lifecycle owner, which the decompiled helpers turn into a scope (r_2.J(getLifecycleScope())). */
    fun getLifecycleScope(): androidx.lifecycle.LifecycleOwner = viewLifecycleOwner

    // The export and project windows, each built on first use by StorylineCallback's case of that number.
    @JvmField
    val selectionHolder: Lazy<Any?> = lazy(StorylineCallback(this, 8))
    @JvmField
    val infoHolder: Lazy<Any?> = lazy(StorylineCallback(this, 9))
    @JvmField
    val zoomHolder: Lazy<Any?> = lazy(StorylineCallback(this, 10))
    @JvmField
    val rulerHolder: Lazy<Any?> = lazy(StorylineCallback(this, 11))
    @JvmField
    val scrollHolder: Lazy<Any?> = lazy(StorylineCallback(this, 12))
    @JvmField
    val playheadHolder: Lazy<Any?> = lazy(StorylineCallback(this, 13))

    /**
     * The share export window (StateUpdateRunnable's ShareExportWindowOpen); a type picked in it goes to
     * ExportViewModel.onExportTypeSelected (ProjectListFunctionReference 17); its close (button or touch outside) to
     * onExportBack, as the project list's share window (ExportActionReference 17), so the export button opens it again.
     */
    @JvmField
    val clipLayoutHolder: Lazy<Any?> = lazy {
        app.export.ui.ShareExportWindow(requireContext()).apply {
            setOnItemSelected(app.projectlist.bindings.ProjectListFunctionReference(trimViewModel, 17))
            setOnWindowClosed(app.projectlist.bindings.ExportActionReference(trimViewModel, 17))
        }
    }

    /** The differs StorylineCallback2 kinds 6 to 8 hand the global, player and screen states to. */
    val globalStateDiffer = StateRenderers(emptyList<Any>())
    // The player's play range is the storyline's end (kind 12); its play state, the storyline's playing flag (16);
    // its position, the voice-over panel's recorded time (17).
    val playerStateDiffer = StateRenderers(arrayListOf(
        DiffRule(app.storyline.PlayTimeRangeAccessor.INSTANCE, StorylineCallback2(this, 12), StructuralEquality),
        DiffRule(app.player3.PlayerStateProperty.INSTANCE, StorylineCallback2(this, 16), StructuralEquality),
        DiffRule(app.storyline.CurrentPositionProperty.INSTANCE, StorylineCallback2(this, 17), StructuralEquality),
    ))
    val screenStateDiffer = StateRenderers(emptyList<Any>())

    /** The scene layouts window while it is open (StorylineClickListener case 8 sets it). */
    @JvmField
    var storylineMenu: app.ui.clipboard.LayoutsWindow? = null

    /** The name the Kotlin callbacks use for [storylineMenu]. */
    var layoutsWindow: app.ui.clipboard.LayoutsWindow?
        get() = storylineMenu
        set(value) {
            storylineMenu = value
        }

    /** Shared touch state of the scroll views and the asset container (set in setupViews). */
    lateinit var storyLineTouchHelper: StoryLineTouchHelper

    /** The help and settings window (StorylineCallback 18), shown under the settings button (StorylineFragmentRunnable). */
    @JvmField
    val footerHolder: Lazy<Any?> = lazy(StorylineCallback(this, 18))

    /** StorylineFragmentRunnable 0's check: the storyline's views exist. */
    fun isReadyForScroll(): Boolean = hasBinding()

    /** StorylineFragmentRunnable 0's check: the storyline is resumed. */
    fun isViewActive(): Boolean = isResumed

    /**
     * The playhead renderer (StorylineCallback3 1, on each move not made by a scroll; [immediately] while playing) and
     * StorylineFragmentRunnable 0 (true) call it: the tracks jump to the playhead's time, or scroll there smoothly once
     * laid out (ScrollToPositionRunnable). A smooth scroll from afar (the rows' lead-in) is halted at its first step by
     * the timeline's bounds check (onScrollChanged), so the jump takes the storyline to a project just opened.
     */
    fun scrollToPlayhead(immediately: Boolean) {
        val views = binding ?: return
        // Not while a finger moves the tracks: its scroll is what moves the playhead (MediaAssetsHandler 2).
        if (views.timeline.translating) return
        val position = viewModel.getPlayHeadSec().toFloat()
        if (immediately) views.timeline.scrollTo(getPositionForTime(position), 0)
        else views.timeline.post(app.storyline.ScrollToPositionRunnable(this, position))
    }

    /**
     * The tracks' scroll that puts [position] (s) under the playhead, the timeline's middle: the clips' 3000 px lead-in
     * plus the playhead's pixel (seconds x frame rate x 7 x zoom, as getPlayHeadPixel).
     */
    fun getPositionForTime(position: Float): Int =
        3000 + (position * viewModel.getPixelsPerSecond() * 7f * viewModel.getTimelineZoom()).roundToInt() - binding!!.timeline.width / 2

    /** ScrollToPositionRunnable's end of a scroll to a time: taps are handled again ([isScaling]). */
    fun setScalingEnabled(enabled: Boolean) {
        isScaling = enabled
    }

    /** The clipboard window (StorylineCallback 7: copy, cut, paste, paste attributes), built on first use. */
    val clipboardWindow: ClipboardWindow by lazy { StorylineCallback(this, 7).invoke() as ClipboardWindow }

    /**
     * The storyline state's fields and the StorylineCallback3 cases that render them: the clipboard window (26), the
     * help and settings window under the settings button (28), the headers and mixers (23), the presets window at the
     * playhead (27), the voice-over panel and its capture (9), the take's state (16), countdown (17), its end that
     * starts the take (18) and the microphone's level (19), the clips' style (12), the playhead's timecode (1), the all-tracks mixer (8)
     * and the selection mode (6: the select-mode button's check); the zoom (showZoom).
     */
    private val renderers = StateRenderers(
        arrayListOf(
            DiffRule(IsClipboardWindowOpenProperty.INSTANCE, StorylineCallback3(this, 26), StructuralEquality),
            DiffRule(app.storyline.IsHelpAndSettingsWindowOpenProperty.INSTANCE, StorylineCallback3(this, 28), StructuralEquality),
            DiffRule(app.storyline.HeadersMixersVisibilityRef.INSTANCE, StorylineCallback3(this, 23), StructuralEquality),
            DiffRule(app.storyline.IsPresetsWindowOpenProperty.INSTANCE, StorylineCallback3(this, 27), StructuralEquality),
            DiffRule(app.storyline.IsVoiceOverOpenProperty.INSTANCE, StorylineCallback3(this, 9), StructuralEquality),
            DiffRule(app.storyline.VoiceOverStateProperty.INSTANCE, StorylineCallback3(this, 16), StructuralEquality),
            DiffRule(app.storyline.VoiceOverDownCounterAccessor.INSTANCE, StorylineCallback3(this, 17), StructuralEquality),
            DiffRule(app.storyline.VoiceOverCountDownProperty.INSTANCE, StorylineCallback3(this, 18), StructuralEquality),
            DiffRule(app.storyline.AudioRecorderAmplitudeProperty.INSTANCE, StorylineCallback3(this, 19), StructuralEquality),
            DiffRule(app.storyline.ClipStyleRef.INSTANCE, StorylineCallback3(this, 12), StructuralEquality),
            DiffRule(app.storyline.PlayHeadPositionRef.INSTANCE, StorylineCallback3(this, 1), StructuralEquality),
            DiffRule(app.storyline.AllTracksVolumeStateProperty.INSTANCE, StorylineCallback3(this, 8), StructuralEquality),
            DiffRule(app.storyline.SelectModeProperty.INSTANCE, StorylineCallback3(this, 6), StructuralEquality),
            DiffRule(app.storyline.ProjectScaleFactorProperty.INSTANCE, { scale: Any? -> showZoom(scale as Float) }, StructuralEquality),
        )
    )

    /** The presets window (StorylineCallback 25), built on first use; its dismissal closes it in the state (onClosePresets). */
    val presetsDialog: app.presets.dialog.PresetsDialogFragment by lazy {
        StorylineCallback(this, 25).invoke() as app.presets.dialog.PresetsDialogFragment
    }

    /** The item decorations StorylineCallback3 sets (selections, placeholder, trim hint). */
    val selectionsItemDecoration = app.storyline.StorylineItemDecoration()
    val placeholderItemDecoration = app.storyline.StorylineItemDecoration()
    val trimHintItemDecoration = app.storyline.StorylineItemDecoration()

    /** The toolbar's editing and export flags (StorylineCallback3 15, 20). */
    private val toolbar by lazy { app.toolbar.ToolbarViewModel() }

    fun toolbarViewModel(): app.toolbar.ToolbarViewModel = toolbar

    /** The clip drag's listener on the window (set in setupViews; StorylineCallback3 22 re-aims its drop on a new project). */
    lateinit var dragListener: app.storyline.drag.StoryLineDragListener

    /**
     * The storyline's buttons: the clipboard opens its window (showCopyPasteMenu); the others run StorylineClickListener
     * (link: LinkSelectedClipTask, or the linking-off dialog when the project refuses); detach audio gives the selected
     * videos' sound its own clips (DetachAudioContinuation).
     */
    override fun setupViews(view: View) {
        val views = binding!!
        views.btnClipboard.setOnClickListener { viewModel.showCopyPasteMenu() }
        // The storyline's own buttons, by StorylineClickListener's cases: remove 0, add clip 2, external drive 5, layouts 8,
        // headers 10, mixers 11, select mode 12, projects 13, link 14.
        views.btnRemove.setOnClickListener(StorylineClickListener(this, 0))
        views.btnAddClip.setOnClickListener(StorylineClickListener(this, 2))
        views.btnRefreshExternalDrive.setOnClickListener(StorylineClickListener(this, 5))
        views.btnLayouts.setOnClickListener(StorylineClickListener(this, 8))
        // The view is made again when the screen turns (the view model stays): the scene state is read for the new orientation.
        viewModel.coroutineScope.launch { app.storyline.LoadSceneTypeAndUpdate(viewModel)() }
        views.btnHeaders.setOnClickListener(StorylineClickListener(this, 10))
        views.btnMixers.setOnClickListener(StorylineClickListener(this, 11))
        views.selectModeToggle.setOnClickListener(StorylineClickListener(this, 12))
        views.btnProjects.setOnClickListener(StorylineClickListener(this, 13))
        // The project list's player state (a project opened from the list, or the list shown again) is the storyline's own (StorylineCallback2 19).
        val playerStateRules = app.viewmodel.DiffDispatcher(arrayListOf(DiffRule(app.storyline.ProjectListPlayerStateAccessor.INSTANCE, StorylineCallback2(this, 19), StructuralEquality)))
        presetViewModel.value.states().observe(viewLifecycleOwner) { playerStateRules.dispatch(it) }
        // The player's events (its play type, new oscillograms) go to the storyline (StorylineCallback2 26).
        timelineViewModel.eventLiveData().observe(viewLifecycleOwner, androidx.lifecycle.Observer(StorylineCallback2(this, 26)))
        // The player's states go to the player differ (StorylineCallback2 7).
        timelineViewModel.stateLiveData().observe(viewLifecycleOwner, androidx.lifecycle.Observer(StorylineCallback2(this, 7)))
        views.btnLink.setOnClickListener(StorylineClickListener(this, 14))
        views.btnSettings.setOnClickListener(StorylineClickListener(this, 6))
        // The presets button opens the presets window (its flag, shown by the rule above; the window's dismissal clears it).
        views.btnPresets.setOnClickListener { viewModel.setViewState(viewModel.currentValue.copy(isPresetsWindowOpen = true)) }
        // The export button opens the share window (StorylineFragmentAction 0), one tap a second.
        views.btnExport.setOnClickListener(app.export.files.DebouncedClickListener(1000L, views.btnExport, app.storyline.StorylineFragmentAction(this, 0)))
        // The duplicate button: the view model's onDuplicateClick (as Ctrl+D).
        views.btnDuplicate.setOnClickListener { viewModel.onDuplicateClick() }
        views.btnDetachAudio.setOnClickListener {
            viewModel.coroutineScope.launch(Dispatchers.IO) { viewModel.detachAudioContinuation() }
        }
        // The all-tracks mixer (mute, volume): while it moves the storyline shows it (StorylineCallback2 27); set, it is
        // applied and saved (28).
        views.mixerPanel.onStateChangingListener = StorylineCallback2(this, 27)
        views.mixerPanel.onStateChangedListener = StorylineCallback2(this, 28)
        // The clips' rows: a trim on a selected clip's edge (StorylineEventHandler 3) runs through the touch listener
        // to onTrimStop; the rows follow the open project, laid out as LoadStorylineContainer lays them out.
        // The tracks' scroll reads its rows from the asset container (its scroll's bounds at the clips' ends).
        views.timeline.assetsParent = views.assetContainer
        // A finger on the tracks starts a translation (clearTranslation, as TrackViewTouchListener's down) and its lift
        // ends it (onTouchUp); meanwhile the scroll seeks to the time under the playhead (MediaAssetsHandler 2), and the
        // scroll's stop ends it (StorylineCallback's default). A pinch zooms (StorylineCallback2 21), no seek while it
        // lasts (isScaling); a double or triple tap on the rows zooms (StorylineCallback 20, 21).
        views.timeline.onDown = {
            viewModel.clearTranslation()
            // Its snap at the lift (snapToNearestFrame) steps frames of the project at its zoom, from the scroll of time 0.
            views.timeline.apply { zoom = viewModel.getPixelsPerSecond(); frameScale = viewModel.getTimelineZoom() }
            views.timeline.apply { scrollOffset = getTrackHeaderOffset(); endTimePositionSec = viewModel.getDurationSec() }
        }
        views.timeline.onUp = { viewModel.onTouchUp() }
        views.timeline.onScroll = { scrollX, oldScrollX -> app.storyline.MediaAssetsHandler(this, 2).invoke(scrollX, oldScrollX) }
        views.timeline.onStop = { StorylineCallback(this, 29).invoke() }
        views.timeline.onScaleBegin = { isScaling = true }
        views.timeline.onScaleEnd = {
            isScaling = false
            showZoom(viewModel.getTimelineZoom())
        }
        views.timeline.onScale = StorylineCallback2(this, 21)
        views.assetContainer.onDoubleTap = { StorylineCallback(this, 20).invoke() }
        views.assetContainer.onTripleTap = { StorylineCallback(this, 21).invoke() }
        views.assetContainer.touchListener = TrackViewTouchListener(
            views.assetContainer, viewModel, views.timeline, views.scrollView as StoryLineVerticalScrollView, viewModel.analyticsRepo
        )
        // One touch dispatcher for the tracks' scroll views and rows (registers itself on the three): a press held on the
        // storyline draws a lasso, whose clips become the selection (StorylineLassoListener).
        storyLineTouchHelper = app.storyline2.StorylineTouchDispatcher(
            this, viewModel, views.scrollView as StoryLineVerticalScrollView, views.timeline, views.assetContainer,
            view.findViewById(R.id.lassoView), app.storyline.lasso.StorylineLassoListener(this),
            // Behaviour not shown by any caller: a press on the tracks' vertical scroll needs nothing more here.
            pressCallback = {},
        )
        // The tracks take a finger's scroll (StorylineCallback2 15: the timeline's scroll enabled).
        StorylineCallback2(this, 15).invoke(true)
        // Set before the rows and mixers are built (they copy the listeners): a tap on a clip selects it (StorylineCallback2 10),
        // one on a transition (which 10 skips) toggles its selection (9, the body that selects any asset);
        // a track's mixer reports its volume and mute when set (22, stored) and while it moves (23).
        views.assetContainer.assetClickListener = { clip: com.pelnodor.luma.domain.entity.MediaAsset -> StorylineCallback2(this, if (clip.isTransition) 9 else 10)(clip) }
        // A long press on a clip lifts it: assetDropCoroutine starts the system drag through dndHelper. The drag's events
        // come to the window's root, where StoryLineDragListener takes the clip out and drops it at the hint under the finger.
        views.assetContainer.assetLongClickListener = { clip: com.pelnodor.luma.ui.custom.StorylineAssetView, x: Int, y: Int ->
            viewLifecycleOwner.lifecycleScope.launch { app.storyline.assetDropCoroutine(this@StorylineFragment, clip, x, y) }
        }
        dragListener = app.storyline.drag.StoryLineDragListener(
                viewLifecycleOwner.lifecycleScope,
                // Behaviour not shown by any caller: the lifted clip marks the drag in progress (the drop clears it).
                { viewModel.isDragInProgress = true },
                // Behaviour not shown by any caller: the hint's (position, clip id) needs nothing more here.
                { _, _ -> },
                dndHelper, view.findViewById(R.id.dragLabel), viewModel, dragViewModel, timelineViewModel, views.motionLayout,
                views.timeline, childFragmentManager, this, views.scrollView as StoryLineVerticalScrollView,
                views.assetContainer, views.storylineLayout, viewModel.analyticsRepo, viewModel.assetEditor,
            )
        requireActivity().window.decorView.setOnDragListener(dragListener)
        views.headersMixersView.onMixerStateChangedListener = StorylineCallback2(this, 22)
        views.headersMixersView.onMixerStateChangingListener = StorylineCallback2(this, 23)
        // The main track's header box (its link box, insert/overwrite) switches the main track's edit mode
        // (first-commit headersStateChangedContinuation, "StorylineFragment::onHeadersStateChanged", level 0 only);
        // another track's link box and every track's lock and hide boxes set that track's state.
        views.headersMixersView.onIsLinkedChangedListener = { state ->
            if (state.level == 0) viewModel.coroutineScope.launch(Dispatchers.IO) { viewModel.headersStateChangedContinuation() }
            else applyTrackHeaderMixerState(state)
        }
        views.headersMixersView.onHeaderStateChangedListener = StorylineCallback3(this, 0)
        // The voice-over panel's record button starts the countdown (its end starts the take), pressed again it ends
        // the take; close ends voice-over.
        views.voiceOverView.onCountDownStarting = {
            viewModel.startVoiceOverCountdown()
            viewModel.startCountdownTimer()
        }
        views.voiceOverView.onRecordStop = { viewModel.stopAudioRecording() }
        views.voiceOverView.onCancel = { viewModel.closeVoiceOver() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.projectInteractor.projectFlow.collect { project ->
                views.assetContainer.updateTrackList(
                    project.trackList, project.scaleFactor, project.frameRateType.frameRate, project.aspectRatioType.aspect,
                    viewModel.currentState().clipStyle, views.assetContainer.getCachedTrackViewView()
                )
                // The rows laid out, the tracks go to the playhead (StorylineFragmentRunnable 0, which nothing else posts).
                views.assetContainer.currentJob?.join()
                views.timeline.doOnLayout { it.post(app.storyline.StorylineFragmentRunnable(this@StorylineFragment, 0)) }
                // While a clip is lifted, the drop targets follow the project without it (ChainTextUpdateTask 1).
                if (viewModel.isDragInProgress) views.assetContainer.post(app.volume.ChainTextUpdateTask(dragListener, 1))
                // One mixer row a track (the container builds, binds and drops the rows by the project's tracks).
                views.headersMixersView.updateAudioLevels(project, views.headersMixersView.audioLevelMap)
            }
        }
    }

    /**
     * A track header's link, lock or hide state: stored on the open project's track at its level (a lock deselects
     * its clips), and handed to the track's clip views (disabled when locked, marked when hidden).
     */
    fun applyTrackHeaderMixerState(state: TrackHeaderMixerState) {
        viewModel.coroutineScope.launch(Dispatchers.IO) {
            viewModel.projectInteractor.transformProjectWithDefaults(updateName = "StorylineFragment::applyTrackHeaderMixerState") {
                it.changeTrackState(state.level, state.isLinked, state.isLocked, state.isHidden, viewModel.helpAndSettingsRepo.getCleanupTaskG().first())
                it
            }
        }
        StorylineCallback2(this, 26).invoke(app.player4.UpdateTrackHeaderMixerState(state))
    }

    /** True while a pinch zooms the timeline; taps are not handled then. */
    @JvmField
    var isScaling = false

    /** Set by the long-press listener (ActionLongClickListener) when a long press starts a gesture. */
    @JvmField
    var isLongPressActive = false

    /**
     * The model a long press tells that a gesture started (ActionLongClickListener's storyline kind):
     * the storyline's own view model, whose gesture state is the translating mode (setGestureActive).
     * Inferred: no file shows a separate gesture model.
     */
    /**
     * The storyline's drag engine (AssetDropHandler, the DI provider's (ResourceManager, ProjectRepository)
     * pair): a long press on a clip starts its drag through it (assetDropCoroutine).
     */
    val dndHelper: app.storyline.drag.AssetDropHandler by lazy {
        val component = AppContainer.inject()
        app.shader.ComponentProvider(component.resourceManagerProvider, component.projectRepositoryProvider, 8).get()
            as app.storyline.drag.AssetDropHandler  // shader.ComponentProvider default
    }

    fun getGestureViewModel(): StoryLineViewModel = viewModel

    fun getTimelineViewModel(): PlayerViewModel = timelineViewModel

    fun getDragViewModel(): EditorViewModel = dragViewModel

    fun getTrimViewModel(): ExportViewModel = trimViewModel

    fun getMediaViewModel(): app.project.ProjectViewModel = mediaViewModel

    /** The largest zoom of the timeline ruler. */
    fun getMaxScaleFactor(): Float = binding?.timelineRuler?.maxScaleFactor ?: 1f

    fun getMaxZoomScale(): Float = getMaxScaleFactor()

    fun setZoomScale(scale: Float) {
        viewModel.setScaleFactor(scale)
    }

    /** The tracks' scroll that puts time 0 under the playhead (MediaAssetsHandler 2 reads the time from the scroll past it). */
    fun getTrackHeaderOffset(): Int = if (hasBinding()) getPositionForTime(0f) else 0

    /**
     * The storyline's zoom (the state's projectScaleFactor: a pinch, a tap): the ruler's scale (a pinch's next step
     * multiplies it), and the rows' clips at it once the pinch is over (one rebuild of the rows at a time).
     */
    private fun showZoom(scale: Float) {
        val views = binding ?: return
        views.timelineRuler.setScale(views.timeline.scrollX, scale)
        if (!isScaling && views.assetContainer.itemCount > 0) bindProject(viewModel.getProject())
    }

    /** Asks for the microphone before a voice-over is recorded. */
    fun requestAudioRecordPermission() {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_REQUEST_CODE)
    }

    /** The microphone granted (the add-clip window's voice-over row asked): the voice-over opens, as V opens it. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RECORD_AUDIO_REQUEST_CODE && grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) viewModel.setViewState(viewModel.currentValue.copy(isVoiceOverOpen = true))
    }

    fun isTimelineScrollEnabled(): Boolean = binding?.scrollContainer?.isEnabled ?: false

    /**
     * After an auto-scroll step of the timeline (app.storyline2 Scroll*Coroutine): the ruler follows
     * the timeline's scroll, as MediaAssetsHandler does on a scroll event.
     */
    fun updateScrollPosition() {
        val views = binding ?: return
        views.horizontalScrollView.horizontalScrollX = views.timeline.scrollX
        views.horizontalScrollView.invalidate()
    }

    /** Runs [action] on the main thread after [delayMs], if the view is still there. */
    fun runDelayed(delayMs: Long, action: () -> Unit) {
        view?.postDelayed({ if (hasBinding()) action() }, delayMs)
    }

    /** Keeps the ruler under the tracks' horizontal scroll and the headers beside their vertical scroll. */
    fun syncViewPositions() {
        val binding = binding ?: return
        binding.timelineRuler.scrollTo(binding.scrollContainer.scrollX, 0)
        binding.headersMixersView.scrollTo(0, binding.scrollView.scrollY)
    }

    /** Play button enabled only while the project has clips. */
    fun updatePlaybackControls() {
        val binding = binding ?: return
        binding.playButton.isEnabled = viewModel.getProject().trackList.any { it.assetList.isNotEmpty() }
    }

    /** A track's volume changed in its mixer: the mixer row shows the new level. */
    fun onTrackVolumeEdited(level: Int?) {
        binding?.headersMixersView?.invalidate()
    }

    /** The all-tracks volume goes to the storyline state and, when [apply] is set, to the player. */
    fun applyAllTracksVolume(state: AllTracksVolumeState, apply: Boolean) {
        viewModel.setAllTracksVolumeState(state)
        if (apply) {
            timelineViewModel.applyAllTracksVolume(state)
        }
    }

    override fun stateRenderers(): StateRenderers = renderers

    /** The export windows follow the export view model's state, anchored on the export button (ExportStateHandler). */
    private val exportStateObserver = app.projectlist.bindings.StateRenderObserver(
        app.viewmodel.DiffDispatcher(arrayListOf(DiffRule(app.storyline.ExportWindowStateProperty.INSTANCE, app.storyline.ExportStateHandler(this), StructuralEquality))), 0
    )

    /**
     * Only while the storyline is shown (a project opened: ProjectFragmentHandler shows it); while the project list
     * shows instead, the list's own share button has the export windows.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) trimViewModel.stateLiveData().removeObserver(exportStateObserver)
        else trimViewModel.stateLiveData().observe(viewLifecycleOwner, exportStateObserver)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): StorylineBinding =
        StorylineBinding.inflate(inflater, group, false)

    /** The window root lets go of the clip drag's listener, which holds this view's scope and views. */
    override fun onDestroyView() {
        activity?.window?.decorView?.setOnDragListener(null)
        super.onDestroyView()
    }

    override fun inject() {
        val component = AppContainer.appComponent()
        var holder = ApiModule.componentHolder
        if (holder == null) {
            holder = app.di2.ComponentHolder(component, 0)
            ApiModule.componentHolder = holder
        }
        val factory = (holder.component as AppComponent).viewModelFactory()
        ListFactory.checkNotNull(factory)
        viewModelFactory = factory
    }

    // members other files call
    /** The timeline's touch anchor offset the scroll view copies in (androidx.room e_2 kind 20). */
    var anchorOffset = 0

    companion object {
        const val COMPANION = 0
        const val RECORD_AUDIO_REQUEST_CODE = 1
        /** Read (and not used further) by the decompiled storyline helpers before their work; plainest value 0. */
        const val defaultPosition = 0
        /** Read (and not used further) by the long-press listener; plainest value 0. */
        const val initialValue = 0
    }
}

/** The storyline's view model, as the storyline callbacks ask for it. */
fun StorylineFragment.getViewModel(): StoryLineViewModel = viewModel
