package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo

/*
 * The cloud folder steps as CloudDriveExportJob calls them on the view model: each is the first-commit class of that
 * step (CloudProviderRequest creates the folder at the provider, CreateThirdPartyFolder lists the parent again,
 * CreateExportFolder lists the created folder).
 */

/** Creates [folderName] under [parentId] at the provider of [path]. */
suspend fun ExportViewModel.createOrGetThirdPartyExportFolder(
    path: ExportImportPath,
    parentId: String,
    folderName: String,
): ExportCreatedFolderInfo = CloudProviderRequest(this, path, parentId, folderName)()

/** The entry of [folder] (under [parentId]) read again, now that it holds the new folder. */
suspend fun ExportViewModel.createOrGetThirdPartyExportFolder(
    path: ExportImportPath,
    parentId: String,
    folder: ThirdPartyFolder,
): ThirdPartyFolder = CreateThirdPartyFolder(this, path, parentId, folder)()

/** The entry of the created folder; [isShared] is whether folders can be created in it. */
suspend fun ExportViewModel.createExportFolderInThirdPartyCloud(
    path: ExportImportPath,
    folderInfo: ExportCreatedFolderInfo,
    isShared: Boolean,
): ThirdPartyFolder = CreateExportFolder(this, path, folderInfo, isShared)()

/** The root listing of a cloud source as the import window's source step (loadSourceOpenContinuation) names it: [app.importing.MediaImporter.openRoot]. */
suspend fun app.importing.MediaImporter.loadRootSources(path: ExportImportPath) = openRoot(path)

/** The import window's sort of an opened source (loadSourceOpenContinuation's name of [ImportViewModel.sortFiles]). */
fun ImportViewModel.sortSourceOpen(open: com.pelnodor.luma.domain.entity.exportimport.importing.ImportState.SourceOpen) = sortFiles(open)
