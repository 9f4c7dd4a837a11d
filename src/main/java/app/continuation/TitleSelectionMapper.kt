/*
 * Wraps a title as a gallery model, marked selected when its id is in selectedIds; with ids [3,
 * 7], title 7 is selected and title 4 is not.
 */
package app.continuation

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.title.TitleModel

class TitleSelectionMapper(private val selectedIds: List<Int>) : (TitleModel) -> GalleryModel.Title.Model {

    override fun invoke(title: TitleModel): GalleryModel.Title.Model {
        val updatedTitle = title.copy(isSelected = selectedIds.contains(title.id))
        return GalleryModel.Title.Model(updatedTitle)
    }
}
