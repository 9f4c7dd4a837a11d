package app.gallery

import app.media3.TemplateRepository
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType
import com.pelnodor.luma.domain.entity.gallery.NetworkStatus
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType
import kotlinx.coroutines.flow.Flow

// The gallery members and state copies the first-commit gallery steps call (FolderNetworkStatusHandler,
// GalleryTransitionLoader, FolderSelectionCoroutine, ImportGalleryTask, ResetMediaSource, LoadMediaSrcCoroutine,
// CollectStoryblocksJob, RefreshAfterDelayCoroutine, StatusFlowCollector), each handing on to the build's members.

/** The network status source the stock library reads (the stock repository's networkStatusRepo). */
val GalleryViewModel.networkStatusRepo: TemplateRepository
    get() = (storyblocksRepository as app.media3.StoryblocksRepository).networkStatusRepo

/** The network statuses as the connectivity check gives them, UnInitialized included. */
@Suppress("UNCHECKED_CAST")
fun TemplateRepository.observeStatus(): Flow<NetworkStatus> = networkStatus as Flow<NetworkStatus>

/** The stock folder [folder] opens: it goes on [GalleryViewModel.folderStack] and its items are shown ([GalleryViewModel.loadFolder]). */
suspend fun GalleryViewModel.loadFolderContent(folder: StoryblocksModel.Folder) {
    folderStack.add(folder)
    loadFolder(folder)
}

/**
 * The stock folders at [folderStack]'s top (the items of the last folder opened), as gallery models; none at the root.
 * The store keeps no cache of them, so [isReload] reads them as a first read does.
 */
suspend fun app.repository.StoryblocksRepository.fetchTransitionFolders(
    folderStack: List<StoryblocksModel.Folder>,
    @Suppress("UNUSED_PARAMETER") isReload: Boolean,
): List<GalleryModel.Storyblocks> {
    val folder = folderStack.lastOrNull() ?: return emptyList()
    val collectionId = when (val type = folder.valsaraType) {
        is ValsaraType.Folder -> type.collectionId
        is ValsaraType.VideoCollection -> type.collectionId
        is ValsaraType.AudioCollection -> type.collectionId
        else -> 0
    }
    return (this as app.media3.StoryblocksRepository).loadItems(collectionId, folder.valsaraType).map { GalleryModel.Storyblocks(it) }
}

/** GalleryViewModelFactory's media sources window lists (the model's internal slot, as the factory sets it). */
internal fun GalleryViewModel.wireMediaSourcesStateLoader(loader: app.continuation.MediaSourcesStateLoader) {
    mediaSourcesStateLoader = loader
}

/** The stock items [list] become the shown list ([updateValsara]). */
fun GalleryViewModel.updateStoryblocks(list: List<StoryblocksModel>) = updateValsara(list, false)

/** The list is loaded: the loading state ends. */
fun GalleryViewModel.updateLoadingState() = setViewState(currentState().copy(isLoading = false))

/** The page load running for the gallery list ([GalleryViewModel.loadingJob]) is cancelled. */
fun GalleryViewModel.cancelLoadingJob() {
    loadingJob?.cancel()
}

/** GalleryTransitionLoader's copy: the shown title is the source's name (any text: copy(String) is the stock sort key's). */
fun GalleryUiState.copy(mediaSource: CharSequence): GalleryUiState = copy(title = mediaSource.toString())

/** ImportGalleryTask's copy: the stock library's folders the import view shows. */
fun GalleryUiState.copy(cdnFolders: List<Any>): GalleryUiState = copy().also { it.cdnFolders = cdnFolders }

/** RefreshAfterDelayCoroutine's copy: whether an in-place cleanup was performed (its notice shows). */
fun GalleryUiState.copy(isCleanupPerformed: Boolean): GalleryUiState = copy().also { it.isCleanupPerformed = isCleanupPerformed }

/** The folder at [src] ("" the root) becomes the state's selected folder; the flag as the folder walk passes it. */
fun GalleryViewModel.selectFolder(src: String, @Suppress("UNUSED_PARAMETER") isSelected: Boolean) =
    setViewState(currentState().copy(folderSrc = src))

/** The folder walk is over: the loading state it set ends. */
fun GalleryViewModel.finishFolderSelection() = updateLoadingState()

/** The cached videos the selection is marked against (GalleryModel.updateWithNewSelection's cachedVideos). */
val GalleryUiState.updatePhotoListFlow: List<GalleryMediaModel.GalleryVideoModel>
    get() = cachedVideos.filterIsInstance<GalleryMediaModel.GalleryVideoModel>()

/** The selected media's srcs (GalleryModel.updateWithNewSelection's selectedMediaSrcList). */
val GalleryUiState.selectedIdList: List<String> get() = selectedMediaSrcList.filterIsInstance<String>()

/**
 * The projects the selection's checkmarks are read against, in the slot FolderSelectionCoroutine gives
 * GalleryModel.updateWithNewSelection: the gallery knows no project list, so none (as [withSelection]).
 */
val GalleryViewModel.currentSelectedGalleryModel: List<Project> get() = emptyList()

/** Whether the gallery is in multiselect, in the slot FolderSelectionCoroutine gives GalleryModel.updateWithNewSelection. */
fun GalleryViewModel.studioPlaceholderGalleryMediaModel(): Boolean = currentState().mediaSelectionType == MediaSelectionType.MultiSelect

/** The search text [query] narrows the shown source's list ([GalleryViewModel.applyNameFilter]); [isReload] as ImportGalleryTask passes it. */
suspend fun GalleryViewModel.searchMedia(query: String, @Suppress("UNUSED_PARAMETER") isReload: Boolean) =
    GalleryViewModel.applyNameFilter(this, query)

/** The list of [source] is read ([loadMedia]). */
suspend fun GalleryViewModel.loadSource(source: MainMediaSource) = loadMedia(source)

/** The media source goes back to the one the gallery opens with. */
fun GalleryViewModel.resetMediaSourceState() =
    setViewState(currentState().copy(mediaSourceState = GalleryViewModel.initialState().mediaSourceState))

/** The media library entry [src] is marked (its isSelected flag, the one flag the library's entries hold) or unmarked. */
suspend fun app.continuation.MediaLibraryInteractor.updateVisibility(src: String, visible: Boolean) = mediaLibraryRepo.setSelected(src, visible)

/** The stock media already downloaded ([cached]: downloadCachedMedia's lists) become the state's cachedStoryblocks. */
@JvmName("handleCachedValsaras")
fun GalleryViewModel.handleValsara(cached: Any?) =
    setViewState { copy(cachedStoryblocks = (cached as? List<*>)?.filterIsInstance<GalleryMediaModel>() ?: emptyList<Any>()) }

/** StatusFlowCollector's collector: a cleanup performed in place ([status] true) refreshes the gallery's notice ([RefreshAfterDelayCoroutine]). */
class GalleryStatusCollector(private val viewModel: GalleryViewModel) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) RefreshAfterDelayCoroutine(viewModel)
    }
}
