package app.media3

import android.net.Uri
import app.storage.FileRepository
import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import java.net.URI

// Names LutCache uses for members that exist in another shape.

/** syncLuts hands each listed LUT file's URI: the name and format come from the file name (as DocumentStorage.loadFolder does). */
suspend fun LutCache.saveLut(uri: URI) {
    val fileName = uri.path?.substringAfterLast('/') ?: return
    val type = LutType.fromExtension(fileName.substringAfterLast('.', "")) ?: return
    saveLut(LutData(uri, fileName.substringBeforeLast('.', fileName), type))
}

/** The active storage may be unset: nothing is written then. */
fun FileRepository?.writeText(uri: Uri, content: String) {
    this?.writeText(uri, content)
}

/** A custom LUT as the filter the flow publishes. */
fun LutFilterType.Custom.toFilter(): VideoFilter.LutFilter = VideoFilter.LutFilter(type = this)
