/*
 * Starts an export into a folder that was just created on a provider. The created folder's id is
 * passed as the parent, along with its name, subfolder creation set to true and the caller's
 * shared flag.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo

class CreateExportFolder(
    private val presenter: ExportViewModel,
    private val path: ExportImportPath,
    private val folderInfo: ExportCreatedFolderInfo,
    private val isShared: Boolean
) {
    suspend operator fun invoke() =
        presenter.exportInteractor.exportWithDefaults(
            exportImportPath = path,
            parentId = folderInfo.id,
            folderName = folderInfo.name,
            isCanCreateSubfolders = true,
            isShared = isShared
        )
}
