/*
 * Imports a batch of requested files in the caller's coroutine scope, reporting through the import
 * service's state and event emitters. TitlesRepository entries are imported from their source and
 * HelpSettingsViewModel entries by URI, with the import type choosing media, title-media, preset
 * or project handling. Non-null title-media results are emitted as they arrive, while other media
 * URIs are kept for one FileSelectedEvent after the loop. Failures other than cancellation are
 * logged and emitted as an error event.
 */
package app.transfer

import app.handlers.ImportStatusCallback
import app.interactor.ProgressListenerAdapter
import app.listeners.DefaultImportListener
import app.log.PresentationModule
import extensions.toURI
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.service.ImportService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.net.URI

internal class ImportFilesJob(
    private val paths: List<DistortionRingModFreq1Listener>,
    private val importService: ImportService
) {
    /**
     * The passed scope is checked before each file and shared with the callbacks and listeners.
     */
    suspend fun run(scope: CoroutineScope) {
        // Last imported media location, reported once every file has been processed
        var uri: URI? = null
        // Set from the first entry only; it stays null for an empty list or an unresolved first
        // entry, which suppresses the final event.
        var fileType: FileType? = null
        try {
            // Both callbacks are created once and shared by every file in the batch.
            val progressCallback = ImportProgressCallback(1, scope, importService)
            val statusCallback = ImportStatusCallback(4, scope, importService)
            paths.firstOrNull()?.let { firstForm -> fileType = importService.resolveFileType(firstForm) }

            // Cancellation is checked before each file, so a cancelled scope stops the batch
            // before the next one starts.
            paths.forEach { form ->
                scope.ensureActive()
                importService.stateEmitter.update(ImportStateDownloading(isMultiple = true, uri = form.a()))
                when (form) {
                    is TitlesRepository -> {
                        val imageFileType = FileType.getById(form.x)
                        when (val type = form.a()) {
                            is ImportType.Media, is ImportType.TitleMedia, is ImportType.Presets -> {
                                val importedUri = importService.importInteractor.importFileFromSource(
                                    source = form.q,
                                    format = form.z,
                                    exportFormatEnumOrdinal = form.y,
                                    importPath = ExportImportPath.getById(form.A),
                                    imageFiles = form.w ?: "",
                                    fileType = imageFileType,
                                    isTitleMedia = type is ImportType.TitleMedia,
                                    uploadListener = ListenerHolder(scope, importService, form, 3),
                                    progressCallback,
                                    statusCallback,
                                    DistortionWetDryMixListener(importService, 0)
                                )
                                // A non-null title-media result is announced on its own and leaves
                                // uri untouched; any other outcome, null included, overwrites uri,
                                // so it ends as the last such result.
                                if (type is ImportType.TitleMedia && importedUri != null) {
                                    importService.eventEmitter.emitItem(LongRangeNameHandler(importedUri))
                                } else {
                                    uri = importedUri
                                }
                            }
                            else -> importService.importInteractor.importProjectFile(form.q, form.z, ExportImportPath.getById(form.A), ListenerHolder(scope, importService, form, 3), DefaultImportListener, ProgressListenerAdapter(progressCallback, 1))
                        }
                    }
                    is HelpSettingsViewModel -> {
                        // Entries with no resolvable file type are skipped; for media, title and
                        // preset requests, types unusable for media import are skipped too.
                        val newFileType = importService.resolveFileType(form) ?: return@forEach
                        when (val type = form.a()) {
                            is ImportType.Media, is ImportType.TitleMedia, is ImportType.Presets ->
                                if (newFileType.canUsedForMediaImport) {
                                    val importedUri = importService.importInteractor.importFile(form.q.toURI(), newFileType, type is ImportType.TitleMedia, progressCallback, statusCallback, DistortionWetDryMixListener(importService,
                                        1
                                    ))
                                    if (type is ImportType.TitleMedia && importedUri != null) {
                                        importService.eventEmitter.emitItem(LongRangeNameHandler(importedUri))
                                    } else {
                                        uri = importedUri
                                    }
                                }
                            is ImportType.Project -> importService.importInteractor.importProjectUseCase(form.q.toURI(), progressCallback)
                            else -> Unit
                        }
                    }
                    else -> Unit // a typed request that is no cloud file: nothing to import (K2 wants the branch)
                }
            }
            // uri may still be null here if no media import assigned it.
            if (fileType != null) importService.eventEmitter.emitItem(FileSelectedEvent(fileType!!, uri))
        } catch (th: Throwable) {
            // Rethrown so that cancellation ends the coroutine instead of being reported as an
            // import error.
            if (th is CancellationException) throw th
            PresentationModule.logError("Import Error", th)
            importService.eventEmitter.emitItem(DelayDryWetListener(th))
        }
    }
}
