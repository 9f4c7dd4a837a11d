package app.gallery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The launch blocks the gallery's Java lambdas start with l3.R0(scope, context, null, Job(viewModel, ..., null), n):
// each runs the suspend step its decompiled continuation was rebuilt as (the function of the same name beside it).
// The trailing Continuation is the decompiled constructor's completion slot (always null at these calls).

/** Rename of a title (TextSubmitAction 0): [loadPageJob] with the title id and the typed name. */
class LoadPageJob(
    private val viewModel: GalleryViewModel,
    private val titleId: Int,
    private val name: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPageJob(titleId, name)
}

/** Rename of a transition (TextSubmitAction 1): [cacheMediaTransitionJob]. */
class CacheMediaTransitionJob(
    private val viewModel: GalleryViewModel,
    private val transitionId: Int,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cacheMediaTransitionJob(transitionId, name)
}

/** Notes of a file (GalleryRequestLambda 1): [storeEntry] with the file uri and the notes. */
class StoreEntryCoroutine(
    private val viewModel: GalleryViewModel,
    private val fileUri: String,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.storeEntry(fileUri, notes)
}

/** Notes of a media item (GalleryRequestLambda 2): [saveMetadata] with its src and the notes. */
class SaveMetadataCoroutine(
    private val viewModel: GalleryViewModel,
    private val mediaSrc: String,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveMetadata(mediaSrc, notes)
}

/** Notes of a storyblocks item (GalleryRequestLambda 3): [setSelectedPage] with its id and the notes. */
class SetSelectedPageCoroutine(
    private val viewModel: GalleryViewModel,
    private val valsaraId: Int,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setSelectedPage(valsaraId, notes)
}

/** Notes of a title (GalleryRequestLambda's default kind): [updateNotes] with the title id and the notes. */
class UpdateNotesCoroutine(
    private val viewModel: GalleryViewModel,
    private val titleId: Int,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateNotes(titleId, notes)
}

/** The storyblocks availability check (GalleryButtonClickListener): [showStoryblocksAvailableJob]. */
class ShowStoryblocksAvailableJob(
    private val viewModel: GalleryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.showStoryblocksAvailableJob()
}

/** The view-and-sort flag switch (ViewActionAdapter): [applyFlagJob]. */
class ApplyFlagJob(
    private val viewModel: GalleryViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyFlagJob(enabled)
}

/**
 * The view-and-sort button (GalleryClickListener 1): the view-and-sort window opens with the current settings, its
 * field selector holding the sort fields with the current one marked (the list the first-commit field pick sets,
 * DelegatingFunction's applySortField).
 */
class GalleryClickJob(
    private val viewModel: GalleryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val window = viewModel.currentState().viewSortWindowState
        viewModel.setViewState(viewModel.currentState().copy(viewSortWindowState = app.viewsort.ViewSortWindowState(
            true, window.isSortDirectionEnabled, false, window.viewTypeDirectionType,
            app.common.AudioFormatter.combine(app.viewsort.ViewSortFieldItems.allSortFieldItems, viewModel.currentState().viewAndSortSettings.sortField),
            window.viewSortDirectionType, stockPanel())))
    }

    /** The stock library's window shows its filter switches as stored (the state's storyblocksFilter); the other sources' show none. */
    private fun stockPanel(): app.viewsort.ViewAndSortValsaraState? {
        if (viewModel.currentMediaSource() != com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource.Storyblocks) return null
        val filter = viewModel.currentState().storyblocksFilter
        return app.viewsort.ViewAndSortValsaraState(emptyList<Any>(), filter.isTalentReleased, filter.is4kOnly, filter.isPropertyReleased,
            filter.isEditorial, viewModel.currentState().viewSortWindowState.viewAndSortValsaraState?.isValsaraDisplayOpened == true)
    }
}

/** The selection-type button (GalleryClickListener 3): multi-select turns on, or off when it is on. */
class GalleryMenuJob(
    private val viewModel: GalleryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setSelectMode(viewModel.currentState().mediaSelectionType != com.pelnodor.luma.domain.entity.gallery.MediaSelectionType.MultiSelect)
}

/**
 * The select-all button (GalleryClickListener 4): every item of the list is selected (media and files by src,
 * titles by id), or none when all were selected.
 */
