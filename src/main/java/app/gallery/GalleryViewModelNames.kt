package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import result.ResourceManager

// Names the gallery's rebuilt suspend steps use for members GalleryViewModel holds under other names.

/** The string lookup (the view model's resource manager). */
val GalleryViewModel.stringResolver: ResourceManager get() = resourceManager


/** The files source is the gallery folders repository (GalleryFoldersRepository is the app's FileSourceRepository). */
val GalleryViewModel.galleryFoldersRepository: app.media3.GalleryFoldersRepository
    get() = fileSourceRepository as app.media3.GalleryFoldersRepository

/** The valsara id of a storyblocks colour tag state (null for the others). */
val com.pelnodor.luma.domain.entity.project.color.ColorTagState.currentValsaraId: Int?
    get() = getCurrentValsaraId()

/**
 * The tag ColorTagApplier applies to the selected items ([selected] or the storyblocks clip [valsaraId]):
 * the one picked in the colour tag window, [state]'s.
 */
fun GalleryViewModel.resolveColorTag(
    state: com.pelnodor.luma.domain.entity.project.color.ColorTagState,
    selected: List<*>? = null,
    valsaraId: Int? = null,
): com.pelnodor.luma.domain.entity.project.color.ColorTag = state.colorTag

/** The files list with its items' new tags becomes the gallery's list, in the settings' order ([keepScroll] is not used by the list). */
fun GalleryViewModel.updateFilesList(list: List<*>, keepScroll: Boolean) =
    applyFiltered(list.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel>(), isActiveMediaView = false)

/** [GalleryModel.Companion.filterGalleryMediaModels] over the state's untyped gallery list (its GalleryModel items). */
fun com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Companion.filterGalleryMediaModels(list: List<*>) =
    filterGalleryMediaModels(list.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel>())

/** The media library's store under the name LoadSourceUrl reads it (the interactor holds it as mediaLibraryRepo). */
val app.continuation.MediaLibraryInteractor.repository: app.repository.MediaLibraryRepository get() = mediaLibraryRepo

/** The src of a gallery model's media (null for an item with none), as MediaNotesColorUpdater matches files by it. */
val com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.gallerySrc: String? get() = sourceGalleryMediaModel?.src

/**
 * [media]'s title, notes and colour tag are stored in the media library (MediaSaver, MediaNotesColorUpdater), as the
 * gallery's rename, notes and colour tag steps store each; a null media stores nothing.
 */
suspend fun GalleryViewModel.saveGalleryMedia(media: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel?) {
    media ?: return
    kotlinx.coroutines.withContext(getDispatcher()) {
        mediaLibraryInteractor.updateMediaTitle(media.src, media.title)
        mediaLibraryInteractor.updateMediaNotes(media.src, media.notes)
        mediaLibraryInteractor.changeMediaColorTag(listOf(media.src), media.colorTag)
    }
}

/** The media library's edits under the name UpdateMediaTrimJob reads (its repository is the interactor's store). */
val GalleryViewModel.mediaLibraryRepository: app.continuation.MediaLibraryInteractor get() = mediaLibraryInteractor

/**
 * A linked file's trim (FindMatchingVideoJob): stored in the media library record of [src], as UpdateMediaTrimJob
 * stores a media item's ([repository] keeps the files' records in the media library).
 */
suspend fun videoTrimUpdateJob(repository: app.media3.GalleryFoldersRepository, src: String, offset: Long, trimPosition: Long) =
    (repository.mediaLibraryRepo as app.media3.MediaLibraryRepositoryImpl).mediaLibraryDao.updateMediaTrim(src, offset, trimPosition)

/** The current state under the name the first-commit VideoFilterCollector reads it (`state.value`, as of a state flow). */
val GalleryUiState.value: GalleryUiState get() = this

/** The Files source's cached device files and their videos, under the names VideoFilterCollector gives them. */
fun GalleryUiState.copy(galleryMedia: List<*>, galleryVideos: List<*>): GalleryUiState =
    copy(cachedFileSourceFiles = galleryMedia, cachedFileSourceVideos = galleryVideos)

/** The folder [src] is opened as VideoFilterCollector opens it (an empty src: the root): [loadMediaSource]. */
suspend fun GalleryViewModel.openFolder(src: String, isFolder: Boolean) = loadMediaSource(src, isFolder)

/** [source] becomes the gallery's selected source (VideoFilterCollector's return to the Files source): [GalleryViewModel.setMediaSource]. */
fun GalleryViewModel.selectMediaSource(source: com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource) = setMediaSource(source, null)

