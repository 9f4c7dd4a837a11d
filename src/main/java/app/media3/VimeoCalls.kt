package app.media3

import app.remote.api.VimeoApi
import app.sync.TokenRepository
import com.pelnodor.luma.data.network.model.vimeo.VimeoAddTagsRequest
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings
import java.io.File

/* Names VimeoRepository uses for the Vimeo API and token repository calls. */

/** The signed-in user (GET /me). */
suspend fun VimeoApi.getUser() = getCurrentUser()

/** Tags for the uploaded video (PUT /videos/{id}/tags). */
suspend fun VimeoApi.addTags(videoId: String, tags: List<VimeoAddTagsRequest>) = addVideoTags(videoId, tags)

/** An upload without a progress callback reports to nobody. */
suspend fun TokenRepository.uploadVideo(
    name: String,
    description: String,
    privacy: VideoHostingExportSettings.VimeoExportSetting.Privacy,
    fileToUpload: File,
    progressCallback: ((Long, Long) -> Unit)?,
) = uploadVideo(name, description, privacy, fileToUpload, progressCallback ?: { _, _ -> })
