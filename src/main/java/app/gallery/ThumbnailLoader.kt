package app.gallery

import android.graphics.Bitmap
import android.widget.ImageView
import app.export.files.TitleBitmapRenderer
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A title cell's thumbnail on a cache miss (GalleryItemBinder.bindTitle launches it in the adapter's
 * scope): the title is rendered off the main thread at the presets' thumbnail size (300 x 200, as
 * LoadPresetTitles renders titles, on the thumbnails background), kept in the adapter's cache under
 * [key] and shown in [imageView]. [binder] is the cell that asked.
 */
class ThumbnailLoader(
    private val imageView: ImageView,
    private val adapter: GalleryAdapter,
    private val key: String,
    @Suppress("unused") private val binder: GalleryItemBinder,
    private val item: TitleModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap: Bitmap = withContext(Dispatchers.IO) {
            TitleBitmapRenderer.render(item, imageView.context, 300, 200, true, 0)
        }
        adapter.thumbnailCache.put(key, bitmap)
        imageView.setImageBitmap(bitmap)
    }
}
