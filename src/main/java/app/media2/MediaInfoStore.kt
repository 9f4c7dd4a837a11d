package app.media2

import com.pelnodor.luma.domain.entity.MediaInfo
import java.net.URI

/** Reads media information of the files that URIs name (implemented by [MediaInfoReader]). */
interface MediaInfoStore {

    fun getVideoAudioInfo(uriString: String, onlyExactDuration: Boolean): MediaInfo.VideoAudioMediaInfo?

    fun getFileDurationMs(uriStr: String): Long?

    fun getAudioInfo(uriString: String): MediaInfo.AudioMediaInfo?

    fun getFrameRate(uriString: String): Float

    fun isSupportedUri(uriString: String): Boolean

    fun isStorageUri(uriString: String): Boolean

    fun resolveUri(uri: URI): URI?

    fun toPlayableUri(uri: URI): URI?
}
