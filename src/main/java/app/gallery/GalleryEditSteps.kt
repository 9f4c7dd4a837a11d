package app.gallery

import app.editor3.galleryClips
import app.editor3.insertGalleryModels
import app.media3.FileNameUpdater
import app.media3.GalleryFoldersRepository
import app.media3.UpdateNotesJob
import app.projectinfo2.ProjectTransitionManager
import app.repository.FileSourceRepository
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.viewsort.StoryblocksDisplay
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.WeakHashMap

// What the gallery's rename/notes/colour-tag/selection steps (TextSubmitAction, GalleryRequestLambda,
// ColorTagApplier, GalleryItemTouchListener2, GalleryCallback 1) read under the names they use.

private val transitionManagers: MutableMap<GalleryViewModel, ProjectTransitionManager> =
    Collections.synchronizedMap(WeakHashMap())

/**
 * The project info interactor (GalleryViewModelFactory's projectTransitionManager). Its type is not
 * in the build with GalleryViewModel, so it is held beside the view model; whoever builds the
 * model sets it, as viewSortActions and fileSourceRepository.
 */
var GalleryViewModel.projectTransitionManager: ProjectTransitionManager
    get() = transitionManagers[this] ?: error("GalleryViewModel.projectTransitionManager is not set")
    set(value) { transitionManagers[this] = value }

/** [projectTransitionManager] under the name StoreStringsRefresher reads. */
val GalleryViewModel.transitionManager: ProjectTransitionManager get() = projectTransitionManager

/** A title's info is shown again after an edit of it (the info window's title state). */
suspend fun ProjectTransitionManager.selectTitle(titleId: Int?, updateState: Boolean) =
    projectInfoRepository.updateTitleState(titleId, updateState)

/** [selectTitle] under the name the title rename (LoadPageJob) calls. */
suspend fun ProjectTransitionManager.integerContinuation(titleId: Int?, updateState: Boolean) =
    selectTitle(titleId, updateState)

/** The rename of stock item [valsaraId] (TextSubmitAction's default kind, LoadPageSource). */
suspend fun ProjectTransitionManager.update(valsaraId: Int, name: String) =
    storyblocksRepository.updateName(valsaraId, name)

/** The notes of stock item [valsaraId] (GalleryRequestLambda 3, SetSelectedPageCoroutine, calls it by this name). */
suspend fun ProjectTransitionManager.renameTransition(valsaraId: Int, notes: String) =
    storyblocksRepository.updateNotes(valsaraId, notes)

/** The info window shows [galleryMedia] again after an edit; nothing when no media is selected. */
suspend fun ProjectTransitionManager.addGalleryMedia(galleryMedia: GalleryMediaModel?) {
    if (galleryMedia != null) addGalleryMedia(galleryMedia)
}

/** The rename of title [titleId] (TextSubmitAction 0, LoadPageJob); a null name changes nothing. */
suspend fun GalleryViewModel.loadMediaByIndexCoroutine(titleId: Int, name: String?) {
    if (name != null) titleAssetsManager.titlesRepo.renameTitle(titleId, name)
}

/** The notes of file [uri] (GalleryRequestLambda 1, StoreEntryCoroutine, calls it by this name). */
suspend fun GalleryFoldersRepository.removeSelectedUri(uri: String, notes: String) =
    UpdateNotesJob(this, uri, notes).run()

/** The rename of file [uri] (TextSubmitAction 2), as the info window's FileNameUpdater does it. */
suspend fun FileSourceRepository.updateFileName(uri: String, name: String) =
    withContext(Dispatchers.IO) { FileNameUpdater(this@updateFileName, uri, name).run() }

/** The colour tag of the files [uris] (ColorTagApplier, Files and Imported sources): library media on their record, other files on theirs. */
suspend fun FileSourceRepository.applyColorTag(uris: List<*>, colorTag: ColorTag) = withContext(Dispatchers.IO) {
    app.media3.ApplyColorTagJob(uris.map { it.toString() }, this@applyColorTag as GalleryFoldersRepository, colorTag).run()
}

/**
 * [source]'s list is read once more (the refresh button, RefreshFilesSource after a folder link is removed, the folder sources after a
 * media change): through the same loads MediaSourceCollector starts for the source (MediaSourceJobs.kt).
 */
suspend fun GalleryViewModel.loadMedia(source: MainMediaSource) {
    when (source) {
        MainMediaSource.Files -> loadAllFiles()
        MainMediaSource.Imported -> showSourceList(source, fileSourceRepository.loadImportedFolders())
        MainMediaSource.Media -> {
            loadUserMedia()
            GalleryViewModel.loadMediaLibrary(this)
        }
        MainMediaSource.Transition -> loadTransitionEffects()
        MainMediaSource.Storyblocks -> loadStockLibrary()
        else -> {}
    }
}

