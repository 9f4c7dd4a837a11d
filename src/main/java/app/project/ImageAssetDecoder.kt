/*
 * Builds a project thumbnail from an image asset: the bitmap comes from the disk cache when
 * present, otherwise from ImageDecoder. It is then scaled to cover the requested size with its
 * aspect ratio kept, and handed to saveProjectBitmap on the main dispatcher. A failed decode is
 * only printed, and then nothing is saved.
 */
package app.project

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import androidx.core.graphics.scale
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProjectViewModel.decodeImageAsset(
    asset: MediaAsset,
    width: Int,
    height: Int,
    project: Project,
) {
    // The asset must be an image asset; any other kind makes this cast throw.
    val uri = mediaInfoStore.toPlayableUri((asset as MediaAsset.Image).src)
    val cache = diskBitmapCache
    var bitmap: Bitmap? = if (cache != null && cache.containsKey(uri)) {
        cache.get(uri)
    } else {
        null
    }
    if (bitmap == null) {
        try {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            // The software allocator gives an ordinary pixel-backed bitmap instead of a hardware
            // one.
            bitmap = ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    if (bitmap != null) {
        val imageRatio = bitmap.width / bitmap.height.toFloat()
        val computedWidth: Int
        val computedHeight: Int
        // Scaling makes both sides reach at least the target. For a 100x100 target and a 200x100
        // bitmap, 1 < 2, so height is 100 and width is 200. A 100x200 bitmap takes the else branch
        // and stays 100x200.
        if (
            width.toFloat() / height.toFloat() < bitmap.width.toFloat() / bitmap.height.toFloat()
        ) {
            computedHeight = height
            computedWidth = (computedHeight * imageRatio).roundToInt()
        } else {
            computedWidth = width
            computedHeight = (computedWidth / imageRatio).roundToInt()
        }

        val resizedBitmap = bitmap.scale(computedWidth, computedHeight, filter = true)
        // The source bitmap is recycled after scaling when a new bitmap was made, including one taken from the cache.
        if (resizedBitmap !== bitmap) bitmap.recycle()
        bitmap = resizedBitmap
        withContext(Dispatchers.Main) {
            saveProjectBitmap(project, bitmap)
        }
    }
}
