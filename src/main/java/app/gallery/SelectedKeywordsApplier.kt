package app.gallery

import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword
import com.pelnodor.luma.domain.entity.storyblocks.getSelectedKeywords

/**
 * Applies only the selected entries of [keywords].
 */

class SelectedKeywordsApplier(

    private val viewModel: GalleryViewModel,

    private val keywords: List<ValsaraKeyword>

) {

  suspend fun update() {

    // Only the entries reported as selected are passed on, so an unselected keyword is never
    // applied here.
    viewModel.applyKeywords(keywords = this@SelectedKeywordsApplier.keywords.getSelectedKeywords())
  }
}
