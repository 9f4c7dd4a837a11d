/*
 * Copies a thumbnail from an image to a project: it loads the bitmap by image id, saves it under
 * the project id, and puts it into both the image map and the matching list item in the view model
 * state.
 */
package app.project

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectThumbnailLoader(
    private val viewModel: ProjectViewModel,
    private val imageId: Long,
    private val projectId: Long
) {

    suspend operator fun invoke() {
        val store = viewModel.projectThumbsDataStore
        // If no bitmap is found the method returns here, so nothing is saved and the state stays
        // unchanged.
        val thumbnail: Bitmap = withContext(Dispatchers.IO) {
            store.loadThumbnail(imageId) as Bitmap?
        } ?: return
        withContext(Dispatchers.IO) {
            store.saveThumbnail(projectId, thumbnail)
        }
        val newImageMap = viewModel.state.projectListImageMap.toMutableMap()
        newImageMap[projectId] = thumbnail
        val newProjectList = (viewModel.state.simpleProjectListModels as List<bk.ClipItem>).map { item ->
            if (item.id == projectId) {
                item.copy(image = thumbnail)
            } else {
                item
            }
        }
        viewModel.state = viewModel.state.copy(
            simpleProjectListModels = newProjectList,
            projectListImageMap = newImageMap
        )
    }
}
