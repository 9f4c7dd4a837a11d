package app.media2

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore

/** The files name the same provider MediaStoreProviderImpl where they read its queries. */
typealias MediaStoreProviderImpl = AndroidMediaStoreUris

/** The MediaStore collections on the external volume, read through [contentResolver]. */
class AndroidMediaStoreUris(val contentResolver: ContentResolver) : MediaStoreProvider {

    val audioProjection: Array<String> = arrayOf(MediaStore.MediaColumns._ID)
    val videoProjection: Array<String> = arrayOf(MediaStore.MediaColumns._ID)

    override val audioUri: Uri
        get() = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    override val photoUri: Uri
        get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    override val videoUri: Uri
        get() = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    fun audioUri(): Uri = audioUri
    fun photoUri(): Uri = photoUri
    fun videoUri(): Uri = videoUri
    fun imagesUri(): Uri = photoUri
    fun videosUri(): Uri = videoUri

    fun imageContentUri(): Uri = photoUri
    fun audioContentUri(): Uri = audioUri
    fun videoContentUri(): Uri = videoUri

    /** The ids of the rows of [uri] in [sortOrder]; the first column of [projection] is the id. */
    fun queryMediaStoreIds(uri: Uri, sortOrder: String, projection: Array<String>): List<Long> {
        val ids = ArrayList<Long>()
        contentResolver.query(uri, projection, null, null, sortOrder)?.use { cursor ->
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0))
            }
        }
        return ids
    }
}
