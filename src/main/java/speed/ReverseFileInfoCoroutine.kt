package speed

import android.net.Uri
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.MediaInfo

class ReverseFileInfoCoroutine(
    private val viewModel: SpeedViewModel,
    private val media: FileType.Media,
    private val uri: Uri,
    private val name: String,
    private val info: MediaInfo.VideoAudioMediaInfo?
) {
    suspend operator fun invoke() {
        // Records the reversed file under this media and name, with info that may be null.
        viewModel.fileSystemRepo.addTempUri(media, uri.toString(), name, info)
    }
}

/**
 * Registers the reversed file [uriString] of [media] named [name]: the media gallery is refreshed for it.
 * Behaviour not shown by any caller: what is stored with [info]; nothing more is kept.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun app.repository.FileSystemRepository.addTempUri(media: FileType.Media, uriString: String, name: String, info: MediaInfo.VideoAudioMediaInfo?) =
    refreshMediaGallery(java.net.URI(uriString))
