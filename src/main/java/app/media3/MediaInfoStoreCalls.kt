package app.media3

import app.media2.MediaInfoStore
import com.pelnodor.luma.domain.entity.MediaInfo

/*
 * The names app.media3's repositories (LumaProjectRepo, ProjectExchanger) call app.media2.MediaInfoStore by.
 */

/** As [MediaInfoStore.getVideoAudioInfo] without an exact duration. */
fun MediaInfoStore.getVideoAudioInfo(uriString: String): MediaInfo.VideoAudioMediaInfo? =
    getVideoAudioInfo(uriString, false)

/** As [MediaInfoStore.getVideoAudioInfo]. */
fun MediaInfoStore.getVideoMediaInfo(uriString: String, onlyExactDuration: Boolean = false): MediaInfo.VideoAudioMediaInfo? =
    getVideoAudioInfo(uriString, onlyExactDuration)

/** As [MediaInfoStore.getAudioInfo]. */
fun MediaInfoStore.getAudioMediaInfo(uriString: String): MediaInfo.AudioMediaInfo? = getAudioInfo(uriString)

/** As [app.media2.MediaInfoReader.parseUri] (the app's media info store; ScanFolderCoroutine reads a photo through it). */
fun MediaInfoStore.parseUri(uriString: String): android.net.Uri = (this as app.media2.MediaInfoReader).parseUri(uriString)

/** As [app.media2.MediaInfoReader.buildImageInfo]. */
fun MediaInfoStore.buildImageInfo(uri: android.net.Uri, storageMode: app.repository.StorageMode): MediaInfo.ImageMediaInfo? =
    (this as app.media2.MediaInfoReader).buildImageInfo(uri, storageMode)
