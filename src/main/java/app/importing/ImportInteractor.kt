package app.importing

import android.content.ContentResolver
import app.repository.StorageRepository
import app.transfer.ImportRequest
import app.transfer.ImportSelection
import app.transfer.ImportingState
import app.transfer.UriImportRequest
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.net.URI

/**
 * The import service's work: takes the requested files into the app's storage and reports the
 * progress. Files picked in a cloud source of the import window are downloaded and imported by
 * [mediaImporter], project packages unpacked by [importProjectUseCase] (as the service's decompiled
 * file loop, app.transfer.ImportFilesJob, hands them on); their download and unpacking steps are
 * reported as [ImportingState.Downloading] and [ImportingState.Extracting]. Files from the device go
 * through the importer's importFile; the presets it stores are the result.
 */
class ImportInteractor(
    val storageRepo: StorageRepository,
    private val contentResolver: ContentResolver,
    private val mediaImporter: MediaImporter,
    private val importProjectUseCase: ImportProjectUseCase,
    /** The app's error channel: an import that fails (a package that isn't one) is shown from there. */
    private val errorChannel: app.settings.ThrowableChannelEmitter,
) {
    private val downloadProgress = MutableStateFlow(0f)

    /** The running import's presets and unpacking progress, for its copy step ([copyFiles]). */
    private var imported = ImportedPresets()
    private var onExtracted: (Long, Long, String) -> Unit = { _, _, _ -> }

    /** Whether the last import ended in an error (ImportFilesJob then reports no selection, only the error). */
    var failed = false

    /** Download progress (0..1) of a file from a cloud source; local requests don't download. */
    val downloadProgressFlow: StateFlow<Float> = downloadProgress.asStateFlow()

    suspend fun importFiles(
        request: List<ImportRequest>,
        fileTypeProvider: (ImportRequest) -> FileType,
        downloadProgressFlow: StateFlow<Float>,
        copyProgress: suspend (ImportRequest, FileType) -> URI?,
        onProgress: (ImportingState) -> Unit,
        /** A title's image downloaded from a cloud source (the service hands it on as the local copy's). */
        onTitleImage: suspend (URI) -> Unit,
    ): PresetsImportResult {
        val presets = ImportedPresets().also { imported = it }
        failed = false
        // An import that fails or is cancelled also ends the service's progress (and the dialog).
        try {
            request.forEachIndexed { index, item ->
                onProgress(ImportingState.Reading(total = request.size, completed = index, readJobs = listOf(item)))
                val onExtracting = { done: Long, size: Long, name: String ->
                    onProgress(ImportingState.Extracting(extracted = done, size = size, name = name))
                }.also { onExtracted = it }
                when {
                    item is ImportSelection -> importFromSource(item, onProgress, onExtracting)
                        ?.let { if (item.importType is ImportType.TitleMedia) onTitleImage(it) }
                    item is UriImportRequest && item.importType is ImportType.Project ->
                        importProjectUseCase.importProject(URI(item.uri.toString()), onExtracting)
                    // A file from the device (the picker, "open with"): the service's copy step.
                    else -> copyProgress(item, fileTypeProvider(item))
                }
            }
        } catch (error: kotlinx.coroutines.CancellationException) {
            throw error
        } catch (error: Throwable) {
            failed = true
            errorChannel.channel.emit(error)
        } finally {
            onProgress(ImportingState.Finished)
        }
        return PresetsImportResult(presets.motionEffects, presets.videoEffects, presets.audioEffects, presets.luts, presets.titles, presets.styles)
    }

    private fun ImportedPresets.addAll(other: ImportedPresets) {
        motionEffects.addAll(other.motionEffects)
        videoEffects.addAll(other.videoEffects)
        audioEffects.addAll(other.audioEffects)
        luts.addAll(other.luts)
        titles.addAll(other.titles)
        styles.addAll(other.styles)
    }

    /** Downloads the cloud file of [item] and imports it (its location); a project package is then unpacked. */
    private suspend fun importFromSource(
        item: ImportSelection,
        onProgress: (ImportingState) -> Unit,
        onExtracting: (Long, Long, String) -> Unit,
    ): URI? {
        val path = ExportImportPath.getById(item.fileCategory)
        val onDownloading = { done: Long, size: Long -> onProgress(ImportingState.Downloading(item.importType, done, size)) }
        val onDownloaded = { onProgress(ImportingState.Extracting(indeterminate = true)) }
        if (item.importType is ImportType.Project) {
            mediaImporter.importProject(item.projectId, item.size, path, onDownloading, onDownloaded, onExtracting)
            return null
        } else {
            return mediaImporter.importFromSource(
                item.projectId, item.size, item.name, path, "", FileType.getById(item.fileTypeId),
                item.importType is ImportType.TitleMedia, onDownloading, onExtracting, onDownloaded, { imported.addAll(it) },
            )
        }
    }

    /**
     * Copies the file of [request] in where the importer files its type (ImportFilesJob's local branch:
     * importFile): media registered among the imported media, presets and LUTs stored (the import's
     * result), a font in the fonts folder, a zip's files, a title's image in the cache; null when it is not a local uri.
     */
    suspend fun copyFiles(request: ImportRequest, fileType: FileType): URI? {
        val uri = (request as? UriImportRequest)?.uri ?: return null
        return mediaImporter.importFile(URI(uri.toString()), fileType, request.importType is ImportType.TitleMedia, onExtracted, {}) { imported.addAll(it) }
    }

    // members app.transfer.ImportFilesJob (the service's file loop) calls
    /** Downloads the cloud file [source] and imports it, as the importer does ([importFromSource]'s steps). */
    suspend fun importFileFromSource(
        source: String, format: Long?, exportFormatEnumOrdinal: String, importPath: ExportImportPath, imageFiles: String,
        fileType: FileType?, isTitleMedia: Boolean, uploadListener: (Long, Long) -> Unit, progressCallback: (Long, Long, String) -> Unit,
        statusCallback: () -> Unit, resultListener: (ImportedPresets) -> Unit,
    ): URI? = mediaImporter.importFromSource(source, format, exportFormatEnumOrdinal, importPath, imageFiles, fileType, isTitleMedia,
        uploadListener, progressCallback, statusCallback, resultListener)

    /** Downloads the cloud project package [source] and imports it. */
    suspend fun importProjectFile(source: String, size: Long?, path: ExportImportPath, onDownloadProgress: (Long, Long) -> Unit,
        onDownloaded: () -> Unit, onProgress: (Long, Long, String) -> Unit) =
        mediaImporter.importProject(source, size, path, onDownloadProgress, onDownloaded, onProgress)

    /** Copies the device file [uri] in where the importer files its [type]. */
    suspend fun importFile(uri: URI, type: FileType?, keepInCache: Boolean, onProgress: (Long, Long, String) -> Unit,
        onExtracted: () -> Unit, onPresetsImported: (ImportedPresets) -> Unit): URI? =
        mediaImporter.importFile(uri, type, keepInCache, onProgress, onExtracted, onPresetsImported)

    /** Imports the device's project package [uri]. */
    suspend fun importProjectUseCase(uri: URI, onProgress: (Long, Long, String) -> Unit) =
        importProjectUseCase.importProject(uri, onProgress)
}
