package app.storage

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.documentfile.provider.DocumentFile
import app.media2.MediaStoreProvider
import app.media3.ExportImportConstants
import app.repository.StorageMode
import app.repository.StorageRepository
import app.storage2.DocumentStorage
import com.google.gson.Gson
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.FileInfo
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URI

/**
 * The app's folders (media, proxies, reversed media, luts, presets, effects, titles, fonts …) under
 * the Luma folder. The Luma folder is the one the user picked (kept in the preferences under the
 * export/import key: a document tree uri) or, while none is picked, the app's own files folder.
 */
class MediaUriRepository(
    private val context: Context,
    private val chromeOSDevice: ChromeOSDevice,
    private val dataStore: DataStore<Preferences>,
    private val mediaStoreProvider: MediaStoreProvider,
    @JvmField val gson: Gson,
) : StorageRepository, repository.LumaStorageRepository {
    /** The device this runs on (the settings window's folder dialog starts its picker by it: ProjectSettingsHandler 9). */
    @JvmField val device: ChromeOSDevice = chromeOSDevice


    /** The storage that reads and writes the files of the Luma folder. */
    @JvmField
    var activeStorage: FileRepository? = null

    // --- the Luma folder ---

    /** The Luma folder the user picked, or null while none is picked. */
    suspend fun getLumaFolderUri(): URI? =
        dataStore.data.first()[ExportImportConstants.KEY]?.let { URI.create(it) }.also { useStorageOf(it) }

    /** A picked document tree is read and written through [DocumentStorage]; the app's own folder through none. */
    private fun useStorageOf(folder: URI?) {
        if (folder?.scheme == "content") {
            if (activeStorage !is DocumentStorage) activeStorage = DocumentStorage(context, mediaStoreProvider)
        } else if (activeStorage is DocumentStorage) activeStorage = null
    }

    /** The Luma folder: the picked one, else the app's own files folder. */
    suspend fun getRootFolder(): URI? = getLumaFolderUri() ?: defaultRoot()

    suspend fun setLumaFolder(uri: URI) {
        dataStore.edit(UriReportLambda(uri, null) as suspend (MutablePreferences) -> Unit)
    }

    /** Keeps the app's own Luma folder as the Luma folder when none is picked (the first start). */
    suspend fun migrateAppFolder() {
        if (getLumaFolderUri() != null) return
        val uri = defaultRoot()?.let { Uri.parse(it.toString()) } ?: return
        dataStore.edit(RootUriReportLambda(uri, null) as suspend (MutablePreferences) -> Unit)
    }

    /** Stores the Luma folder found or made under the app's files folder when none is picked yet. */
    suspend fun ensureLumaFolder() {
        if (getLumaFolderUri() != null) return
        val text = defaultRoot()?.toString() ?: return
        dataStore.edit(TextReportLambda(text, null) as suspend (MutablePreferences) -> Unit)
    }

    /** Whether a Luma folder was picked. */
    suspend fun getDefaultFolder(): Boolean = getLumaFolderUri() != null

    /** Whether the Luma folder can be written. */
    override suspend fun isStorageReady(): Boolean {
        val root = getRootFolder() ?: return false
        return withContext(Dispatchers.IO) {
            if (root.scheme == "file") File(root).let { it.isDirectory && it.canWrite() }
            else DocumentFile.fromTreeUri(context, Uri.parse(root.toString()))?.canWrite() == true
        }
    }

    suspend fun getFolderPath(): URI? = getRootFolder()

    // --- folders ---

    override suspend fun getUserMediaFolder(): URI? = folder(MEDIA)
    override suspend fun getFilesExtFolder(): URI? = folder(FILES)
    suspend fun getLibraryMediaFolder(): URI? = folder(LIBRARY)
    suspend fun getAudiosFolder(): URI? = folder(AUDIO)
    suspend fun getTempFolder(): URI? = folder(TEMP)
    suspend fun getStoryblocksFolder(): URI? = folder(STORYBLOCKS)
    suspend fun getTitlesFolder(): URI? = folder(TITLES)
    suspend fun getTitleImagesFolder(): URI? = folder(TITLE_IMAGES)
    suspend fun getTitleStylesFolder(): URI? = folder(TITLE_STYLES)
    override suspend fun getUserFontsFolder(): URI? = folder(FONTS)
    suspend fun getLutsFolder(): URI? = folder(LUTS)
    suspend fun getPresetsFolder(): URI? = folder(PRESETS)
    suspend fun getEffectsFolder(): URI? = folder(EFFECTS)
    suspend fun getMotionsFolder(): URI? = folder(MOTIONS)
    suspend fun getProxyMoviesFolder(): URI? = folder(PROXY_MOVIES)
    suspend fun getExportImportFolder(name: String, path: ExportImportPath): URI? =
        folder(EXPORT_IMPORT, path.name ?: name)

    // --- files in the folders ---

    suspend fun getFileUri(name: String): URI? = getUserMediaFolder()?.let { fileIn(it, name) }
    suspend fun getLutUri(name: String): URI? = getLutsFolder()?.let { fileIn(it, name) }
    suspend fun getPresetUri(name: String): URI? = getPresetsFolder()?.let { fileIn(it, name) }
    override suspend fun getTitleUri(name: String): URI? = getTitlesFolder()?.let { fileIn(it, name) }
    override suspend fun getTitleStyleUri(name: String): URI? = getTitleStylesFolder()?.let { fileIn(it, name) }
    suspend fun getVideoEffectUri(name: String): URI? = getEffectsFolder()?.let { fileIn(it, name) }
    suspend fun getAudioEffectUri(name: String): URI? = getEffectsFolder()?.let { fileIn(it, name) }
    suspend fun getMotionEffectUri(name: String): URI? = getMotionsFolder()?.let { fileIn(it, name) }
    suspend fun getVoiceoverUri(name: String): URI? = getAudiosFolder()?.let { fileIn(it, name) }
    suspend fun getProxyFile(name: String): URI? = getProxyMoviesFolder()?.let { fileIn(it, name) }
    suspend fun getPhotoUri(text: String): URI? = getTitleImagesFolder()?.let { fileIn(it, text) }
    suspend fun getFileInFolder(name: String, childName: String): URI? = folder(name)?.let { fileIn(it, childName) }
    suspend fun getStoryblocksChild(name: String, childName: String): URI? =
        folder(STORYBLOCKS, name)?.let { fileIn(it, childName) }
    suspend fun getChildFileUri(folder: URI, name: String): URI? = withContext(Dispatchers.IO) { fileIn(folder, name) }
    override suspend fun getNamedFileUri(name: String, uri: URI): URI? =
        withContext(Dispatchers.IO) { parentOf(uri)?.let { fileIn(it, name) } }
    suspend fun findChildFile(name: String): URI? = getRootFolder()?.let { root ->
        withContext(Dispatchers.IO) { listIn(root).firstOrNull { nameOf(it) == name } }
    }
    suspend fun getMediaFileUri(key: String, value: String): URI? = folder(key)?.let { fileIn(it, value) }
    suspend fun getMediaUri(mediaType: FileType.Media, key: String): URI? = when (mediaType) {
        FileType.Media.Audio -> getAudiosFolder()
        else -> getUserMediaFolder()
    }?.let { fileIn(it, key) }
    suspend fun getVideoMediaUri(first: Any?, second: Any?, name: String): URI? =
        getUserMediaFolder()?.let { fileIn(it, name) }
    suspend fun getPresetFileUri(fileType: FileType, name: String): URI? = when (fileType) {
        FileType.Preset.Lut -> getLutsFolder()
        FileType.Preset.MotionEffectPreset -> getMotionsFolder()
        FileType.Preset.VideoEffectPreset, FileType.Preset.AudioEffectPreset -> getEffectsFolder()
        FileType.Preset.TitlePreset -> getTitlesFolder()
        FileType.Preset.TitleStylePreset -> getTitleStylesFolder()
        else -> getPresetsFolder()
    }?.let { fileIn(it, name) }
    /** Where the import stores a font file (the fonts folder). */
    override suspend fun fontUri(type: FileType, fileName: String): URI? = getUserFontsFolder()?.let { fileIn(it, fileName) }
    /** The folder of title media (title images). */
    override suspend fun titleMediaDirectoryUri(): URI? = getTitleImagesFolder()
    /** A file: uri as the media readers take it (file:///..., MediaInfoReader.parseUri). */
    suspend fun getTypedFileUri(fileType: FileType, name: String, folder: URI): URI? =
        withContext(Dispatchers.IO) { fileIn(folder, name)?.let { if (it.scheme == "file") URI(Uri.fromFile(File(it)).toString()) else it } }

    // --- project archive folders (ProjectExchanger) ---

    /** A folder [title] under [parent] (made when missing), or under the Luma root when no parent is given. */
    suspend fun projectFolder(title: String, parent: URI?): URI? {
        val base = parent ?: getRootFolder() ?: return null
        return withContext(Dispatchers.IO) { childFolder(base, title) }
    }

    /** The display name of the file or document at [uri]. */
    fun displayName(uri: URI): String? = nameOf(uri)

    /** Removes the folder [folder] with everything in it. */
    suspend fun deleteTree(folder: URI) = withContext(Dispatchers.IO) {
        if (folder.scheme == "file") File(folder).deleteRecursively() else documentOf(folder)?.delete()
        Unit
    }

    // --- lists ---

    suspend fun listProjectBackups(): List<URI>? = folder(BACKUPS)?.let { listOf(it) }?.flatMap { listIn(it) }
    suspend fun listProxyFiles(): List<FileInfo> = getProxyMoviesFolder()?.let { infos(it) }.orEmpty()
    suspend fun listProxyMediaUris(): List<String> = listOf(getProxyMoviesFolder()).flatMap { listIn(it) }.map { it.toString() }
    suspend fun listReversedMedia(): List<FileInfo> = folder(REVERSED)?.let { infos(it) }.orEmpty()
    suspend fun listEffectFiles(): List<URI> = listIn(getEffectsFolder())
    suspend fun listMotions(): List<URI> = listIn(getMotionsFolder())
    suspend fun listAudioFiles(): List<URI> = listIn(getAudiosFolder())
    suspend fun listUserFonts(): List<URI> = listIn(getUserFontsFolder())
    override suspend fun listLutEntries(): List<URI> = listIn(getLutsFolder())
    suspend fun listLuts(): List<URI> = listIn(getLutsFolder())
    suspend fun listTitleStyleFiles(): List<URI> = listIn(getTitleStylesFolder())
    suspend fun listTitles(): List<URI> = listIn(getTitlesFolder())

    // --- changes ---

    /** Removes the lut file at [uri]. */
    override suspend fun addLut(uri: URI) = delete(uri)

    /** Removes the given proxy movies (the ones no project uses any more). */
    suspend fun addFilesToProxyMovies(files: List<URI>) = files.forEach { delete(it) }

    /** Removes the given reversed media (the ones no project uses any more). */
    suspend fun addFilesToReversedMedia(files: List<URI>) = files.forEach { delete(it) }

    suspend fun deleteMediaFile(uri: URI) = delete(uri)

    /** [clearCacheFolder] under the name the start-up step calls (StartupInitializer). */
    suspend fun clearCache() = clearCacheFolder()

    /** Empties the temp folder. */
    suspend fun clearCacheFolder() {
        getTempFolder()?.let { listIn(it) }?.forEach { delete(it) }
    }

    /** Keeps the backup archive at [path] of project [projectId] ([name]) in the Project-Backups folder (ExportManager.saveArchive). */
    suspend fun addMediaFile(projectId: Long, name: String, path: String) {
        val target = folder("Project-Backups")?.let { fileIn(it, File(path).name) } ?: return
        copy(File(path), target)
    }

    /** Keeps the backup archive [file] of project [id] ([name]) in Project-Backups with its newest [count] backups (FileRepository.copyToLocal). */
    suspend fun addMediaEntry(id: Long, name: String, file: File, count: Int) {
        val tree = Uri.parse((getLumaFolderUri() ?: return).toString())
        val storage = activeStorage ?: return
        withContext(Dispatchers.IO) { storage.getRootUri(tree)?.let { storage.copyToLocal(it, id, name, file, count) } }
    }

    /** Records the size of the file named [name] after it was written. */
    suspend fun setFileSize(size: Long, name: String) {
        val uri = getUserMediaFolder()?.let { fileIn(it, name) } ?: return
        activeStorage?.updateFileSize(Uri.parse(uri.toString()), size, name)
    }

    // --- uri access (the members MediaInfoReader, PresetsRepositoryImpl and LutCache call) ---

    /** Whether [uriString] is a location of the app's storage: a file the app reads or a document under a granted tree. */
    override fun canAccessUri(uriString: String): Boolean = runCatching {
        val uri = URI.create(uriString)
        if (uri.scheme == "file") File(uri).canRead()
        else context.contentResolver.persistedUriPermissions.any { it.isReadPermission && uriString.startsWith(it.uri.toString()) }
    }.getOrDefault(false)

    /** Whether [uriString] can be written: a writable file or a document under a tree granted for writing. */
    override fun isWritable(uriString: String): Boolean = runCatching {
        val uri = URI.create(uriString)
        if (uri.scheme == "file") File(uri).canWrite()
        else context.contentResolver.persistedUriPermissions.any { it.isWritePermission && uriString.startsWith(it.uri.toString()) }
    }.getOrDefault(false)

    /** Whether the content behind [uriString] can be read. */
    override fun isUriReadable(uriString: String): Boolean = canOpenUri(Uri.parse(uriString))

    /** Whether the content behind [uri] opens for reading. */
    override fun canOpenUri(uri: Uri): Boolean = runCatching {
        if (uri.scheme == "file") File(uri.path.orEmpty()).canRead()
        else context.contentResolver.openFileDescriptor(uri, "r")?.use { true } ?: false
    }.getOrDefault(false)

    /** The uri to read [uri] through: its media store uri for a document, else itself; null when it can't be read. */
    override fun toReadableUri(uri: URI): URI? {
        val androidUri = Uri.parse(uri.toString())
        if (!canOpenUri(androidUri)) return null
        val mediaUri = if (DocumentsContract.isDocumentUri(context, androidUri)) {
            runCatching { MediaStore.getMediaUri(context, androidUri) }.getOrNull()
        } else null
        return mediaUri?.let { URI.create(it.toString()) } ?: uri
    }

    /** Name, path, size and times of the file behind [uriString] ([storageMode] tells how to read it). */
    override fun getFileInfo(uriString: String, storageMode: StorageMode): FileInfo {
        val uri = Uri.parse(uriString)
        val asFile = when (storageMode) {
            StorageMode.FILE -> true
            StorageMode.SAF -> false
            StorageMode.AUTODETECT -> uri.scheme == "file"
        }
        return runCatching {
            if (asFile) {
                val file = File(uri.path.orEmpty())
                FileInfo(uriString, file.path, file.length(), file.name, file.lastModified(), file.lastModified())
            } else {
                val document = DocumentFile.fromSingleUri(context, uri)
                FileInfo(
                    uriString, uri.path.orEmpty(), document?.length() ?: 0L, document?.name.orEmpty(),
                    document?.lastModified() ?: 0L, document?.lastModified() ?: 0L,
                )
            }
        }.getOrDefault(FileInfo.emptyFileInfo)
    }

    /** The size in bytes of the file behind [uri], or null when it can't be read. */
    override fun getFileSize(uri: Uri): Long? = runCatching {
        if (uri.scheme == "file") File(uri.path.orEmpty()).takeIf { it.exists() }?.length()
        else context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize }
    }.getOrNull()

    // --- helpers ---

    private fun defaultRoot(): URI? =
        (context.getExternalFilesDir(null) ?: context.filesDir)?.let { File(it, LUMA).apply { mkdirs() }.toURI() }

    private suspend fun folder(vararg names: String): URI? {
        var uri = getRootFolder() ?: return null
        return withContext(Dispatchers.IO) {
            for (name in names) uri = childFolder(uri, name) ?: return@withContext null
            uri
        }
    }

    private fun childFolder(parent: URI, name: String): URI? =
        if (parent.scheme == "file") File(File(parent), name).apply { mkdirs() }.toURI()
        else documentOf(parent)?.let { it.findFile(name) ?: it.createDirectory(name) }?.uri?.let { URI.create(it.toString()) }

    private fun fileIn(folder: URI, name: String): URI? =
        if (folder.scheme == "file") File(File(folder), name).toURI()
        else documentOf(folder)?.let { it.findFile(name) ?: it.createFile("application/octet-stream", name) }
            ?.uri?.let { URI.create(it.toString()) }

    private fun parentOf(uri: URI): URI? =
        if (uri.scheme == "file") File(uri).parentFile?.toURI()
        else DocumentFile.fromSingleUri(context, Uri.parse(uri.toString()))?.parentFile?.uri?.let { URI.create(it.toString()) }

    private fun documentOf(uri: URI): DocumentFile? {
        val androidUri = Uri.parse(uri.toString())
        return DocumentFile.fromTreeUri(context, androidUri)
    }

    private fun nameOf(uri: URI): String? =
        if (uri.scheme == "file") File(uri).name
        else DocumentFile.fromSingleUri(context, Uri.parse(uri.toString()))?.name

    private suspend fun listIn(folder: URI?): List<URI> = withContext(Dispatchers.IO) {
        when {
            folder == null -> emptyList()
            folder.scheme == "file" -> File(folder).listFiles()?.filter { it.isFile }?.map { it.toURI() }.orEmpty()
            else -> documentOf(folder)?.listFiles()?.filter { it.isFile }?.map { URI.create(it.uri.toString()) }.orEmpty()
        }
    }

    private suspend fun infos(folder: URI): List<FileInfo> = withContext(Dispatchers.IO) {
        if (folder.scheme == "file") {
            File(folder).listFiles()?.filter { it.isFile }?.map {
                FileInfo(it.toURI().toString(), it.path, it.length(), it.name, it.lastModified(), it.lastModified())
            }.orEmpty()
        } else {
            documentOf(folder)?.listFiles()?.filter { it.isFile }?.map {
                FileInfo(it.uri.toString(), it.uri.path.orEmpty(), it.length(), it.name.orEmpty(), it.lastModified(), it.lastModified())
            }.orEmpty()
        }
    }

    private suspend fun delete(uri: URI) = withContext(Dispatchers.IO) {
        if (uri.scheme == "file") File(uri).delete()
        else DocumentFile.fromSingleUri(context, Uri.parse(uri.toString()))?.delete()
        Unit
    }

    private suspend fun copy(from: File, to: URI) = withContext(Dispatchers.IO) {
        if (!from.exists() || from.toURI() == to) return@withContext
        context.contentResolver.openOutputStream(Uri.parse(to.toString()))?.use { out ->
            from.inputStream().use { it.copyTo(out) }
        }
        Unit
    }

    companion object {
        private const val LUMA = "LumaFusion"
        private const val MEDIA = "Media"
        private const val FILES = "Files"
        private const val LIBRARY = "Library Media"
        private const val AUDIO = "Audio"
        private const val TEMP = "Temp"
        private const val STORYBLOCKS = "Storyblocks"
        private const val TITLES = "Titles"
        private const val TITLE_IMAGES = "Title Images"
        private const val TITLE_STYLES = "Title Styles"
        private const val FONTS = "Fonts"
        private const val LUTS = "LUTs"
        private const val PRESETS = "Presets"
        private const val EFFECTS = "Effects"
        private const val MOTIONS = "Motions"
        private const val PROXY_MOVIES = "Proxy Movies"
        private const val REVERSED = "Reversed Media"
        private const val BACKUPS = "Project-Backups"
        private const val EXPORT_IMPORT = "Export"
    }
}
