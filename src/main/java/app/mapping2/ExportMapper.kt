package app.mapping2

import com.pelnodor.luma.data.network.model.box.BoxFileResponse
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.ThumbnailRequest
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFile

/**
 * Maps a Box item into the export/import file model (app.media3.BoxRepositoryImpl; ExportServicesProvider 0 hands it in).
 * The type comes from the item type and the name's extension, as app.mapping2.OneDriveFileMapper does it; a file's
 * thumbnail is Box's thumbnail endpoint, fetched with the account's bearer token.
 */
class ExportMapper {
    fun toThirdPartyFile(file: BoxFileResponse, accessToken: String?): ThirdPartyFile {
        val isFolder = file.type == "folder"
        val type = FileType.retrieveType(isFolder, file.name.substringAfterLast('.'), null)
        return ExportImportModel.FileModel(
            id = file.id,
            name = file.name,
            type = type,
            size = file.size,
            thumbnailRequest = if (isFolder) null else ThumbnailRequest(
                api.ApiModule.baseUrl("https://api.box.com/") + "2.0/files/${file.id}/thumbnail.jpg?min_height=160&min_width=160",
                accessToken
            ),
            source = ExportImportPath.Box,
            canAddChildren = isFolder,
            canCreateFolder = isFolder,
            createdDate = file.createdDate,
            modifiedDate = file.modifiedDate,
        )
    }
}