/**
 * The items of [list] whose media match the search text [query] (the library's own media filter:
 * title, notes, markers, colour tag, a video's frame rate or aspect ratio); all of them without a query.
 */
fun GalleryViewModel.filterByQuery(list: List<*>, query: String): List<*> {
    if (query.isEmpty()) return list
    val media = list.mapNotNull { (it as? GalleryModel)?.sourceGalleryMediaModel }
    val matching = libraryInteractor.filterMediaModels(query, media).toSet()
    return list.filter {
        // A stock clip (which holds no gallery media) matches by its title.
        (it as? GalleryModel)?.sourceGalleryMediaModel in matching ||
            (it as? GalleryModel.Storyblocks)?.storyblocksModel?.title?.contains(query, ignoreCase = true) == true
    }
}


/** The refresh button of the selected-media window (GalleryFragmentLambda2 29): the current source's list is read again. */
fun GalleryViewModel.refreshGallery() {
    coroutineScope.launch(getDispatcher()) { loadMedia(currentMediaSource()) }
}

/** The stock library's list in its new order (StoryblocksSortTask): it goes through [loadMedia] (no storyblocks load is in any file). */
suspend fun GalleryViewModel.loadStoryblocks() = loadMedia(MainMediaSource.Storyblocks)

/** The sort key a storyblocks order is kept under in the gallery state: no file shows the API's keys, so the order's name. */
val StoryblocksDisplay.valsaraSortByKey: String get() = name

/** StoryblocksSortTask's copy: the stock library's sort key (storyblocksSortBy). */
fun GalleryUiState.copy(valsaraSortOption: String): GalleryUiState = copy(storyblocksSortBy = valsaraSortOption)

/** The gesture state of a multiselect drag, as UpdateGallerySelection names it. */
typealias MultiselectionTouchType = app.selection.SelectionState

/** The item a selection step works on: the gallery model itself (the selection lists are keyed by its parts). */
fun GalleryViewModel.toMediaAsset(model: GalleryModel): GalleryModel = model

/** [toMediaAsset] under the name the long press (ApplyModelSelectionCoroutine) calls. */
fun GalleryViewModel.mediaAssetFromModel(model: GalleryModel): GalleryModel = model

/**
 * [model] goes into its kind's selection ([addToSelection]) or out of it: files and media by src, titles by id, a stock clip as the current one. Other kinds select nothing.
 * In single selection it is the kind's only selected item (the click rule of MediaLibraryInteractor.toggleSelection: Single replaces the list).
 * [fromExternal], [isLongClick] and [isUserSelection] are passed by the callers but read by no step shown.
 */
@Suppress("UNUSED_PARAMETER")
fun GalleryViewModel.applySelection(
    model: GalleryModel,
    addToSelection: Boolean = true,
    fromExternal: Boolean = false,
    isLongClick: Boolean = false,
    isUserSelection: Boolean = true,
) {
    val state = currentState()
    val single = state.mediaSelectionType == com.pelnodor.luma.domain.entity.gallery.MediaSelectionType.Single
    fun <T> List<*>.withKey(key: T): List<*> = if (addToSelection) (if (single) listOf(key) else if (key in this) this else this + key) else this - key
    when (model) {
        is GalleryModel.Files -> {
            setViewState(state.copy(selectedFilesUris = state.selectedFilesUris.withKey(model.galleryMediaModel.src)))
        }
        is GalleryModel.Media ->
            setViewState(state.copy(selectedMediaSrcList = state.selectedMediaSrcList.withKey(model.galleryMediaModel.src)))
        is GalleryModel.Title.Model -> {
            val id = model.titleModel.id
            val ids = state.selectedTitlesIds
            setViewState(state.copy(selectedTitlesIds = if (addToSelection) (if (single) setOf(id) else ids + id) else ids - id))
        }
        is GalleryModel.Storyblocks -> {
            val valsara = model.storyblocksModel as? StoryblocksModel.Valsara
            setViewState(state.copy(currentSelectedValsara = if (addToSelection) valsara else null))
        }
        else -> {}
    }
    updateSelection()
}

/**
 * The shown media take the state's selection (the first-commit GalleryModel.updateWithNewSelection): a selected
 * item is marked selected, and numbered in multiselect. The gallery knows no project list, so no checkmarks are set.
 */
fun GalleryViewModel.updateSelection() = showGalleryList(withSelection(currentState().galleryList))

/**
 * [list] with the selection marked, when it holds media or file items only, or titles (marked by the selected title ids:
 * the first-commit TitleSelectionMapper); the other kinds keep their own selection.
 */
