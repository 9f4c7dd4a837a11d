package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel

/**
 * Resolves the gallery media model and registers it in the manager.
 *
 * When [media] is null, the first source path is matched against the current gallery list.
 */
internal suspend fun FindGalleryMediaCoroutine(
    media: GalleryMediaModel?,
    sources: List<String>,
    viewModel: GalleryViewModel,
) {
    val selectedMedia = if (media == null) {
        // With null media, an empty source list makes first() throw NoSuchElementException.
        val mediaType = sources.first()
        // Only the first source is matched; when nothing matches, null is passed on to the
        // manager.
        GalleryModel.filterGalleryMediaModels(viewModel.currentState.galleryList)
            .firstOrNull { it.src == mediaType }
    } else {
        media
    }

    viewModel.projectTransitionManager.addGalleryMedia(selectedMedia)
}
