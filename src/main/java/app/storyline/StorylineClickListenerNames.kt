package app.storyline

import app.editor3.EditorViewModel
import app.ui.binding.ProjectWindowBinding
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The remove button (StorylineClickListener 0): the selected clips leave the project, one undo step. */
class RemoveSelectedAssetsContinuation(
    private val viewModel: StoryLineViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeSelectedAssets()
}

/**
 * The storyline's actions on its buttons and windows. Kind 0: the export button (DebouncedClickListener), as the project
 * list's share button (ProjectListClickListener 2): the preview selection clears and the share window opens.
 * Kind 12: the layouts window closed (a layout picked or dismissed).
 */
class StorylineFragmentAction(private val fragment: StorylineFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            fragment.getDragViewModel().setPaymentState(app.editor3.EmptySelection.INSTANCE)
            fragment.getTrimViewModel().start()
            return
        }
        val window = fragment.storylineMenu ?: return
        fragment.storylineMenu = null
        window.popupWindow.dismiss()
    }
}

// The add-clip window's rows under the names ShowAddClipPopupJob enables them by (AddClipWindow's binding).
/** Voice-over: always offered. */
val ProjectWindowBinding.nameLayout get() = tilNewProjectName
/** Transition: needs clips to go between. */
val ProjectWindowBinding.colorSelector get() = nptFrameRate
/** Blank clip: needs a place on the main track. */
val ProjectWindowBinding.nameField get() = ivCreateNewProject
// Main title (needs a place on the main track): the binding's own aspectSelector.
/** Overlay title: needs a secondary video track. */
val ProjectWindowBinding.rateSelector get() = nptFrameAspect

/** The place at the playhead where a transition can go (getProjectTimeline), under the name ShowAddClipPopupJob reads. */
val EditorViewModel.projectTimeline get() = getProjectTimeline()
