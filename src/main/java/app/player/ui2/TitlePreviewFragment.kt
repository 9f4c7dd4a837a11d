/*
 * Renders a title's preview image with playback, undo/redo, insert-clip and project-info controls,
 * and keeps those views in step with several view models. Each state stream has its own
 * DiffDispatcher: this fragment's ViewState, the player, the project list, the tooltip and the
 * storyline. Each DiffRule pairs one state property with a view update. initialize must set
 * viewModelFactory before the activityViewModels delegates are first read, which happens in
 * onBindView when the observers are registered against viewLifecycleOwner. Teardown clears the
 * dispatchers' lastValue fields.
 */
package app.player.ui2

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.ui.TooltipFragment
import com.pelnodor.luma.domain.entity.MediaAsset
import common.Releasable
import app.di2.AppComponent
import app.ui.binding.ImagePreviewBinding
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import app.editor3.EditorViewModel
import app.export.files.disableLayoutTransitions
import app.export.files.enableLayoutTransitions
import app.gallery.GalleryViewModel
import api.ApiModule
import app.di2.AppContainer as Injector
import player.PlayerState
import app.player4.PlayerViewModel
import projects.ProjectListState
import app.project.ProjectListViewModel
import app.storyline.StorylineState
import app.storyline.StoryLineViewModel as StorylineViewModel
import tooltip.TooltipState
import app.tooltip.TooltipViewModel
import touch.PreviewGestureListener
import app.player.ui.ActionLongClickListener
import app.player.ui.insertClipIcon

/**
 * Shows the preview of a title together with the player controls
 * and the project info window.
 */
