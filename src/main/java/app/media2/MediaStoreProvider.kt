package app.media2

import android.net.Uri

/** The MediaStore collections of audio, photo and video files. */
interface MediaStoreProvider {
    val audioUri: Uri
    val photoUri: Uri
    val videoUri: Uri
}
