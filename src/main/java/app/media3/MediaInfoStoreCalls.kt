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
