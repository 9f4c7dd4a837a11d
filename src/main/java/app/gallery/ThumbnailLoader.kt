package app.gallery

import android.graphics.Bitmap
import android.widget.ImageView
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A title cell's thumbnail on a cache miss (GalleryItemBinder.bindTitle launches it in the adapter's
 * scope): the first-commit [loadImage] for the cell [binder] that asked.
 */
class ThumbnailLoader(
    private val imageView: ImageView,
    private val adapter: GalleryAdapter,
    private val key: String,
    private val binder: GalleryItemBinder,
    private val item: TitleModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = adapter.loadImage(imageView, item, key, binder)
}

/** The IO block of [loadImage]: the first-commit TitleThumbnailCoroutine renders [title] at the adapter's item size. */
internal fun GalleryAdapter.loadTitleThumbnail(title: TitleModel, imageView: ImageView, source: GalleryItemBinder): Bitmap =
    TitleThumbnailCoroutine(source, title, imageView, this, null).invokeSuspend(Unit) as Bitmap
