package app.exportimport

import app.export.pipeline.ExportInteractor
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder

/*
 * The cloud folder steps of the export window (CreateThirdPartyFolder, CreateExportFolder,
 * AddCloudFolderContinuation) list a folder through ExportInteractor.fetchThirdPartyFolders under the
 * argument names each passes: the folder id and name, then the two flags the result carries as
 * canAddChildren / canCreateFolder.
 */

suspend fun ExportInteractor.exportWithDefaults(
    exportImportPath: ExportImportPath,
    parentId: String,
    folderName: String,
    isCanCreateSubfolders: Boolean,
    isShared: Boolean,
): ThirdPartyFolder = fetchThirdPartyFolders(exportImportPath, parentId, folderName, isCanCreateSubfolders, isShared)

// The folder id is typed String? only so that this overload's Kotlin signature differs from the one above.
@JvmName("exportWithDefaultsFor")
suspend fun ExportInteractor.exportWithDefaults(
    path: ExportImportPath,
    dstFolderId: String?,
    folderName: String,
    share: Boolean,
    createFolder: Boolean,
): ThirdPartyFolder = fetchThirdPartyFolders(path, requireNotNull(dstFolderId), folderName, share, createFolder)

/** The project export's settings window (LoadExportWindowStateCoroutine's name of prepareProjectSettingsWindow). */
suspend fun ExportInteractor.buildProjectExportWindow(
    importSource: ExportImportPath,
    project: com.pelnodor.luma.domain.entity.Project,
) = prepareProjectSettingsWindow(importSource, project)

/** The media export's settings window (ExportMediaCoroutine's name of prepareMediaSettingsWindow; the items are the supported encoders). */
suspend fun ExportInteractor.buildExportSettingsWindow(
    path: ExportImportPath,
    project: com.pelnodor.luma.domain.entity.Project,
    exportType: com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType.ExportAsMedia,
    items: List<MediaExportListItem>,
) = prepareMediaSettingsWindow(path, project, exportType, items)

/** The encoders a media export offers (the list ExportMediaCoroutine hands to the settings window). */
typealias MediaExportListItem = com.pelnodor.luma.domain.entity.VideoEncoder

/** The export jobs' name of the shader load (as app.obvidor's): [createShaderCodes]. */
suspend fun app.shader2.ShaderCreator.createShaderCode() = createShaderCodes()
