/*
 * Selects the id of effect, or the first tag when effect is null; an empty tag set then throws.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.title.TitleModel

internal suspend fun GalleryViewModel.updateTitle(effect: TitleModel?, tag: Set<Int?>) {
    if (effect == null) {
        projectTransitionManager.selectTitle(tag.first(), true)
    } else {
        projectTransitionManager.selectTitle(effect.id, true)
    }
}
