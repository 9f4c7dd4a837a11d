/*
 * Resolves where imported files go, copies or downloads them there, and registers each by kind:
 * media through the file-system repository, presets through the preset, title, style and LUT
 * repositories, and fonts by the copy alone. Local imports copy from a URI, while cloud imports
 * download through downloadFromSource, which picks one of five provider repositories from the
 * ExportImportPath. Archives are copied to a temp file, unzipped, filtered by
 * collectImportableFiles and copied into a new folder. Each entry is then imported, and any
 * presets are merged into one ImportedPresets that is passed to the callback. openRoot, openFolder
 * and search build ImportState.SourceOpen browsing states, and the trailing functions only
 * delegate.
 */
package app.importing

import kotlin.NoWhenBranchMatchedException
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.exception.InvalidLumaProjectFormatException
import app.media3.FileCopier
import java.io.File
import java.net.URI
import app.repository.BoxRepository
import repository.ConvertPresetsRepository
import app.repository.CustomPresetsRepository
import app.repository.DropboxRepository
import app.repository.FileSystemRepository
import app.repository.GoogleDriveRepository
import app.repository.GooglePhotosRepository
import repository.LumaStorageRepository
import app.repository.OneDriveRepository
import repository.PresetsRepository
import app.repository.ResourceRepository
import app.repository.StylesRepository
import app.repository.TitlesRepository

/**
 * Imports media, fonts, presets, archives and projects from local URIs and cloud sources,
 * and builds the source browsing states for the cloud providers.
 */