internal fun GalleryViewModel.withSelection(list: List<*>): List<*> {
    val state = currentState()
    if (list.any { it is GalleryModel.Title.Model }) return list.map { (it as? GalleryModel.Title.Model)
        ?.let { title -> app.continuation.TitleSelectionMapper(state.selectedTitlesIds.filterIsInstance<Int>())(title.titleModel) } ?: it }
    val isMultiselect = state.mediaSelectionType == com.pelnodor.luma.domain.entity.gallery.MediaSelectionType.MultiSelect
    val files = list.filterIsInstance<GalleryModel.Files>()
    if (files.isNotEmpty() && files.size == list.size) return GalleryModel.updateFilesWithNewSelection(files.map { it.galleryMediaModel },
        emptyList(), state.selectedFilesUris.filterIsInstance<String>(), emptyList(), isMultiselect).map { GalleryModel.Files(it) }
    val models = list.filterIsInstance<GalleryModel.Media>()
    if (models.isEmpty() || models.size != list.size) return list
    return GalleryModel.updateWithNewSelection(models, emptyList(), state.selectedMediaSrcList.filterIsInstance<String>(), emptyList(), isMultiselect)
        .map { GalleryModel.Media(it) }
}

/**
 * What the long press inserts (InsertMediaCoroutine takes a pair of the gallery media and the
 * editor's basis-track flag): the selected media and files of the list, not on the basis track.
 */
fun GalleryViewModel.createInsertRequest(): Pair<List<GalleryMediaModel>, Boolean> {
    val state = currentState()
    val media = state.galleryList.mapNotNull {
        when (it) {
            is GalleryModel.Media -> it.galleryMediaModel.takeIf { m -> m.src in state.selectedMediaSrcList }
            is GalleryModel.Files -> it.galleryMediaModel.takeIf { m -> m.src in state.selectedFilesUris }
            else -> null
        }
    }
    return Pair(media, false)
}

/**
 * The long press's insert (ApplyModelSelectionCoroutine): the selected media become clips of the open
 * project (the editor's gallery asset factory, as its own inserts make them; selected titles through the
 * editor's gallery model step, GalleryModelUpdater, as stock clips), and the [step]
 * (InsertMediaCoroutine) places them: it finds their track at the playhead and the paste mode, and hands
 * them to the editor's insertAssets.
 */
class GalleryInsertNavigation(private val fragment: GalleryFragment) {
    @Suppress("UNCHECKED_CAST")
    suspend fun launch(request: Pair<List<GalleryMediaModel>, Boolean>, step: () -> InsertMediaCoroutine) {
        if (fragment.insertSelectedStock()) return
        val place = step() as suspend (Pair<List<com.pelnodor.luma.domain.entity.MediaAsset>, Boolean>) -> Unit
        val state = (fragment.viewModel as GalleryViewModel).currentState()
        val titles = state.galleryList.filterIsInstance<GalleryModel.Title.Model>().filter { it.titleModel.id in state.selectedTitlesIds }
        if (titles.isNotEmpty()) return fragment.editorViewModel.insertGalleryModels(titles) { (_, clips) ->
            withContext(Dispatchers.Main) { place(Pair(clips, request.second)) } }
        place(Pair(fragment.editorViewModel.galleryClips(request.first), request.second))
    }
}

/** The long press's insert route of the gallery fragment. */
val GalleryFragment.navigation: GalleryInsertNavigation get() = GalleryInsertNavigation(this)

/** The storyblocks payment dialog as GalleryFragmentLambda2 24 closes it (GalleryFragmentAction 24 is its close). */
class GalleryPopup(private val fragment: GalleryFragment) {
    fun dismiss() {
        fragment.paymentDialog?.dismiss()
        fragment.paymentDialog = null
    }
}

/** The storyblocks payment dialog of the gallery fragment. */
val GalleryFragment.galleryPopup: GalleryPopup get() = GalleryPopup(this)

/**
 * The paste mode of a long-press insert (InsertMediaCoroutine): audio goes in as a secondary clip
 * (the audio tracks), everything else is inserted. Inferred from the modes alone: no file shows how
 * the gallery picks one.
 */
object GalleryPasteModeHelper {
    @JvmStatic
    fun resolve(isAudio: Boolean): app.storyline.PasteMode =
        if (isAudio) app.storyline.PasteMode.PlaceSecondary else app.storyline.PasteMode.Insert
}

/** GalleryFragment.getPopupHolder: no popup is built for it (see there); [view] stays null. */
class GalleryPopupHolder {
    @JvmField val view: android.view.View? = null

    /** Nothing is shown, so nothing is bound. */
    @Suppress("UNUSED_PARAMETER")
    fun bindState(state: Any?) {}
}

/** GalleryFragment.tabState: the gallery tab type PlaybackToggleAction 0 reads (nothing sets it). */
class GalleryTabState {
    @JvmField var tabType: Int = 0
}
