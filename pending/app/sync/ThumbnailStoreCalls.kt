package app.sync

import android.graphics.Bitmap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Kotlin forms of ThumbnailStore's suspending calls (the project list saves and deletes project
 * thumbnails through them).
 */

/** Writes [bitmap] as the thumbnail of [thumbnailId] (app.sync.SaveThumbnailJob, on the IO dispatcher). */
suspend fun ThumbnailStore.saveThumbnail(thumbnailId: Long, bitmap: Bitmap) {
    suspendCoroutineUninterceptedOrReturn<Any?> { saveThumbnail(thumbnailId, bitmap, it) }
}

/** Deletes the thumbnail of [thumbnailId] (ThumbnailStore.deleteThumbnail). */
suspend fun ThumbnailStore.deleteThumbnail(thumbnailId: Long) {
    suspendCoroutineUninterceptedOrReturn<Any?> { deleteThumbnail(thumbnailId, it) }
}
