/*
 * Adapts the Box API data store to the app's export and import repository, covering OAuth setup,
 * token exchange, folder creation, listing, search, download, upload and logout. Most reads go
 * through dataStore.api or the data store's listing calls, and ExportMapper turns each result item
 * into a ThirdPartyFile along with the stored Box access token. getFolderPath walks from a folder
 * up to the root and returns the chain root-first. Tokens are saved by fetchTokens, and
 * isAuthorized checks for them. logout removes the saved Box export state before clearing the
 * tokens.
 */
package app.media3

import android.content.ContentResolver
import app.mapping2.ExportMapper
import app.presentation.StringResolver
import app.sync.BoxFileRepository
import app.sync.RemoteConfigValueLoader
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao
import com.pelnodor.luma.data.network.model.box.BoxCreateFileRequest
import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFile
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import java.util.LinkedList
import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import java.io.File
import java.net.URI
import okhttp3.MediaType.Companion.toMediaType

class BoxRepositoryImpl(
    val contentResolver: ContentResolver,
    val dataStore: BoxFileRepository,
    private val mapper: ExportMapper,
    private val remoteConfigDataStore: RemoteConfigValueLoader,
    private val resourceManager: StringResolver,
    private val savedExportStateDao: SavedExportStateDao,
) : app.repository.BoxRepository {
    /**
     * Box's root folder id; getFolderPath stops climbing here and names this level from a string
     * resource instead of asking the API.
     */
    override val rootFolderId = "0"

    override suspend fun createFolder(parentId: String, name: String): ExportCreatedFolderInfo {
        // The field list "id,name" limits the response to the two fields copied into the returned
        // ExportCreatedFolderInfo.
        val folder = dataStore.api.createFile(
            BoxCreateFileRequest.create(
                name,
                parentId,
            ),
            "id,name"
        )

        return ExportCreatedFolderInfo(folder.id, folder.name)
    }

    override fun buildAuthParams(): OAuth2Params = OAuth2Params(
        requestUrl = "https://account.box.com/api/oauth2/authorize/",
        redirectUrl = "exampleapp://redirect.example",
        requestParams = mapOf(
            "client_id" to BOX_CLIENT_ID,
            "response_type" to "code",
            "redirect_uri" to "exampleapp://redirect.example",
        )
    )

    /**
     * Makes the same user request as getUserName, but keeps both the name and the space amount.
     */
    override suspend fun getUserInfo(): ExportImportUserInfo =
        dataStore.api.getUser("name,space_amount").let {
            ExportImportUserInfo(username = it.name, availableSpace = it.spaceAmount)
        }

    override suspend fun getUserName(): String = dataStore.api.getUser("name,space_amount").name

    /**
     * The access token is read again inside the lambda, once for every listed item.
     */
    override suspend fun getFileList(parentId: String): List<ThirdPartyFile> =
        dataStore.listFolderItems(parentId).map { mapper.toThirdPartyFile(it, dataStore.tokensDataSource.getBoxAccessToken()) }

    /**
     * Returns one entry per level from the root down to folderId, each carrying that folder's
     * listing. For example, folder "42" with parent "7", whose parent is "0", yields [root, 7, 42]
     * after three listings. A null id returns an empty list.
     */
    override suspend fun getFolderPath(folderId: String?): List<ThirdPartyFolder> {
        val path = LinkedList<ThirdPartyFolder>()
        val pathStartFolderId = folderId ?: return path.toList()

        var currentId = pathStartFolderId
        var items = getFileList(currentId)

        // Walk up the parent chain, prepending each level until the root folder is reached
        while (true) {
            // Inserting at position 0 puts each parent ahead of its child, so the walk runs upward
            // while the result reads root-first.
            val index = 0
            val currentName: String
            val parentId: String?

            if (currentId != rootFolderId) {
                // Any folder other than the root needs an API call to get its name and the id of
                // its parent.
                val folder = dataStore.api.getFileInfo(currentId, "name,parent")
                currentName = folder.name
                parentId = folder.parent.id
            } else {
                currentName = resourceManager.getString(R.string.export_import_path__box)
                parentId = null
            }

            path.add(
                index, ThirdPartyFolder(
                    folderId = currentId,
                    folderName = currentName,
                    canAddChildren = true,
                    canCreateFolder = true,
                    files = items,
                )
            )

            // The loop ends only when parentId is null, which the root branch always produces.
            if(parentId == null) break
            currentId = parentId
            items = getFileList(currentId)
        }

        return path.toList()
    }

    /**
     * Uses the same mapping as getFileList, but over dataStore.listFileItems.
     */
    override suspend fun getFolderList(parentId: String): List<ThirdPartyFile> =
        dataStore.listFileItems(parentId).map { mapper.toThirdPartyFile(it, dataStore.tokensDataSource.getBoxAccessToken()) }

    override suspend fun logout() {
        // Removes the saved Box export state first; clearing the tokens then needs the client
        // secret read from remote config.
        savedExportStateDao.delete(ExportImportPath.Box.id)

        val clientSecret = remoteConfigDataStore.getValue(REMOTE_CONFIG_BOX_SECRET_KEY)
        dataStore.clearTokens(clientSecret)
    }

    /**
     * Exchanges the authorization code for tokens and stores them; a missing refresh token is
     * saved as an empty string.
     */
    override suspend fun fetchTokens(authCode: String) = with(dataStore) {
        val clientSecret = remoteConfigDataStore.getValue(REMOTE_CONFIG_BOX_SECRET_KEY)
        api.getTokens(
            authCode = authCode,
            clientSecret = clientSecret,
            grantType = "authorization_code",
            clientId = BOX_CLIENT_ID,
        ).run { tokensDataSource.saveBoxTokens(accessToken, refreshToken ?: "") }
    }

    // The members below stand where the decompiled class lost them (ExportInteractor and the import window call them);
    // they hand on to the members above and to the Box data store, as app.media3.OneDriveRepository's do.

    /** The export folder list starts at the Box root. */
    override val rootId: String get() = rootFolderId

    /**
     * True whenever an access token is stored; the token's validity is not checked here.
     */
    override fun isAuthorized(): Boolean = dataStore.tokensDataSource.getBoxAccessToken() != null

    override suspend fun getFiles(folderId: String): List<ExportImportModel.FileModel> = getFileList(folderId)

    /** The import window's listing of a folder: its folders and files. */
    override suspend fun listFolder(folderId: String): List<ExportImportModel.FileModel> = getFileList(folderId)

    /**
     * Searches across the account with a field list, then maps entries exactly as the folder
     * listings do.
     */
    override suspend fun search(query: String): List<ExportImportModel.FileModel> =
        dataStore.api.search(query, "id,type,size,name,created_at,modified_at").entries
            .map { mapper.toThirdPartyFile(it, dataStore.tokensDataSource.getBoxAccessToken()) }

    /**
     * Returns the whole root-to-folder path from getFolderPath.
     */
    override suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder> = getFolderPath(folderId)

    override suspend fun downloadFile(uri: URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {
        // UriCacheWriter receives this repository together with the target URI, file id, optional
        // size and progress callback.
        UriCacheWriter(this, uri, fileId, size, onProgress).write()
    }

    /**
     * Progress is reported as a fraction, e.g. 512 of 2048 bytes sent gives 0.25; a total of zero
     * or less reports 0. The data store's upload result is returned unchanged.
     */
    override suspend fun tryToUploadExportedFile(
        folderId: String,
        mimeType: String,
        file: File,
        progressListener: UploadProgressListener
    ): String? = dataStore.uploadFile(folderId, mimeType.toMediaType(), file) { sent, total ->
        progressListener.onProgress(if (total > 0L) sent.toFloat() / total else 0f)
    }

    companion object {
        private const val REMOTE_CONFIG_BOX_SECRET_KEY = "box_secret"
        private const val BOX_CLIENT_ID = "YOUR_BOX_CLIENT_ID"
    }
}
