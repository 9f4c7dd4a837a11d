package app.repository

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel

/**
 * The player's info window: each selection (gallery media, project, transition, title, stock item)
 * updates what it shows; implemented by app.media3.InfoWindowProvider. With [updateState] false
 * the selection is only remembered, not shown yet.
 */
interface InfoWindowSource {
    suspend fun refreshState()

    suspend fun selectMediaState(media: GalleryMediaModel?, updateState: Boolean)

    suspend fun selectMediaGalleryState(mediaSrc: String?, updateState: Boolean)

    suspend fun updateProjectState(project: Project?, updateState: Boolean)

    suspend fun updateTransitionState(transitionEffect: TransitionEffect?, updateState: Boolean)

    suspend fun updateTitleState(titleId: Int?, updateState: Boolean)

    suspend fun updateValsaraState(valsara: StoryblocksModel.Valsara?, updateState: Boolean)

    suspend fun resetState()
}
