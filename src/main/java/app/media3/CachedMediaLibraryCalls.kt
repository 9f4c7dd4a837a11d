package app.media3

import com.pelnodor.luma.data.cache.model.CachedMediaLibrary

/*
 * CachedMediaLibrary's selection flag under the name app.media3.MediaLibraryRepositoryImpl uses.
 */

/** As [CachedMediaLibrary.isSelected]. */
val CachedMediaLibrary.selected: Boolean
    get() = isSelected

/** A copy with the selection flag [selected]. */
fun CachedMediaLibrary.copy(selected: Boolean): CachedMediaLibrary = copy(isSelected = selected)
