package app.mapping2

import com.google.gson.Gson
import com.pelnodor.luma.data.network.model.dropbox.DropboxFileResponse
import com.pelnodor.luma.data.network.model.dropbox.DropboxThumbnailRequest
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.ThumbnailRequest
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFile

/**
 * Maps a Dropbox entry into the export/import file model (app.media3.DropboxCloudService; ExportServicesProvider 1
 * hands it in). Dropbox names files by path, so the path is the id; a file's thumbnail is Dropbox's get_thumbnail_v2
 * call, its arguments (DropboxThumbnailRequest) in the Dropbox-API-Arg header, with the account's bearer token.
 */
class DropboxFileMapper {
    fun map(file: DropboxFileResponse, accessToken: String?): ThirdPartyFile {
        val isFolder = file.type == "folder"
        val type = FileType.retrieveType(isFolder, file.name.substringAfterLast('.'), null)
        return ExportImportModel.FileModel(
            id = file.path,
            name = file.name,
            type = type,
            size = file.size,
            thumbnailRequest = if (isFolder) null else ThumbnailRequest(
                api.ApiModule.baseUrl("https://content.dropboxapi.com/") + "2/files/get_thumbnail_v2",
                accessToken,
                mapOf("Dropbox-API-Arg" to Gson().toJson(DropboxThumbnailRequest(DropboxThumbnailRequest.Resource(file.path))))
            ),
            source = ExportImportPath.Dropbox,
            canAddChildren = isFolder,
            canCreateFolder = isFolder,
        )
    }
}
