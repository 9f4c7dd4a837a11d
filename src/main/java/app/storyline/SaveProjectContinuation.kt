/*
 * Removes the given sticker assets from the project through the operation manager and returns that
 * same project instance.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project

internal suspend fun StoryLineViewModel.saveProjectContinuation(
    stickers: List<MediaAsset>,
    project: Project,
): Project {
    projectOperationManager.removeAssets(assets = stickers, project = project)
    return project
}
