/*
 * Shows one still image in the player screen and wires the player controls around it: undo, redo,
 * insert clip, the project info window and the external monitor button. The image is loaded
 * through Glide at a size from the fragment's view model, with arguments taking precedence over
 * view-model state. State changes reach the views through five DiffDispatcher fields, each built
 * from DiffRule entries that pair a property object with a PlayerViewUpdater or PreviewNameLambda
 * callback and EntryKeyComparator. initialize gets the view-model factory from a cached component
 * holder, onBindView loads the image and registers observers, and onDestroyView clears the
 * dispatchers' stored values.
 */
package app.player.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.addclip.AddClipModeWindow
import app.ui.TooltipFragment
import com.bumptech.glide.request.RequestOptions
import app.di2.ComponentHolder
import app.di2.AppContainer
import com.pelnodor.luma.domain.entity.MediaAsset
import common.Releasable
import app.ui.binding.ImagePreviewBinding
import app.datastore.EntryKeyComparator
import app.di2.AppComponent
import app.editor3.EditorViewModel
import app.gallery.GalleryViewModel
import api.ApiModule
import app.player4.PlayerViewModel
import app.project.ProjectListViewModel
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import app.storyline.StoryLineViewModel
import app.tooltip.TooltipViewModel
import dagger.internal.Preconditions
import gestures.PlayerGestureListener
import app.export.files.disableLayoutTransitions
import app.export.files.enableLayoutTransitions
import com.pelnodor.luma.ui.custom.project.window.setOnColorTagChanged
import com.pelnodor.luma.ui.custom.project.window.setOnNameChanged
import com.pelnodor.luma.ui.custom.project.window.setOnNotesChanged
import com.pelnodor.luma.ui.custom.project.window.setOnPanelTypeChanged

class ImagePreviewFragment : TooltipFragment<PreviewViewModel, ImagePreviewBinding>(PreviewViewModel::class.java), Releasable {

    val imageAdapterDelegate by lazy(ViewModelFactoryLambda<AddClipModeWindow>(this, 3))

    val editorViewModel by activityViewModels<EditorViewModel>(factoryProducer = ViewModelFactoryLambda(this, 7))
    val infoViewModel by activityViewModels<PlayerViewModel>(factoryProducer = ViewModelFactoryLambda(this, 5))
    private val colorViewModel by activityViewModels<GalleryViewModel>(factoryProducer = ViewModelFactoryLambda(this, 4))
    val panelViewModel by activityViewModels<StoryLineViewModel>(factoryProducer = ViewModelFactoryLambda(this, 8))
    /**
     * Unlike the other activity-scoped view models, this one passes no factoryProducer, so it is
     * built by the activity's default factory.
     */
    private val galleryViewModel by activityViewModels<TooltipViewModel>()
    private val exportViewModel by activityViewModels<ProjectListViewModel>(factoryProducer = ViewModelFactoryLambda(this, 6))

    companion object {
        const val initialValue = 0
    }

