/*
 * Runs LoadMainMediaSourceCoroutine with this view model and the chosen sort field type on the IO
 * dispatcher, suspending until it returns.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryViewModel.applyViewSortJob(sortType: ViewSortFieldType) {
    withContext(Dispatchers.IO) { LoadMainMediaSourceCoroutine(this@applyViewSortJob, sortType) }
}
