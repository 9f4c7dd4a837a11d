/*
 * Backs the Google Photos export and import screens. It lists four fixed top folders and pages
 * through library items, albums, shared albums, favourites and album contents. It also searches by
 * content category, uploads files and creates albums, all through dataStore.api. Listing and
 * search results build up in cache under each folder id, together with that folder's next page
 * token. A call with loadMore false wipes the whole cache and starts again, while loadMore true
 * adds the next page. Sign-in starts from getOAuth2Params, then exchangeAuthCode stores the tokens
 * that later requests read.
 */
package app.media3

import android.content.ContentResolver
import app.mapping2.ThirdPartyFolderResolver
import app.mapping2.GooglePhotosMapperKt.albumsToFileModels
import app.mapping2.GooglePhotosMapperKt.mediaItemsToFileModels
import app.presentation.StringResolver
import app.sorting.ComparatorProvider
import app.sync.GooglePhotosUploader
import app.sync.RemoteConfigValueLoader
import app.transfer.ExportProgressCallback
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao
import com.pelnodor.luma.data.cache.datasource.GooglePhotosCache
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosAlbumDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosCreateAlbumRequestDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosCreateMediaItemRequestDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosMediaItemsResponseDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosSearchRequestDto
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.OAuth2Params
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel.FileModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import java.io.File
import java.util.LinkedList

