package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel

suspend fun FolderSelectionCoroutine(viewModel: GalleryViewModel, folders: List<GalleryMediaModel>) {
    // With no folders, the root (empty path) is selected and folder selection finishes
    // immediately.
    if (folders.isEmpty()) {
        viewModel.selectFolder("", true)
        viewModel.finishFolderSelection()
        return
    }

    val selectedSrc = viewModel.mediaLibraryInteractor.resolveSourcePath(viewModel.currentMediaSource())
    // An empty resolved path leaves state untouched, skipping the tree walk and selection refresh.
    if (selectedSrc.isEmpty()) {
        return
    }
    var newFolders = folders

    // Walks down the folder tree towards the folder whose path is the selected source
    while (true) {
        // A folder matches when the selected path equals its src or lies beneath it, so ancestors
        // of the target qualify.
        val matchingFolders = newFolders
            .filterIsInstance<GalleryMediaModel.GalleryFolderModel>()
            .filter { selectedSrc == it.src || selectedSrc.startsWith(it.src.trimEnd('/') + "/") }

        if (matchingFolders.isEmpty()) {
            break
        }
        // Only the first match is followed; sibling folders sharing a prefix are never descended.
        val nextFolder = matchingFolders.first()
        newFolders = nextFolder.folderMedias
        viewModel.setState(viewModel.currentState.copy(isLoading = true))
        viewModel.applyMedia(newFolders)
        viewModel.selectFolder(nextFolder.src, true)
        // Stops at an exact path match; otherwise the loop continues into the children, ending
        // when no child matches.
        if (nextFolder.src == selectedSrc) {
            break
        }
    }
    GalleryModel.updateWithNewSelection(
        viewModel.currentState.galleryList.filterIsInstance<GalleryModel>(),
        viewModel.state.updatePhotoListFlow,
        viewModel.state.selectedIdList,
        viewModel.currentSelectedGalleryModel,
        viewModel.studioPlaceholderGalleryMediaModel(),
    )
}
