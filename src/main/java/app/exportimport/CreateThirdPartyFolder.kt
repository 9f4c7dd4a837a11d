/*
 * Starts an export into an existing folder picked on a provider, taking the folder name and both
 * flags from the ThirdPartyFolder; parentId comes from the caller, not from the folder.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder

class CreateThirdPartyFolder(
    private val presenter: ExportViewModel,
    private val path: ExportImportPath,
    private val parentId: String,
    private val folder: ThirdPartyFolder
) {
    suspend operator fun invoke() =
        presenter.exportInteractor.exportWithDefaults(
            exportImportPath = path,
            parentId = parentId,
            folderName = folder.folderName,
            isCanCreateSubfolders = folder.canAddChildren,
            isShared = folder.canCreateFolder
        )
}