class GalleryToolbarJob(
    private val viewModel: GalleryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.currentState()
        val models = state.galleryList.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel>()
        // An item of the list left unselected (a selection made before a search may hold items the list no longer shows).
        val all = models.any {
            it is com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Media && it.galleryMediaModel.src !in state.selectedMediaSrcList ||
                it is com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Files && it.galleryMediaModel.src !in state.selectedFilesUris ||
                it is com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Title.Model && it.titleModel.id !in state.selectedTitlesIds }
        viewModel.setViewState(state.copy(
            isAllMediaSelected = all,
            selectedMediaSrcList = if (all) models.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Media>().map { it.galleryMediaModel.src } else emptyList<Any>(),
            selectedFilesUris = if (all) models.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Files>().map { it.galleryMediaModel.src } else emptyList<Any>(),
            selectedTitlesIds = if (all) models.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel.Title.Model>().map { it.titleModel.id }.toSet() else emptySet<Any>(),
        ))
        viewModel.updateSelection()
    }
}

/** The delete button (GalleryClickListener 5): the dialog that deletes the selected custom titles opens (GalleryFragmentHandler 18). */
class ParentFolderRefresher(
    private val viewModel: GalleryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.setViewState(viewModel.currentState().copy(isDeleteCustomSelectedTitlesDialogOpen = true))
}

/**
 * The selected-media window (GalleryClickListener's last case) opens for [item], the first selected item
 * (null when it is not in the list), with the selection's [count] and whether it is a storyblocks clip.
 */
class SelectedItemJob(
    private val viewModel: GalleryViewModel,
    private val count: kotlin.jvm.internal.Ref.IntRef,
    private val isValsara: kotlin.jvm.internal.Ref.BooleanRef,
    private val item: media.MathUtils?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setViewState(viewModel.currentState().copy(
            selectedGalleryMedia = item,
            selectedGalleryMediaWindowState = app.gallery.selection.SelectedGalleryMediaWindowState(
                true, count.element, isValsara.element, possibleProxyUris(), false),
        ))
    }

    /** The selected videos (media and files by src) that have no proxy rendered yet: the window offers a proxy for them. */
    private suspend fun possibleProxyUris(): Set<String> {
        val state = viewModel.currentState()
        val rendered = viewModel.proxyVideoManager.proxyRenderingRepo.loadProxyState().map { it.originUriString }.toSet()
        return state.galleryList.mapNotNull { model ->
            val media = (model as? com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel)?.sourceGalleryMediaModel
            val key = media?.src
            key.takeIf { media is com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryVideoModel &&
                (it in state.selectedMediaSrcList || it in state.selectedFilesUris) }
        }.toSet() - rendered
    }
}

/** Delete of the selected custom titles confirmed (GalleryButtonClickListener 3): their files and rows go, select mode ends. */
class ListPersister(
    private val viewModel: GalleryViewModel,
    private val ids: List<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.titleAssetsManager.deleteFiles(ids)
        viewModel.setSelectMode(false)
    }
}

/** Notes of a transition (GalleryRequestLambda 0): stored as the info window stores them (Media transition type). */
class TransitionCoroutine(
    private val viewModel: GalleryViewModel,
    private val transitionId: Int,
    private val notes: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.projectTransitionManager.saveTransitionNotes(
        transitionId, notes, com.pelnodor.luma.domain.entity.CachedTransitionType.Media)
}

/** The sort-filter switch (ViewActionAdapter 4): [ToggleFlagCoroutine]. */
class ToggleFlagCoroutine(
    private val viewModel: GalleryViewModel,
    private val isChecked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ToggleFlagCoroutine(viewModel, isChecked)
}

/** The sort-order switch (ViewActionAdapter 5): [SetFlagCoroutine]. */
class SetFlagCoroutine(
    private val viewModel: GalleryViewModel,
    private val flag: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetFlagCoroutine(viewModel, flag)
}

/** The long press on a gallery item (GalleryCallback 1): [ApplyModelSelectionCoroutine]. */
class ApplyModelSelectionCoroutine(
    private val fragment: com.pelnodor.luma.ui.screens.gallery.GalleryFragment,
    private val model: com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ApplyModelSelectionCoroutine(fragment, model)
}

/**
 * The gallery's edit-sources window reordered (MainEditReorderHandler, GalleryViewModel.
 * onMainEditSourceItemsReordered): [LorleLiaUpdate] stores the order and shows [items] under [location].
 */
class ReorderMainEditItemsCoroutine(
    private val location: com.pelnodor.luma.domain.entity.SourceLocation,
    private val viewModel: GalleryViewModel,
    private val items: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        LorleLiaUpdate(location, viewModel, items.filterIsInstance<com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem>())()
}
