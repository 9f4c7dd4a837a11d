package app.gallery

import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword
import com.pelnodor.luma.domain.entity.storyblocks.getSelectedKeywords

/**
 * Applies only the selected entries of [keywords].
 */

class SelectedKeywordsApplier(

    private val viewModel: GalleryViewModel,

    private val keywords: List<ValsaraKeyword>

) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

  suspend fun update() {

    // Only the entries reported as selected are passed on, so an unselected keyword is never
    // applied here.
    viewModel.applyKeywords(keywords = this@SelectedKeywordsApplier.keywords.getSelectedKeywords())
  }

  /** GalleryCallback 5's launch: the keywords with the tapped one toggled (the completion slot is null there). */
  constructor(viewModel: GalleryViewModel, keywords: List<ValsaraKeyword>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    this(viewModel, keywords)

  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()
}
