package app.sync

import app.remote.body.FileRequestBody
import app.transfer.ExportProgressCallback
import com.pelnodor.luma.data.cache.datasource.IGoogleDriveTokensDataSource
import com.pelnodor.luma.data.network.model.google.GoogleTokensResponse
import com.pelnodor.luma.data.network.model.google.googledrive.GoogleDriveFileResponse
import google.GoogleApi
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The Google Drive data store (ExportServicesProvider 2 hands it to app.media3.GoogleDriveRepositoryImpl): the Drive
 * client and the account's tokens. The decompiled class is lost; its members are the ones the repository calls, each a
 * Drive v3 files query.
 */
class GoogleDriveTokenRepository(
    val api: GoogleApi,
    val tokenStorage: IGoogleDriveTokensDataSource,
) {
    /** The token store under the name ClearGoogleDriveTokensCoroutine reads. */
    @JvmField val tokensDataSource: IGoogleDriveTokensDataSource = tokenStorage

    suspend fun listFolder(folderId: String): List<GoogleDriveFileResponse> =
        api.listFiles("'$folderId' in parents and trashed = false", FILE_FIELDS).files

    suspend fun listSharedWithMe(): List<GoogleDriveFileResponse> =
        api.listFiles("sharedWithMe = true and trashed = false", FILE_FIELDS).files

    suspend fun listStarred(): List<GoogleDriveFileResponse> =
        api.listFiles("starred = true and trashed = false", FILE_FIELDS).files

    suspend fun search(query: String): List<GoogleDriveFileResponse> =
        api.listFiles("name contains '${query.replace("\\", "\\\\").replace("'", "\\'")}' and trashed = false", FILE_FIELDS).files

    /** Signs the account out (OpenSourceForPath): the stored tokens are cleared and the one that was stored is revoked (ClearGoogleDriveTokensCoroutine). */
    @Suppress("UNCHECKED_CAST")
    suspend fun clearGoogleDriveTokens() {
        kotlinx.coroutines.coroutineScope(ClearGoogleDriveTokensCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** The stored access token (DriveLoadTokenContinuation is its resume frame). */
    suspend fun loadToken(): String? = tokenStorage.getGoogleDriveAccessToken()

    /** Stores the tokens of an answered code exchange or refresh (DriveSaveTokenContinuation); a missing refresh token is "". */
    suspend fun saveToken(tokens: GoogleTokensResponse) =
        tokenStorage.saveGoogleDriveTokens(tokens.accessToken, tokens.refreshToken.orEmpty())

    /** Signs the account out here (DriveClearTokenContinuation). */
    suspend fun clearToken() = clearGoogleDriveTokens()

    /** Uploads [file] into [folderId]; returns the file's web link, if one came back. */
    suspend fun uploadFile(folderId: String, mediaType: MediaType, file: File, callback: ExportProgressCallback): String? {
        val metadata = "{\"name\": ${com.google.gson.Gson().toJson(file.name)}, \"parents\": [${com.google.gson.Gson().toJson(folderId)}]}"
            .toRequestBody("application/json; charset=UTF-8".toMediaType())
        return api.uploadFile(
            metadata,
            MultipartBody.Part.create(FileRequestBody(file, mediaType, callback)),
            "id,webViewLink"
        ).link
    }

    // members other files call
    /**
     * Exchanges the stored refresh token for a new access token (the app's client secret from remote config), stores it
     * as auth.GoogleDriveTokenRefresher does and returns it; null when no refresh token is stored or Google refuses it.
     * DriveRefreshTokenContinuation is its resume frame.
     */
    suspend fun refreshToken(): String? {
        val refresh = tokenStorage.getGoogleDriveRefreshToken() ?: return null
        val secret = (ServiceFactory(0).get() as RemoteConfigValueLoader).getValue("google_drive_secret")
        val body = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            com.bumptech.glide.d_2.g0(api, refresh, secret).execute().body()
        } ?: return null
        if (body.refreshToken == null) tokenStorage.setGoogleDriveAccessToken(body.accessToken)
        else tokenStorage.saveGoogleDriveTokens(body.accessToken, body.refreshToken)
        return body.accessToken
    }

    /** Uploads [file] into My Drive's root (ExportServiceContinuation is its resume frame); returns the file's web link. */
    suspend fun exportFile(file: File): String? = uploadFile("root",
        (java.net.URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaType(), file) { _, _ -> }

    private companion object {
        const val FILE_FIELDS = "files(id,name,mimeType,thumbnailLink,createdTime,modifiedTime,size,fileExtension," +
            "videoMediaMetadata,imageMediaMetadata,capabilities(canAddChildren))"
    }
}
