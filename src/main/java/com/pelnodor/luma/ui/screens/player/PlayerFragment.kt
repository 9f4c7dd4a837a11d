/*
 * Hosts the editor's player surface and its on-screen controls: the slider, the play, jump, step
 * and marker buttons, effect points, the transform and crop controls, the title view and the mark
 * in/out bar. PlayerViewModel state reaches the views through StateRenderers built in init, each
 * pairing a state property with a numbered handler. Other activity-scoped view models are observed
 * in initView, and commands arrive through handleEvent. Call order matters: onStart seeds the
 * playhead and range, onResume builds a missing surface, onPause drops it unless it is kept, and
 * onDestroyView detaches listeners. Many members, and the companion, only republish members under
 * names Java helpers call.
 */
package com.pelnodor.luma.ui.screens.player

import android.graphics.Bitmap
import app.player.PlayerFragmentCompanion
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.s2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.audio.filters2.AudioFiltersViewModel
import base.BaseFragment
import callbacks.CropCallback
import app.clip.GarvaToViewModel
import clips.InsertClipCallback
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.markers.Marker
import com.pelnodor.luma.ui.custom.color.ColorTagWindow
import common.BoundClickListener
import databinding.DialogProxyProgressBinding
import app.ui.binding.FragmentPlayerBinding
import databinding.LayoutGestureHintBinding
import app.di2.AppContainer as Injector
import app.viewmodel.StructuralEquality
import editor.EditorStep
import app.editor3.EditorViewModel
import app.ui.controls.EditorKind as EditorMode
import app.exportimport.ExportViewModel
import app.obvidor.VeldaDexViewModel
import app.gallery.GalleryViewModel
import gestures.PlayButtonTouchListener
import ui.touch.PlayerGesture
import gestures.PlayerGestureListener
import ui.touch.TouchGestureListener as RepeatTouchListener
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import playercontrols.PlayerControlsViewModel
import app.player4.SetSoloHideBlockedAssetIds as BlockedAssetsEvent
import playermodel.InsertClipEvent
import playermodel.MarkerClickEvent
import playermodel.PlayerCommand
import app.project.ProjectAction as PlayerEvent
import app.player4.PlayerViewModel
import app.player4.copy
import app.player4.seek
import app.player4.OnProxyRenderingProgress as ProxyProgressEvent
import app.player4.OnInitPlaybackPosition as SliderPositionEvent
import app.player4.PlayTimeRange as TimeRange
import playerui.*
import app.presets3.PresetsViewModel
import app.project.ProjectListViewModel
import render.StateBinding
import render.StateRenderers
import renderbuilder.StateRenderersBuilder
import seek.SeekMode
import app.scene.SelectionMode
import speed.SpeedViewModel
import app.preview.RendererTextureView as PlayerSurfaceView
import timecode.formatTimecode
import app.title.TitleEditorViewModel
import app.title.RenderSize as TitleRenderSize
import app.tooltip.TooltipViewModel
import app.storyline.StoryLineViewModel as TrackEditorViewModel
import transaction.TransactionStatusController
import transaction.TransactionStatusListener
import app.videofilter.VideoFiltersViewModel
import viewutils.makeGone
import viewutils.makeVisible
import viewutils.observeImeVisibility
import window.bindWindow
import windowscope.WindowScope
import app.player3.PlayerClickListener
import app.player3.playheadJumpTask
import app.player3.AreBackControlsEnabledProperty
import app.player3.AreForwardControlsEnabledProperty
import app.player3.AudioAssetListProperty
import app.player3.AudioSoloHideModeProperty
import app.player3.ChromaKeyMaskActiveProperty
import app.player3.ForegroundFragmentRef
import app.player3.GestureTranslatingModeProperty
import app.player3.InfoButtonStateProperty
import app.player3.InsertClipButtonEnabledProperty
import app.player3.IsLoadingProperty
import app.player3.IsLoadingWithPercentProperty
import app.player3.IsReversingProperty
import app.player3.IsStubEnabledProperty
import app.player3.MarkInOutPositionsAccessor
import app.player3.PlayPauseControlEnabledAccessor
import app.player3.PlayerGlViewReadyProperty
import app.player3.PreviewWasOpenedAccessor
import app.player3.ResumedProperty
import app.player3.SelectModeProperty
import app.player3.SelectedAssetIdsProperty
import app.player3.SelectedLassoMediaAssetsProperty
import app.player3.ShouldRestorePlaybackProperty
import app.player3.ShouldShowTooltipProperty
import app.player3.ShouldUpdateVeldaDexControlsProperty
import app.player3.SpeedEffectProperty
import app.player3.StorylineProjectProperty
import app.player3.TitleBitmapProperty
import app.player3.TitleBitmapRef
import app.player3.TitleLayerListProperty
import app.player3.TransformationProperty
import app.player3.TransformationStateListProperty
import app.player3.TransformationStateProperty
import app.player3.TrimmingProperty
import app.player3.VideoAssetListProperty
import app.player3.VideoFilterControlsProperty
import app.player3.VideoSoloHideModeProperty
import app.player3.VoiceOverModeProperty
import app.player3.VoiceOverOpenProperty
import app.player3.InsertClipButtonVisibleAccessor
import app.player3.GarvaToControlsVisibilityAccessor
import app.player3.HasSelectedInfoStateProperty
import app.player3.IsFullScreenModeProperty
import app.player3.PlayerPanelsVisibleProperty
import app.player3.UndoRedoButtonsVisibleProperty
import app.player3.RequestAudioPermissionModeProperty
import app.player3.TitlesVisibleProperty
import app.player3.IsAddMarkerEnabledProperty
import app.player3.MarkerListProperty
import app.player3.ProgressProperty
import app.player3.CurrentPositionMsProperty
import app.player3.EffectPointsProperty
import app.player3.PlayerStateProperty
import app.player3.AllTracksVolumeProperty
import app.player3.AmountCenterControlStateProperty
import app.player3.AngleRadiusCenterControlStateProperty
import app.player3.BackgroundColorAccessor
import app.player3.CroppingControlStateProperty
import app.player3.DuckingSettingsProperty
import app.player3.GarvaToTypeProperty
import app.player3.InfoWindowStateAccessor
import app.player3.PlayerFragmentModeProperty
import app.player3.RedoStackSizeProperty
import app.player3.SizePositionControlStateProperty
import app.player3.TrackLevelVisibilityProperty
import app.player3.TrimPreviewPositionRef
import app.player3.TrimPreviewStateProperty
import app.player3.UndoStackSizeProperty
import app.player3.VeldaDexWidowStateProperty
import app.player3.ClaimDisputeWindowStateProperty
import app.player3.DragOnDropPlayerAreaProperty
import app.player3.EnabledExternalMonitorProperty
import app.player3.HaveExternalMonitorProperty
import app.player3.InfoMessageProperty
import app.player3.PlayTimeRangeProperty
import app.player3.PlaybackInitStateProperty
import app.player3.PlaybackProperty
import app.player3.ProxyRenderingCustomerAccessor
import app.player3.SelectedMarkerProperty
import app.player3.AngleRadiusCenterHandler as AngleRadiusListener
import app.player3.ControlLongClickListener as PlayerLongClickListener
import app.player3.PlayerViewUpdater as PlayerLayoutRunnable
import app.player3.PlayerProjectProperty
import app.player3.ProjectForProjectionProperty
import app.player3.ProjectProxyDialogOpenAccessor
import app.player3.BackgroundImageStubVisibleProperty
import app.player3.SeekStateProperty
import app.player3.ColorTagSelectedAction as MarkerColorTagClickListener
import app.player3.ColorTagWindowAction as MarkerEditClickListener
import luma.media.PlayerAssetTransitions as ClipTransitionInfo
import app.player.UpdatePlayerAssetsTransitions as UpdateTransitionsCommand
import com.pelnodor.luma.ui.custom.project.window.setOnColorTagChanged
import com.pelnodor.luma.ui.custom.project.window.setOnLayerTextChanged
import com.pelnodor.luma.ui.custom.project.window.setOnNameChanged
import com.pelnodor.luma.ui.custom.project.window.setOnNotesChanged
import com.pelnodor.luma.ui.custom.project.window.setOnPanelTypeChanged
import com.pelnodor.luma.ui.custom.project.window.setOnValsaRaIdClicked

/**
 * Gets its binding and the PlayerViewModel it reaches as viewModel from BaseFragment. As a
 * TransactionStatusListener it is added to the controller's listeners in onStart and removed in
 * onStop, so bounds are recomputed from transaction status only while the fragment is started.
 */