class MediaImporter(
    internal val boxRepo: BoxRepository,
    private val fileSystemRepo: FileSystemRepository,
    private val storageRepo: LumaStorageRepository,
    private val resourceRepo: ResourceRepository,
    internal val dropboxRepo: DropboxRepository,
    internal val googleDriveRepo: GoogleDriveRepository,
    internal val googlePhotosRepo: GooglePhotosRepository,
    internal val oneDriveRepo: OneDriveRepository,
    private val zipRepo: FileCopier,
    private val importProjectUserCase: ImportProjectUseCase,
    private val convertPresetsRepo: ConvertPresetsRepository,
    private val titlesRepo: TitlesRepository,
    private val stylesRepo: StylesRepository,
    private val customPresetsRepo: CustomPresetsRepository,
    private val presetsRepo: PresetsRepository,
) {

    /**
     * The five getters return the provider repositories already held in the internal constructor
     * properties, for callers that need one provider directly.
     */
    fun getGoogleDriveRepo(): GoogleDriveRepository = googleDriveRepo

    fun getGooglePhotosRepo(): GooglePhotosRepository = googlePhotosRepo

    fun getOneDriveRepo(): OneDriveRepository = oneDriveRepo

    fun getBoxRepo(): BoxRepository = boxRepo

    fun getDropboxRepo(): DropboxRepository = dropboxRepo

    /**
     * The final query slot is always null here, and storageState() is read on every call, so each
     * state carries the storage status at the time it was built. search builds the photos state
     * itself so that it can fill the query.
     */
    fun createSourceOpen(
        context: String?,
        title: String,
        entries: List<ExportImportModel.FileModel>,
        path: ExportImportPath,
        isSearch: Boolean = false,
        hasNextPage: Boolean = false,
    ) = ImportState.SourceOpen(
        context,
        title,
        entries,
        fileSystemRepo.storageState(),
        path,
        isSearch,
        hasNextPage,
        null,
    )

    /** Recursively collects the importable files of an extracted archive. */
    fun collectImportableFiles(directory: File): List<Pair<File, FileType?>> {
        // listFiles returns null when the path is not a readable directory, so that case and an
        // empty folder both give an empty list.
        val files = directory.listFiles() ?: return emptyList()
        val result = ArrayList<Pair<File, FileType?>>()
        for (file in files) {
            val found: List<Pair<File, FileType?>> = if (!file.isDirectory) {
                // Only regular files are typed, by extension. A Zip type, a null type or any type
                // outside the listed media, font and preset kinds is dropped, so archives nested
                // inside an archive are not extracted.
                val type = FileType.retrieveType(extension = file.extension)
                val importable = when (type) {
                    is FileType.Media,
                    is FileType.Font,
                    is FileType.Preset.MotionEffectPreset,
                    is FileType.Preset.VideoEffectPreset,
                    is FileType.Preset.AudioEffectPreset,
                    is FileType.Preset.Lut,
                    is FileType.Preset.TitlePreset,
                    is FileType.Preset.TitleStylePreset -> true
                    else -> false
                }
                // Example: a folder holding one importable file, one file of another type and a
                // subfolder named "__x" yields a list with only the first file's pair.
                if (importable) listOf(file to type) else emptyList()
            } else if (!file.name.startsWith("__", false)) {
                // Folders whose names start with "__" are skipped.
                collectImportableFiles(file)
            } else {
                emptyList()
            }
            // Entries are appended in the order listFiles returned them, and that order is not
            // sorted.
            result.addAll(found)
        }
        return result
    }

    /** Downloads a cloud file into [uri]. */
    suspend fun downloadFromSource(
        path: ExportImportPath,
        uri: URI,
        fileId: String,
        size: Long?,
        onDownloadProgress: (Long, Long) -> Unit,
    ) {
        // Every provider takes the same arguments, and the caller chooses the destination URI. Any
        // path other than the five providers, such as the local Files path used by importFile,
        // throws NoWhenBranchMatchedException.
        when (path) {
            ExportImportPath.GoogleDrive -> googleDriveRepo.downloadFile(uri, fileId, size, onDownloadProgress)
            ExportImportPath.GooglePhotos -> googlePhotosRepo.downloadFile(uri, fileId, size, onDownloadProgress)
            ExportImportPath.OneDrive -> oneDriveRepo.downloadFile(uri, fileId, size, onDownloadProgress)
            ExportImportPath.Box -> boxRepo.downloadFile(uri, fileId, size, onDownloadProgress)
            ExportImportPath.Dropbox -> dropboxRepo.downloadFile(uri, fileId, size, onDownloadProgress)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun openFolder(
        folderId: String,
        title: String,
        path: ExportImportPath,
        loadNextPage: Boolean,
    ): ImportState.SourceOpen =
        when (path) {
            // folderId doubles as the state's context. Only the photos branch uses loadNextPage
            // and reports hasNextPage; the other providers list the folder in one call and leave
            // hasNextPage false.
            ExportImportPath.GoogleDrive ->
                createSourceOpen(folderId, title, googleDriveRepo.listFolder(folderId), path)
            ExportImportPath.GooglePhotos -> {
                // hasNextPage is asked after listFolder returns, keyed by the same folderId.
                val items = googlePhotosRepo.listFolder(folderId, loadNextPage)
                createSourceOpen(folderId, title, items, path, hasNextPage = googlePhotosRepo.hasNextPage(folderId))
            }
            ExportImportPath.OneDrive ->
                createSourceOpen(folderId, title, oneDriveRepo.listFolder(folderId), path)
            ExportImportPath.Box ->
                createSourceOpen(folderId, title, boxRepo.listFolder(folderId), path)
            ExportImportPath.Dropbox ->
                createSourceOpen(folderId, title, dropboxRepo.listFolder(folderId), path)
            else -> throw NoWhenBranchMatchedException()
        }

    /** Resolves the destination URI for a preset file. */
    suspend fun readPreset(preset: FileType.Preset, path: String): URI? = when (preset) {
        // Each preset kind maps to its own destination in the file-system repository, and any
        // other Preset subtype throws. A null URI makes both import functions return null without
        // copying.
        FileType.Preset.TitlePreset -> fileSystemRepo.titlePresetUri(path)
        FileType.Preset.TitleStylePreset -> fileSystemRepo.titleStylePresetUri(path)
        FileType.Preset.MotionEffectPreset -> fileSystemRepo.motionEffectPresetUri(path)
        FileType.Preset.VideoEffectPreset -> fileSystemRepo.videoEffectPresetUri(path)
        FileType.Preset.AudioEffectPreset -> fileSystemRepo.audioEffectPresetUri(path)
        FileType.Preset.Lut -> fileSystemRepo.lutUri(path)
        else -> throw NoWhenBranchMatchedException()
    }

    suspend fun openRoot(path: ExportImportPath): ImportState.SourceOpen =
        when (path) {
            ExportImportPath.GoogleDrive -> {
                // The root context differs per provider: null for Drive, the fixed key "root" for
                // the photos listing, the repository's root folder id for OneDrive and Box, and
                // its root folder path for Dropbox.
                val title = resourceRepo.getString(R.string.export_import_path__google_drive)
                createSourceOpen(null, title, googleDriveRepo.rootFolders(), path)
            }
            ExportImportPath.GooglePhotos -> {
                val title = resourceRepo.getString(R.string.export_import_path__google_photos)
                createSourceOpen("root", title, googlePhotosRepo.rootFolders(), path)
            }
            ExportImportPath.OneDrive -> {
                val rootId = oneDriveRepo.rootFolderId
                val title = resourceRepo.getString(R.string.export_import_path__one_drive)
                // rootId and the listed folder both come from the same rootFolderId property,
                // which is read twice.
                createSourceOpen(rootId, title, oneDriveRepo.listFolder(oneDriveRepo.rootFolderId), path)
            }
            ExportImportPath.Box -> {
                val rootId = boxRepo.rootFolderId
                val title = resourceRepo.getString(R.string.export_import_path__box)
                createSourceOpen(rootId, title, boxRepo.listFolder(boxRepo.rootFolderId), path)
            }
            ExportImportPath.Dropbox -> {
                val rootPath = dropboxRepo.rootFolderPath
                val title = resourceRepo.getString(R.string.export_import_path__dropbox)
                createSourceOpen(rootPath, title, dropboxRepo.listFolder(dropboxRepo.rootFolderPath), path)
            }
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Imports a local file. Archives are extracted and their content imported;
     * imported presets are reported through [onPresetsImported].
     */
    suspend fun importFile(
        uri: URI,
        type: FileType?,
        keepInCache: Boolean,
        onProgress: (Long, Long, String) -> Unit,
        onExtracted: () -> Unit,
        onPresetsImported: (ImportedPresets) -> Unit,
    ): URI? {
        // The name taken from the source URI serves as the destination file name and, for
        // archives, as the name of the new folder.
        val fileName = fileSystemRepo.getFileName(uri)
        val path = ExportImportPath.Files
        val isMedia = type is FileType.Media
        val isPreset = type is FileType.Preset
        val isZip = type is FileType.Zip
        val isFont = type is FileType.Font
        // The first true condition wins, so keepInCache overrides the type: a preset imported with
        // keepInCache is only copied into the cache and is never registered. Local media goes to
        // the root of the Files path, shown by the empty folder string.
        val target: URI? = when {
            keepInCache -> fileSystemRepo.cacheFileUri(fileName)
            isMedia -> fileSystemRepo.mediaFileUri("", type as FileType.Media, fileName, path)
            isPreset -> readPreset(type as FileType.Preset, fileName)
            isZip -> fileSystemRepo.tempFileUri()
            isFont -> storageRepo.fontUri(type, fileName)
            else -> null
        }
        // A null type, an unlisted type or a null destination from a resolver returns null before
        // anything is copied.
        if (target == null) return null

        // A failed copy propagates, and nothing below runs.
        runCatching { fileSystemRepo.copyFile(uri, target, null) }.getOrThrow()

        // Cached files and fonts need no registration, because the copy alone completes them.
        if (keepInCache || isFont) return target
        if (isPreset) {
            // A single preset is reported at once, with at most one list filled by importPreset.
            onPresetsImported(importPreset(type as FileType.Preset, fileName, target))
            return target
        }
        if (isMedia) {
            // Only this single-file path passes fileName to importMedia; entries from an archive
            // below omit it.
            fileSystemRepo.importMedia(
                type as FileType.Media, target, UserMediaLocation.Imported, path, fileName = fileName,
            )
            return target
        }

        // Reaching here means the type was Zip, and target is the temp file that holds the copied
        // archive.
        val archive = File(target)
        // Example: "clips.zip" gives folderName "clips" and folderPath "/clips". onProgress is
        // also handed to unzip, so extraction and copying report through the same callback.
        val folderName = File(fileName).nameWithoutExtension
        val extracted = zipRepo.unzip(archive, onProgress)
        onExtracted()
        val entries = collectImportableFiles(extracted)
        val folderPath = "/$folderName"
        // The folder is created before copyExtractedFiles places the entries under folderPath.
        fileSystemRepo.createFolder(path, folderPath)
        var imported: List<Triple<URI, String, FileType>> = emptyList()
        // If copyExtractedFiles throws, imported stays empty. The finally block then still
        // completes the folder, deletes the archive and the extracted tree, and reports an empty
        // ImportedPresets before the exception propagates.
        try {
            imported = fileSystemRepo.copyExtractedFiles(entries, folderPath, path) { done, total, name ->
                onProgress(done, total, name)
            }
        } finally {
            var processed = 0L
            val total = imported.size.toLong()
            // Per-file progress is only reported for larger archives.
            val showProgress = total > 4L
            // Example: five copied entries report progress 1/5 through 5/5, each with the entry's
            // name. With four or fewer, no per-file progress is sent and onExtracted is called a
            // second time here instead.
            if (!showProgress) onExtracted()
            val result = ImportedPresets()
            // Entries are handled in the order returned by the copy. Media is registered and
            // presets are merged list by list into one result, while other types, such as fonts,
            // get no step here.
            for ((fileUri, name, fileType) in imported) {
                if (fileType is FileType.Media) {
                    fileSystemRepo.importMedia(fileType, fileUri, UserMediaLocation.Imported, path)
                } else if (fileType is FileType.Preset) {
                    val presets = importPreset(fileType, name, fileUri)
                    result.motionEffects.addAll(presets.motionEffects)
                    result.videoEffects.addAll(presets.videoEffects)
                    result.audioEffects.addAll(presets.audioEffects)
                    result.luts.addAll(presets.luts)
                    result.titles.addAll(presets.titles)
                    result.styles.addAll(presets.styles)
                }
                if (showProgress) {
                    processed += 1L
                    onProgress(processed, total, name)
                }
            }
            // completeFolderImport runs only after every copied entry has been processed.
            fileSystemRepo.completeFolderImport(path, folderPath)
            // runCatching swallows cleanup failures, so a leftover temp file or folder never stops
            // the preset report below.
            runCatching {
                archive.delete()
                extracted.deleteRecursively()
            }
            // The merged presets are reported once for the whole archive, even when every list is
            // empty.
            onPresetsImported(result)
        }
        // Archives return null, since no single file URI stands for the import.
        return null
    }

    /**
     * Downloads a file from a cloud source and imports it. Archives are extracted and their
     * content imported; imported presets are reported through [onPresetsImported].
     */
    suspend fun importFromSource(
        fileId: String,
        size: Long?,
        fileName: String,
        path: ExportImportPath,
        folder: String,
        type: FileType?,
        keepInCache: Boolean,
        onDownloadProgress: (Long, Long) -> Unit,
        onProgress: (Long, Long, String) -> Unit,
        onExtracted: () -> Unit,
        onPresetsImported: (ImportedPresets) -> Unit,
    ): URI? {
        // The flow matches importFile, but a download replaces the copy, and the caller's folder
        // is used for media and for the archive folder.
        val isMedia = type is FileType.Media
        val isPreset = type is FileType.Preset
        val isZip = type is FileType.Zip
        val isFont = type is FileType.Font
        val target: URI? = when {
            keepInCache -> fileSystemRepo.cacheFileUri(fileName)
            // Media is placed under the given folder of the source path instead of the root.
            isMedia -> fileSystemRepo.mediaFileUri(folder, type as FileType.Media, fileName, path)
            isPreset -> readPreset(type as FileType.Preset, fileName)
            isZip -> fileSystemRepo.tempFileUri()
            isFont -> storageRepo.fontUri(type, fileName)
            else -> null
        }
        if (target == null) return null

        // As with the local copy, a download failure propagates, and nothing below runs.
        downloadFromSource(path, target, fileId, size, onDownloadProgress)

        if (keepInCache || isFont) return target
        if (isPreset) {
            onPresetsImported(importPreset(type as FileType.Preset, fileName, target))
            return target
        }
        if (isMedia) {
            fileSystemRepo.importMedia(
                type as FileType.Media, target, UserMediaLocation.Imported, path, fileName = fileName,
            )
            return target
        }

        val archive = File(target)
        val folderName = File(fileName).nameWithoutExtension
        val extracted = zipRepo.unzip(archive, onProgress)
        onExtracted()
        val entries = collectImportableFiles(extracted)
        // Example: folder "/trips" with "clips.zip" gives "/trips/clips"; an empty folder gives
        // "/clips", the same as a local import.
        val folderPath = "$folder/$folderName"
        fileSystemRepo.createFolder(path, folderPath)
        var imported: List<Triple<URI, String, FileType>> = emptyList()
        try {
            imported = fileSystemRepo.copyExtractedFiles(entries, folderPath, path) { done, total, name ->
                onProgress(done, total, name)
            }
        } finally {
            var processed = 0L
            val total = imported.size.toLong()
            // Per-file progress is only reported for larger archives.
            val showProgress = total > 4L
            if (!showProgress) onExtracted()
            val result = ImportedPresets()
            for ((fileUri, name, fileType) in imported) {
                if (fileType is FileType.Media) {
                    fileSystemRepo.importMedia(fileType, fileUri, UserMediaLocation.Imported, path)
                } else if (fileType is FileType.Preset) {
                    val presets = importPreset(fileType, name, fileUri)
                    result.motionEffects.addAll(presets.motionEffects)
                    result.videoEffects.addAll(presets.videoEffects)
                    result.audioEffects.addAll(presets.audioEffects)
                    result.luts.addAll(presets.luts)
                    result.titles.addAll(presets.titles)
                    result.styles.addAll(presets.styles)
                }
                if (showProgress) {
                    processed += 1L
                    onProgress(processed, total, name)
                }
            }
            fileSystemRepo.completeFolderImport(path, folderPath)
            runCatching {
                archive.delete()
                extracted.deleteRecursively()
            }
            onPresetsImported(result)
        }
        return null
    }

    /** Downloads a project file from a cloud source and imports it. */
    @Throws(InvalidLumaProjectFormatException::class)
    suspend fun importProject(
        fileId: String,
        size: Long?,
        path: ExportImportPath,
        onDownloadProgress: (Long, Long) -> Unit,
        onDownloaded: () -> Unit,
        onProgress: (Long, Long, String) -> Unit,
    ) {
        // The project always goes to a fresh temp file, never to a named destination.
        val projectUri = fileSystemRepo.tempFileUri()
        // The temporary project file is deleted even if the download or the import throws.
        try {
            downloadFromSource(path, projectUri, fileId, size, onDownloadProgress)
            // onDownloaded fires only once the download has returned, and before the import
            // starts.
            onDownloaded()
            // Errors from the use case, including the declared project format exception, reach the
            // caller after the temp file is removed.
            importProjectUserCase.importProject(projectUri, onProgress)
        } finally {
            runCatching { File(projectUri).delete() }
        }
    }

    /** Stores a preset file in the matching repository and returns what was imported. */
    suspend fun importPreset(preset: FileType.Preset, fileName: String, uri: URI): ImportedPresets {
        // Only the last extension is dropped, and a name with no dot is kept whole: "fx.v2.preset"
        // gives "fx.v2".
        val name = fileName.substringBeforeLast(".", fileName)
        // result starts empty and is replaced by a copy with one list set. A kind that fails to
        // read, or an unlisted kind, therefore returns an empty ImportedPresets, and callers can
        // merge the lists with addAll.
        var result = ImportedPresets()
        when (preset) {
            FileType.Preset.TitlePreset -> {
                val titlesDirectory = fileSystemRepo.titlesDirectoryUri()
                val titleMediaDirectory = storageRepo.titleMediaDirectoryUri()
                // A title needs both the titles and the title-media directories; if either is
                // null, nothing is stored.
                if (titlesDirectory == null || titleMediaDirectory == null) return result
                val model = convertPresetsRepo.readTitle(name, uri, titlesDirectory, titleMediaDirectory)
                    ?: return result
                // The inserted row's id, converted to Int, is what saveTitleFile receives, so
                // insertion must come before the file is saved.
                val id = titlesRepo.insertTitle(model).id.toInt()
                titlesRepo.saveTitleFile(id, uri)
                result = result.copy(titles = mutableListOf(uri))
            }
            FileType.Preset.TitleStylePreset -> {
                val style = convertPresetsRepo.readTitleStyle(name, uri)
                if (style != null) {
                    // Styles keep the same insert-then-save order as titles.
                    val id = stylesRepo.insertStyle(style).id.toInt()
                    stylesRepo.saveStyleFile(id, uri)
                    result = result.copy(styles = mutableListOf(uri))
                }
            }
            FileType.Preset.MotionEffectPreset -> {
                // Effect presets are stored as the parsed filter, and that filter, not the URI,
                // goes into the result.
                val filter = convertPresetsRepo.readMotionEffect(name, uri)
                if (filter != null) {
                    presetsRepo.saveMotionEffect(filter)
                    result = result.copy(motionEffects = mutableListOf(filter))
                }
            }
            FileType.Preset.VideoEffectPreset -> {
                val filter = convertPresetsRepo.readVideoEffect(name, uri) ?: return result
                presetsRepo.saveVideoEffect(filter)
                result = result.copy(videoEffects = mutableListOf(filter))
            }
            FileType.Preset.AudioEffectPreset -> {
                val filter = convertPresetsRepo.readAudioEffect(name, uri)
                if (filter != null) {
                    presetsRepo.saveAudioEffect(filter)
                    result = result.copy(audioEffects = mutableListOf(filter))
                }
            }
            FileType.Preset.Lut -> {
                // The LUT type comes from the text after the last dot of the full file name, and
                // an unknown extension gives null, so nothing is saved. Example: "grade.abc"
                // passes "abc" and would store the name "grade".
                val type = LutType.fromExtension(fileName.substringAfterLast(".", fileName))
                if (type != null) {
                    customPresetsRepo.saveLut(LutData(uri, name, type))
                    result = result.copy(luts = mutableListOf(uri))
                }
            }
            else -> {}
        }
        return result
    }

    /**
     * Every branch marks the state as a search and titles it with the provider label passed
     * through searchTitle. Only the photos branch pages, keeps the query and uses a context; the
     * others use a null context and one full result list.
     */
    suspend fun search(query: String, path: ExportImportPath, loadNextPage: Boolean): ImportState.SourceOpen =
        when (path) {
            ExportImportPath.GoogleDrive -> {
                val title = resourceRepo.searchTitle(resourceRepo.getString(R.string.export_import_path__google_drive))
                createSourceOpen(null, title, googleDriveRepo.search(query), path, isSearch = true)
            }
            ExportImportPath.GooglePhotos -> {
                val title = resourceRepo.searchTitle(resourceRepo.getString(R.string.export_import_path__google_photos))
                val items = googlePhotosRepo.search(query, loadNextPage)
                // "search" is the paging key asked for here and also the context of the state
                // below.
                val hasNextPage = googlePhotosRepo.hasNextPage("search")
                // The state is built directly rather than through createSourceOpen, so that the
                // query can fill the final slot that createSourceOpen leaves null.
                ImportState.SourceOpen(
                    "search",
                    title,
                    items,
                    fileSystemRepo.storageState(),
                    path,
                    true,
                    hasNextPage,
                    query,
                )
            }
            ExportImportPath.OneDrive -> {
                val title = resourceRepo.searchTitle(resourceRepo.getString(R.string.export_import_path__one_drive))
                createSourceOpen(null, title, oneDriveRepo.search(query), path, isSearch = true)
            }
            ExportImportPath.Box -> {
                val title = resourceRepo.searchTitle(resourceRepo.getString(R.string.export_import_path__box))
                createSourceOpen(null, title, boxRepo.search(query), path, isSearch = true)
            }
            ExportImportPath.Dropbox -> {
                val title = resourceRepo.searchTitle(resourceRepo.getString(R.string.export_import_path__dropbox))
                createSourceOpen(null, title, dropboxRepo.search(query), path, isSearch = true)
            }
            else -> throw NoWhenBranchMatchedException()
        }

    // The decompiled continuation frames of this class resume its steps under other names, with the
    // same parameters in the same order: DContinuation (openFolder), HContinuation (importFromSource),
    // IContinuation (importProject), KContinuation (search).

    suspend fun importFromPath(folderId: String, title: String, path: ExportImportPath, loadNextPage: Boolean) =
        openFolder(folderId, title, path, loadNextPage)

    /**
     * Forwards every argument unchanged, in the same order, to importFromSource.
     */
    suspend fun importFileFromSource(
        fileId: String,
        size: Long?,
        fileName: String,
        path: ExportImportPath,
        folder: String,
        type: FileType?,
        keepInCache: Boolean,
        onDownloadProgress: (Long, Long) -> Unit,
        onProgress: (Long, Long, String) -> Unit,
        onExtracted: () -> Unit,
        onPresetsImported: (ImportedPresets) -> Unit,
    ): URI? = importFromSource(fileId, size, fileName, path, folder, type, keepInCache, onDownloadProgress,
        onProgress, onExtracted, onPresetsImported)

    // Without @Throws: IContinuation's invokeSuspend (an override of Kotlin's, which declares no checked
    // exception) calls it; InvalidLumaProjectFormatException still reaches its caller unchecked.
    suspend fun importProjectFile(
        fileId: String,
        size: Long?,
        path: ExportImportPath,
        onDownloadProgress: (Long, Long) -> Unit,
        onDownloaded: () -> Unit,
        onProgress: (Long, Long, String) -> Unit,
    ) = importProject(fileId, size, path, onDownloadProgress, onDownloaded, onProgress)

    /**
     * Only delegates to search with the same arguments, so no file is imported here.
     */
    suspend fun importMultiple(query: String, path: ExportImportPath, loadNextPage: Boolean) =
        search(query, path, loadNextPage)
}
