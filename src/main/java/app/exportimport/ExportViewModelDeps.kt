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
    get() = exportInteractors[this]
        ?: exportInteractorSource(this)?.also { exportInteractors[this] = it }
        ?: error("ExportViewModel.exportInteractor is not set")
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

private val shaderCodeCreators: MutableMap<ExportViewModel, app.shader2.ShaderCreator> = Collections.synchronizedMap(WeakHashMap())
private val shaderCodeMappers: MutableMap<ExportViewModel, app.shader.ShaderEntityConverter> = Collections.synchronizedMap(WeakHashMap())

/** The shader loader (the app's ViewModelFactory passes it to ExportViewModel first); held beside the model, set by whoever builds it. */
var ExportViewModel.shaderCodeCreator: app.shader2.ShaderCreator
    get() = shaderCodeCreators[this] ?: error("ExportViewModel.shaderCodeCreator is not set")
    set(value) { shaderCodeCreators[this] = value }

/** The shader-to-entity converter (ViewModelFactory's second ExportViewModel argument); held as [shaderCodeCreator]. */
var ExportViewModel.shaderCodeMapper: app.shader.ShaderEntityConverter
    get() = shaderCodeMappers[this] ?: error("ExportViewModel.shaderCodeMapper is not set")
    set(value) { shaderCodeMappers[this] = value }

private val customPresetsRepos: MutableMap<ExportViewModel, app.repository.CustomPresetsRepository> = Collections.synchronizedMap(WeakHashMap())

/** The custom presets (the app's ViewModelFactory passes them last: the LutCache); held as [shaderCodeCreator]. */
var ExportViewModel.customPresetsRepo: app.repository.CustomPresetsRepository
    get() = customPresetsRepos[this] ?: error("ExportViewModel.customPresetsRepo is not set")
    set(value) { customPresetsRepos[this] = value }

/** The shaders an export carries: the loaded shader codes (as ProxyRenderingProcessor reads them). */
suspend fun app.shader2.ShaderCreator.createShaderCodes(): Map<*, *> = loadShadersAsync() as Map<*, *>

/** [app.shader.ShaderEntityConverter.toEntityPairs] under the argument name the export jobs pass. */
fun app.shader.ShaderEntityConverter.toEntityPairs(shaderCodes: Map<*, *>): java.util.LinkedHashMap<*, *> = toEntityPairs(shaderCodes)

/** [ExportViewState.getIdFor] under the argument name the export jobs pass. */
fun ExportViewState.getIdFor(type: com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType): Long = getIdFor(type)

/**
 * The export request the export jobs send (`sendEvent(ExportRequest(request))`): the effect that
 * starts the export service with it.
 */
fun ExportRequest(request: app.transfer.ExportRequest): StartExportService = StartExportService(request)

/**
 * app.transfer.ExportToStorage under the argument names the export jobs pass: [exportPath] is the
 * destination id and [exportPassword] the path string of the Java constructor (its third argument).
 */
fun ExportToStorage(
    id: Long,
    exportPath: Int,
    exportPassword: String,
    exportSettings: com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings,
    exportType: Int,
    shaderCodePairs: Map<*, *>,
): app.transfer.ExportToStorage =
    app.transfer.ExportToStorage(id, exportPath, exportPassword, exportSettings, exportType, java.util.LinkedHashMap(shaderCodePairs))

/** ProjectListFragmentLambda 5's launch: [uploadSupportProject] with the typed name (the completion slot is null there). */
class SupportProjectUploadCoroutine(
    private val viewModel: ExportViewModel,
    private val projectName: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.uploadSupportProject(projectName)
}
