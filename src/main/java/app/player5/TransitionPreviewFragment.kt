package app.player5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.editor3.EditorViewModel
import app.player.PlayerNoArgCommand
import app.player4.Seek
import app.preview.RendererTextureView
import app.ui.ViewModelFragment
import app.ui.binding.TransitionPreviewBinding
import app.ui.controls.PlaybackState
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import player.VideoPlayer

/**
 * The transition preview, the fourth preview beside Title/Image/VideoPreviewFragment: ProjectFragment's
 * PreviewStateHandler shows it for a TransitionSelection (a transition effect tapped in the gallery) under the tag
 * "z", with the effect id and duration in its arguments. Its own player (the view model's PlayerPreviewView) plays
 * the effect's range, 0 to the duration. The screen's first-commit body is lost; this holds what its callers
 * (PreviewStateHandler, PlaybackToggleAction 5, the pending TransitionPreviewAction/ClickListener) name.
 */
class TransitionPreviewFragment :
    ViewModelFragment<PlayerViewModel, TransitionPreviewBinding>(PlayerViewModel::class.java) {

    /** The activity's editor view model, as TitlePreviewFragment holds its galleryViewModel. */
    val transitionViewModel: EditorViewModel by activityViewModels { viewModelFactory }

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
            DiffRule(ViewState::playback) { playback: VideoPlayer? -> if (playback != null) attachPlayback(playback) },
            DiffRule(ViewState::playerState) { state: PlaybackState -> showPlayState(state) },
            DiffRule(ViewState::seekState) { seek: app.player4.EditorState -> if (seek is Seek) previewView?.seekTo(seek.positionMs) },
        )
    )

    override fun onBindView(view: View) {
        previewView = RendererTextureView(requireContext()).also { binding.previewContainer.addView(it) }
        // The player is attached once the view has its surface, when the player is loaded before it.
        previewView?.onSurfaceCreated = { viewModel.currentValue.playback?.let { attachPlayback(it) }; Unit }
        // The play button toggles, as TransitionPreviewAction 4 (play) and 2 (pause) do.
        binding.playPauseButton.setOnClickListener { setPlaying(!it.isSelected) }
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

    /** TransitionPreviewAction's attach step: the player draws on [previewView], whose positions go to the view model. */
    private fun attachPlayback(playback: VideoPlayer) {
        val view = previewView ?: return
        if (!view.attachPlayback(playback)) return
        view.setTransitionPreviewMode(true)
        // The renderer's playing time goes to the view model on its own scope (TransitionPreviewAction's PlayingTimeCollector).
        @Suppress("UNCHECKED_CAST")
        viewModel.scope.launch { positionCollectionJob(view.positionFlow as kotlinx.coroutines.flow.Flow<Long>, viewModel) }
    }

    private fun showPlayState(state: PlaybackState) {
        binding.playPauseButton.isSelected = state == PlaybackState.Play
        when (state) {
            PlaybackState.Play -> previewView?.showFrame()
            PlaybackState.Pause -> viewModel.currentValue.playback?.actionDispatcher?.handleCommand(PlayerNoArgCommand.Pause)
            else -> Unit
        }
    }

    companion object {
        const val ZERO_INDEX = 0
        const val ARG_TRANSITION_EFFECT_ID = "TransitionPlayerFragment.TRANSITION_EFFECT_ID"
        const val ARG_DURATION_MS = "TransitionPlayerFragment.DURATION_MS"
    }
}
