package app.gallery

import android.net.Uri
import app.storage.MediaUriRepository
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType
import kotlinx.coroutines.launch

/*
 * Folders in the gallery's file sources: a tapped folder opens (GalleryFolderMediaLoader), back returns to
 * the list it was opened from (GalleryViewModel.onBackPressed), and the "add link to folder" item asks for
 * a device folder (GalleryEvent.OpenMediaFolder), whose link is stored (PersistUriPermissionEffect).
 */

/** An item a folder scan finds (SearchResultsLoader): a sub-folder or a media file, as the gallery lists it. */
typealias ScanFolder = GalleryModel

/** The device storage under the name SearchResultsLoader reads it. */
val GalleryViewModel.mediaUriRepository: MediaUriRepository get() = storageRepository as MediaUriRepository

/** [path] names a document of the device's storage (a linked folder's tree or one of its folders), which a scan can read. */
fun MediaUriRepository.isWritable(path: String): Boolean = Uri.parse(path).scheme == "content"

/** A folder whose items are already read (an imported or the cached folder) shows them: no scan is needed. */
suspend fun loadCachedFolders(viewModel: GalleryViewModel) = GalleryViewModel.loadItems(viewModel)

/** A tapped folder of the list: the "add link" item asks for a device folder; any other folder opens. */
fun GalleryViewModel.openFolder(folder: GalleryMediaModel.GalleryFolderModel) {
    if (folder.mediaFolderType == MediaFolderType.AddLinkToFolder) {
        sendEvent(GalleryEvent.OpenMediaFolder)
        return
    }
    sourceRefreshJob?.cancel()
    sourceRefreshJob = coroutineScope.launch(dispatcher()) { GalleryFolderMediaLoader(folder, this@openFolder)() }
}

/**
 * The folder's items [folderMedias] become the shown list; with [keepParent] the list it was opened from
 * is kept for back ([GalleryViewModel.onBackPressed]); with [scrollToTop] the list starts at its top.
 */
suspend fun GalleryViewModel.updateFolderMedias(folderMedias: List<GalleryMediaModel>, keepParent: Boolean, scrollToTop: Boolean) {
    val parent = mediaList
    if (keepParent && parent != null) setViewState { copy(galleryListStack = galleryListStack + listOf(parent)) }
    mediaList = folderMedias.map { if (currentMediaSource() == MainMediaSource.Media) GalleryModel.Media(it) else GalleryModel.Files(it) }
    setViewState { copy(scrollLibraryRvTop = scrollToTop) }
    GalleryViewModel.loadItems(this)
}

/** The folder [src] is the one shown; with [isFolder] its items are read (a linked folder is scanned, SearchResultsLoader). */
suspend fun GalleryViewModel.loadMediaSource(src: String, isFolder: Boolean) {
    setViewState { copy(folderSrc = src, lastFolderPath = src) }
    if (!isFolder) return
    val scanned = SearchResultsLoader(this, src, "")()
    if (scanned.isEmpty() || currentState().folderSrc != src) return
    mediaList = scanned
    GalleryViewModel.loadItems(this)
}

/** The folder picked with the device's folder picker (the gallery's request 666) is linked to the Files source. */
suspend fun GalleryViewModel.linkPickedFolder(treeUri: String) {
    galleryFoldersRepository.addRootLinkFolder(treeUri)
    if (currentMediaSource() == MainMediaSource.Files) loadAllFiles()
}

/**
 * A tapped media item (LoadGalleryMedia) is the current one. Not shown by any caller: what [asset] and
 * [request] hold (its one caller passes null for both) and what [isMainGallery] changes, so they are not used.
 */
@Suppress("UNUSED_PARAMETER")
fun GalleryViewModel.loadAndSetMedia(asset: Any?, request: Any?, model: GalleryMediaModel, isMainGallery: Boolean) {
    if (currentState().currentSelectedMedia != model) setViewState { copy(currentSelectedMedia = model) }
}

/** The device-file records (a linked folder's scanned media) under the name ObserveMediaCoroutine reads them. */
val app.media3.GalleryFoldersRepository.foldersDao: com.pelnodor.luma.data.cache.dao.DeviceFilesDao get() = deviceFilesDao

/**
 * The device-file records changed (ObserveMediaCoroutine: a file of a linked folder renamed, noted or tagged):
 * the shown folder's files take their stored state.
 */
suspend fun GalleryViewModel.updateExternalMedia(files: List<com.pelnodor.luma.data.cache.model.CachedDeviceFileEntity>) {
    val byUri = files.associateBy { it.fileUri }
    val shown = mediaList ?: return
    val updated = shown.map { model ->
        val file = ((model as? GalleryModel.Files)?.sourceGalleryMediaModel)?.let { byUri[it.src] }
        if (file == null) model else GalleryModel.Files(app.mapping2.CachedDeviceFileMapper.toGalleryMedia(file))
    }
    if (updated == shown) return
    mediaList = updated
    GalleryViewModel.loadItems(this)
}