class GooglePhotosRepository(
    private val contentResolver: ContentResolver,
    internal val dataStore: GooglePhotosUploader,
    private val cache: GooglePhotosCache,
    private val remoteConfigDataStore: RemoteConfigValueLoader,
    private val savedExportStateDao: SavedExportStateDao,
    private val mapper: ThirdPartyFolderResolver,
    resourceManager: StringResolver,
) : app.domain.GooglePhotosRepository {
    /**
     * The order of this list sets the order of the root folders in getFolderModels, and membership
     * in it marks an id as a fixed folder rather than an album.
     */
    private val folderIds = listOf(FOLDER_ID_PHOTOS, FOLDER_ID_ALBUMS, FOLDER_ID_SHARED, FOLDER_ID_STARED)

    /**
     * A new OAuth2Params is built on every read. The scope asks for append-only and read-only
     * library access plus the profile, and access_type offline asks for a refresh token.
     */
    @get:JvmName("buildOAuth2Params")
    private val oAuth2Params: OAuth2Params
        get() =
            OAuth2Params(
                "https://accounts.google.com/o/oauth2/auth/oauthchooseaccount","com.example.videoeditor:/redirect",
                    mapOf(
                        "scope" to "https://www.googleapis.com/auth/photoslibrary.appendonly https://www.googleapis.com/auth/photoslibrary.readonly https://www.googleapis.com/auth/userinfo.profile",
                        "client_id" to "YOUR_CLIENT_ID.apps.googleusercontent.com",
                        "response_type" to "code",
                        "redirect_uri" to "com.example.videoeditor:/redirect",
                        "access_type" to "offline",
                        "include_granted_scopes" to "true")
            )

    /**
     * Trades the authorization code for tokens using a client secret read from remote config, and
     * the cast throws if that value is not a String. When the response carries no refresh token,
     * an empty string is stored in its place, so the access token is still saved.
     */
    override suspend fun exchangeAuthCode(code: String) {
        val secret = remoteConfigDataStore.getValue("google_drive_secret") as String
        val response = dataStore.api.getTokens(code, secret = secret)

        dataStore.tokensDataSource.saveGooglePhotoTokens(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken ?: ""
        )
    }

    /**
     * Returns everything loaded so far for folderId, with the newest page placed before earlier
     * pages. With loadMore false the cache is cleared first, so the token is null and the first
     * page is fetched. Example: two calls returning 100 items each give 200 models, with the
     * second page's 100 first.
     */
    override suspend fun loadFolder(folderId: String, loadMore: Boolean): List<FileModel> {
        if (!loadMore) cache.clear()

        val previous = cache.getModelsFromFolder(folderId)
        val token = cache.getNextPageToken(folderId)

        // The four fixed ids map to their own endpoints, and any other id is taken as an album id
        // whose items are fetched through search with albumId. Album lists use a page size of 50
        // and item lists 100, and a null list in a response counts as empty.
        val (next, files) = when (folderId) {
            FOLDER_ID_PHOTOS -> {
                val response = dataStore.api.getMediaItems(pageToken = token, pageSize = 100)
                response.nextPageToken to mediaItemsToFileModels(
                    dataStore.tokensDataSource.getGooglePhotoAccessToken(),
                    response.mediaItems.orEmpty(),
                )
            }
            FOLDER_ID_ALBUMS -> {
                val response = dataStore.api.getAlbums(pageToken = token, pageSize = 50)
                response.nextPageToken to albumsToFileModels(response.albums.orEmpty())
            }
            FOLDER_ID_SHARED -> {
                val response = dataStore.api.getSharedAlbums(pageToken = token, pageSize = 50)
                response.nextPageToken to albumsToFileModels(response.sharedAlbums.orEmpty())
            }
            FOLDER_ID_STARED -> {
                val response = dataStore.api.searchMediaItems(
                    GooglePhotosSearchRequestDto(
                        pageToken = token,
                        pageSize = 100,
                        filters = GooglePhotosSearchRequestDto.FilterDto(
                            featureFilter = GooglePhotosSearchRequestDto.FeatureFilterDto(listOf("FAVORITES"))
                        )
                    )
                )

                response.nextPageToken to mediaItemsToFileModels(
                    dataStore.tokensDataSource.getGooglePhotoAccessToken(),
                    response.mediaItems.orEmpty(),
                )
            }
            else -> {
                val response = dataStore.api.searchMediaItems(
                    GooglePhotosSearchRequestDto(
                        pageToken = token,
                        pageSize = 100,
                        albumId = folderId,
                    ),
                )
                response.nextPageToken to mediaItemsToFileModels(
                    dataStore.tokensDataSource.getGooglePhotoAccessToken(),
                    response.mediaItems.orEmpty(),
                )
            }
        }

        val result = files + (previous ?: emptyList())
        // A null next token is stored as well, which makes hasNextPage false for this folder.
        cache.setNextPageToken(folderId, next)
        cache.setModelsForFolder(folderId, result)
        return result
    }

    /**
     * Builds the breadcrumb chain from root down to rootFolderId. A fixed folder gives one level.
     * An album id gives the album and then the albums folder, after which the loop stops because
     * albums is in folderIds. Each level reloads its first page, which clears the cache, and is
     * sorted with the shared comparator.
     */
    override suspend fun loadFolderTree(rootFolderId: String): List<ThirdPartyFolder> {
        val list = LinkedList<ThirdPartyFolder>()
        try {
            var currentId: String? = rootFolderId
            while (currentId != null && currentId != BASE_ROOT_FOLDER_ID) {
                val files = loadFolder(currentId, false)
                    .sortedWith(ComparatorProvider.FILE_MODEL_COMPARATOR)

                // Title and writable flag are fetched only for albums, and fixed folders pass null
                // for both.
                val album =
                    if (currentId !in folderIds) dataStore.api.getAlbum(currentId)
                    else null

                list.add(
                    mapper.createThirdPartyFolder(
                        currentId,
                        album?.title,
                        album?.isWriteable,
                        files,
                    ),
                )
                currentId = if (currentId in folderIds) null else FOLDER_ID_ALBUMS
            }
        } catch (e: Throwable) {
            // Any failure drops the partial chain, so the caller still gets the root level alone.
            list.clear()
        }

        // The root level is added last and holds the fixed folder models as its files.
        list.add(
            mapper.createThirdPartyFolder(
                BASE_ROOT_FOLDER_ID,
                null,
                null,
                getFolderModels(),
            ),
        )

        val result = list.toList()
        // Reversing puts root first, so for an album the order becomes root, albums, album. Root
        // alone is returned as it is.
        return if (result.size > 1) result.toMutableList().apply { reverse() } else result.toList()
    }

    /**
     * One folder model per id, in folderIds order. A name the mapper cannot resolve becomes an
     * empty string, and the two trailing flags are true only for photos and only for albums.
     */
    fun getFolderModels() =
        folderIds.map { id ->
            FileModel(
                id,
                mapper.resolveFolderName(id) ?: "",
                FileType.Folder,
                null,
                null,
                ExportImportPath.GooglePhotos,
                id == FOLDER_ID_PHOTOS,
                id == FOLDER_ID_ALBUMS,
            )
        }

    /**
     * Uses the separate search cache key, with the same clearing and prepending rules as
     * loadFolder.
     */
    override suspend fun search(query: String, loadMore: Boolean): List<FileModel> {
        if (!loadMore) cache.clear()
        val previous = cache.getModelsFromFolder(FOLDER_ID_SEARCH)
        var token = cache.getNextPageToken(FOLDER_ID_SEARCH)

        // Queries under three characters send no request: the cached results are returned and the
        // token is set to null, so no further page is offered. With loadMore false the cache was
        // just cleared, so the result is empty.
        if (query.length < 3) {
            val result = emptyList<FileModel>() + (previous ?: emptyList())
            cache.setNextPageToken(FOLDER_ID_SEARCH, null)
            cache.setModelsForFolder(FOLDER_ID_SEARCH, result)
            return result
        }

        // Every known category name that contains the query, ignoring case, is sent as a content
        // filter. With no match, an empty response stands in without a request, and its null token
        // ends paging.
        val categories = dataStore.searchCategories.filter { it.contains(query, ignoreCase = true) }
        val response = if (categories.isEmpty()) {
            GooglePhotosMediaItemsResponseDto()
        } else {
            dataStore.api.searchMediaItems(
                GooglePhotosSearchRequestDto(
                    pageToken = token,
                    pageSize = 100,
                    filters = GooglePhotosSearchRequestDto.FilterDto(
                        contentFilter = GooglePhotosSearchRequestDto.ContentFilterDto(categories),
                    ),
                ),
            )
        }

        token = response.nextPageToken
        val files = mediaItemsToFileModels(
            dataStore.tokensDataSource.getGooglePhotoAccessToken(),
            response.mediaItems.orEmpty(),
        ) + (previous ?: emptyList())

        cache.setNextPageToken(FOLDER_ID_SEARCH, token)
        cache.setModelsForFolder(FOLDER_ID_SEARCH, files)
        return files
    }

    override suspend fun uploadFile(
        folderId: String,
        mimeType: String,
        file: File,
        progress: ExportProgressCallback,
    ): String? {
        val fileSize = file.length()
        val mimeTypeValue = mimeType.toMediaType()
        // Fixed folders are not albums, so items sent there are created without an album, while
        // any other folder id is used as the album id.
        val albumId = folderId.takeIf { it !in folderIds }

        var token: String? = null

        // Files under 52,428,800 bytes (50 MiB) go up in one request, and larger ones use the
        // resumable session.
        if (fileSize < CHUNK_SIZE_LIMIT) {
            token = dataStore.uploadRawFile(mimeTypeValue, file, progress)
        } else {
            // Large files go through a resumable session, uploaded in chunks of four granularity units
            val response = dataStore.startResumableUpload(mimeTypeValue, file)
            val uploadUrl = response?.get("X-Goog-Upload-URL") ?: return null
            // Without a readable granularity header, 262,144 bytes is used, giving 1,048,576-byte
            // chunks. A 62,914,560-byte file then needs 60 chunks.
            val granularity = response.get("X-Goog-Upload-Chunk-Granularity")?.toIntOrNull() ?: 0x00040000 // 0x00040000 = 262_144
            val size = (granularity * 4).toLong()
            var offset = 0L
            val chunksCount = Math.ceil(fileSize.toDouble() / size).toInt()

            progress(0, fileSize)

            file.inputStream().buffered().use { stream ->
                val buffer = ByteArray(size.toInt())

                for (step in 0 until chunksCount) {
                    // The blocking read runs on the IO dispatcher. A read may return fewer bytes
                    // than the buffer holds, and such a short chunk is sent as a trimmed copy,
                    // with offset advancing only by what was read.
                    val readSize = withContext(Dispatchers.IO) {
                        stream.read(buffer)
                    }
                    if (readSize == -1) break

                    // Each chunk is sent at the running offset, and only the last planned step is
                    // flagged final. The token kept is the one returned for the last chunk sent.
                    token = dataStore.upload(
                        uploadUrl,
                        buffer.takeIf { readSize == size.toInt() } ?: buffer.copyOf(readSize),
                        readSize.toLong(),
                        offset,
                        step == chunksCount - 1,
                    )

                    offset += readSize
                    progress(offset, fileSize)
                }
            }
        }

        // With no token from either path, null is returned and no media item is created.
        if (token.isNullOrEmpty()) return null

        // Registers the upload token as one media item, placed in the album when albumId is set.
        // It returns the product URL of the first result, or null when there is none.
        return dataStore.api.createMediaItems(
            GooglePhotosCreateMediaItemRequestDto(
                albumId = albumId,
                newMediaItems = listOf(
                    GooglePhotosCreateMediaItemRequestDto.NewMediaItemDto(
                        simpleMediaItem = GooglePhotosCreateMediaItemRequestDto.SimpleMediaItemDto(
                            fileName = file.name,
                            uploadToken = token,
                        ),
                    ),
                ),
            ),
        ).newMediaItemResults.getOrNull(0)?.mediaItem?.productUrl
    }

    /**
     * A missing id or title in the response becomes an empty string in the returned info.
     */
    override suspend fun createAlbum(albumName: String) =
        dataStore.api.createAlbum(
            GooglePhotosCreateAlbumRequestDto(
                album = GooglePhotosAlbumDto(title = albumName),
            ),
        )
            .let { ExportCreatedFolderInfo(it.id ?: "", it.title ?: "") }

    override fun getOAuth2Params() = oAuth2Params

    override suspend fun getUserInfo() = ExportImportUserInfo(dataStore.fetchUserName())

    override suspend fun clearGooglePhotosFolder() {
        // Removes the saved export state stored under the Google Photos path id before clearing
        // the stored tokens.
        savedExportStateDao.delete(ExportImportPath.GooglePhotos.id)
        dataStore.clearTokens()
    }

    /** [contentResolver] under the name GooglePhotosCacheWriter reads it. */
    internal val resolver: ContentResolver get() = contentResolver

    /**
     * Root is never fetched from the service: loadFolderTree stops at it and gives it the fixed
     * folders as children.
     */
    override val rootId: String get() = BASE_ROOT_FOLDER_ID

    /** Signed in while an access token is stored. */
    override fun isAuthorized(): Boolean = dataStore.tokensDataSource.getGooglePhotoAccessToken() != null

    override fun rootFolders(): List<FileModel> = getFolderModels()

    /** The service gave a next page token with the last page read of [folderId]. */
    override fun hasNextPage(folderId: String): Boolean = cache.getNextPageToken(folderId) != null

    override suspend fun downloadFile(uri: java.net.URI, fileId: String, size: Long?, onProgress: (Long, Long) -> Unit) {
        // The copy runs on the IO dispatcher, and the writer receives this repository itself along
        // with the target and progress callback.
        withContext(Dispatchers.IO) { GooglePhotosCacheWriter(this@GooglePhotosRepository, uri, fileId, size, onProgress).write() }
    }

    /**
     * Search and root are not in folderIds, so they never appear as listed folders; search serves
     * only as a cache key.
     */
    private companion object {
        const val FOLDER_ID_PHOTOS = "my_photos"
        const val FOLDER_ID_ALBUMS = "albums"
        const val FOLDER_ID_SHARED = "sharedWithMe"
        const val FOLDER_ID_STARED = "starred"
        const val FOLDER_ID_SEARCH = "search"
        const val BASE_ROOT_FOLDER_ID = "root"
        const val CHUNK_SIZE_LIMIT = 52_428_800L
    }
}
