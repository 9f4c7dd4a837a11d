package app.exportimport

import app.export.pipeline.ExportInteractor
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import java.util.Collections
import java.util.WeakHashMap

private val exportInteractors: MutableMap<ExportViewModel, ExportInteractor> = Collections.synchronizedMap(WeakHashMap())

/**
 * The export interactor (the app's ViewModelFactory passes one to ExportViewModel). Its type is not in
 * the build with ExportViewModel, so it is held beside the view model; whoever builds the model sets it.
 */
var ExportViewModel.exportInteractor: ExportInteractor
    get() = exportInteractors[this] ?: error("ExportViewModel.exportInteractor is not set")
    set(value) { exportInteractors[this] = value }

/** ThirdPartyFolderAdder's copy: the folder list scrolls to [selectedFolderIndex] (the state's scrollPosition). */
fun ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive.copy(
    thirdPartyFolders: List<ThirdPartyFolder> = this.thirdPartyFolders,
    isLoading: Boolean = this.isLoading,
    selectedFolderIndex: Int?,
): ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive =
    copy(thirdPartyFolders = thirdPartyFolders, isLoading = isLoading, scrollPosition = selectedFolderIndex)

/**
 * The next page of a cloud folder (ThirdPartyFolderAdder) under the names it passes: the folder
 * [destinationFolder] (its id) named [parentFolder], with its flags; [InactiveComp] is the fetch's
 * isGooglePhotosEnd.
 */
@Suppress("FunctionParameterNaming")
suspend fun ExportInteractor.fetchThirdPartyFolders(
    destinationType: ExportImportPath,
    destinationFolder: String,
    parentFolder: String,
    canAddChildren: Boolean,
    canCreateFolder: Boolean,
    InactiveComp: Boolean,
): ThirdPartyFolder = fetchThirdPartyFolders(destinationType, destinationFolder, parentFolder, canAddChildren, canCreateFolder, InactiveComp)