class TitlePreviewFragment :
    TooltipFragment<TitleViewModel, ImagePreviewBinding>(TitleViewModel::class.java), Releasable {

    /**
     * Rules for this fragment's own ViewState. A new titleMediaAsset re-runs loadTitlePreview, and
     * isPlayerPanelsVisible switches the preview between fixed and constraint-driven sizing
     * through applyInfoLayout.
     */
    override val diffDispatcher =
        DiffDispatcher(
            listOf(
                DiffRule(ViewState::bitmap) { bitmap ->
                    binding.ivPreview.background = BitmapDrawable(resources, bitmap)
                },
                DiffRule(ViewState::titleMediaAsset, ::loadTitlePreview),
                DiffRule(ViewState::isFullScreenMode) { isFullScreen ->
                    binding.btnUndo.isVisible = !isFullScreen
                    binding.btnRedo.isVisible = !isFullScreen
                },
                DiffRule(ViewState::isPlayerPanelsVisible) { applyInfoLayout(this, it) })
        )

    /**
     * The insert-clip button is visible only while the project list player state is Project; any
     * other state hides it.
     */
    private val projectListDiffDispatcher =
        DiffDispatcher(
            listOf(
                DiffRule(ProjectListState::projectListPlayerState) { state ->
                    binding.btnInsertClip.isVisible = state == app.projects2.ProjectListPlayerState.Project
                })
        )

    /**
     * Player flags map one-to-one onto the buttons' enabled or selected state, so these buttons
     * are never changed from here other than by a new PlayerState.
     */
    private val playerDiffDispatcher =
        DiffDispatcher(
            listOf(
                DiffRule(PlayerState::isPlaying) { binding.btnPlayPause.isSelected = it },
                DiffRule(PlayerState::canPlay) { binding.btnPlayPause.isEnabled = it },
                DiffRule(PlayerState::canJumpBack) { binding.btnJumpBack.isEnabled = it },
                DiffRule(PlayerState::canJumpForward) { binding.btnJumpForward.isEnabled = it },
                DiffRule(PlayerState::canUndo) { binding.btnUndo.isEnabled = it },
                DiffRule(PlayerState::canRedo) { binding.btnRedo.isEnabled = it })
        )

    /**
     * The info button is enabled only when the tooltip has a selected info state, and is shown
     * selected while the info window is open.
     */
    private val tooltipDiffDispatcher =
        DiffDispatcher(
            listOf(
                DiffRule(TooltipState::tooltip) { tooltip ->
                    binding.btnProjectInfo.apply { isEnabled = tooltip.hasSelectedInfoState; isSelected = tooltip.isInfoWindowOpened }
                })
        )

    /**
     * Only a change of project triggers this rule; the new project value is ignored and the icon
     * is recomputed from projectViewModel with false.
     */
    private val storylineDiffDispatcher =
        DiffDispatcher(
            listOf(
                DiffRule(StorylineState::project) { _ ->
                    binding.btnInsertClip.setImageResource(projectViewModel.insertClipIcon(false))
                })
        )

    var pendingRefresh: Boolean = false
    /**
     * Reads binding on first access, so the first get must come while the view binding exists;
     * later gets return the same listener even after the view is recreated.
     */
    @JvmField val lazyProvider = lazy {
        provideBeatsBarPositionListener(binding.ivPreview)
    }

    /**
     * These factory lambdas read viewModelFactory only on the property's first access, so
     * initialize must have run before that.
     */
    val projectViewModel by activityViewModels<StorylineViewModel> { viewModelFactory }

    val galleryViewModel by activityViewModels<EditorViewModel> { viewModelFactory }

    /** The editor view model under the names the Java click listeners call (the add-clip actions, the long click). */
    fun getEditorViewModel(): EditorViewModel = galleryViewModel

    /**
     * Returns the same EditorViewModel instance as getEditorViewModel.
     */
    fun getHistoryViewModel(): EditorViewModel = galleryViewModel

    val previewViewModel by activityViewModels<PlayerViewModel> { viewModelFactory }

    val modelViewModel by activityViewModels<GalleryViewModel> { viewModelFactory }

    private val zoomViewModel by activityViewModels<ProjectListViewModel> { viewModelFactory }

    /**
     * No factory is passed, so this one comes from the activity's default factory rather than
     * viewModelFactory.
     */
    private val mediaViewModel by activityViewModels<TooltipViewModel>()

    /**
     * Load title preview from gallery asset once the preview view has been laid out
     *
     * @param titleAsset title to preview, or null
     */
    fun loadTitlePreview(titleAsset: MediaAsset.Title?) {
        // doOnLayout runs the block at once if the view is already laid out, otherwise after its
        // next layout, so preview.height is the laid-out pixel height. A null asset is still
        // passed on to updateTitle.
        binding.ivPreview.doOnLayout { preview ->
            (viewModel as TitleViewModel).updateTitle(titleAsset, requireContext(), preview.height)
        }
    }

    override fun onDestroy() {
        // Clears three dispatchers here; the tooltip dispatcher is cleared only in onDestroyView.
        playerDiffDispatcher.lastValue = null
        storylineDiffDispatcher.lastValue = null
        projectListDiffDispatcher.lastValue = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dismisses the info window and clears all four dispatchers' lastValue before the view is
        // torn down.
        binding.projectInfoWindow.dismiss()
        tooltipDiffDispatcher.lastValue = null
        playerDiffDispatcher.lastValue = null
        storylineDiffDispatcher.lastValue = null
        projectListDiffDispatcher.lastValue = null
        super.onDestroyView()
    }

    override fun onBindView(view: View) {
        binding.apply {
            // These start disabled until the first PlayerState arrives and its canPlay,
            // canJumpBack and canJumpForward rules set them.
            btnPlayPause.isEnabled = false

            btnJumpBack.isEnabled = false

            btnJumpForward.isEnabled = false

        }

        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so a recreated
        // view registers fresh ones here.
        previewViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            playerDiffDispatcher.dispatch(state)
        }
        zoomViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            projectListDiffDispatcher.dispatch(state)
        }
        mediaViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            tooltipDiffDispatcher.dispatch(state)
        }
        binding.btnProjectInfo.setOnClickListener {
            previewViewModel.toggleProjectInfo()
        }
        binding.projectInfoWindow.apply {
            // The window gives type first, but renameProject takes name first; the notes and color
            // tag callbacks give the value first.
            onNameChanged = { type, name ->
                previewViewModel.renameProject(name, type)
            }
            onNotesChanged = { notes, type ->
                previewViewModel.updateProjectNotes(notes, type)
            }
            // colorTagOf turns the id from the window into the tag passed to the view model.
            onColorTagChanged = { id, type ->
                previewViewModel.setProjectColorTag(colorTagOf(id), type)
            }
            // A null panel type leaves the layout unchanged; Extended fills the parent's height,
            // and any other type wraps its content.
            onPanelTypeChanged = { type ->
                type?.let {
                    layoutParams = layoutParams.apply { height = if (it == app.model.SizeMode.Extended) MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT }
                }
            }
        }

        binding.ivPreview.setOnTouchListener(
            PreviewGestureListener(
                context = requireContext(),
                onGesture = { gesture ->
                    zoomViewModel.onPreviewGesture(gesture)
                })
        )

        // Sets only the initial visibility here; after that the isFullScreenMode rule keeps it in
        // step.
        val isUndoEnabled = !(viewModel as TitleViewModel).isFullScreen()

        binding.apply {
            btnUndo.isVisible = isUndoEnabled
            btnRedo.isVisible = isUndoEnabled

            // The number picks the action inside ButtonClickListener; the insert-clip long click
            // uses ActionLongClickListener with 1.
            btnUndo.setOnClickListener(ButtonClickListener(this@TitlePreviewFragment, 1))
            btnRedo.setOnClickListener(ButtonClickListener(this@TitlePreviewFragment, 2))
            btnInsertClip.setOnClickListener(ButtonClickListener(this@TitlePreviewFragment, 3))
            btnInsertClip.setOnLongClickListener(ActionLongClickListener(this@TitlePreviewFragment, 1))
        }
        projectViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            storylineDiffDispatcher.dispatch(state)
        }
        // as? yields null when the argument is missing or is not a Title, and loadTitlePreview
        // then passes that null on.
        val serializable = arguments?.getSerializable("TitlePreviewFragment.ARG_GALLERY_IMAGE_MODEL")
        loadTitlePreview(serializable as? MediaAsset.Title)
        binding.btnShowHidePlayer.setOnClickListener {
            previewViewModel.showHidePlayer()
        }
    }

    companion object {
        /**
         * 0 is used as ConstraintLayout's parent id for topToTop and as the match-constraint size
         * for height.
         */
        const val INITIAL_STATE = 0

        /** The same 0 under the name the decompiled listeners (ActionLongClickListener) read. */
        const val initialValue = INITIAL_STATE

        /**
         * Shows the info layout and fits the preview to the image size,
         * or hides it and lets the preview fill the parent.
         */
        @JvmStatic
        fun applyInfoLayout(
            fragment: TitlePreviewFragment,
            value: Boolean,
        ) {
            // Example: true on a 1080x608 preview pins previewLayout to 1080x608 and unsets its
            // top constraint (-1). false re-attaches its top to the parent (0), sets width to
            // MATCH_PARENT and height to 0, so the constraints size it.
            with(fragment) {
                when (value) {
                    true -> {
                        // Layout transitions are on only while the info layout is shown, so hiding
                        // it resizes without animation.
                        binding.layInfo.enableLayoutTransitions()
                        with(binding.previewLayout) {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                topToTop = -1
                                width = binding.ivPreview.width
                                height = binding.ivPreview.height
                            }
                        }
                    }
                    else -> {
                        binding.layInfo.disableLayoutTransitions()
                        with(binding.previewLayout) {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                topToTop = INITIAL_STATE
                                width = MATCH_PARENT
                                height = INITIAL_STATE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImagePreviewBinding {
        return ImagePreviewBinding.inflate(inflater, container)
    }

    /**
     * Replaces the view state with a freshly constructed ViewState.
     */
    override fun release() {
        (viewModel as TitleViewModel).setViewState(ViewState())
    }

    /**
     * The component holder is created once and cached in api.ApiModule.componentHolder, so later fragments
     * reuse the same one and its view model factory.
     */
    override fun initialize() {
        val appComponent = Injector.appComponent()
        var componentHolder = ApiModule.componentHolder
        if (componentHolder == null) {
            componentHolder = app.di2.ComponentHolder(appComponent, 0)
            ApiModule.componentHolder = componentHolder
        }
        // The cast requires the holder's component to be an AppComponent. The factory it returns
        // backs every activityViewModels delegate here that passes viewModelFactory.
        viewModelFactory = (componentHolder.component as AppComponent).viewModelFactory()
    }
    // members PlayerUiHandler calls (its dispatchers of the player, project list, tooltip and storyline states)
    val toolAdapter get() = playerDiffDispatcher
    /**
     * Each getter returns the fragment's own dispatcher instance, so dispatching or clearing
     * lastValue through it is the same as doing so inside the fragment.
     */
    val sideAdapter get() = projectListDiffDispatcher
    val panelAdapter get() = tooltipDiffDispatcher
    val colorAdapter get() = storylineDiffDispatcher
}
