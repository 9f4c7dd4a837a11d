package app.editor2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dispute.ClaimDisputePopup
import app.editor3.EditorViewModel
import app.model.ClipPart
import app.storyline.StoryLineViewModel
import app.ui.TooltipFragment
import app.ui.binding.FragmentPreviewBinding
import com.pelnodor.luma.domain.entity.MediaAsset
import trim.TrimMode
import kotlinx.coroutines.launch

/**
 * Preview of one gallery clip, shown by ProjectFragment under [TAG] in the player pane. Its
 * arguments carry the clip, the trim mode and the clip parts; [loadAsset] shows another clip in
 * a preview that is already open.
 */
class VideoPreviewFragment :
    TooltipFragment<PlayerViewModel, FragmentPreviewBinding>(PlayerViewModel::class.java) {

    /** The activity's editor view model: it gets the preview's progress and dismiss events. */
    val previewViewModel: EditorViewModel by activityViewModels { viewModelFactory }

    /** The activity's storyline view model: it decides the insert button's icon and state. */
    val trimViewModel: StoryLineViewModel by activityViewModels { viewModelFactory }

    /** The claim dispute popup, made on first use over the preview's root layout. */
    @JvmField
    val scrubGestureListener: Lazy<ClaimDisputePopup> =
        lazy { ClaimDisputePopup(requireContext(), binding.rootPlayerFragment) }

    /** The add-clip mode window, made on first use (ApplyViewConfigAction shows it at a view). */
    @JvmField
    val playerGestureListener: Lazy<app.addclip.AddClipModeWindow> =
        lazy { app.addclip.AddClipModeWindow(requireContext()) }

    /** The app's external display controller (the one the player's view model is given), for ExternalDisplayHandler. */
    val externalDisplayManager: app.presentation.ExternalDisplayController
        get() = app.di2.AppContainer.appComponent().externalDisplayManagerProvider.get() as app.presentation.ExternalDisplayController

    /**
     * The marker edit window's colour tag panel, as ApplyColorTagAction reads it (with delegatedProperties[0]); a picked
     * tag goes on the marker nearest the playhead (MarkerColorUpdater), as the player's panel sets its marker's tag.
     */
    @JvmField
    val `markerGestureListener$delegate` = app.fragment.delegate.FragmentDialogDelegate(this, {
        app.colortag.ColorTagPanel(requireContext()).apply {
            setOnColorTagSelected { state: Any? ->
                val marker = viewModel.findNearestMarker()
                if (marker != null) {
                    viewModel.coroutineScope.launch {
                        MarkerColorUpdater(marker, (state as com.pelnodor.luma.domain.entity.project.color.ColorTagState).colorTag, viewModel).update()
                    }
                }
                Unit
            }
        }
    }, {})

    /** The colour tag panel of [markerGestureListener$delegate]. */
    val colorTagPanel: app.colortag.ColorTagPanel
        get() = `markerGestureListener$delegate`.getValue(this, delegatedProperties[0]) as app.colortag.ColorTagPanel

    var trimMode: TrimMode = TrimMode.Normal
    var clipParts: List<ClipPart> = emptyList()

    /** Shows [asset] with the trim mode and clip parts it was opened with. */
    fun loadAsset(asset: MediaAsset, trimMode: TrimMode, clipParts: List<ClipPart>) {
        this.trimMode = trimMode
        this.clipParts = clipParts
        // The first-commit load: the clip's markers, then (EditorEventHandler 1 -> SpeedChangeApplier) its frame rate,
        // duration and position 0 in the state and the playback reset.
        viewModel.coroutineScope.launch { RefreshAssetFiles(viewModel, asset)() }
    }

    override fun onBindView(view: View) {
        // The jump buttons: a tap jumps to the trim boundary or marker before/after the playhead, a hold steps (TrimLambda 17, 20).
        binding.jumpLeftButton.setOnTouchListener(TrimLambda(this, 17).createTimelineSpec())
        binding.jumpRightButton.setOnTouchListener(TrimLambda(this, 20).createTimelineSpec())
        // The info button: ToolbarClickListener's other mode (the media button) opens or closes the project info.
        binding.btnInfo.setOnClickListener(ToolbarClickListener(this, 6))
        // Undo and redo: the project's history a step back or forward (ToolbarClickListener 3, 4).
        binding.btnUndo.setOnClickListener(ToolbarClickListener(this, 3))
        binding.btnRedo.setOnClickListener(ToolbarClickListener(this, 4))
        val args = arguments ?: return
        val asset = args.getSerializable(ARG_MEDIA_ASSET) as? MediaAsset ?: return
        val mode = TrimMode.fromValue(args.getInt(ARG_TRIM_MODE))
        @Suppress("UNCHECKED_CAST")
        val parts = args.getSerializable(ARG_CLIP_PARTS) as? List<ClipPart> ?: emptyList()
        loadAsset(asset, mode, parts)
    }

    /** A player that arrives is shown: its surface, storyboard, waveform and the seek slider's range (androidx.room.e_2 kind 16). */
    override val diffDispatcher = app.viewmodel.DiffDispatcher(
        listOf(app.viewmodel.DiffRule(PlaybackProperty.INSTANCE, androidx.room.e_2(16, null, this), app.viewmodel.StructuralEquality))
    )

    override fun initialize() {
        viewModelFactory = app.di2.AppContainer.appComponent().viewModelFactory()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPreviewBinding =
        FragmentPreviewBinding.inflate(inflater, container, false)

    /** The surface the preview player draws on, made when a player first arrives (androidx.room.e_2 kind 16). */
    @JvmField
    var playerSurface: app.preview.RendererTextureView? = null

    /** Moves the preview's playhead to [positionMs]. */
    fun seekTo(positionMs: Long) {
        viewModel.seekToPosition(positionMs)
    }

    /** Redraws the trim view after the clip changed (what it shows is read from the view model). */
    fun refreshTrimViews() {
        binding.trimView.invalidate()
    }

    // members other files call

    /** The view model (ToolbarClickListener's undo and redo launch on its scope). */
    val playerViewModel: PlayerViewModel
        get() = viewModel

    /** The activity's editor view model, which inserts the previewed clip (ToolbarClickListener 5). */
    val galleryViewModel: EditorViewModel
        get() = previewViewModel

    /** The activity's project player view model: the project info window and its edits. */
    val mediaViewModel: app.player4.PlayerViewModel by activityViewModels { viewModelFactory }

    /** The toolbar's nudge buttons (ToolbarClickListener 0/1): one frame forward or back. */
    fun onNudgeForward() = viewModel.seekToNextFrame()

    fun onNudgeBackward() = viewModel.seekToPreviousFrame()

    /** Plays ([isPlaying]) or pauses the preview (TrimLambda 11/13, the long press of the play button). */
    fun setPlayState(isPlaying: Boolean) {
        if (!isPlaying) viewModel.pause() else if (!viewModel.isPlayingOrReversing) viewModel.togglePlayback(true)
    }

    /** One frame of the clip, in milliseconds (TrimLambda 15/18: the jumps' slack). */
    fun frameDurationMs(): Long = viewModel.frameIntervalMs

    /** A trim handle dragged to [timecode] (EditorStateObserver 3, 4): the start when [reverse], else the end. */
    fun applyTrimEdit(timecode: Long, reverse: Boolean) = if (reverse) setTrimStart(timecode) else setTrimEnd(timecode)

    /** The clip's trim starts at [positionMs] (mark in). */
    fun setTrimStart(positionMs: Long) {
        val asset = viewModel.currentMediaAsset.sealedCopy()
        asset.origOffset = positionMs
        viewModel.setMediaAsset(asset)
        refreshTrimViews()
    }

    /** The clip's trim ends at [positionMs] (mark out). */
    fun setTrimEnd(positionMs: Long) {
        val asset = viewModel.currentMediaAsset.sealedCopy()
        asset.origTrimPosition = positionMs
        viewModel.setMediaAsset(asset)
        refreshTrimViews()
    }

    /** The states of the activity's other view models the observers hand on (EditorStateObserver 6, 15, 16, 17). */
    val dragHandlers = app.viewmodel.DiffDispatcher(emptyList<Any>())
    val mediaDragHandlers = app.viewmodel.DiffDispatcher(emptyList<Any>())
    val galleryDragHandlers = app.viewmodel.DiffDispatcher(emptyList<Any>())
    val trimDragHandlers = app.viewmodel.DiffDispatcher(emptyList<Any>())

    /** The insert button (EditorStateObserver 13, PreviewUiCallback 1): enabled in project mode, its icon by the paste mode. */
    fun updateInsertButton(isProjectMode: Boolean, audioInsertLevel: Int?) {
        binding.insertButton.setImageResource(trimViewModel.getInsertModeIcon(false))
        binding.insertButton.isEnabled = isProjectMode
    }

    /** A gesture's icon over the picture for a moment (EditorStateObserver 14). */
    fun showOverlayIcon(iconRes: Int) {
        binding.previewContainer.foreground = androidx.core.content.ContextCompat.getDrawable(requireContext(), iconRes)
        binding.previewContainer.postDelayed({ if (hasBinding()) binding.previewContainer.foreground = null }, 500L)
    }

    /** The insert by paste mode, as the insert button (EditorStateObserver 19: ToolbarClickListener 5). */
    fun startInsertClip() = ToolbarClickListener(this, 5).onClick(binding.btnInsertClip)

    /** The seek slider follows the playhead (EditorStateObserver 24). */
    fun scrollToPosition(positionMs: Long) = showPosition(this, positionMs)

    /** The repeat a held seek button runs ([observeEvents]); the button's release cancels it (TrimLambda 16/19). */
    var eventJob: kotlinx.coroutines.Job? = null

    companion object {
        /** The property passed with the colour tag panel's delegate (ApplyColorTagAction: index 0). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(VideoPreviewFragment::colorTagPanel)

        /** Shows [positionMs] on the seek slider. */
        @JvmStatic
        fun showPosition(fragment: VideoPreviewFragment, positionMs: Long) {
            fragment.binding.seekSlider.currentPositionMs = positionMs
        }

        /** A held seek button (ViewEventHandler 2/3): the preview steps a frame in [direction] and repeats until [eventJob] is cancelled. */
        @JvmStatic
        fun observeEvents(fragment: VideoPreviewFragment, direction: ui.touch.SeekDirection) {
            fragment.eventJob?.cancel()
            fragment.eventJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                while (true) {
                    fragment.viewModel.jumpByDirection(direction)
                    kotlinx.coroutines.delay(100L)
                }
            }
        }

        const val TAG = "VideoPreviewFragment"
        const val ARG_MEDIA_ASSET = "VideoPreviewFragment.ARG_MEDIA_ASSET"
        const val ARG_TRIM_MODE = "VideoPreviewFragment.ARG_TRIM_MODE"
        const val ARG_CLIP_PARTS = "VideoPreviewFragment.ARG_CLIP_PARTS"
    }

    // members other files call

    /** The delete-all-markers window the marker button's long press shows (TimelineLongClickListener 0), made by TrimLambda 6. */
    @JvmField
    val trimGestureListener: Lazy<app.marker.ui.DeleteAllMarkersWindow> =
        lazy { TrimLambda(this, 6).invoke() as app.marker.ui.DeleteAllMarkersWindow }

    /** The activity's project list view model: its player state tells whether a project is open (PreviewUiCallback 1). */
    @JvmField
    val outputViewModel: Lazy<app.project.ProjectListViewModel> = activityViewModels { viewModelFactory }

    /** The clip's markers as the state last gave them (PreviewUiCallback 4); the trim view is redrawn on a change. */
    var shownMarkers: List<com.pelnodor.luma.domain.entity.gallery.GalleryMarker> = emptyList()

    fun onMarkersChanged(markers: List<com.pelnodor.luma.domain.entity.gallery.GalleryMarker>) {
        shownMarkers = markers
        refreshTrimViews()
    }

    /** Playback started ([isPlaying]) closes the marker edit window; a pause leaves it. */
    fun syncMarkerEditor(isPlaying: Boolean) {
        if (isPlaying) binding.markerEditWindow.close()
    }

    /** Whether the undo and redo buttons are hidden (PreviewUiCallback 2 acts only on a change). */
    var undoRedoHidden = false

    /** The root layout's animated size changes on or off. */
    fun setAnimationsEnabled(enabled: Boolean) {
        val transition = binding.rootPlayerFragment.layoutTransition ?: return
        if (enabled) transition.enableTransitionType(android.animation.LayoutTransition.CHANGING)
        else transition.disableTransitionType(android.animation.LayoutTransition.CHANGING)
    }

    /** Runs [action] once after [delayMs] (the fragment's scheduleDelayedOnce). */
    fun runDelayed(delayMs: Long, action: () -> Unit) = scheduleDelayedOnce(delayMs, action)
}
