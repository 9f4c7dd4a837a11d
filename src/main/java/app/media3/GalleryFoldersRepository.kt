/*
 * Builds the folder lists the gallery shows for device files. These are the linked root folders
 * from project settings, an optional cached-media folder and a fixed add-link entry, plus imported
 * media nested by import source and then by parent folder. Each loader takes the current value of
 * a settings or media-library flow with first(), builds folder models and wraps them in
 * GalleryModel.Files. The class also works out selection URI lists, links, scans and unlinks
 * document-tree folders, and merges imported items or device-file records (with markers) into
 * gallery media. Every folder this instance builds shares one lazily created date.
 */
package app.media3

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import app.media2.MediaInfoStore
import app.repository.FileSourceRepository
import app.repository.FileSystemRepository
import app.repository.MediaLibraryRepository
import app.repository.ResourceRepository
import app.repository.StorageRepository
import repository.ProjectSettingsRepository
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.gallery.DeviceFileModel
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URI
import java.util.Date

/**
 * Of the members shown, loadRootLinkFolders and loadImportedFolders are the two marked override of
 * FileSourceRepository.
 */
class GalleryFoldersRepository(
    val context: Context,
    private val resourceRepo: ResourceRepository,
    private val storageRepo: StorageRepository,
    val mediaInfoStore: MediaInfoStore,
    val deviceFilesDao: DeviceFilesDao,
    val mediaLibraryRepo: MediaLibraryRepository,
    private val projectSettingsRepo: ProjectSettingsRepository,
    private val fileSystemRepo: FileSystemRepository,
    private val markersRepo: MarkersRepository,
) : FileSourceRepository {

    /**
     * Created on first read and then reused, so all folders from one repository instance carry the
     * same createdAt and modifiedAt. It must be declared before addLinkFolder, whose initializer
     * reads it during construction.
     */
    private val currentDate: Lazy<Date> = lazy { Date() }

    /**
     * Built once at construction and appended last by loadRootLinkFolders, so the add-link entry
     * always follows the real folders.
     */
    private val addLinkFolder = GalleryMediaModel.GalleryFolderModel(
        title = resourceRepo.getString(R.string.add_link_to_folder),
        createdAt = getCurrentDate(),
        modifiedAt = getCurrentDate(),
        src = "",
        localSrc = "",
        serverSrc = "",
        type = MediaFolderType.AddLinkToFolder,
    )

    private fun getCurrentDate(): Date = currentDate.value

    /** The date the folders of this repository carry (ScanFolderCoroutine's sub-folders). */
    fun currentDate(): Date = getCurrentDate()

    /**
     * Runs upstream work on the IO dispatcher; createCachedFolder only takes the first emitted
     * list.
     */
    fun observeExternalCache() = mediaLibraryRepo
        .observeMediaByLocation(UserMediaLocation.ExternalCache)
        .flowOn(Dispatchers.IO)

    /**
     * Returns null when no media is cached, so loadRootLinkFolders leaves the folder out. With 3
     * cached items, serverSrc becomes itemsWithCountTitle("3") and localSrc is "/" plus the
     * resource title.
     */
    suspend fun createCachedFolder(): GalleryMediaModel.GalleryFolderModel? {
        val cachedMedia = observeExternalCache().first()
        if (cachedMedia.isEmpty())
            return null
        val title = resourceRepo.getString(R.string.cached_media_folder_title)
        return GalleryMediaModel.GalleryFolderModel(
            title = title,
            createdAt = getCurrentDate(),
            modifiedAt = getCurrentDate(),
            src = "",
            localSrc = "/$title",
            serverSrc = resourceRepo.itemsWithCountTitle(cachedMedia.size.toString()),
            type = MediaFolderType.Cached,
            folderMedias = cachedMedia.toMutableList(),
        )
    }

    fun updateSelectedFilesUris(
        media: GalleryMediaModel,
        mediaSelectionType: MediaSelectionType,
        selectedFilesUris: List<String>,
        selectedMediaId: Int?,
        forceToggle: Boolean,
    ): List<String> {
        // A single-mode item that is already selected, with no selectedMediaId given, leaves the
        // list unchanged.
        if (mediaSelectionType == MediaSelectionType.Single && selectedMediaId == null && media.isSelected)
            return selectedFilesUris
        // In multi-select, an already-selected item is removed when it is the item named by
        // selectedMediaId or forceToggle is set. Otherwise the list is kept as is if the item's
        // src is already in it.
        if (mediaSelectionType == MediaSelectionType.MultiSelect && media.isSelected) {
            if (selectedMediaId == media.uniqueId || forceToggle)
                return selectedFilesUris - media.src
            if (media.src in selectedFilesUris)
                return selectedFilesUris
        }
        // With no selectedMediaId and more than one URI selected, nothing changes unless
        // forceToggle is set.
        if (selectedMediaId == null && selectedFilesUris.size > 1 && !forceToggle)
            return selectedFilesUris
        // The remaining cases flip the selection. For example, MultiSelect with [a, b], an
        // unselected item c and selectedMediaId 5 gives [a, b, c]; Single gives [c].
        val updatedMedia = media.updateSelection(!media.isSelected)
        return when (updatedMedia.isSelected) {
            true -> {
                // A single selection replaces whatever was selected before
                val uris = when (mediaSelectionType) {
                    MediaSelectionType.Single -> emptyList()
                    MediaSelectionType.MultiSelect -> selectedFilesUris
                }
                uris + updatedMedia.src
            }
            // List minus removes only the first occurrence of src, so a duplicate URI would
            // remain.
            false -> selectedFilesUris - updatedMedia.src
        }
    }

    override suspend fun loadRootLinkFolders(): List<GalleryModel> {
        // Uses the current set of selected folder URIs; later changes to the setting are not
        // observed.
        val rootLinks = projectSettingsRepo.selectedFolderUris().first()

        val rootLinkFolders = rootLinks.mapNotNull { link ->
            val fileName = storageRepo.getDocumentName(link)
            // A link whose document name cannot be resolved is dropped from the result instead of
            // shown with a blank title.
            if (fileName != null) {

                val folderLocalSrc = "/$fileName"
                GalleryMediaModel.GalleryFolderModel(
                    title = fileName,
                    createdAt = getCurrentDate(),
                    modifiedAt = getCurrentDate(),
                    src = link,
                    localSrc = folderLocalSrc,
                    serverSrc = "",
                    type = MediaFolderType.RootLinkToFolder,
                )
            } else null
        }

        val cachedFolder = createCachedFolder()
        // Order is fixed: linked folders in settings order, then the cached folder if present,
        // then the add-link entry.
        val allFolders = buildList {
            addAll(rootLinkFolders)
            cachedFolder?.let {
                add(it)
            }
            add(addLinkFolder)
        }

        return allFolders.map { GalleryModel.Files(it) }.toList()
    }

    fun observeImportedMedia() = mediaLibraryRepo
        .observeMediaByLocation(UserMediaLocation.Imported)
        .flowOn(Dispatchers.IO)

    override suspend fun loadImportedFolders(): List<GalleryModel> {
        // Media imported from the proxy-movies location never appears in these folders.
        val proxyMovies = listOf(ExportImportPath.ProxyMoviesFolder)
        val imported = observeImportedMedia().first()
        val importedWithoutProxyMovies = imported.filter { it.mediaImportSource !in proxyMovies }
        if (importedWithoutProxyMovies.isEmpty())
            return emptyList()
        val mediaByImportSource = groupByImportSource(importedWithoutProxyMovies)
        val importSources = mediaByImportSource.keys.toList()
        // One top-level folder per non-null import source, with src and localSrc "/" plus the
        // source name and a count label over all of that source's media. Media with a null source
        // is not wrapped here.
        val importedFolders = importSources.mapNotNullTo(mutableListOf<GalleryMediaModel>()) { importSourcePath ->
            importSourcePath ?: return@mapNotNullTo null
            val sourceMediaCount = mediaByImportSource[importSourcePath]?.size ?: 0
            GalleryMediaModel.GalleryFolderModel(
                title = importSourcePath,
                createdAt = getCurrentDate(),
                modifiedAt = getCurrentDate(),
                src = "/$importSourcePath",
                localSrc = "/$importSourcePath",
                serverSrc = resourceRepo.itemsWithCountTitle(sourceMediaCount.toString()),
            )
        }
        // Second pass that fills each source folder. Media with a null source is appended as loose
        // items after all the folders.
        for (importSourcePath in importSources) {
            val importSourceMedia = mediaByImportSource[importSourcePath] ?: continue
            if (importSourcePath == null) {
                importedFolders.addAll(importSourceMedia)
                continue
            }
            // Within a source, media is grouped by parent directory name; an unreadable path
            // groups under "".
            val mediaBySourceFolder = importSourceMedia.groupBy { parentFolderName(it) }
            for ((sourceFolderName, folderMedia) in mediaBySourceFolder) {

                var addedMedia: List<GalleryMediaModel> = folderMedia
                // A substring match against any listed item's src. When one is found, the media
                // goes straight into the source folder without a wrapper. An empty folder name
                // matches every src, so such media is never wrapped.
                val sourceAddedFolder = importedFolders.firstOrNull {
                    it.src.contains(sourceFolderName)
                }
                // Media of a source folder that is not listed yet is wrapped into its own folder
                if (sourceAddedFolder == null) {
                    // For example, source "Drive" with parent "Clips" and no existing match gives
                    // a subfolder "/Drive/Clips" holding those items.
                    val addedFolderLocalSrc = "/$importSourcePath/$sourceFolderName"
                    addedMedia = listOf(
                        GalleryMediaModel.GalleryFolderModel(
                            title = sourceFolderName,
                            createdAt = getCurrentDate(),
                            modifiedAt = getCurrentDate(),
                            src = addedFolderLocalSrc,
                            localSrc = addedFolderLocalSrc,
                            serverSrc = resourceRepo.itemsWithCountTitle(folderMedia.size.toString()),
                            folderMedias = folderMedia.toMutableList(),
                        )
                    )
                }
                val importSourceFolderIndex = importedFolders.indexOfFirst {
                    it is GalleryMediaModel.GalleryFolderModel && it.src == "/$importSourcePath"
                }
                if (importSourceFolderIndex == -1)
                    continue
                val sourceFolder = importedFolders[importSourceFolderIndex]
                val newFolder = when (sourceFolder) {
                    is GalleryMediaModel.GalleryFolderModel -> {
                        // The existing folderMedias list is appended to in place, and the copy is
                        // given that same list.
                        val folderMedias = sourceFolder.folderMedias
                        folderMedias.addAll(addedMedia)
                        sourceFolder.copy(folderMedias = folderMedias)
                    }
                    else -> sourceFolder
                }
                // Replacing at the same index keeps the folders in the order they were created.
                importedFolders.removeAt(importSourceFolderIndex)
                importedFolders.add(importSourceFolderIndex, newFolder)
            }
        }
        return importedFolders.map { GalleryModel.Files(it) }
    }

    suspend fun groupByImportSource(
        imported: List<GalleryMediaModel>,
    ): Map<String?, MutableList<GalleryMediaModel>> {
        // Resolves the ASM import folder to a path through storageRepo; the result is null when
        // the folder is absent, so no item takes the first branch.
        val asmImportFolderName = fileSystemRepo
            .getASMImportFolder()
            ?.let {
                Uri.parse(it.toString())
            }
            ?.let {
                storageRepo.getPath(URI.create(it.toString()))
            }

        // mutableMapOf keeps insertion order, so the import sources, and the folders built from
        // them, follow the first appearance of each source in the input.
        val importedByImportSource = mutableMapOf<String?, MutableList<GalleryMediaModel>>()

        for (importedItem in imported) {
            val importSourceName = when {

                // Items whose last path segment equals the ASM folder value keep their own import
                // source name, even when it is null. All other items fall back to their parent
                // folder name when they have no source name.
                importedItem.filePath.substringAfterLast("/") == asmImportFolderName ->
                    importedItem.importSourceName

                else ->
                    importedItem.importSourceName ?: parentFolderName(importedItem)

            }

            importedByImportSource.getOrPut(importSourceName) { mutableListOf() } += importedItem
        }

        return importedByImportSource
    }

    /**
     * Returns the name of the parent directory of filePath, such as "Clips" for
     * "/storage/x/Clips/a.mp4". It gives "" when there is no parent or any step throws; the parsed
     * Uri is not used.
     */
    private fun parentFolderName(mediaItem: GalleryMediaModel) = runCatching {
        Uri.parse(mediaItem.src)
        File(mediaItem.filePath).parentFile?.name
    }
        .map { it.orEmpty() }
        .getOrDefault("")

    suspend fun removeSelectedUri(uri: String): Boolean {
        // Reports success only when the number of stored URIs changed, so removing a URI that is
        // not stored returns false.
        val sizeBefore = projectSettingsRepo.selectedFolderUris().first().size
        projectSettingsRepo.removeSelectedFolderUri(uri)
        val sizeAfter = projectSettingsRepo.selectedFolderUris().first().size
        return sizeBefore != sizeAfter
    }

    /** Links the device folder [uri] (the document tree the user picked) to the Files source: its grant is kept and the link stored. */
    suspend fun addRootLinkFolder(uri: String) {
        val store = projectSettingsRepo as SettingsStore
        // edit applies the change as one DataStore transaction; the effect receives the mutable
        // preferences to write the link into.
        store.dataStore.dataStore.edit { PersistUriPermissionEffect(store, uri, null).invoke(it, null) }
    }

    /**
     * The items of the device folder [path] (a linked document tree, or a folder in one) whose names hold
     * [filter]: its media files, read once and kept as device-file records under the linked root's path (the
     * path [removeFolder] deletes them by), and its folders (ScanFolderCoroutine).
     */
    suspend fun scanFolder(path: String, filter: String): List<GalleryModel> =
        ScanFolderCoroutine(this, path, rootLinkPath(path)).scan().filter { it.title.contains(filter, ignoreCase = true) }.map { GalleryModel.Files(it) }

    /** The path of the linked folder [uri] lies in, as [loadRootLinkFolders] gives it ("/" and the tree's name); [uri] itself outside a tree. */
    private fun rootLinkPath(uri: String): String = runCatching {
        // getTreeDocumentId throws for a URI that is not a tree URI, and the non-null assertion
        // throws when the name cannot be resolved. runCatching turns both cases into the original
        // uri. A tree whose root is named "Clips" gives "/Clips".
        val tree = DocumentsContract.buildTreeDocumentUri(Uri.parse(uri).authority, DocumentsContract.getTreeDocumentId(Uri.parse(uri)))
        "/" + storageRepo.getDocumentName(tree.toString())!!
    }.getOrDefault(uri)

    suspend fun removeFolder(folder: GalleryMediaModel.GalleryFolderModel): Boolean {
        // Device-file records are deleted by the folder's filePath before the link is removed. The
        // returned value reflects only whether the stored URI list shrank, not the deletion.
        deviceFilesDao.deleteByRootFolderPath(folder.filePath)
        val sizeBefore = projectSettingsRepo.selectedFolderUris().first().size
        projectSettingsRepo.removeRootFolderUri(folder.src)
        val sizeAfter = projectSettingsRepo.selectedFolderUris().first().size
        return sizeBefore != sizeAfter
    }

    /**
     * Imported items that have a device-file URI take priority. A match on the same src, or on an
     * equal non-null realDeviceFileUri, replaces audio, image and video items with the updated
     * imported item; other media types pass through unchanged.
     */
    private suspend fun GalleryMediaModel.attachDeviceFile(
        imported: List<GalleryMediaModel>,
        deviceFiles: List<DeviceFileModel>,
    ): GalleryMediaModel = let { mediaItem ->
        val deviceFileAddedMediaStore = imported
            .filter { it.realDeviceFileUri != null }
            .find {
                it.src == mediaItem.src ||
                        it.realDeviceFileUri == mediaItem.realDeviceFileUri
            }
        when {

            deviceFileAddedMediaStore != null -> when (mediaItem) {

                is GalleryMediaModel.GalleryAudioModel ->
                    deviceFileAddedMediaStore.updateDeviceFileAddedMediaStore()

                is GalleryMediaModel.GalleryImageModel ->
                    deviceFileAddedMediaStore.updateDeviceFileAddedMediaStore()

                is GalleryMediaModel.GalleryVideoModel ->
                    deviceFileAddedMediaStore.updateDeviceFileAddedMediaStore()

                else -> mediaItem
            }

            else -> {
                // Without an imported match, a device-file record whose fileUri equals the item's
                // src or real device URI is merged in. Its markers are loaded on the IO dispatcher
                // first.
                val deviceFileLinkedToMedia = deviceFiles
                    .find {
                        it.fileUri == mediaItem.src ||
                                it.fileUri == mediaItem.realDeviceFileUri
                    }
                when (deviceFileLinkedToMedia) {

                    // Items with neither an imported match nor a device-file record are returned
                    // unchanged.
                    null -> mediaItem

                    else -> {
                        val markers = withContext(Dispatchers.IO) {
                            markersRepo.provideMarkersForDeviceFile(deviceFileLinkedToMedia)
                        }
                        mediaItem.updateWithInternalFile(deviceFileLinkedToMedia, markers)
                    }
                }
            }
        }
    }

    suspend fun attachDeviceFiles(
        media: List<GalleryMediaModel>,
        imported: List<GalleryMediaModel>,
        deviceFiles: List<DeviceFileModel>,
    ): List<GalleryMediaModel> {
        // Items are processed one after another in input order, each suspending for its own marker
        // lookup, and the output keeps the same order and length.
        return media
            .map {
                it.attachDeviceFile(imported, deviceFiles)
            }
    }
}
