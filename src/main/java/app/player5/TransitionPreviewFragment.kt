package app.player5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.editor3.EditorViewModel
import app.player.PlayerNoArgCommand
import app.preview.RendererTextureView
import app.ui.ViewModelFragment
import app.ui.binding.TransitionPreviewBinding
import app.ui.controls.PlaybackState
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.touch.SeekDirection
import ui.touch.TouchGestureListener

/**
 * The transition preview, the fourth preview beside Title/Image/VideoPreviewFragment: ProjectFragment's
 * PreviewStateHandler shows it for a TransitionSelection (a transition effect tapped in the gallery) under the tag
 * "z", with the effect id and duration in its arguments. Its own player (the view model's PlayerPreviewView) plays
 * the effect's range, 0 to the duration. The screen's first-commit body is lost; this holds what its callers
 * (PreviewStateHandler, PlaybackToggleAction 5, TransitionPreviewAction, EditorCallback) name.
 */
class TransitionPreviewFragment :
    ViewModelFragment<PlayerViewModel, TransitionPreviewBinding>(PlayerViewModel::class.java) {

    /** The activity's editor view model, as TitlePreviewFragment holds its galleryViewModel. */
    val transitionViewModel: EditorViewModel by activityViewModels { viewModelFactory }

    /** The activity's project player view model (EditorCallback's info window steps). */
    val projectViewModel: app.player4.PlayerViewModel by activityViewModels { viewModelFactory }

    /** The activity's gallery view model, as TransitionPreviewClickListener 3 reads it (its refresh). */
    @JvmField
    val mediaViewModel: Lazy<app.gallery.GalleryViewModel> = activityViewModels { viewModelFactory }

    /** The surface the preview player draws on (TransitionPreviewAction's attach step). */
    @JvmField
    var previewView: RendererTextureView? = null

    @JvmField
    var transitionJob: Job? = null

    override fun initialize() {
        viewModelFactory = app.di2.AppContainer.appComponent().viewModelFactory()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TransitionPreviewBinding =
        TransitionPreviewBinding.inflate(inflater, container, false)

    override val diffDispatcher = DiffDispatcher(
        listOf(
            // A loaded player is attached to the preview's surface, or the preview hidden without one (first-commit e_2 kind 12).
            DiffRule(PlaybackProperty.INSTANCE, androidx.room.e_2(12, null, this), app.viewmodel.StructuralEquality),
            DiffRule(ViewState::playerState) { state: PlaybackState -> showPlayState(state) },
            // A seek or jump goes to the preview's surface (first-commit PlayerBindingAction 13).
            DiffRule(ViewState::seekState, PlayerBindingAction(this, 13)),
        )
    )

    override fun onBindView(view: View) {
        // The play button toggles, as TransitionPreviewAction 4 (play) and 2 (pause) do.
        binding.playPauseButton.setOnClickListener { setPlaying(!it.isSelected) }
        // The jump buttons (TransitionPreviewAction 8 and 11): a tap goes to the range start or end, a held press steps.
        binding.jumpLeftButton.setOnTouchListener(TransitionPreviewAction(this, 8).invoke() as TouchGestureListener)
        binding.jumpRightButton.setOnTouchListener(TransitionPreviewAction(this, 11).invoke() as TouchGestureListener)
        binding.playbackSeeker.onSeek = { viewModel.seekTo(it) }
        val args = arguments ?: return
        applyTransitionEffect(args.getInt(ARG_TRANSITION_EFFECT_ID), args.getLong(ARG_DURATION_MS))
    }

    /** Loads [transitionEffectId] over [durationMs] into the preview's player, from the range start. */
    fun applyTransitionEffect(transitionEffectId: Int, durationMs: Long) {
        viewModel.loadTransition(transitionEffectId, durationMs)
    }

    fun setPlaying(isPlaying: Boolean) {
        if (isPlaying) viewModel.play(false) else viewModel.pause()
    }

    private fun showPlayState(state: PlaybackState) {
        binding.playPauseButton.isSelected = state == PlaybackState.Play
        when (state) {
            PlaybackState.Play -> previewView?.showFrame()
            PlaybackState.Pause -> viewModel.currentValue.playback?.actionDispatcher?.handleCommand(PlayerNoArgCommand.Pause)
            else -> Unit
        }
    }

    // members PlayerBindingAction calls
    /** The player surface the state observers seek and show frames on: the preview's own surface. */
    val fitTargetView: RendererTextureView? get() = previewView

    /** The last ready state PlayerBindingAction 15 applied. */
    @JvmField
    var isReady: Boolean = false

    /** The project player's and the tooltip's states as PlayerBindingAction 9 and 10 hand them on. */
    val playbackBindings = DiffDispatcher(listOf<DiffRule>())
    val transitionBindings = DiffDispatcher(listOf<DiffRule>())

    fun setPlayerFullscreen(isFullScreen: Boolean) = viewModel.setFullScreen(isFullScreen)

    fun setPlayButtonSelected(isSelected: Boolean) = setPlaying(isSelected)

    companion object {
        /**
         * A held jump button (EditorCallback 2 and 3, its long tap): the preview steps in [direction] (repeatedCollector)
         * until the press ends (TransitionPreviewAction 7 and 10 cancel [transitionJob]).
         */
        @JvmStatic
        fun observeEvents(fragment: TransitionPreviewFragment, direction: SeekDirection) {
            fragment.transitionJob?.cancel()
            fragment.transitionJob = fragment.viewLifecycleOwner.lifecycleScope.launch { repeatedCollector(fragment, direction) }
        }

        const val ZERO_INDEX = 0
        const val ARG_TRANSITION_EFFECT_ID = "TransitionPlayerFragment.TRANSITION_EFFECT_ID"
        const val ARG_DURATION_MS = "TransitionPlayerFragment.DURATION_MS"
    }
}
