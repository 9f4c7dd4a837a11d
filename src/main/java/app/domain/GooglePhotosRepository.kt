/*
 * Adapts the repository interface that the import and export code call onto three members an
 * implementer supplies: a folder page load, a folder tree load and an upload with a sent/total
 * progress callback. listFolder and getFiles both go through loadFolder, getNextFolders goes
 * through loadFolderTree, and tryToUploadExportedFile goes through uploadFile.
 */
package app.domain

import app.transfer.ExportProgressCallback
import app.transfer.UploadProgressListener
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel.FileModel
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import java.io.File

/**
 * The Google Photos repository as app.media3.GooglePhotosRepository implements it: the import and export code call
 * it as [app.repository.GooglePhotosRepository], whose listing, folder tree and upload are these members.
 */
interface GooglePhotosRepository : app.repository.GooglePhotosRepository {
    suspend fun loadFolder(folderId: String, loadMore: Boolean): List<FileModel>

    suspend fun loadFolderTree(rootFolderId: String): List<ThirdPartyFolder>

    suspend fun uploadFile(folderId: String, mimeType: String, file: File, progress: ExportProgressCallback): String?

    override suspend fun listFolder(folderId: String, loadNextPage: Boolean): List<FileModel> = loadFolder(folderId, loadNextPage)

    /**
     * isEnd is handed on unchanged as loadMore.
     */
    override suspend fun getFiles(folderId: String, isEnd: Boolean): List<FileModel> = loadFolder(folderId, isEnd)

    override suspend fun getNextFolders(folderId: String): List<ThirdPartyFolder> = loadFolderTree(folderId)

    /**
     * Progress is reported as sent divided by total, so 50 of 200 gives 0.25. A total of zero or
     * less reports 0 instead of dividing. The returned string is uploadFile's result unchanged.
     */
    override suspend fun tryToUploadExportedFile(
        folderId: String,
        mimeType: String,
        file: File,
        progressListener: UploadProgressListener,
    ): String? = uploadFile(folderId, mimeType, file) { sent, total ->
        progressListener.onProgress(if (total > 0L) sent.toFloat() / total else 0f)
    }
}
