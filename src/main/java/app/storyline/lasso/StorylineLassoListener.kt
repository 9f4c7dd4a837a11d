package app.storyline.lasso

import app.scene.SelectionMode
import app.storyline.StoryLineViewModel
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import kotlinx.coroutines.launch

/**
 * The storyline's side of a lasso (the touch dispatcher's outer listener): when the finger lifts, the clips whose
 * selection the lasso changed are stored so in the project, in multi-selection; each auto-scroll step keeps the ruler
 * and the headers beside the tracks.
 */
class StorylineLassoListener(private val fragment: StorylineFragment) : LassoEventListener {

    override fun collectVisibleAssets() {}

    override fun onAssetsChanged(changedAssets: List<MediaAsset>) {
        if (changedAssets.isEmpty()) return
        val viewModel = fragment.getGestureViewModel()
        viewModel.scope.launch(viewModel.ioDispatcher) { viewModel.selectLassoedAssets(changedAssets) }
    }

    /** The views already show the lasso's selection while it moves; it is stored when the finger lifts. */
    override fun onAssetsSelected(mediaAssets: List<MediaAsset>, mediaAssetsSelected: List<MediaAsset>) {}

    override fun onScrollUp() = fragment.syncViewPositions()

    override fun onScrollDown() = fragment.syncViewPositions()

    override fun onScrollLeft() = fragment.syncViewPositions()

    override fun onScrollRight() = fragment.syncViewPositions()

    override fun onAutoScrollUp() {}

    override fun onAutoScrollDown() {}

    override fun onAutoScrollLeft() {}

    override fun onAutoScrollRight() {}
}

/** The lasso's clips take the selection it gave them, in one save of the project (as selectAssetJob saves one clip's). */
suspend fun StoryLineViewModel.selectLassoedAssets(changedAssets: List<MediaAsset>) {
    setSelectMode(SelectionMode.MULTI)
    val updatedProject = getProject().deepCopy()
    changedAssets.forEach { updatedProject.setSelections(it, it.isSelected, true) }
    projectInteractor.saveProject(project = updatedProject, source = "StoryLineViewModel::selectLassoedAssets")
}
