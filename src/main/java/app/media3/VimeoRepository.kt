/*
 * Reads account info, saves an access token paired with a remote-config secret, and uploads videos
 * through the token store and its API. Tagging happens only after an upload returns a uri, because
 * the video id comes from that uri.
 */
package app.media3

import android.net.Uri
import com.pelnodor.luma.data.network.model.vimeo.VimeoAddTagsRequest
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings
import app.sync.RemoteConfigValueLoader
import app.sync.TokenRepository
import app.transfer.ExportProgressCallback
import java.io.File
import java.io.FileNotFoundException
import app.repository.ClaimStorage

class VimeoRepository(
    val dataStore: TokenRepository,
    private val remoteConfigDataStore: RemoteConfigValueLoader
) : ClaimStorage {
    suspend fun getUserInfo(): ExportImportUserInfo {
        val user = dataStore.api.getUser()
        return ExportImportUserInfo(user.name, user.uploadQuota.space.free)
    }

    suspend fun storeAccessToken(token: String) {
        dataStore.saveAccessToken(token, remoteConfigDataStore.getValue("vimeo_secret"))
    }

    @Throws(FileNotFoundException::class)
    suspend fun uploadVideo(
        title: String,
        description: String,
        privacy: VideoHostingExportSettings.VimeoExportSetting.Privacy,
        tags: List<String>,
        filePath: File,
        progressCallback: ExportProgressCallback?
    ): String? {
        val response = dataStore.uploadVideo(title, description, privacy, filePath, progressCallback)

        // With no tags or a null uri, the upload's link is returned without a second request.
        response.uri?.let {
            if (tags.isNotEmpty()) {
                // The video id is the last path segment, so a uri of /videos/123 gives 123; a uri
                // with no segments skips tagging.
                Uri.parse(it).pathSegments.lastOrNull()?.let { videoId ->
                    val addTagsRequests = tags.map { tag -> VimeoAddTagsRequest(tag) }

                    dataStore.api.addTags(videoId, addTagsRequests)
                }
            }
        }

        // The link is returned whether or not tagging ran, but an addTags failure throws before
        // this line is reached.
        return response.link
    }

    /** Whether the Vimeo account is signed in (an access token is stored). */
    fun isAuthorized(): Boolean = dataStore.hasAccessToken()
}
