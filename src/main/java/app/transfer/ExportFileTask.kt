/*
 * Delivers a finished export file to a storage target or a video host, as the request says. run
 * branches on the request type: storage requests go to exportToStorage, which picks by destination
 * between a document tree folder copy, gallery or media saves, a project package upload and a
 * generic upload. Hosting requests upload through the Vimeo or YouTube repository. Results go out
 * as FileUploaded events, and unhandled request or settings types throw
 * NoWhenBranchMatchedException.
 */
package app.transfer

import androidx.documentfile.provider.DocumentFile
import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings
import com.pelnodor.luma.service.ExportService
import extensions.toAndroidUri
import extensions.uniqueFileName
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import app.media3.YoutubeAccountRepository

class ExportFileTask(
    private val exportType: ExportType,
    private val params: ExportRequest,
    private val exportService: ExportService,
    private val outputFile: File,
    private val scope: CoroutineScope,
) {
    suspend fun run(): Any? {
        l3.N(scope)
        if (params is ExportToStorage) {
            val str = exportToStorage(params, outputFile)
            // The event is emitted even when exportToStorage returns null, which it does for the
            // Files, RenderedMoviesFolder, Media and AWS destinations.
            exportService.eventEmitter.emit(FileUploaded(str, params.destination, exportService.toFileType(exportType)))
            return str
        }
        if (params !is ExportToVideoHosting) {
            throw NoWhenBranchMatchedException()
        }
        val exportInteractor = exportService.exportInteractor
        val settings = params.hostingSettings
        val listenerHolder = ListenerHolder(scope, exportService, params, 2)
        val url: String?
        if (settings is VideoHostingExportSettings.VimeoExportSetting) {
            url = exportInteractor.vimeoRepo.uploadVideo(
                outputFile.nameWithoutExtension,
                settings.description,
                settings.privacy,
                settings.tags.split(" "),
                outputFile,
                listenerHolder,
            )
        } else {
            if (settings !is VideoHostingExportSettings.YoutubeExportSettings) {
                throw NoWhenBranchMatchedException()
            }
            url = (exportInteractor.youtubeRepo as YoutubeAccountRepository).dataStore.uploadVideo(
                outputFile.nameWithoutExtension,
                settings.description,
                settings.privacy,
                settings.category,
                settings.tags.split(" "),
                outputFile,
                listenerHolder,
            )
        }
        // With no URL, no event is emitted and run returns null; a successful upload returns Unit,
        // not the URL.
        if (url == null) {
            return null
        }
        // The file type is fixed to video here, while the storage branch derives it from
        // exportType.
        exportService.eventEmitter.emit(FileUploaded(url, params.destination, FileType.Media.Video))
        return Unit
    }

    private suspend fun exportToStorage(storage: ExportToStorage, file: File): String? {
        val destination = storage.destination
        if (destination == ExportImportPath.Files) {
            val type = exportService.toFileType(exportType)
            val exportInteractor = exportService.exportInteractor
            val uri = URI.create(storage.path)
            val androidUri = uri.toAndroidUri()
            val context = exportService
            // storage.path must parse as a tree URI; if fromTreeUri gives null, the !! throws
            // NullPointerException.
            val folder = DocumentFile.fromTreeUri(context, androidUri)!!
            // Written under a temporary name first, then renamed to a free name in the folder.
            val created = folder.createFile(type.mimeType, "time=" + System.currentTimeMillis() + file.name)
            // If the folder does not create the file, nothing is copied, but the local file is
            // still deleted below.
            if (created != null) {
                // Both streams and the copy use 512 KiB (524288 byte) buffers.
                BufferedOutputStream(context.contentResolver.openOutputStream(created.uri), 524288).use { output ->
                    BufferedInputStream(FileInputStream(file), 524288).use { input ->
                        input.copyTo(output, 524288)
                    }
                    created.renameTo(uniqueFileName(folder, file.name))
                }
            }
            // Failures from delete are swallowed, and null is returned whether or not the copy
            // happened.
            runCatching { file.delete() }
            return null
        }
        if (destination == ExportImportPath.RenderedMoviesFolder) {
            exportService.exportInteractor.tryToExportMediaToGallery(file, exportType)
            return null
        }
        if (destination == ExportImportPath.Media) {
            exportService.exportInteractor.tryToSaveExportedMedia(file, exportType)
            return null
        }
        if (destination == ExportImportPath.AWS) {
            val filename = storage.settings.filename
            exportService.exportInteractor.tryToUploadProjectPackage(file, filename, ListenerHolder(scope, exportService, storage, 0))
            return null
        }
        // Any other destination goes through a generic upload, whose result is what run emits and
        // returns.
        return exportService.exportInteractor.tryToUploadExportedFile(
            storage.destination,
            outputFile,
            storage.path,
            exportType,
            ListenerHolder(scope, exportService, storage, 1),
        )
    }
}
