/*
 * Asks projectTransitionManager to rename the transition for id to transitionId as a media
 * transition.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.CachedTransitionType

internal suspend fun GalleryViewModel.cacheMediaTransitionJob(id: Int, transitionId: String) {
    projectTransitionManager.renameTransition(id, transitionId, CachedTransitionType.Media)
}
