package app.gallery

import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sort updates run on the IO dispatcher, off the caller's thread.
 */
private suspend fun GalleryViewModel.applyViewTypeDirection(viewTypeDirection: ViewTypeDirectionType) =
    withContext(Dispatchers.IO) { updateViewSort(viewTypeDirection) }
