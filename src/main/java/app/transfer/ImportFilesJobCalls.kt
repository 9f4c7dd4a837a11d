package app.transfer

import app.importing.ImportedPresets
import app.importing.PresetsImportResult
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.service.ImportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// The names ImportFilesJob (the import service's file loop) gives the build's import requests, events and steps.

/** A queued file of the import. */
typealias DistortionRingModFreq1Listener = ImportRequest

/** A file picked in a cloud source. */
typealias TitlesRepository = ImportSelection

/** A file from the device (a uri). */
typealias HelpSettingsViewModel = UriImportRequest

/** A title's image, sent as its own event. */
typealias LongRangeNameHandler = ImageSelectedEvent

/** An import that failed: the import window hands the error to its error emitter. */
typealias DelayDryWetListener = TitleEvent.FileEvent

/** The duration in ms of the device media file of the request (its metadata); 0 for a cloud file or when none is read (ImportRangeCoroutine). */
fun ImportRequest.originalDuration(): Long {
    val uri = (this as? UriImportRequest)?.uri ?: return 0
    val retriever = android.media.MediaMetadataRetriever()
    return try {
        retriever.setDataSource(app.di2.AppContainer.appComponent().context, uri)
        retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
    } catch (e: RuntimeException) {
        0
    } finally {
        retriever.release()
    }
}

/** The request's import type. */
fun ImportRequest.a(): ImportType = importType

/** A cloud file's id, size, name, source (ExportImportPath id) and type (FileType id), as the importer takes them. */
val ImportSelection.q: String get() = projectId
val ImportSelection.z: Long? get() = size
val ImportSelection.y: String get() = name
val ImportSelection.A: Int get() = fileCategory
val ImportSelection.x: Int get() = fileTypeId

/** The folder the file was picked in: the request does not keep it (the importer files it at the path's root). */
val ImportSelection.w: String? get() = null

/** The device file's uri. */
val UriImportRequest.q: String get() = uri.toString()

/** Types the media importer files (media, presets, a zip's files, fonts). */
val FileType.canUsedForMediaImport: Boolean
    get() = this is FileType.Media || this is FileType.Preset || this == FileType.Zip || this == FileType.Font

/** Unpacking progress of the import: [done] of [size], [name] the current file. */
class ImportProgressCallback(
    @Suppress("unused") private val kind: Int,
    private val scope: CoroutineScope,
    private val service: ImportService,
) : (Long, Long, String) -> Unit {
    override fun invoke(done: Long, size: Long, name: String) {
        scope.ensureActive()
        service.stateEmitter.update(ImportingState.Extracting(extracted = done, size = size, name = name))
    }
}

/** The presets an import stored: handed to the service's result dispatch (the panes that list them). */
class DistortionWetDryMixListener(
    private val service: ImportService,
    @Suppress("unused") private val kind: Int,
) : (ImportedPresets) -> Unit {
    override fun invoke(presets: ImportedPresets) = ImportService.dispatchImportResult(service,
        PresetsImportResult(presets.motionEffects, presets.videoEffects, presets.audioEffects, presets.luts, presets.titles, presets.styles))
}