class PlayerFragment :
    BaseFragment<FragmentPlayerBinding,
        PlayerViewModel>(PlayerViewModel::class.java),
    TransactionStatusListener {

    /**
     * Reads come from rendererView rather than from this property's own field, so code that writes
     * only rendererView is still seen here. Assigning null, as onPause and the RELEASE command do,
     * clears every alias at once, so no Java reader keeps a surface whose views were removed.
     */
    var playerTextureView: PlayerSurfaceView? = null
        get() = rendererView
        set(value) {
            field = value
            rendererView = value
            renderer = value
            textureView = value
        }

    /*
     * The player surface under the names the Java lambdas read and write as fields (rendererView, renderer,
     * textureView); playerTextureView reads rendererView, and setting it sets all three.
     */
    @JvmField
    var rendererView: PlayerSurfaceView? = null
    @JvmField
    var renderer: PlayerSurfaceView? = null
    @JvmField
    var textureView: PlayerSurfaceView? = null

    /** The running jump of a held jump button (cancelled when it is let go) and whether one is held. */
    @JvmField
    var jumpJob: Job? = null
    var isJumpPressed = false

    /** The binding as the Java helpers call it (fragment.getBinding()). */
    fun getBinding(): FragmentPlayerBinding = binding

    /** Posted from onResume after the layout pass (PlayerViewUpdater 0): the player's bounds are measured again. */
    fun updatePlayerView() = updatePlayerBounds()

    /** The loading-with-percent state on (PlayerFragmentCallback 0: the progress with its percentage) and off. */
    fun exportProgress(withPercent: Boolean) = showProgress(withPercent)

    /**
     * Turns the progress display off again through the base's hideProgress; it is the counterpart
     * of exportProgress.
     */
    fun prepareUI() = hideProgress()

    /*
     * The insert and slip trim buttons' helpers (PlayerClickListener 3 and 7): the paste mode is the storyline's insert
     * mode, the selected clips are the storyline's, the trim selection is the editor's preview selection.
     */
    fun getPasteModeResolver(): PlayerPasteModeResolver = PlayerPasteModeResolver(trackEditorViewModel)

    /**
     * Builds a new PlayerStorylineEditor around this fragment on every call, so callers do not
     * share one instance; playbackController returns an object built the same way.
     */
    fun getStorylineEditor(): PlayerStorylineEditor = PlayerStorylineEditor(this)

    fun getTrimSelection(): EditorViewModel = editorViewModel

    /** The storyline view model (the track editor's) under the name ControlsEnabledUpdate calls. */
    fun getStoryLineViewModel(): TrackEditorViewModel = trackEditorViewModel

    /** The proxy rendering dialog's binding (PlayerFragmentLambda 11 builds the dialog on its root): the title binding. */
    fun getReverseBinding(): app.ui.binding.TitleBinding = titleBinding

    // Behaviour not shown by any caller: no code gives the fragment a progress text view (the base's percent text is
    // never set either); PlayerFragmentCallback checks it for null.
    @JvmField
    var progressTextView: android.widget.TextView? = null

    /** The proxy rendering dialog (PlayerFragmentLambda 11; cancelling it resets the project state). */
    @JvmField
    val alertDialogLazy: Lazy<androidx.appcompat.app.AlertDialog> =
        lazy(app.player3.PlayerFragmentLambda(this, 11) as () -> androidx.appcompat.app.AlertDialog)

    /**
     * Set by the private inject extension at the end of this file from the controller held in the
     * gallery package. It must be set before onStart adds this fragment to its listeners.
     */
    @Inject
    lateinit var transactionStatusController: TransactionStatusController

    var isTransactionHandled = false
    var cachedBindingId: Int? = null
    /**
     * The gesture hint overlay, which exists only after initView has run in the tracks editor;
     * showGestureHint does nothing while it is null.
     */
    var rootViewHider: LayoutGestureHintBinding? = null
    /**
     * Holds the job of the latest gesture from handlePlayerGesture. Each new gesture replaces the
     * reference, and the job runs in the view lifecycle scope, so it ends when the view is
     * destroyed.
     */
    var trackEditorJob: Job? = null

    /**
     * Activity-scoped, so these view models are shared with the activity's other fragments. Every
     * one but the tooltip model is created through viewModelFactory, which the inject extension
     * sets, so injection must come before the first read of any of them.
     */
    val tooltipViewModel: TooltipViewModel by activityViewModels()
    val editorViewModel: EditorViewModel by activityViewModels { viewModelFactory }
    val galleryViewModel: GalleryViewModel by activityViewModels { viewModelFactory }
    val trackEditorViewModel: TrackEditorViewModel by activityViewModels { viewModelFactory }
    val veldaDexViewModel: VeldaDexViewModel by activityViewModels { viewModelFactory }
    val videoFiltersViewModel: VideoFiltersViewModel by activityViewModels { viewModelFactory }
    val audioFiltersViewModel: AudioFiltersViewModel by activityViewModels { viewModelFactory }

    /** [audioFiltersViewModel] as the lazy the Java AudioListCallback reads. */
    @JvmField
    val audioFiltersViewModelLazy: Lazy<AudioFiltersViewModel> = lazy { audioFiltersViewModel }
    val speedViewModel: SpeedViewModel by activityViewModels { viewModelFactory }
    val titleEditorViewModel: TitleEditorViewModel by activityViewModels { viewModelFactory }
    val garvaToViewModel: GarvaToViewModel by activityViewModels { viewModelFactory }
    val projectListViewModel: ProjectListViewModel by activityViewModels { viewModelFactory }
    val presetsViewModel: PresetsViewModel by activityViewModels { viewModelFactory }
    val exportViewModel: ExportViewModel by activityViewModels { viewModelFactory }
    /**
     * A PlayerControlsViewModel, separate from the PlayerViewModel reached through viewModel; only
     * its event stream is observed, in initView.
     */
    val playerViewModel: PlayerControlsViewModel by activityViewModels { viewModelFactory }

    val amountCenterControl by lazy(FragmentFunction(this, 28))
    val angleRadiusCenterControl by lazy(FragmentFunction(this, 27))
    /**
     * Extra height that updatePlayerBounds adds above the control layout and below the slider when
     * it publishes the player's window bounds.
     */
    val bottomPlayerRect: Int by lazy(FragmentFunction(this, 14) as () -> Int)
    val btnExternalMonitor by lazy(FragmentSupplier(this, 13))
    /**
     * Serves as the proxy rendering progress views (tvProgress, progressView, tvMessage,
     * btnCancel) that handleEvent and showProxyRenderingProgress fill. It is not the insert
     * button: inside a with(binding) block, a same-named binding member wins over this property.
     * That is how initView and insertSelectedClips reach binding.btnInsertClip.
     */
    val btnInsertClip: DialogProxyProgressBinding by lazy(FragmentSupplier(this, 12) as () -> DialogProxyProgressBinding)
    val btnJumpBack by lazy(FragmentFunction(this, 4))
    val btnJumpForward by lazy(FragmentSupplier(this, 11))
    val btnMarkIn by lazy(FragmentSupplier(this, 16))

    // Windows bound to the fragment's view lifecycle
    val colorTagWindow: ColorTagWindow by bindWindow(this, FragmentFunction(this, 7), WindowScope.VIEW)
    val addClipModeWindow: app.addclip.AddClipModeWindow by bindWindow(this, FragmentFunction(this, 4), WindowScope.VIEW)

    val scaleFactorLazy by lazy(FragmentFunction(this, 9))

    /**
     * stateView is handed to the base through stateRenderers. fragmentEvents and the seven
     * trackEvents groups are kept as separate sets, and onDestroyView resets lastValue on every
     * trackEvents group.
     */
    val stateView: StateRenderers
    val fragmentEvents: StateRenderers
    val trackEventsA: StateRenderers
    val trackEventsB: StateRenderers
    val trackEventsC: StateRenderers
    val trackEventsD: StateRenderers
    val trackEventsE: StateRenderers
    val trackEventsF: StateRenderers
    val trackEventsG: StateRenderers

    init {
        // Each add pairs one player state property with a handler object built around this
        // fragment. The three ChainedStateRenderer entries also receive the builder itself while
        // it is still being filled.
        val dispatcherBuilder = StateRenderersBuilder(5)

        dispatcherBuilder.add(PlayerProjectProperty.INSTANCE, StateRenderer(this, 17))
        dispatcherBuilder.add(ProjectForProjectionProperty.INSTANCE, StateRenderer(this, 28))
        dispatcherBuilder.add(IsFullScreenModeProperty.INSTANCE, StateChangeHandler(this, 7))
        dispatcherBuilder.add(PlayerFragmentModeProperty.INSTANCE, StateChangeHandler(this, 18))
        dispatcherBuilder.add(IsLoadingWithPercentProperty.INSTANCE, StateRenderer(this, 0))
        dispatcherBuilder.add(ProgressProperty.INSTANCE, StateRenderer(this, 8))
        dispatcherBuilder.add(InfoMessageProperty.INSTANCE, StateRenderer(this, 9))
        dispatcherBuilder.add(PlayTimeRangeProperty.INSTANCE, StateRenderer(this, 10))
        dispatcherBuilder.add(RequestAudioPermissionModeProperty.INSTANCE, StateRenderer(this, 11))
        dispatcherBuilder.add(PlaybackProperty.INSTANCE, StateRenderer(this, 12))
        dispatcherBuilder.add(PlaybackInitStateProperty.INSTANCE, StateRenderer(this, 13))
        dispatcherBuilder.add(PlayerGlViewReadyProperty.INSTANCE, StateRenderer(this, 14))
        dispatcherBuilder.add(app.player3.PlayerGlViewVisibleReference.INSTANCE, StateRenderer(this, 15))
        dispatcherBuilder.add(ForegroundFragmentRef.INSTANCE, StateRenderer(this, 16))
        dispatcherBuilder.add(TitlesVisibleProperty.INSTANCE, StateRenderer(this, 18))
        dispatcherBuilder.add(PlayerStateProperty.INSTANCE, ChainedStateRenderer(this, dispatcherBuilder, 0))
        dispatcherBuilder.add(ProjectProxyDialogOpenAccessor.INSTANCE, StateRenderer(this, 20))
        dispatcherBuilder.add(ProxyRenderingCustomerAccessor.INSTANCE, StateRenderer(this, 21))
        dispatcherBuilder.add(PlayPauseControlEnabledAccessor.INSTANCE, StateRenderer(this, 22))
        dispatcherBuilder.add(AreBackControlsEnabledProperty.INSTANCE, StateRenderer(this, 23))
        dispatcherBuilder.add(AreForwardControlsEnabledProperty.INSTANCE, StateRenderer(this, 24))
        dispatcherBuilder.add(IsAddMarkerEnabledProperty.INSTANCE, StateRenderer(this, 25))
        dispatcherBuilder.add(VoiceOverModeProperty.INSTANCE, StateRenderer(this, 26))
        dispatcherBuilder.add(IsStubEnabledProperty.INSTANCE, StateRenderer(this, 27))
        dispatcherBuilder.add(BackgroundImageStubVisibleProperty.INSTANCE, StateRenderer(this, 29))
        dispatcherBuilder.add(PlayerPanelsVisibleProperty.INSTANCE, StateChangeHandler(this, 0))
        dispatcherBuilder.add(CurrentPositionMsProperty.INSTANCE, ChainedStateRenderer(this, dispatcherBuilder, 1))
        dispatcherBuilder.add(VeldaDexWidowStateProperty.INSTANCE, StateChangeHandler(this, 1))
        dispatcherBuilder.add(GarvaToTypeProperty.INSTANCE, StateChangeHandler(this, 2))
        dispatcherBuilder.add(EffectPointsProperty.INSTANCE, ChainedStateRenderer(this, dispatcherBuilder, 2))
        dispatcherBuilder.add(SeekStateProperty.INSTANCE, StateChangeHandler(this, 3))
        dispatcherBuilder.add(TrimPreviewStateProperty.INSTANCE, StateChangeHandler(this, 4))
        dispatcherBuilder.add(TrimPreviewPositionRef.INSTANCE, StateChangeHandler(this, 5))
        dispatcherBuilder.add(TrackLevelVisibilityProperty.INSTANCE, StateChangeHandler(this, 6))
        dispatcherBuilder.add(AllTracksVolumeProperty.INSTANCE, StateChangeHandler(this, 8))
        dispatcherBuilder.add(IsLoadingProperty.INSTANCE, StateChangeHandler(this, 9))
        dispatcherBuilder.add(GarvaToControlsVisibilityAccessor.INSTANCE, StateChangeHandler(this, 10))
        dispatcherBuilder.add(BackgroundColorAccessor.INSTANCE, StateChangeHandler(this, 11))
        dispatcherBuilder.add(InfoWindowStateAccessor.INSTANCE, StateChangeHandler(this, 12))
        dispatcherBuilder.add(HasSelectedInfoStateProperty.INSTANCE, StateChangeHandler(this, 13))
        dispatcherBuilder.add(DuckingSettingsProperty.INSTANCE, StateChangeHandler(this, 14))
        dispatcherBuilder.add(AmountCenterControlStateProperty.INSTANCE, StateChangeHandler(this, 15))
        dispatcherBuilder.add(AngleRadiusCenterControlStateProperty.INSTANCE, StateChangeHandler(this, 16))
        dispatcherBuilder.add(SizePositionControlStateProperty.INSTANCE, StateChangeHandler(this, 17))
        dispatcherBuilder.add(CroppingControlStateProperty.INSTANCE, StateChangeHandler(this, 19))
        dispatcherBuilder.add(PreviewWasOpenedAccessor.INSTANCE, StateChangeHandler(this, 20))
        dispatcherBuilder.add(UndoStackSizeProperty.INSTANCE, StateChangeHandler(this, 21))
        dispatcherBuilder.add(RedoStackSizeProperty.INSTANCE, StateChangeHandler(this, 22))
        dispatcherBuilder.add(UndoRedoButtonsVisibleProperty.INSTANCE, StateChangeHandler(this, 23))
        dispatcherBuilder.add(InsertClipButtonVisibleAccessor.INSTANCE, FragmentCallback(this, 25))
        dispatcherBuilder.add(InsertClipButtonEnabledProperty.INSTANCE, FragmentCallback(this, 26))
        dispatcherBuilder.add(app.player3.FrameThumbMapRef.INSTANCE, FragmentCallback(this, 27))
        dispatcherBuilder.add(MarkInOutPositionsAccessor.INSTANCE, FragmentCallback(this, 28))
        dispatcherBuilder.add(SelectedLassoMediaAssetsProperty.INSTANCE, FragmentCallback(this, 29))
        dispatcherBuilder.add(DragOnDropPlayerAreaProperty.INSTANCE, StateRenderer(this, 1))
        dispatcherBuilder.add(TitleBitmapProperty.INSTANCE, StateRenderer(this, 2))
        dispatcherBuilder.add(ClaimDisputeWindowStateProperty.INSTANCE, StateRenderer(this, 3))
        dispatcherBuilder.add(MarkerListProperty.INSTANCE, StateRenderer(this, 4))
        dispatcherBuilder.add(SelectedMarkerProperty.INSTANCE, StateRenderer(this, 5))
        dispatcherBuilder.add(HaveExternalMonitorProperty.INSTANCE, StateRenderer(this, 6))
        dispatcherBuilder.add(EnabledExternalMonitorProperty.INSTANCE, StateRenderer(this, 7))

        // Built only after every add above, so the renderers handed to the base cover all of these
        // pairings.
        stateView = dispatcherBuilder.build()

        // Each binding here compares values through StructuralEquality. These groups are not what
        // stateRenderers returns, so the base does not receive them through that call.
        fragmentEvents = StateRenderers(
            arrayListOf(
                StateBinding(ShouldShowTooltipProperty.INSTANCE, FragmentAction(this, 1), StructuralEquality),
                StateBinding(InfoButtonStateProperty.INSTANCE, FragmentAction(this, 2), StructuralEquality)
            )
        )

        // Storyline-side state (gesture translation, selection mode and ids, storyline project,
        // trimming, voice-over) bound to numbered callbacks. This group and groups B to G are the
        // ones whose lastValue onDestroyView clears.
        trackEventsA = StateRenderers(
            arrayListOf(
                StateBinding(GestureTranslatingModeProperty.INSTANCE, FragmentCallback(this, 15), StructuralEquality),
                StateBinding(SelectModeProperty.INSTANCE, FragmentCallback(this, 16), StructuralEquality),
                StateBinding(SelectedAssetIdsProperty.INSTANCE, FragmentCallback(this, 17), StructuralEquality),
                StateBinding(StorylineProjectProperty.INSTANCE, FragmentCallback(this, 18), StructuralEquality),
                StateBinding(TrimmingProperty.INSTANCE, FragmentCallback(this, 13), StructuralEquality),
                StateBinding(VoiceOverOpenProperty.INSTANCE, FragmentCallback(this, 14), StructuralEquality),
            )
        )

        trackEventsB = StateRenderers(
            arrayListOf(
                StateBinding(TransformationProperty.INSTANCE, TrackStateRenderer(this), StructuralEquality),
                StateBinding(ShouldUpdateVeldaDexControlsProperty.INSTANCE, FragmentAction(this, 7), StructuralEquality),
                StateBinding(TransformationStateListProperty.INSTANCE, FragmentAction(this, 8), StructuralEquality),
            )
        )

        trackEventsC = StateRenderers(
            arrayListOf(
                StateBinding(TransformationStateProperty.INSTANCE, FragmentCallback(this, 22), StructuralEquality),
                StateBinding(VideoAssetListProperty.INSTANCE, TrackSelectionRenderer(this), StructuralEquality),
                StateBinding(VideoFilterControlsProperty.INSTANCE, FragmentCallback(this, 23), StructuralEquality),
                StateBinding(app.effect.ui.PlayerVideoFilterPresetsAccessor.instance, FragmentCallback(this, 24), StructuralEquality)
            )
        )

        trackEventsD = StateRenderers(
            arrayListOf(
                StateBinding(AudioAssetListProperty.INSTANCE, MarkerStateRenderer(this), StructuralEquality),
            )
        )

        trackEventsE = StateRenderers(
            arrayListOf(
                StateBinding(ResumedProperty.INSTANCE, FragmentCallback(this, 10), StructuralEquality),
                StateBinding(TitleBitmapRef.INSTANCE, FragmentCallback(this, 11), StructuralEquality),
                StateBinding(TitleLayerListProperty.INSTANCE, FragmentCallback(this, 12), StructuralEquality),
            )
        )

        trackEventsF = StateRenderers(
            arrayListOf(
                StateBinding(IsReversingProperty.INSTANCE, FragmentCallback(this, 19), StructuralEquality),
                StateBinding(ShouldRestorePlaybackProperty.INSTANCE, FragmentCallback(this, 20), StructuralEquality),
                StateBinding(SpeedEffectProperty.INSTANCE, FragmentCallback(this, 21), StructuralEquality),
            )
        )

        trackEventsG = StateRenderers(
            arrayListOf(
                StateBinding(VideoSoloHideModeProperty.INSTANCE, FragmentAction(this, 3), StructuralEquality),
                StateBinding(AudioSoloHideModeProperty.INSTANCE, FragmentAction(this, 4), StructuralEquality),
                StateBinding(ChromaKeyMaskActiveProperty.INSTANCE, FragmentAction(this, 5), StructuralEquality),
            )
        )
    }

    /**
     * Kept in a field so that onDestroyView removes from the root the same instance that initView
     * added.
     */
    val layoutChangeListener: s2_2 = s2_2(this, 2)
    /**
     * touchListener is set on the jump back button and touchListener2 on the jump forward button
     * in initView; each is created on first access.
     */
    val touchListener: RepeatTouchListener by lazy(FragmentSupplier(this, 2) as () -> RepeatTouchListener)
    val touchListener2: RepeatTouchListener by lazy(FragmentSupplier(this, 6) as () -> RepeatTouchListener)

    override fun stateRenderers(): StateRenderers = stateView

    /**
     * A surface is built only when none exists, the player is initialized and no export is
     * running. Resuming after a pause that kept the surface therefore reuses it. The container is
     * emptied first so it holds just the new surface.
     */
    override fun onResume() {
        if (playerTextureView == null && viewModel.isPlayerInitialized() && !viewModel.isExporting()) {
            binding.playerGlLayout.removeAllViews()
            // Assigning through the property also sets rendererView, renderer and textureView.
            playerTextureView = PlayerSurfaceView(requireContext())

            // Inside with, this is the surface just assigned: the getter returns rendererView,
            // which the setter filled. The safe call therefore reaches it, and the
            // FragmentSupplier becomes its surface-created callback.
            with(playerTextureView) {
                this?.setOnSurfaceCreated(FragmentSupplier(this@PlayerFragment, 7))
            }

            binding.playerGlLayout.addView(playerTextureView)
        }
        // Posted on every resume, whether or not a new surface was made, so the bounds are
        // measured again after the next layout pass.
        binding.rootLayout.post(PlayerLayoutRunnable(this, 0))
        super.onResume()
    }

    /**
     * Every event is first cast to PlayerEvent, so an event of another type throws
     * ClassCastException; an event that matches no branch is ignored. Type branches test with is,
     * while the PlayerCommand branches compare by equality.
     */
    override fun handleEvent(event: Any) {
        val playerEvent = event as PlayerEvent
        when {
            // Proxy rendering progress goes into the dialog views held by the btnInsertClip
            // property, not into the player layout.
            playerEvent is ProxyProgressEvent -> {
                val progress = btnInsertClip

                progress.tvProgress.text = playerEvent.text
                progress.progressView.setProgress(playerEvent.progress)
            }

            // The position is truncated to Int for the slider.
            playerEvent is SliderPositionEvent -> binding.slider.setValue(playerEvent.position.toInt())

            // Rebuilds the transition info of every clip and sends it to the surface's playback;
            // it does nothing while no surface exists. An edge is flagged when a two-sided
            // transition touches it. For a transition whose clipAAttrs.clipId is 3 and
            // clipBAttrs.clipId is 4, clip 4's startTransition and clip 3's endTransition are
            // mapped with true, and every other edge with false.
            playerEvent == PlayerCommand.UPDATE_TRANSITIONS -> {
                val player = playerTextureView
                if (player != null) {
                    val vm = viewModel
                    val project = vm.project()
                    // Only transitions with both clip sides set are kept; a missing project or
                    // track list yields an empty list.
                    val transitions = project?.trackList
                        ?.flatMap { it.assetList }
                        ?.filterIsInstance<MediaAsset.Transition>()
                        ?.filter { it.clipAAttrs != null && it.clipBAttrs != null }
                        ?: emptyList()

                    // Ids from the B side flag start edges and ids from the A side flag end edges,
                    // as the mapping below uses them.
                    val startedAssetsIds = transitions
                        .mapNotNull { it.clipBAttrs?.clipId }

                    val finishedAssetsIds = transitions
                        .mapNotNull { it.clipAAttrs?.clipId }

                    var assets: List<ClipTransitionInfo> = emptyList()
                    // Read again from the view model. If the project is gone, assets stays empty
                    // and an empty list is still sent.
                    val trackList = vm.project()?.trackList
                    if (trackList != null) {
                        val items = ArrayList<ClipTransitionInfo>()
                        for (track in trackList) {
                            val trackItems = track.assetList
                                .filter {
                                    // Only video, audio, image and title assets get an entry;
                                    // transition assets and any other kind are left out.
                                    it is MediaAsset.Video || it is MediaAsset.Audio ||
                                        it is MediaAsset.Image || it is MediaAsset.Title
                                }
                                .map { asset ->
                                    val startTransition = vm.playTransitionMapper.toEffect(
                                        asset.startTransition,
                                        startedAssetsIds.contains(asset.id)
                                    )

                                    val endTransition = vm.playTransitionMapper.toEffect(
                                        asset.endTransition,
                                        finishedAssetsIds.contains(asset.id)
                                    )

                                    ClipTransitionInfo(asset.id, startTransition, endTransition)
                                }
                            items.addAll(trackItems)
                        }
                        assets = items
                    }

                    // Sent only when the surface has a playback with an action dispatcher;
                    // otherwise the built list is dropped.
                    player.playback?.actionDispatcher?.send(
                        UpdateTransitionsCommand(assets),
                    )
                }
            }

            // Frees the playback and flags the surface as released before the container is
            // emptied. Setting playerTextureView to null lets the next onResume build a fresh
            // surface when the player is initialized.
            playerEvent == PlayerCommand.RELEASE -> {
                val player = playerTextureView
                if (player != null) {
                    player.playback?.release()
                    player.playback = null
                    player.released = true
                }
                binding.playerGlLayout.removeAllViews()
                playerTextureView = null
            }

            playerEvent is BlockedAssetsEvent -> {
                with(binding) {
                    sizePositionControl.setBlockedAssetIds(playerEvent.assetIds)
                    croppingControl.setBlockedAssetIds(playerEvent.assetIds)
                }
            }

            // The editor's insert state is reset before the insertion. insertSelectedClips still
            // returns early when insert is off or the gallery has no selection.
            playerEvent is InsertClipEvent -> {
                editorViewModel.resetInsertState()

                insertSelectedClips()
            }

            // Routes the event through btnMarker's own click listener, so it acts exactly like a
            // tap on the marker button.
            playerEvent is MarkerClickEvent -> binding.btnMarker.performClick()
        }
    }

    /**
     * Does nothing unless the fragment is added and visible. A running playback is paused and the
     * storyline's playback job cancelled before togglePlayback switches state with the given flag;
     * initView passes the state's isLoopPlay. The button is marked selected at once, and a helper
     * runs 300 ms later.
     */
    fun onPlayPause(flag: Boolean) {
        if (!isAdded || !isVisible) {
            return
        }

        if (viewModel.isPlaying()) {
            viewModel.getPlayer()?.pause()
            trackEditorViewModel.playbackJob?.cancel()
        }

        binding.btnPlayPause.isSelected = true

        runDelayed(300L, FragmentFunction(this, 10))

        viewModel.togglePlayback(flag)
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayerBinding {
        return FragmentPlayerBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        Injector.appComponent().inject(this)
    }

    /**
     * Stops the playback controller before the views are touched: it is marked inactive, and
     * message 0 is sent to its thread's handler when one exists. Unless the state asks to keep the
     * player over a pause, the surface is removed and the player marked detached, so onResume
     * builds a new one.
     */
    override fun onPause() {
        with(viewModel.playbackController) {
            isActive = false
            val handler = thread?.handler
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(0))
            }
        }

        if (!viewModel.currentState().keepPlayerOnPause) {
            binding.playerGlLayout.removeAllViews()
            playerTextureView = null

            viewModel.setPlayerAttached(false)
        }

        super.onPause()
    }

    /**
     * Playback is prepared here only for a player that is neither initialized nor exporting, with
     * a project of at least one track, while the editor is on its main step. The slider observers
     * and the transaction listener are set up on every start.
     */
    override fun onStart() {
        if (!viewModel.isPlayerInitialized() && !viewModel.isExporting()) {
            val project = viewModel.currentState().project
            // isEmpty() == false is also false for a null project or track list, so a missing
            // project skips the preparation.
            if (project?.trackList?.isEmpty() == false &&
                editorViewModel.step() == EditorStep.MAIN
            ) {
                viewModel.setPlayerAttached(false)
                binding.playerGlLayout.removeAllViews()

                // A pending position is consumed once. With pendingPosition 5000, time becomes
                // 5000 and the pending value is reset to 0, so the next start falls back to
                // timelinePosition. A pending value of 0 or less also falls back.
                var time = editorViewModel.currentState().pendingPosition

                if (time > 0L) {
                    editorViewModel.setPendingPosition(0L)
                } else {
                    time = viewModel.timelinePosition()
                }

                val vm = viewModel
                val currentProject = vm.project()
                if (currentProject != null) {
                    val state = vm.currentState()
                    // The duration is the largest clip end. Clips ending at 4000 and 9000 give a
                    // range of 0 to 9000, and a project with no clips gives 0 to 0.
                    val projectDuration = currentProject.allClips.maxOfOrNull { it.endPosition } ?: 0L

                    vm.updateState(
                        state.copy(
                            playheadPosition = time,
                            timeRange = TimeRange(0L, projectDuration)
                        )
                    )

                    // The seeker moves to the project's projectPlayheadMs with an exact seek,
                    // while the state's playheadPosition gets time. The later seekTo(time) runs
                    // only when playback does not resume on start.
                    vm.seeker.seek(currentProject.projectPlayheadMs, SeekMode.EXACT)
                }

                if (viewModel.currentState().playOnStart) {
                    viewModel.playerEngine()?.resume()
                } else {
                    viewModel.seekTo(time)
                }
            }
        }

        // The slider's drag, drag-stop and jump streams are handed to the view model on each
        // start, whether or not playback was prepared above.
        viewModel.observeSeekDragChanges(
            binding.slider.seekDragChanges
        )

        viewModel.observeStopSeekDrags(
            binding.slider.stopSeekDrags
        )

        viewModel.observeJumpChanges(
            binding.slider.jumpChanges
        )

        // Added here and removed in onStop, so onTransactionStatusChanged arrives only between
        // start and stop.
        transactionStatusController.listeners.add(this)

        super.onStart()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed with the view and added again
     * for a new view. State streams come from the tooltip, storyline, VeldaDex, filter, speed,
     * title and GarvaTo models. Event streams come from the export, player controls, VeldaDex,
     * filter, presets and project list models.
     */
    override fun initView(view: View) {
        tooltipViewModel.stateLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentAction(this, 24)))
        trackEditorViewModel.stateLiveData().observe(viewLifecycleOwner, Observer(FragmentAction(this, 27)))
        veldaDexViewModel.stateLiveData().observe(viewLifecycleOwner, Observer(FragmentAction(this, 28)))
        videoFiltersViewModel.stateLiveData().observe(viewLifecycleOwner, Observer(FragmentAction(this, 29)))
        audioFiltersViewModel.stateLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentCallback(this, 0)))
        speedViewModel.stateLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentCallback(this, 1)))
        titleEditorViewModel.stateLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentCallback(this, 2)))
        garvaToViewModel.stateLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentCallback(this, 3)))
        exportViewModel.eventLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentCallback(this, 5)))
        playerViewModel.eventLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentAction(this, 20)))
        veldaDexViewModel.eventLiveData()
            .observe(viewLifecycleOwner, Observer(VeldaDexEventObserver(this)))
        videoFiltersViewModel.eventLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentAction(this, 21)))
        audioFiltersViewModel.eventLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentAction(this, 22)))
        presetsViewModel.eventLiveData()
            .observe(viewLifecycleOwner, Observer(PresetsEventObserver(this)))
        projectListViewModel.eventLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentAction(this, 23)))
        // The slider range comes from the time range the view model holds now, and it is applied
        // before any control is wired.
        updateTimeRange(viewModel.timeRange())

        with(binding) {
            btnPlayPause.setOnTouchListener(
                PlayButtonTouchListener(
                    requireContext(),
                    FragmentFunction(this@PlayerFragment, 20),
                    FragmentFunction(this@PlayerFragment, 21),
                    FragmentFunction(this@PlayerFragment, 22),
                    FragmentListener(this@PlayerFragment, 6),
                )
            )
            // Inferred: a tap of the play button (PlayButtonTouchListener clicks the view) runs onPlayPause, the
            // fragment's play/pause handler, which nothing else calls; the loop setting is the state's.
            btnPlayPause.setOnClickListener { onPlayPause(viewModel.currentState().isLoopPlay) }

            incScrubberView.setOnCloseView(FragmentFunction(this@PlayerFragment, 23))
            incScrubberView.setOnCurrentPositionChanged(FragmentAction(this@PlayerFragment, 25))

            btnStepForward.setOnClickListener(PlayerClickListener(this@PlayerFragment, 0))
            btnStepBack.setOnClickListener(PlayerClickListener(this@PlayerFragment, 1))
            // Previous/next marker: the view model's snap positions (markers, with clip edges between them).
            btnPrevMarker.setOnClickListener { viewModel.seekTo(viewModel.getPreviousSnapPosition()) }
            btnNextMarker.setOnClickListener { viewModel.seekTo(viewModel.getNextSnapPosition()) }

            // Effect points
            ivAddFirstEffectPoint.setOnClickListener(PlayerClickListener(this@PlayerFragment, 8))
            ivClearEffectPoints.setOnClickListener(PlayerClickListener(this@PlayerFragment, 9))

            ivAddEffectPoint.setOnClickListener(PlayerClickListener(this@PlayerFragment, 10))
            ivRemoveEffectPoint.setOnClickListener(PlayerClickListener(this@PlayerFragment, 11))

            //Amount center control
            amountCenterControl.setOnStartDragging(FragmentFunction(this@PlayerFragment, 16))
            amountCenterControl.setOnCenterAmountChangeListener(FragmentListener(this@PlayerFragment, 0))
            amountCenterControl.setOnStopDragging(FragmentListener(this@PlayerFragment, 1))

            //Angle radius
            angleRadiusCenterControl.onStartDragging = FragmentFunction(this@PlayerFragment, 15) as () -> Unit
            // The helper objects are cast to the function types these properties declare:
            // Function3 of two Floats and a PointF.
            angleRadiusCenterControl.onAngleRadiusCenterChangeListener = AngleRadiusListener(this@PlayerFragment, 0) as kotlin.jvm.functions.Function3<Float, Float, android.graphics.PointF, Unit>
            angleRadiusCenterControl.onStopDragging = AngleRadiusListener(this@PlayerFragment, 1) as kotlin.jvm.functions.Function3<Float, Float, android.graphics.PointF, Unit>

            veldaDexInfo.setOnSizeChanged(FragmentFunction(this@PlayerFragment, 18))

            //Size and position control
            sizePositionControl.setOnStartDragging(FragmentFunction(this@PlayerFragment, 19))
            sizePositionControl.setOnTransformationStateChangeListener(FragmentAction(this@PlayerFragment, 13))
            sizePositionControl.setOnTranslate(FragmentListener(this@PlayerFragment, 2))
            sizePositionControl.setOnRotate(FragmentAction(this@PlayerFragment, 14))
            sizePositionControl.setOnScale(FragmentListener(this@PlayerFragment, 3))
            sizePositionControl.setOnStopDragging(FragmentAction(this@PlayerFragment, 15))
            sizePositionControl.setOnTrackLevelChangeListener(FragmentAction(this@PlayerFragment, 16))

            //Crop control
            croppingControl.setOnStartDragging(FragmentFunction(this@PlayerFragment, 17))
            croppingControl.setOnCrop(CropCallback(this@PlayerFragment, 5))
            croppingControl.setOnTransformationStateChangeListener(FragmentAction(this@PlayerFragment, 9))
            croppingControl.setOnStopDragging(FragmentAction(this@PlayerFragment, 10))
            croppingControl.setOnTrackLevelChangeListener(FragmentAction(this@PlayerFragment, 11))

            //Title view
            titleView.setOnSizeChanged(FragmentListener(this@PlayerFragment, 4))
            titleView.setOnLayerSelect(FragmentListener(this@PlayerFragment, 5))
            titleView.setOnLayerDoubleTap(FragmentAction(this@PlayerFragment, 17))
            titleView.setOnChangingPosition(FragmentAction(this@PlayerFragment, 18))
            titleView.setOnAfterChangePosition(FragmentAction(this@PlayerFragment, 19))

            projectMarkInOut.setOnStartDrag(FragmentFunction(this@PlayerFragment, 24))
            projectMarkInOut.setOnTrimStart(FragmentCallback(this@PlayerFragment, 6))
            projectMarkInOut.setOnTrimEnd(FragmentCallback(this@PlayerFragment, 7))
            projectMarkInOut.setOnEndDrag(FragmentFunction(this@PlayerFragment, 25))
            projectMarkInOut.setOnDoubleTap(FragmentFunction(this@PlayerFragment, 26))

            btnMarkIn.setOnClickListener(PlayerClickListener(this@PlayerFragment, 12))
            btnMarkOut.setOnClickListener(PlayerClickListener(this@PlayerFragment, 13))

            btnMarker.setOnClickListener(BoundClickListener(28, this@PlayerFragment, this))
            btnMarker.setOnLongClickListener(PlayerLongClickListener(this@PlayerFragment, 1))

            markerEditWindow.setOnColorTagButtonClicked(MarkerColorTagClickListener(this@PlayerFragment, this))
            markerEditWindow.setOnEditButtonClicked(MarkerEditClickListener(this, 2))
            markerEditWindow.setOnTextChangeDone(FragmentAction(this@PlayerFragment, 12))

            // observeImeVisibility is used only from API level 30, so on older devices the marker
            // edit window gets no keyboard visibility callback.
            if (Build.VERSION.SDK_INT >= 30) {
                observeImeVisibility(
                    markerEditWindow,
                    androidx.room.e_2(11, this@PlayerFragment, this)
                )
            }

            // Seeds the editing marker with the marker shown now; updateMarkers later compares the
            // shown marker against it.
            viewModel.setEditingMarker(viewModel.currentMarker())

            btnProjectInfo.setOnClickListener(PlayerClickListener(this@PlayerFragment, 2))

            btnInsertClip.setOnClickListener(PlayerClickListener(this@PlayerFragment, 3))

            btnInsertClip.setOnLongClickListener(PlayerLongClickListener(this@PlayerFragment, 0))

            projectInfoWindow.setOnNameChanged(FragmentListener(this@PlayerFragment, 7))
            projectInfoWindow.setOnNotesChanged(FragmentListener(this@PlayerFragment, 8))
            projectInfoWindow.setOnColorTagChanged(FragmentListener(this@PlayerFragment, 9))
            projectInfoWindow.setOnLayerTextChanged(FragmentListener(this@PlayerFragment, 10))
            projectInfoWindow.setOnPanelTypeChanged(FragmentAction(this@PlayerFragment, 26))
            projectInfoWindow.setOnValsaRaIdClicked(FragmentListener(this@PlayerFragment, 11))

            btnUndo.setOnClickListener(PlayerClickListener(this@PlayerFragment, 4))
            btnRedo.setOnClickListener(PlayerClickListener(this@PlayerFragment, 5))

            btnExternalMonitor.setOnClickListener(PlayerClickListener(this@PlayerFragment, 6))
        }

        // Only the tracks editor gets a gesture hint overlay and a gesture listener on the player
        // container. In other modes the container's touch listener is not set here, and
        // showGestureHint does nothing.
        if (viewModel.editorMode() == EditorMode.TracksEditor) {
            if (view is ViewGroup) {
                // An overlay left from an earlier initView is removed before a new one is
                // inflated, so the root holds just one.
                view.removeView(rootViewHider?.root)

                rootViewHider = null

                with(LayoutGestureHintBinding.inflate(layoutInflater)) {
                    // The overlay starts hidden and is added to the fragment's root view;
                    // showGestureHint makes it visible.
                    root.visibility = View.GONE

                    view.addView(root)
                    rootViewHider = this
                }
            }

            PlayerGestureListener(requireContext(), FragmentCallback(this, 9)).let {
                binding.playerGlLayout.setOnTouchListener(it)
            }
        }

        // Holding a jump button keeps jumping through the job that the companion's lastMarkerId
        // starts, until the button is let go.
        binding.btnJumpForward.setOnTouchListener(touchListener2)
        binding.btnJumpBack.setOnTouchListener(touchListener)

        // The state-collecting job starts once the view lifecycle is at least CREATED and belongs
        // to the view's scope.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated(PlayerStateCollectingJob(this, null))

        binding.btnSlipTrim.setOnClickListener(PlayerClickListener(this, 7))

        // Paired with the removal in onDestroyView.
        binding.root.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * The listener is removed after super.onStop, so a status change during the base's stop still
     * reaches this fragment.
     */
    override fun onStop() {
        super.onStop()

        transactionStatusController.listeners.remove(this)
    }

    /**
     * The layout listener is removed and the info window released before super.onDestroyView runs.
     * Setting lastValue to null on each trackEvents group keeps values rendered into this view
     * from counting as already shown for the next view.
     */
    override fun onDestroyView() {
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)

        binding.projectInfoWindow.release()

        trackEventsA.lastValue = null
        trackEventsB.lastValue = null
        trackEventsC.lastValue = null
        trackEventsD.lastValue = null
        trackEventsE.lastValue = null
        trackEventsF.lastValue = null
        trackEventsG.lastValue = null

        super.onDestroyView()
    }

    /**
     * Inserts the gallery's selected items through the editor, but only when the player state has
     * insert enabled and the gallery has a selection; otherwise nothing happens. The insert button
     * stops taking clicks before insertClips starts, and InsertClipCallback receives the result.
     */
    fun insertSelectedClips() {
        if (!isViewBound()) {
            return
        }

        val currentToggleState = viewModel.currentState().isInsertEnabled
        if (currentToggleState && galleryViewModel.hasSelection(false)) {
            binding.btnInsertClip.isClickable = false

            editorViewModel.insertClips(galleryViewModel.selectedItems(), InsertClipCallback(this, 1))
        }
    }

    /**
     * valueFrom and valueTo are written in an order that never leaves from above to. For a slider
     * at 0..10000 and a new range of 12000..20000, start exceeds valueTo. valueTo therefore
     * becomes 20000 before valueFrom becomes 12000; writing valueFrom first would put it above
     * valueTo.
     */
    fun updateTimeRange(time: TimeRange) {
        val start = time.start
        val timeFrom = start.toInt()
        val timeTo = time.end.toInt()

        if (start > binding.slider.valueTo) {
            binding.slider.valueTo = timeTo
            binding.slider.valueFrom = timeFrom
        } else {
            binding.slider.valueFrom = timeFrom
            binding.slider.valueTo = timeTo
        }

        // The GarvaTo editor shows the selected clip's duration and effect points, while every
        // other mode refreshes the markers instead. Without a selected asset the method returns
        // here.
        if (viewModel.editorMode() == EditorMode.GarvaTo) {
            val medioAsset = viewModel.selectedAsset() ?: return
            val clipDuration = medioAsset.actualDuration

            with(binding) {
                // The duration is shown as a timecode at the project frame rate, in square
                // brackets.
                tvSelectedClipDuration.text = "[${formatTimecode(viewModel.frameRate(), clipDuration)}]"
            }

            // Both ends are clamped at 0, and only the end is shifted back by the timeline offset:
            // a clip ending at 8000 with an offset of 3000 gives 5000.
            val assetStartPosition = maxOf(0L, medioAsset.startPosition)
            val assetEndPosition = maxOf(0L, medioAsset.endPosition - viewModel.timelineOffset())

            val timelinePosition = viewModel.timelineOffset()
            with(binding.effectPointsView) {
                clipStart = assetStartPosition
                clipEnd = assetEndPosition
                timelineOffset = timelinePosition
                invalidate()
            }

            // Without effect points, both the layout and the view are hidden. With points only the
            // list is set, and this method leaves their visibility unchanged.
            val effectPoints = viewModel.currentState().effectPoints?.points

            if (effectPoints != null) {
                with(binding.effectPointsView) {
                    setEffectPointList(effectPoints)
                }
            } else {
                binding.apply {
                    effectPointsLayout.visibility = View.GONE
                    effectPointsView.visibility = View.GONE
                }
            }
        } else {
            updateMarkers(viewModel.currentState().markers)
        }
    }

    /**
     * Keeps the marker edit window in step with the shown marker and redraws the markers view.
     * projectState is taken before setEditingMarker runs, and the shown marker is compared with
     * that state's editingMarker.
     */
    fun updateMarkers(
        markers: List<Marker>
    ) {
        val showedMarker = viewModel.currentMarker()
        val projectState = viewModel.currentState()
        viewModel.setEditingMarker(showedMarker)

        val editingMarker = projectState.editingMarker

        if (editingMarker != null) {
            // A shown marker id that differs from the editing marker's id means the edited marker
            // is no longer the shown one; no shown marker counts as id 0. If the window still sits
            // at that marker's position, its typed name is stored on the marker. Otherwise a
            // nameless marker is renamed with an empty name. The window is then hidden.
            if ((showedMarker?.id ?: 0) != editingMarker.id) {
                with(binding) {
                    if (markerEditWindow.markerPosition == editingMarker.position) {
                        viewModel.renameMarker(markerEditWindow.markerName, editingMarker)
                    } else if (editingMarker.name.isEmpty()) {
                        viewModel.renameMarker("", editingMarker)
                    }

                    markerEditWindow.hide()
                }
            }
        }

        with(binding) {
            // The markers view gets the project duration, the frame rate, the view model's mapped
            // markers and the timeline position in one call.
            markersView.update(
                viewModel.projectDuration(),
                viewModel.frameRate(),
                viewModel.mapMarkers(markers),
                viewModel.timelinePosition()
            )

            if (showedMarker == null) {
                if (markerEditWindow.visibility == View.VISIBLE) {
                    markerEditWindow.hide()
                }
            } else {
                // With a marker shown, the window is refilled only while the slider is dragged,
                // when either name is empty, or when the window is already visible; otherwise a
                // hidden window stays hidden. Visibility is set before show is called.
                if (slider.isDragging || showedMarker.name.isEmpty() || markerEditWindow.markerName.isEmpty() || markerEditWindow.visibility == View.VISIBLE) {
                    if (markerEditWindow.visibility != View.VISIBLE) {
                        markerEditWindow.visibility = View.VISIBLE
                    }

                    markerEditWindow.show(showedMarker.name, showedMarker.colorTag, showedMarker.position)
                }
            }
        }
    }

    /**
     * The button is shown only when exactly one video or audio clip is selected, outside the
     * GarvaTo editor and outside multi selection. It is disabled when the clip has no offset and
     * less than 2 of its duration remains past the trim position. For duration 1000 and
     * trimPosition 999 the remainder is 1, so the button shows disabled.
     */
    fun updateSlipTrimButton() {
        val clip = trackEditorViewModel.selectedAssets()
            .takeIf { it.isNotEmpty() && it.size == 1 }
            ?.firstOrNull()

        if (viewModel.editorMode() != EditorMode.GarvaTo && trackEditorViewModel.selectionMode() != SelectionMode.MULTI && (clip is MediaAsset.Video || clip is MediaAsset.Audio)) {
            if (clip.offset == 0L && (clip.duration - clip.trimPosition) < 2L) {
                binding.btnSlipTrim.visibility = View.VISIBLE
                binding.btnSlipTrim.isEnabled = false
                binding.btnSlipTrim.isSelected = false
            } else {
                binding.btnSlipTrim.visibility = View.VISIBLE
                binding.btnSlipTrim.isEnabled = true
            }
        } else {
            binding.btnSlipTrim.isSelected = false
            binding.btnSlipTrim.visibility = View.GONE
            binding.btnSlipTrim.isSelected = false
        }
    }

    /**
     * Bounds are recomputed only when a transaction has finished, not when one starts.
     */
    override fun onTransactionStatusChanged(inProgress: Boolean) {
        if (!inProgress) {
            updatePlayerBounds()
        }
    }

    /**
     * Publishes the player's area to the view model as two window-space corners. With the root at
     * window (0, 200), layControl.y 50, bottomPlayerRect 40, root width 1080 and slider height 60:
     * startY is 250, top is 210, endX is 1080, the slider bottom is 310 and endY is 350. That
     * gives (0, 210) and (1080, 350). Nothing happens while no view is bound.
     */
    fun updatePlayerBounds() {
        if (!isViewBound()) {
            return
        }

        val location = IntArray(2)
        with(binding) {
            root.getLocationInWindow(location)
            val startX = location[0]
            val startY = location[1] + layControl.y.toInt()

            val vm = viewModel
            val top = startY - this@PlayerFragment.bottomPlayerRect
            val endX = root.width + startX
            val sliderBottom = binding.slider.height + startY
            val endY = this@PlayerFragment.bottomPlayerRect + sliderBottom

            vm.playerBounds = Pair(Point(startX, top), Point(endX, endY))
        }
    }

    /**
     * Shows the given icon on the hint overlay, then runs the hint's hide action 300 ms later.
     * Without the overlay, which is set only in the tracks editor, it returns at once.
     */
    fun showGestureHint(iconRes: Int) {
        val hint = rootViewHider ?: return

        hint.root.visibility = View.VISIBLE
        hint.ivHint.setImageResource(iconRes)
        runDelayed(300L, HintHideAction(hint, 0))
    }

    /**
     * A null bitmap is ignored, and a bitmap is applied only while the selected asset is a title.
     * It is stored on the surface under that title's id, and the renderer is then signalled.
     */
    fun updateTitleBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }

        val medioAsset = viewModel.selectedAsset()
        if (medioAsset is MediaAsset.Title) {
            playerTextureView?.setTitleBitmap(medioAsset.id, bitmap)

            playerTextureView?.playback?.signalRenderer()
        }
    }

    /**
     * Both filter editors are cancelled before the view model is told that the asset changed.
     */
    fun closeFilterEditors(assetId: Int) {
        videoFiltersViewModel.cancelEditing()
        audioFiltersViewModel.cancelEditing()
        viewModel.onAssetChanged(assetId)
    }

    /**
     * The insert runs only while the insert button is visible; insertSelectedClips then also
     * checks the insert state and the selection.
     */
    fun insertClipIfVisible() {
        if (binding.btnInsertClip.visibility == View.VISIBLE) {
            insertSelectedClips()
        }
    }

    /**
     * A seek lock overrides the request: the slider stays undraggable whatever is asked.
     */
    fun setSliderDraggable(draggable: Boolean) {
        if (viewModel.isSeekLocked()) {
            binding.slider.isDraggable = false
        } else {
            binding.slider.isDraggable = draggable
        }
    }

    /**
     * Keeps 1920 on the longer side and scales the other side by the aspect ratio. Aspect 16/9
     * (about 1.78) gives 1920 by 1080, and aspect 9/16 (0.5625) gives 1080 by 1920. Aspect 1.0
     * takes the else branch and gives 1920 by 1920. Without a project or an aspect nothing is
     * emitted.
     */
    fun updateTitleRenderSize() {
        val project = viewModel.project() ?: return
        val aspect = project.aspectRatioType?.aspect ?: return

        var width = 1920
        val height: Int

        if (aspect < 1.0f) {
            width = (1920 * aspect).roundToInt()
            height = 1920
        } else {
            height = (1920 / aspect).roundToInt()
        }

        titleEditorViewModel.renderSize.tryEmit(
            TitleRenderSize(width, height)
        )
    }

    /**
     * Resets the proxy progress views to empty text and zero progress, sets the message and the
     * cancel label, and shows the progress view. These views are those of the btnInsertClip
     * property.
     */
    fun showProxyRenderingProgress() {
        with(btnInsertClip) {
            tvProgress.text = ""

            progressView.setProgress(0)

            tvMessage.text = getString(R.string.proxy_rendering__all_required)
            btnCancel.text = getString(R.string.Cancel)
            progressView.visibility = View.VISIBLE
        }
    }

    /**
     * Showing the info layout pins the player container to the surface's current size and
     * sytaRelView to its current height, and clears their top constraints (-1 is
     * ConstraintLayout's UNSET). Hiding it constrains both tops to the parent (0 is PARENT_ID),
     * with the player at MATCH_PARENT width (-1) and both at height 0, which is MATCH_CONSTRAINT.
     * Assigning layoutParams again makes the views lay out anew.
     */
    fun setInfoLayoutVisible(visible: Boolean) {
        if (visible) {
            makeVisible(binding.layInfo)

            // Without a surface the player container's layout params are left unchanged in both
            // branches.
            playerTextureView?.let {
                binding.playerGlLayout.run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = -1
                        width = it.width
                        height = it.height
                    }
                }
            }

            binding.sytaRelView.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = -1
                    height = binding.sytaRelView.height
                }
            }
        } else {
            makeGone(binding.layInfo)

            if (playerTextureView != null) {
                binding.playerGlLayout.run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = 0
                        width = -1
                        height = 0
                    }
                }
            }

            binding.sytaRelView.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = 0
                    height = 0
                }
            }
        }
    }

    /**
     * The dragging flag and the current position are written to the markers view only when the
     * flag changes, and the view is hidden in the GarvaTo editor. When not dragging outside
     * GarvaTo, the edit window opens for the current marker and is refilled only if it shows
     * another position; with no current marker it is left as it is. Otherwise the window is
     * hidden.
     */
    fun updateMarkersDragging(dragging: Boolean) {
        val timelinePosition = viewModel.timelinePosition()

        with(binding) {
            if (markersView.isPlayheadDragging != dragging) {
                markersView.isPlayheadDragging = dragging
                markersView.setCurrentPosition(timelinePosition)
            }

            val isGarvaTo = viewModel.editorMode() == EditorMode.GarvaTo

            markersView.visibility = if (!isGarvaTo)
                View.VISIBLE else View.GONE

            if (!dragging && !isGarvaTo) {
                val marker = viewModel.currentMarker()
                if (marker != null) {
                    markerEditWindow.visibility = View.VISIBLE

                    if (markerEditWindow.markerPosition != marker.position) {
                        markerEditWindow.show(marker.name, marker.colorTag, marker.position)
                    }
                }
            } else {
                markerEditWindow.hide()
            }
        }
    }

    /**
     * Mark in/out controls appear only in multi selection, where the mark in/out positions are
     * also refreshed from the project. Single selection hides them, and any other mode leaves them
     * unchanged.
     */
    fun onSelectionModeChanged(mode: SelectionMode) {
        when (mode) {
            SelectionMode.SINGLE -> {
                with(binding) {
                    projectMarkInOut.visibility = View.GONE
                    btnMarkIn.visibility = View.GONE
                    btnMarkOut.visibility = View.GONE
                }
            }

            SelectionMode.MULTI -> {
                with(binding) {
                    projectMarkInOut.visibility = View.VISIBLE
                    btnMarkIn.visibility = View.VISIBLE
                    btnMarkOut.visibility = View.VISIBLE
                }

                viewModel.project()?.also {
                    viewModel.updateMarkInOut(it)
                }
            }

            else -> {}
        }

        // Runs for every mode because the slip trim button's visibility depends on the selection
        // mode.
        updateSlipTrimButton()
    }

    /**
     * Disables the add-first-point, clear and remove buttons; the add-point button is left as it
     * is.
     */
    fun disableEffectPointButtons() {
        binding.ivAddFirstEffectPoint.isEnabled = false
        binding.ivClearEffectPoints.isEnabled = false
        binding.ivRemoveEffectPoint.isEnabled = false
    }

    /**
     * Posts the update to the title view, so it runs later on the main thread rather than inside
     * this call. With no bound view nothing is posted.
     */
    fun postTitleViewUpdate(enabled: Boolean) {
        if (!isViewBound()) {
            return
        }

        binding.titleView.post(androidx.media3.exoplayer.audio.d_2(this, enabled, 3))
    }

    /**
     * Converts positions to fractions of the duration for the trim view: start 2000 and end 6000
     * of a duration of 8000 give 0.25 and 0.75. A duration of 0 or less gives the full range 0 to
     * 1 instead of a division.
     */
    fun updateTrimRange(start: Long, end: Long, duration: Long) {
        val (trimStart, trimEnd) = if (duration > 0L) {
            val total = duration.toFloat()
            Pair(
                start / total,
                end / total,
            )
        } else {
            Pair(0.0f, 1.0f)
        }

        binding.trimView.setTrimRange(trimStart, trimEnd)
    }

    /**
     * Each gesture starts its own job in the view lifecycle scope, so gesture work ends when the
     * view is destroyed.
     */
    fun handlePlayerGesture(gesture: PlayerGesture) {
        val owner = viewLifecycleOwner

        trackEditorJob = owner.lifecycleScope.launch(block = GestureHandlingJob(this, gesture, null))
    }

    /**
     * Container height kept while a layout scheme is reloaded (androidx.room.e_2 kinds 10/11 read it
     * and clear it once the player is large enough; null = use the container's live height).
     */
    @JvmField
    var savedHeight: Int? = null

    /**
     * Layout flags read by androidx.room.e_2 kind 11 (player share threshold 0.4 when neither is set,
     * else 0.3): the fragment's two Boolean lazies, FragmentFunction kinds 28 (R.bool.is_tablet) and
     * 27 (R.bool.is_portrait_orientation) (PlayerActionLambda). Which name is which is not shown; the
     * threshold reads them symmetrically.
     */
    @JvmField
    val compactLayout: Lazy<Boolean> = lazy(FragmentFunction(this, 28) as () -> Boolean)

    @JvmField
    val wideLayout: Lazy<Boolean> = lazy(FragmentFunction(this, 27) as () -> Boolean)

    /**
     * Added to the layout scheme's y position (androidx.room.e_2 kind 10) to place the resize handle
     * in the container: the player's top inside its parent (the plainest reading; not shown).
     */
    fun getTopOffset(): Float = binding.root.top.toFloat()

    /** The player surface under the name the view updaters use. */
    val videoContainer: PlayerSurfaceView? get() = playerTextureView

    /** The video filters view model under the name the view updater reads. */
    val videoFilterViewModel: VideoFiltersViewModel get() = videoFiltersViewModel

    /** The title editor's view model under the name the fragment callbacks read. */
    val titleViewModel: TitleEditorViewModel get() = titleEditorViewModel

    /** The storyline's view model under the name the view updater reads. */
    val timelineViewModel get() = trackEditorViewModel

    /** The storyline's view model as the selection-mode holder PlayerFragmentCallback 17 reads. */
    val selectionViewModel: TrackEditorViewModel get() = trackEditorViewModel

    /** Sets the storyline's selection mode (the view updater: multi selection in the tracks editor, single in the clip editor). */
    fun setSelectionMode(mode: SelectionMode) = trackEditorViewModel.setSelectMode(mode)

    /** The add-clip window's rows (PlayerActionLambda 1..3): the storyline editor's insert, overwrite and place-secondary. */
    fun playbackController(): PlayerStorylineEditor = getStorylineEditor()

    /** [updateMarkers] and [updateTimeRange] under the names the Java state consumers call (PlayerFragmentCallback 4/10, PlayerFragmentUpdater). */
    fun updateMarkerList(markers: List<Marker>) = updateMarkers(markers)

    fun updatePlayTimeRange(range: TimeRange) = updateTimeRange(range)

    /** The claim dispute popup over the player's root layout, made on first use (PlayerFragmentLambda 16; StateUpdateRunnable reads it). */
    @JvmField
    val claimDisputeLazy: Lazy<app.dispute.ClaimDisputePopup> =
        lazy(app.player3.PlayerFragmentLambda(this, 16) as () -> app.dispute.ClaimDisputePopup)

    /** The drag-and-drop settings of the player area (PlayerFragmentLambda 13: the slider dead zone; PlayerFragmentCallback 1 reads it). */
    @JvmField
    val dragOnDropState: Lazy<app.player4.ClipMixSettings> =
        lazy(app.player3.PlayerFragmentLambda(this, 13) as () -> app.player4.ClipMixSettings)

    /** The player orientation lock as PlayerFragmentCallback last applied it (it reads and sets the flag). */
    @JvmField
    var isPlayerOrientationLocked = false

    /** The proxy rendering progress view (PlayerFragmentLambda 12 inflates dialog_proxy_rendering_progress; PlayerFragmentCallback fills it). */
    val titleBinding: app.ui.binding.TitleBinding by lazy(app.player3.PlayerFragmentLambda(this, 12) as () -> app.ui.binding.TitleBinding)

    /** The delete-all-markers window (PlayerActionLambda 9), under the delegate field name ControlLongClickListener reads. */
    @JvmField
    val `deleteAllMarkersWindow$delegate`: Lazy<app.marker.ui.DeleteAllMarkersWindow> =
        lazy(app.player3.PlayerActionLambda(this, 9) as () -> app.marker.ui.DeleteAllMarkersWindow)

    /** The marker edit window's color tag panel (PlayerActionLambda 7), as ColorTagSelectedAction reads it with delegatedProperties[0]. */
    @JvmField
    val colorTagPanelDelegate: kotlin.properties.ReadOnlyProperty<androidx.fragment.app.Fragment, app.colortag.ColorTagPanel> =
        bindWindow(this, app.player3.PlayerActionLambda(this, 7), WindowScope.VIEW)

    /** The fragment's log ([logger]) as the Java callers read it (AngleRadiusCenterHandler). */
    fun getLogger(): logging.AppLogger = logger

    /**
     * Static entry points for the Java helper classes, each forwarding to a member of the fragment
     * it is given; the object also implements PlayerFragmentCompanion.
     */
    companion object : PlayerFragmentCompanion {
        @JvmField
        val TAG = "PlayerFragment"

        /** PlayerFragmentCallback 2 passes a title bitmap on to the fragment: [updateTitleBitmap]. */
        @JvmStatic
        fun timelineViewModel(fragment: PlayerFragment, bitmap: Bitmap?) = fragment.updateTitleBitmap(bitmap)

        /** The property passed with [colorTagPanelDelegate] (ColorTagSelectedAction: index 0). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(PlayerFragment::colorTagWindow)

        /** The title layers were pushed to the title view (PlayerFragmentCallback2 case 4): the title render size follows the project. */
        @JvmStatic
        fun projectViewModel(fragment: PlayerFragment) = fragment.updateTitleRenderSize()

        /** The player container has its size (LayoutSizeChecker): the player is fitted into it. */
        @JvmStatic
        fun onLayoutSizeReady(fragment: PlayerFragment) = fragment.updatePlayerBounds()

        /*
         * The Java state consumers' accessors of the fragment (PlayerFragmentCallback, PlayerFragmentUpdater,
         * PlayerFragmentLambda), each handed to the fragment member with that shape that nothing else calls.
         */

        /** A proxy dialog state is about to show the dialog (ProjectListState, EmptyThumb): the progress part is reset. */
        @JvmStatic
        fun markerViewModel(fragment: PlayerFragment) = fragment.showProxyRenderingProgress()

        /** Playback started (true) or paused (false): the markers view treats a moving playhead as a drag. (Inferred.) */
        @JvmStatic
        fun projectInfoViewModel(fragment: PlayerFragment, playing: Boolean) = fragment.updateMarkersDragging(playing)

        /** Playback started: effect point editing is off until a pause (PlayerFragmentUpdater's comment). */
        @JvmStatic
        fun effectsViewModel(fragment: PlayerFragment) = fragment.disableEffectPointButtons()

        /** The titles' visibility once the surface has its playback: the title view is enabled or disabled. */
        @JvmStatic
        fun updateTitlesVisibility(fragment: PlayerFragment, visible: Boolean) = fragment.postTitleViewUpdate(visible)

        // Behaviour not shown by any caller: PlayerFragmentCallback calls these with the GL view's visibility and the
        // orientation lock, and PlayerFragmentUpdater after each playhead move; no fragment member of that shape is left.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun proxyViewModel(fragment: PlayerFragment, flag: Boolean) {}

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun transitionViewModel(fragment: PlayerFragment) {}

        /** A jump button is held or let go (its long tap: PlayerFragmentCallback2 12/13; its release: PlayerFragmentLambda 1/5). */
        @JvmStatic
        fun setJumpPressed(fragment: PlayerFragment, pressed: Boolean) {
            fragment.isJumpPressed = pressed
        }

        /**
         * Does the same as setJumpPressed, under the name another caller uses.
         */
        @JvmStatic
        fun cropViewModel(fragment: PlayerFragment, pressed: Boolean) = setJumpPressed(fragment, pressed)

        /**
         * Starts jumping in [direction] while the button is held (app.player3.playheadJumpTask, in the view's scope); the
         * release cancels [jumpJob].
         */
        @JvmStatic
        fun lastMarkerId(fragment: PlayerFragment, direction: ui.touch.SeekDirection) {
            // Any earlier jump job is cancelled first, so at most one jump runs at a time.
            fragment.jumpJob?.cancel()
            // The job lives in the view lifecycle scope, so destroying the view also stops a jump.
            // playheadJumpTask runs with the fragment as receiver and gets the coroutine's scope
            // and the direction.
            fragment.jumpJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                with(fragment) { playheadJumpTask(this@launch, direction) }
            }
        }
    }
}

/**
 * PlayerFragment's field injection (`Injector.appComponent().inject(this)`), done as the other
 * screens of the block do it (ProjectFragment.inject): the view model factory of the shared
 * component holder, checked for null, and the edit-transaction controller the gallery has too.
 */
private fun app.di2.AppComponent.inject(fragment: PlayerFragment) {
    // The component holder is created once and stored on ApiModule, and later calls reuse it. The
    // factory comes from the holder's component even when that holder was made from another
    // AppComponent.
    var holder = api.ApiModule.componentHolder
    if (holder == null) {
        holder = app.di2.ComponentHolder(this, 0)
        api.ApiModule.componentHolder = holder
    }
    // The holder's component is cast to AppComponent, and the cast throws if the holder carries
    // another type.
    val factory = (holder.component as app.di2.AppComponent).viewModelFactory()
    app.media2.ListFactory.checkNotNull(factory)
    // viewModelFactory must be set before any view model delegate that uses it is first read.
    fragment.viewModelFactory = factory
    // The controller is the value held in the gallery screen's package, so the gallery and this
    // fragment share the same instance and its listeners.
    fragment.transactionStatusController = com.pelnodor.luma.ui.screens.gallery.transactionStatusController
}
