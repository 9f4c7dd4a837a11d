package app.gallery

import app.media.LoadStatus
import app.media3.GalleryFoldersRepository
import app.media3.TitleRepositoryImpl
import app.repository.TitlesRepository
import app.title2.TitleAssetsManager
import com.pelnodor.luma.data.cache.model.title.CachedTitle
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/*
 * The members MediaSourceCollector calls on the gallery view model: the loads it starts for the shown
 * source, each in a job of its own that the next source change cancels.
 */

/** The Titles source's collector: the titles become gallery title models (TitleListCollector). */
typealias TitlesHandler = TitleListCollector

/** The titles store under the name MediaSourceCollector reads it. */
val TitleAssetsManager.repository: TitlesRepository get() = titlesRepo

/** The stored titles as models. */
internal fun TitleRepositoryImpl.toTitles(titles: List<CachedTitle>) = titles.map { mapper.toTitleModel(it) }

/** Collects the flow into [collector] in [scope]; the collection ends with the scope. */
internal fun <T> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>): Job =
    scope.launch { collect(collector) }

/** The sources whose items can be selected several at a time: the media, files and titles lists. */
fun MainMediaSource.isMultiselectSupport(): Boolean = when (this) {
    MainMediaSource.Media, MainMediaSource.Imported, MainMediaSource.Files, MainMediaSource.Titles -> true
    else -> false
}

/** The shown source's configuration in the state: nothing reads it, and no file shows what it holds. */
@Suppress("UNUSED_PARAMETER")
fun GalleryViewModel.mediaSourceConfigFor(source: MainMediaSource): Any? = null

fun GalleryViewModel.currentMainMediaSource(): MainMediaSource = getMainMediaSource()

/** The reader of [source]'s view-and-sort settings (MediaSourceLoadTask); it runs until the source changes. */
suspend fun GalleryViewModel.observeMediaSource(source: MainMediaSource) = coroutineScope { MediaSourceLoadTask(this@observeMediaSource, source)(this) }

/** The page load of the previous source's list stops. */
fun GalleryViewModel.clearJobs() {
    loadingJob?.cancel()
    loadingJob = null
}

/** The previous source's list goes before the new source's loads fill it. */
fun GalleryViewModel.loadMediaSourceContent(@Suppress("UNUSED_PARAMETER") source: MainMediaSource) {
    mediaList = null
    showGalleryList(emptyList<Any>())
}

/** The folders opened in the previous source are left: the new list starts at its top. */
fun GalleryViewModel.clearFileJobs() {
    setViewState { copy(galleryListStack = emptyList<Any>(), folderSrc = "") }
}

/** The device scan (the factory's mediaSyncSource) stores the device's media in the media library. */
suspend fun GalleryViewModel.loadUserMedia() {
    mediaSyncSource.loadAllMediaInfos().filterIsInstance<Job>().joinAll()
    setViewState { copy(albumsLoadStatus = LoadStatus.LOADED, isLoading = mediaLoadStatus == LoadStatus.INITIAL) }
}

/** The media library's device media, read again each time the scan (or an edit) changes them, are the Media source's list. */
suspend fun GalleryViewModel.loadMediaContent() {
    mediaLibraryInteractor.mediaLibraryRepo.observeMediaByLocation(UserMediaLocation.Media).collect {
        GalleryViewModel.loadMediaLibrary(this)
        setViewState { copy(mediaLoadStatus = LoadStatus.LOADED, isLoading = albumsLoadStatus == LoadStatus.INITIAL) }
    }
}

/** The Files source's folders: the linked folders and the cached media folder. */
suspend fun GalleryViewModel.loadAllFiles() = showSourceList(MainMediaSource.Files, fileSourceRepository.loadRootLinkFolders())

/** The Files source's list is read again each time the cached media change. */
suspend fun GalleryViewModel.loadLatestFile() =
    (fileSourceRepository as GalleryFoldersRepository).observeExternalCache().drop(1).collect { loadAllFiles() }

/** The Imported source's folders, read again each time the imported media change (an open folder shows its items again). */
suspend fun GalleryViewModel.loadImports() =
    (fileSourceRepository as GalleryFoldersRepository).observeImportedMedia().collect {
        val folders = fileSourceRepository.loadImportedFolders()
        val path = folderPath(folders, currentState().folderSrc)
        if (path.isNotEmpty()) setViewState { copy(galleryListStack = path.dropLast(1)) }
        showSourceList(MainMediaSource.Imported, path.lastOrNull() ?: folders)
    }

/** The lists from [list] down to the folder [src]: each holds the folder opened from it, the last is its items (none when [src] is not there). */
private fun folderPath(list: List<*>, src: String): List<List<*>> {
    for (folder in list.mapNotNull { (it as? GalleryModel)?.sourceGalleryMediaModel as? GalleryMediaModel.GalleryFolderModel }) {
        val items = folder.folderMedias.map { GalleryModel.Files(it) }
        if (folder.src == src) return listOf(list, items)
        folderPath(items, src).takeIf { it.isNotEmpty() }?.let { return listOf(list) + it }
    }
    return emptyList()
}

/** The Transition source's effects; while the source shows, their names and notes follow the cached transitions (MediaTransitionTask). */
suspend fun GalleryViewModel.loadTransitions() = coroutineScope {
    loadTransitionEffects()
    MediaTransitionTask(this@loadTransitions)(this)
}

/** The stock items used earlier (StoryblocksUsedEarlierLoader) follow the store. */
suspend fun GalleryViewModel.listenStoryblocksUsed() = StoryblocksUsedEarlierLoader(this)

/** [list] is [source]'s whole list; the search text narrows what shows, in the order of the source's settings. */
internal suspend fun GalleryViewModel.showSourceList(source: MainMediaSource, list: List<*>) {
    if (currentMediaSource() != source) return
    mediaList = list
    GalleryViewModel.loadItems(this)
}