/** The view model's state flow (StateViewModel's viewState) under the name ApplyTrimToGalleryModels and ApplyValsaraTrim read. */
internal val GalleryViewModel._state: kotlinx.coroutines.flow.StateFlow<GalleryUiState> get() = viewState

/** The rebuilt gallery list (ApplyTrimToGalleryModels: the entries with their new trims) is shown: [GalleryViewModel.showGalleryList]. */
fun GalleryViewModel.loadMediaLibraryItems(list: List<*>) = showGalleryList(list)

/** [mediaModel]'s edits are stored (SaveMediaModelJob, then the info window shows it, as MediaSaver): [saveGalleryMedia]. */
suspend fun GalleryViewModel.addMediaModel(mediaModel: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel?) = saveGalleryMedia(mediaModel)

/** [media]'s edits are stored (GalleryMediaImporter, then the info window shows it, as MediaSaver): [saveGalleryMedia]; [fromAppSource] is not read. */
suspend fun GalleryViewModel.importMedia(media: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel?, fromAppSource: Boolean) = saveGalleryMedia(media)

/** [source] becomes the shown source (scanGalleryIndex): [GalleryViewModel.setMediaSource]. */
fun GalleryViewModel.updateSource(source: com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource, name: String?) = setMediaSource(source, name)

/** [model] is tapped as scanGalleryIndex opens a folder's item (a folder model opens the folder): [GalleryViewModel.setGalleryModel]. */
fun GalleryViewModel.addGalleryModel(model: com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel?) = setGalleryModel(model)

/** The gallery screen gets [action] (scanGalleryIndex's item click) as the view model's events: [GalleryViewModel.sendEvent]. */
fun GalleryViewModel.sendAction(action: Any) = sendEvent(action)

/** The picked source [source] and its file [src] are kept as the gallery's source (SaveMediaUriCoroutine): [GalleryViewModel.importMediaSource]. */
fun GalleryViewModel.saveMediaUriUseCase(source: com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource, src: java.net.URI?) = importMediaSource(source, src)

/** The gallery's folder store under the name ObserveGalleryChanges reads: [GalleryViewModel.galleryFoldersRepository]. */
val GalleryViewModel.galleryRepository: app.media3.GalleryFoldersRepository get() = galleryFoldersRepository as app.media3.GalleryFoldersRepository

/** The stored folder files as they change (ObserveGalleryChanges), as [observeMedia] reads them. */
fun app.media3.GalleryFoldersRepository.observeChanges() = foldersDao.getAllFlow()

/** Each change of the stored folder files goes to [updateExternalMedia] (ObserveGalleryChanges). */
fun GalleryViewModel.galleryChangeCollector() =
    kotlinx.coroutines.flow.FlowCollector<List<com.pelnodor.luma.data.cache.model.CachedDeviceFileEntity>> { updateExternalMedia(it) }

/** The gallery's models for the shared-file lookup (ResolveIntentUriCoroutine): [GalleryModelsUseCase]. */
val GalleryViewModel.galleryModelsUseCase: GalleryModelsUseCase get() = GalleryModelsUseCase(this)

/** The shown source's models the gallery holds: its whole list ([GalleryViewModel.mediaList]), else the gallery list. */
class GalleryModelsUseCase(private val viewModel: GalleryViewModel) {
    fun getCachedModels(): List<GalleryModel> = (viewModel.mediaList ?: viewModel.currentState().galleryList).filterIsInstance<GalleryModel>()
}

/** The media library's file reader (ResolveIntentUriCoroutine reads a shared file's duration through it). */
val GalleryViewModel.mediaInfoReader: app.media2.MediaInfoStore
    get() = (mediaLibraryInteractor.mediaLibraryRepo as app.media3.MediaLibraryRepositoryImpl).mediaInfoStore

/**
 * The entry under [model] (a folder's files, searched down) whose path ends with [path] and, for a video, whose
 * duration is [duration] when one is known, with the folder [parent] that holds it (ResolveIntentUriCoroutine).
 */
fun findMatchingEntry(parent: GalleryMediaModel.GalleryFolderModel?, model: GalleryMediaModel?, duration: Long?,
        path: String): Pair<GalleryMediaModel.GalleryFolderModel, GalleryMediaModel>? = when (model) {
    null -> null
    is GalleryMediaModel.GalleryFolderModel -> model.folderMedias.firstNotNullOfOrNull { findMatchingEntry(model, it, duration, path) }
    else -> if (parent != null && android.net.Uri.decode(model.src).endsWith(path) &&
        (duration == null || model !is GalleryMediaModel.GalleryVideoModel || model.duration == duration)) parent to model else null
}