    /**
     * Only this dispatcher is returned from getStateView; its rules cover the bitmap, the asset,
     * full-screen mode and panel visibility.
     */
    private val previewDelegates = DiffDispatcher(
        mutableListOf<DiffRule>().apply {
            add(DiffRule(BitmapProperty.INSTANCE, PlayerViewUpdater(this@ImagePreviewFragment, 15), EntryKeyComparator.INSTANCE))
            add(DiffRule(AssetProperty.INSTANCE, PreviewNameLambda(this@ImagePreviewFragment), EntryKeyComparator.INSTANCE))
            add(
                DiffRule(
                    FullScreenModeProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 16),
                    EntryKeyComparator.INSTANCE
                )
            )
            add(
                DiffRule(
                    PlayerPanelsVisibleProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 17),
                    EntryKeyComparator.INSTANCE
                )
            )
        }
    )

    /**
     * The other four dispatchers are public fields and are not returned here.
     */
    override fun getStateView(): DiffDispatcher = previewDelegates

    val layoutDelegates: DiffDispatcher = DiffDispatcher(
        mutableListOf<DiffRule>().apply {
            add(
                DiffRule(
                    ProjectProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 14),
                    EntryKeyComparator.INSTANCE
                )
            )
        }
    )

    val actionDelegates: DiffDispatcher = DiffDispatcher(
        mutableListOf<DiffRule>().apply {
            add(
                DiffRule(
                    InfoWindowStateProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 4),
                    EntryKeyComparator.INSTANCE
                )
            )
            add(
                DiffRule(
                    UndoStackSizeProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 5),
                    EntryKeyComparator.INSTANCE
                )
            )
            add(
                DiffRule(
                    InsertClipButtonVisibleProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 6),
                    EntryKeyComparator.INSTANCE
                )
            )
            add(
                DiffRule(
                    RedoStackSizeProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 7),
                    EntryKeyComparator.INSTANCE
                )
            )
            add(
                DiffRule(
                    HaveExternalMonitorProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 2),
                    EntryKeyComparator.INSTANCE
                )
            )
            add(
                DiffRule(
                    ExternalMonitorProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 3),
                    EntryKeyComparator.INSTANCE
                )
            )
        }
    )

    val tagDelegates = DiffDispatcher(
        mutableListOf<DiffRule>().apply {
            add(
                DiffRule(
                    InfoButtonStateProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 0),
                    EntryKeyComparator.INSTANCE
                )
            )
        }
    )

    val overlayDelegates = DiffDispatcher(
        mutableListOf<DiffRule>().apply {
            add(
                DiffRule(
                    ProjectListPlayerStateProperty.INSTANCE,
                    PlayerViewUpdater(this@ImagePreviewFragment, 8),
                    EntryKeyComparator.INSTANCE
                )
            )
        }
    )

    /**
     * Showing the info layout freezes the preview at its current size so it keeps its dimensions
     * while layInfo animates in; hiding it restores constraint-driven sizing.
     */
    fun setInfoLayoutVisible(visible: Boolean) {
        if (visible) {
            binding.layInfo.enableLayoutTransitions()
            // Unsetting topToTop detaches the preview from the parent's top edge, and width and
            // height are copied from ivPreview in pixels. Before ivPreview has been laid out, both
            // values are 0.
            binding.previewLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                width = binding.ivPreview.width
                height = binding.ivPreview.height
            }
        } else {
            binding.layInfo.disableLayoutTransitions()
            // Reattaching the top to the parent with MATCH_CONSTRAINT height lets the preview
            // stretch between its constraints again.
            binding.previewLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
        }
    }

    /**
     * A null image returns at once, leaving the progress indicator and the current bitmap
     * untouched.
     */
    fun loadImage(image: MediaAsset.Image?) {
        if (image == null) return
        showProgress(false)
        // computeFitSize receives the image and 1920, and its width and height feed
        // RequestOptions.override, so Glide decodes the bitmap at that size rather than the
        // source's full size.
        val fitSize =
            viewModel.computeFitSize(image, 1920)
        with(
            glide
                .asBitmap()
                .placeholder(com.luma_touch.lumafusion.edu.R.drawable.ic_place_holder)
                .load(
                    image.src
                )
                .apply(
                    RequestOptions()
                        .override(fitSize.width, fitSize.height)
                )
        ) {
            // The placeholder drawable stays visible until Glide delivers the bitmap to
            // BitmapLoadCallback, which also receives the MediaAsset.Image for this request.
            into(BitmapLoadCallback(this@ImagePreviewFragment, image) as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)
        }
    }

    var isFirstLoad = false
    /**
     * Dismissing the info window's dialogs first keeps them from outliving the binding they belong
     * to.
     */
    override fun onDestroyView() {
        with(binding) {
            projectInfoWindow.dismissAllDialogs()
        }
        // These four lastValue fields are set to null before the base teardown; previewDelegates,
        // which getStateView returns, is not reset here.
        actionDelegates.lastValue = null
        tagDelegates.lastValue = null
        overlayDelegates.lastValue = null
        layoutDelegates.lastValue = null
        super.onDestroyView()
    }

    override fun onBindView(view: View) {
        // The serialized argument wins. If it is missing or is not a MediaAsset.Image, the safe
        // cast yields null and the asset from the current view-model state is used; if that is
        // null too, loadImage does nothing.
        loadImage(arguments?.getSerializable("ImagePreviewFragment.ARG_GALLERY_IMAGE_MODEL") as? MediaAsset.Image ?: (viewModel.getCurrentValue().asset))

        // A still image has nothing to play, so play/pause and both jump buttons are disabled on
        // every bind.
        binding.btnPlayPause.isEnabled = false
        binding.btnJumpBack.isEnabled = false
        binding.btnJumpForward.isEnabled = false

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and registered again on the next bind.
        infoViewModel.getStateLiveData().observe(viewLifecycleOwner, Observer(PlayerViewUpdater(this, 10)))
        galleryViewModel.getStateLiveData().observe(viewLifecycleOwner, Observer(PlayerViewUpdater(this, 11)))
        exportViewModel.getStateLiveData().observe(viewLifecycleOwner, Observer(PlayerViewUpdater(this, 12)))

        binding.btnProjectInfo.setOnClickListener(ActionClickListener(this, 4))

        // Name, notes and color tag edits go to InfoWindowCallback with indices 0 to 2, while
        // panel type changes go to a PlayerViewUpdater.
        with(binding.projectInfoWindow) {
            setOnNameChanged(InfoWindowCallback(this@ImagePreviewFragment, 0))
            setOnNotesChanged(InfoWindowCallback(this@ImagePreviewFragment, 1))
            setOnColorTagChanged(InfoWindowCallback(this@ImagePreviewFragment, 2))
            setOnPanelTypeChanged(PlayerViewUpdater(this@ImagePreviewFragment, 13))
        }

        // Touches on the image are interpreted by PlayerGestureListener, which forwards to a
        // PlayerViewUpdater.
        binding.ivPreview.setOnTouchListener(
            PlayerGestureListener(
                requireContext(),
                PlayerViewUpdater(this, 9)
            )
        )

        // Full-screen mode is read only once here, so undo and redo visibility set at bind does
        // not follow later mode changes through this code.
        val isVisible = !viewModel.isFullScreenMode()
        binding.btnUndo.isVisible = isVisible
        binding.btnRedo.isVisible = isVisible
        binding.btnUndo.setOnClickListener(ActionClickListener(this, 1))
        binding.btnRedo.setOnClickListener(ActionClickListener(this, 2))
        binding.btnInsertClip.setOnClickListener(ActionClickListener(this, 3))
        // Insert clip has separate click and long-click listeners.
        binding.btnInsertClip.setOnLongClickListener(ActionLongClickListener(this, 0))

        panelViewModel.getStateLiveData().observe(viewLifecycleOwner, Observer(PlayerViewUpdater(this, 1)))
        binding.btnExternalMonitor.setOnClickListener(ActionClickListener(this, 4))
    }

    /**
     * Releasing replaces the view model's state with a freshly constructed ViewState.
     */
    override fun release() {
        viewModel.setViewState(ViewState())
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) = ImagePreviewBinding.inflate(inflater, group)

    override fun initialize() {
        val appComponent = AppContainer.appComponent()
        // the component holder is created once and then reused
        val holder = ApiModule.componentHolder ?: ComponentHolder(appComponent, 0).also { ApiModule.componentHolder = it }
        // The holder's component is cast to AppComponent; a component of another type throws
        // ClassCastException here.
        val factory = (holder.component as AppComponent).viewModelFactory()
        // checkNotNullFromProvides throws NullPointerException when the factory is null, so
        // viewModelFactory is assigned only a non-null value.
        Preconditions.checkNotNullFromProvides(factory)
        viewModelFactory = factory
    }

}
