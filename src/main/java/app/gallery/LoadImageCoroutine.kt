/*
 * Shows a placeholder at once, reads the title's thumbnail on the IO dispatcher, then sets it on
 * the ImageView and caches it under key.
 */
package app.gallery

import android.widget.ImageView
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryAdapter.loadImage(
    imageView: ImageView,
    title: TitleModel,
    key: String,
    thumbnailSource: GalleryItemBinder
) {
    imageView.setImageResource(R.drawable.ic_place_holder)
    val retrievedImage =
        withContext(Dispatchers.IO) {
            loadTitleThumbnail(title, imageView, thumbnailSource)
        }
    // Runs after withContext returns, so on the caller's dispatcher rather than IO.
    imageView.setImageBitmap(retrievedImage)
    thumbnailCache.put(
        key,
        retrievedImage
    )
}
