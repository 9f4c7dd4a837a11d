package app.gallery

import android.content.ContentResolver
import app.addclip.GalleryClosed
import app.addclip.MediaPickerClosed
import app.gallery.selection.SelectedGalleryMediaWindowState
import app.media3.PurchaseStore
import app.continuation.getMediaSourceTitle
import app.di2.helpAndSettingsRepositoryProvider
import androidx.datastore.preferences.core.edit
import app.model.InfoMessage
import app.media3.StorageDaos
import app.repository.StorageRepository
import app.selection.SelectionState
import app.title2.TitleAssetsManager
import app.viewmodel.StateViewModel
import app.viewsort.ViewSortWindowState
import com.pelnodor.luma.domain.entity.gallery.GalleryColorTagWindowState
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModelSource
import com.pelnodor.luma.domain.entity.gallery.MediaSearchIconState
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType
import com.pelnodor.luma.domain.entity.gallery.NotFoundPanelState
import com.pelnodor.luma.domain.entity.gallery.RemoveFileLinkDialogState
import com.pelnodor.luma.domain.entity.gallery.SearchMediaLibrary
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceState
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.NoRestorePurchasesDialogState
import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.domain.entity.storyblocks.SuccessSubscriptionDialogState
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableSharedFlow
import result.ResourceManager
import updates.CoroutineUtils

/**
 * View model of the gallery pane (media, files, titles, transitions and storyblocks sources): holds
 * the [GalleryUiState] the gallery fragment, its windows and dialogs show.
 *
 * The constructor takes the dependencies of GalleryViewModelFactory whose types are in the build,
 * in the factory's order; the others (library interactors, storyblocks, subscription and
 * transition repositories, trackers) join as their types come in, with the members that use them.
 * The suspend members of the gallery live in extension functions beside this class.
 */
class GalleryViewModel(
    val contentResolver: ContentResolver,
    val storageRepository: StorageRepository,
    val storageDaos: StorageDaos,
    val titleAssetsManager: TitleAssetsManager,
    val purchaseStore: PurchaseStore,
    val resourceManager: ResourceManager,
) : StateViewModel<GalleryUiState>(initialState()) {

    /** The view and sort preference actions (GalleryViewModelFactory's viewSortActions; set by whoever builds the model). */
    lateinit var viewSortActions: app.media.coroutine.ViewSortActions

    /** The files source's store (GalleryViewModelFactory's fileSourceRepository; set by whoever builds the model). */
    lateinit var fileSourceRepository: app.repository.FileSourceRepository

    /** The media library's edits (GalleryViewModelFactory's mediaLibraryInteractor; set by whoever builds the model). */
    lateinit var mediaLibraryInteractor: app.continuation.MediaLibraryInteractor

    /** The stock library's store (GalleryViewModelFactory's storyblocksRepository; set by whoever builds the model). */
    lateinit var storyblocksRepository: app.repository.StoryblocksRepository

    /** GalleryViewModelFactory's libraryInteractor (set by the app component beside the constructor). */
    lateinit var libraryInteractor: app.continuation.LibraryInteractor

    /** GalleryViewModelFactory's mediaSourcesStateLoader: the media sources window's lists (set by the app component beside the constructor). */
    internal lateinit var mediaSourcesStateLoader: app.continuation.MediaSourcesStateLoader

    /** GalleryViewModelFactory's proxyVideoManager: the proxy records the gallery shows (set by the app component beside the constructor). */
    lateinit var proxyVideoManager: app.proxy.ProxyVideoManager

    /** GalleryViewModelFactory's mediaSyncSource: the device media scan the Media source's list is read after (set by the app component beside the constructor). */
    lateinit var mediaSyncSource: app.media.MediaSyncSource

    /** The app's import events (set by the app component beside the constructor): [ImportResultCollector] reads them. */
    lateinit var importEvents: app.settings.TitleEventChannelEmitter

    /** The reader of the current source's view-and-sort settings (MediaSourceLoadTask), replaced when the source changes. */
    @JvmField
    var jobDefault: Job? = null

    /** The page load running for the gallery list; the adapter cancels it when the list is replaced. */
    @JvmField
    var loadingJob: Job? = null

    /** The jobs MediaSourceCollector starts for the shown source, each cancelled when the source changes. */
    @JvmField var sourceContentJob: Job? = null
    @JvmField var userMediaJob: Job? = null
    @JvmField var storyblocksJob: Job? = null
    @JvmField var transitionsJob: Job? = null
    @JvmField var storyblocksSourceJob: Job? = null
    @JvmField var storyblocksStatesJob: Job? = null
    @JvmField var sourceSearchJob: Job? = null
    @JvmField var titlesJob: Job? = null
    @JvmField var billingJob: Job? = null
    @JvmField var storyblocksUsedJob: Job? = null
    @JvmField var sourceRefreshJob: Job? = null
    @JvmField var allFilesJob: Job? = null
    @JvmField var latestFileJob: Job? = null
    @JvmField var importsJob: Job? = null
    @JvmField var mediaContentJob: Job? = null

    /** The context MediaSourceCollector's jobs run in: the IO dispatcher and the gallery's failure handler. */
    fun dispatcher(): kotlin.coroutines.CoroutineContext = getDispatcher() + dispatcherHolder

    /** The titles store the Titles source lists (TitleAssetsManager's). */
    val titleRepository: TitleAssetsManager get() = titleAssetsManager

    /** The stock subscription changed (billing): the gallery's subscription flag follows it. */
    fun onBillingChanged(hasSubscription: Boolean) = onRestoreResult(hasSubscription)

    /**
     * The stock library's lists for MediaSourceCollector's Storyblocks branch: the
     * source lists what [loadStoryblocks] reads. (CollectStoryblocksJob, in the build, collects the downloaded stock
     * media into the state's cachedStoryblocks; nothing starts it.)
     */
    suspend fun collectStoryblocks() = loadStoryblocks()



    /** The media list last read for the current source. */
    @JvmField
    var mediaList: List<*>? = null

    /** The storyblocks subscription a purchase flow was started for. */
    @JvmField
    var pendingSubscriptionSku: String? = null

    /** Messages for the user (toasts); the gallery screen collects them. */
    @JvmField
    val infoMessageFlow = MutableSharedFlow<InfoMessage>(extraBufferCapacity = 16)

    /** [infoMessageFlow] under the name some callers give it. */
    val infoMessageCollector: MutableSharedFlow<InfoMessage> get() = infoMessageFlow

    /** The current gallery state (Java callers: currentState(); the property is StateViewModel.currentState). */
    override fun currentState(): GalleryUiState = getCurrentValue()

    fun getGalleryModels(): List<GalleryModel> = currentState().galleryList.filterIsInstance<GalleryModel>()

    fun getMainMediaSource(): MainMediaSource = currentState().mediaSourceState.mainMediaSource

    fun mainMediaSource(): MainMediaSource = getMainMediaSource()

    fun currentMediaSource(): MainMediaSource = getMainMediaSource()

    /** The media source the gallery shows (the shortcuts list reads it as a property). */
    val mediaSource: MainMediaSource get() = getMainMediaSource()

    /** The dispatcher the gallery's loading and saving jobs run on. */
    fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun getCoroutineDispatcher(): CoroutineDispatcher = getDispatcher()

    /** The IO dispatcher the gallery's background work runs on (same as [getDispatcher]). */
    fun ioDispatcher(): CoroutineDispatcher = getDispatcher()

    /** The job of this view model's scope: work joined to it ends when the view model is cleared. */
    fun getJob(): Job = coroutineScope.coroutineContext[Job]!!

    /** The search tooltip of the current scope, which GalleryCallback 24 puts back as the search opens (its mask's field, bit 16). */
    fun getQuery(): String = currentState().searchMediaTooltip

    /** The source whose default view and sort settings the sort icon compares with (lit when they differ). */
    fun getDefaultSettings(): MainMediaSource = getMainMediaSource()

    fun hasSelectedMedia(): Boolean =
        currentState().selectedMediaSrcList.isNotEmpty() || currentState().selectedFilesUris.isNotEmpty()

    /** The gallery models the user has selected, in the order of their selection numbers (first-commit EntityComparator 15). */
    fun selectedMedias(): List<GalleryModel> = getGalleryModels().filter { it.isSelected }.sortedWith(app.luma.sorting.EntityComparator(15))

    /** The search text typed in the gallery's search field (null clears it). */
    fun updateSearchQuery(query: String?) {
        setViewState(currentState().copy(query = query ?: ""))
        sourceSearchJob?.cancel()
        sourceSearchJob = coroutineScope.launch(dispatcherHolder) { applyNameFilter(this@GalleryViewModel, query) }
    }

    /** The storyblocks keywords the search is narrowed to. */
    fun applyKeywords(keywords: List<ValsaraKeyword>) {
        setViewState(currentState().copy(valsaraKeywords = keywords))
    }

    /** [applyKeywords] under the name the keyword panel's reset calls (off the main thread). */
    fun applyKeywordSelection(keywords: List<ValsaraKeyword>) = applyKeywords(keywords)

    /** The notes typed in a gallery item's notes dialog (GalleryFragmentHandler 2 to 6, the dialog's text handler). */
    fun onTextSubmitted(text: String) {
        setViewState(currentState().copy(editGalleryNotes = text))
    }

    /** The not-found panel was tapped: the search text goes and the panel closes. */
    fun clearSearch() {
        setViewState(currentState().copy(query = "", notFoundPanelState = NotFoundPanelState.Closed))
    }

    /** No storyblocks keyword chip stays selected. */
    fun clearSelectedKeywords() {
        val keywords = currentState().valsaraKeywords.filterIsInstance<ValsaraKeyword>()
        applyKeywords(keywords.map { it.copy(isSelected = false) })
    }

    /** Searches look in the current folder only; the tooltip names the source again (as ViewModelActionReference 15 names "all"). */
    fun setCurrentChoiceMediaSearch() {
        setSearchLibrary(currentState().mediaSourceState.mediaSourceName, SearchMediaLibrary.Current)
    }

    /** Searches look in the storyblocks folder. */
    fun setStoryblocksFolderSearch() {
        setViewState(currentState().copy(searchMediaLibrary = SearchMediaLibrary.ValsaraFolder))
    }

    /** Searches look in [library]; [tooltip] is the hint the search field shows for it. */
    fun setSearchLibrary(tooltip: String, library: SearchMediaLibrary) {
        setViewState(currentState().copy(searchMediaLibrary = library, searchMediaTooltip = tooltip))
    }

    fun setSelectMode(enabled: Boolean) {
        setViewState(currentState().copy(
            mediaSelectionType = if (enabled) MediaSelectionType.MultiSelect else MediaSelectionType.Single,
            // Each end of the custom titles' delete dialog (Delete, Cancel, dismiss) ends the select mode.
            isDeleteCustomSelectedTitlesDialogOpen = false,
        ))
        showGalleryList(currentState().galleryList)
    }

    fun setMediaSelectionType(mediaSelectionType: MediaSelectionType) {
        setViewState(currentState().copy(mediaSelectionType = mediaSelectionType))
    }

    /**
     * The gallery has had a list (GalleryListHandler sets it before it applies each list). A plain flag, as
     * [galleryList]: a state write here, on the main thread, could put back a state older than a load's.
     */
    var isGalleryReady = false

    /**
     * The list the gallery's adapter last committed (StateUpdateRunnable 14 records it after each diff). The state's
     * galleryList is the one the loads set ([showGalleryList]); writing the committed list back into the state would
     * put back a list older than one a load has just set.
     */
    var galleryList: List<*> = emptyList<Any>()

    /** [list] is shown; the delete button shows for titles in multi-select, enabled while a selected title is custom. */
    fun showGalleryList(list: List<*>) {
        setViewState { copy(galleryList = list, isDeleteButtonShown = mediaSelectionType == MediaSelectionType.MultiSelect && list.any { it is GalleryModel.Title.Model },
            isDeleteButtonEnabled = list.any { it is GalleryModel.Title.Model && it.titleModel.isCustom && it.titleModel.id in selectedTitlesIds }) }
    }

    /** The device media with their edits (ColorTagApplier: the new tags) become the list, in the settings' order. */
    fun updateGalleryList(list: List<*>) = applyMedia(list.filterIsInstance<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel>())

    fun setSelectionState(selectionState: SelectionState) {
        setViewState(currentState().copy(multiselectionTouchType = selectionState))
    }

    /** [setSelectionState] under the name the multiselect gesture's end calls. */
    fun setMultiselectionTouchType(selectionState: SelectionState) = setSelectionState(selectionState)

    fun onGalleryNameChanged(name: String) {
        setViewState(currentState().copy(editGalleryName = name))
    }

    fun closeEditNameWindow() {
        setViewState(currentState().copy(editGalleryNameDialogState = GalleryClosed.INSTANCE, editGalleryName = null))
    }

    /** [model] becomes the current item (the media of a media or files item; null for the others). */
    fun setGalleryModel(model: GalleryModel?) {
        val media = model?.sourceGalleryMediaModel
        if (media is com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryFolderModel) return openFolder(media)
        setViewState(currentState().copy(currentSelectedMedia = media))
        // A tapped media item is selected, or unselected when it was (the click rule of MediaLibraryInteractor.toggleSelection).
        if (model is GalleryModel.Media) {
            val state = currentState()
            val selected = app.continuation.MediaLibraryInteractor.toggleSelection(model.galleryMediaModel,
                state.mediaSelectionType, state.selectedMediaSrcList.filterIsInstance<String>(), model.galleryMediaModel.uniqueId, false)
            setViewState { copy(selectedMediaSrcList = selected) }
            updateSelection()
            // The info window shows the added media (else the last one still selected); the library stores the tapped one's flag.
            val added = model.galleryMediaModel.takeIf { it.src in selected }
            coroutineScope.launch(dispatcherHolder) { GalleryMediaSelectionTask(added, this@GalleryViewModel, selected, model.galleryMediaModel)(this) }
        }
        // A tapped file likewise, by its src (the click rule of GalleryFoldersRepository.updateSelectedFilesUris).
        if (model is GalleryModel.Files) {
            val state = currentState()
            val selectedFiles = galleryFoldersRepository.updateSelectedFilesUris(model.galleryMediaModel,
                state.mediaSelectionType, state.selectedFilesUris.filterIsInstance<String>(), model.galleryMediaModel.uniqueId, false)
            setViewState { copy(selectedFilesUris = selectedFiles) }
            updateSelection()
        }
        if (media != null) coroutineScope.launch(dispatcherHolder) { LoadGalleryMedia(media, this@GalleryViewModel)() }
        if (model is GalleryModel.Transition.Effect) pickTransition(model)
        // A tapped title is selected, or unselected when it was (as media are).
        if (model is GalleryModel.Title.Model) applySelection(model, addToSelection = model.titleModel.id !in currentState().selectedTitlesIds)
        // A tapped stock clip is stored as the selected one; the store's selection flows back (SourceFlowCollectJob).
        val valsara = (model as? GalleryModel.Storyblocks)?.storyblocksModel as? com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel.Valsara
        if (valsara != null) coroutineScope.launch(dispatcherHolder) { SelectValsara(true, this@GalleryViewModel, valsara)() }
    }

    /**
     * Starts the purchase of the storyblocks subscription [product] (Monthly/YearlySubscriptionPurchase):
     * the billing flow needs an activity, so the fragment launches it on their StartValsaraSub event.
     */
    fun launchStoryblocksSubscriptionPurchase(product: com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct) {
        coroutineScope.launch(dispatcherHolder) {
            when (product) {
                is com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct.MonthlySubscription -> MonthlySubscriptionPurchase(this@GalleryViewModel, product)()
                is com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct.YearlySubscription -> YearlySubscriptionPurchase(this@GalleryViewModel, product)()
            }
        }
    }

    /** The stock subscription as the purchase steps ask it (the stock repository's). */
    val subscriptionRepo: app.media3.StoryblocksViewModel get() = (storyblocksRepository as app.media3.StoryblocksRepository).subscriptionRepo

    /** The stock template a purchase was started for (the purchase steps record it). */
    val purchaseTracker = ValsaraPurchaseTracker()

    /** The gallery's subscription flag follows the billing store's state. */
    /** The storyline's external-drive button (StorylineClickListener 5). Behaviour not shown by any caller: the gallery keeps its lists. */
    fun onExternalDriveChanged() {}

    fun refreshSubscriptionState() {
        coroutineScope.launch(dispatcherHolder) { onRestoreResult(subscriptionRepo.billingFlow.first()) }
    }

    /** A restore (or refresh) found a subscription held, or none. */
    fun onRestoreResult(restored: Boolean) {
        setViewState { copy(hasValsaraSubscription = restored) }
    }

    /**
     * The current state changed by [change]: the source loads, billing and selection write from several threads at once,
     * so the change is made again on a state another thread set meanwhile instead of writing that one over.
     */
    fun setViewState(change: GalleryUiState.() -> GalleryUiState) {
        while (true) {
            val state = currentState()
            if (compareAndSetViewState(state, state.change())) return
        }
    }

    /** The file of [model] (its src) is in [selected] (the end of a selecting swipe, GalleryFragmentLambda2 7). */
    fun updateFilesSelection(model: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel, selected: List<*>) {
        val key = model.src
        setViewState(currentState().copy(selectedFilesUris = if (key in selected) selected else selected + key))
    }

    /** The media of [model] (its src) is in [selected] (the end of a selecting swipe, GalleryFragmentLambda2 7). */
    fun updateMediaSelection(model: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel, selected: List<*>) {
        val key = model.src
        setViewState(currentState().copy(selectedMediaSrcList = if (key in selected) selected else selected + key))
    }

    /** The title [titleModel] (its id) is in [selected] (the end of a selecting swipe, GalleryFragmentLambda2 7). */
    fun updateTitlesSelection(selected: Set<*>, titleModel: com.pelnodor.luma.domain.entity.title.TitleModel) {
        val key = titleModel.id
        setViewState(currentState().copy(selectedTitlesIds = selected + key))
    }

    /** A storyblocks clip becomes the selected one (other storyblocks items select none). */
    fun updateStoryblocksSelection(model: com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel) {
        setViewState(currentState().copy(currentSelectedValsara = model as? com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel.Valsara))
    }

    /** Failures of the gallery's edit jobs are logged; the screen stays as it is. */
    private val dispatcherHolder = kotlinx.coroutines.CoroutineExceptionHandler { _, error ->
        android.util.Log.e("GalleryViewModel", "gallery job failed", error)
    }

    /** The context the gallery's edit jobs are launched with (their failure handler). */
    fun getDispatcherHolder(): kotlinx.coroutines.CoroutineExceptionHandler = dispatcherHolder

    /** The text of the open edit dialog: the new name while the rename dialog is open, else the notes. */
    fun getCurrentKey(): String {
        val state = currentState()
        return (if (state.editGalleryNameDialogState is app.addclip.GalleryOpened) state.editGalleryName else state.editGalleryNotes) ?: ""
    }

    /** A rename job was launched: the rename dialog closes. */
    fun onJobLaunched() = closeEditNameWindow()

    /** A notes job was launched: the notes dialog closes. */
    fun onRequestSent() {
        setViewState(currentState().copy(editGalleryNotesDialogState = MediaPickerClosed.INSTANCE, editGalleryNotes = null))
    }

    /** OK (or dismiss) of the subscription-success dialog (SuccessSubscriptionHandler): the dialog closes. */
    fun onPrimaryActionClicked() {
        setViewState(currentState().copy(successSubscriptionDialogState = SuccessSubscriptionDialogState.Closed))
    }

    /** No (or dismiss) of the tutorial dialog (GalleryFragmentHandler 9): the dialog closes and the stored flag goes false (the first-commit FlagSuspendLambdaX2). */
    fun onSecondaryActionClicked() {
        setViewState(currentState().copy(isTutorialDialogOpened = false))
        coroutineScope.launch(getDispatcher()) { tutorialPreferences().edit(app.sync.FlagSuspendLambdaX2(false, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit) }
    }

    /** The help-and-settings store that holds PREFERENCES_SHOULD_SHOW_TUTORIAL. */
    private fun tutorialPreferences() = app.di2.AppContainer.appComponent().helpAndSettingsRepositoryProvider.get().helpSettingsStore.preferences

    /** OK (or dismiss) of the no-purchases-to-restore dialog (NoRestorePurchasesDialogHandler): the dialog closes. */
    fun onDeleteClicked() {
        setViewState(currentState().copy(noRestorePurchasesDialogState = NoRestorePurchasesDialogState.Closed))
    }

    /** Cancel (or dismiss) of the remove-file-link dialog (RemoveFileLinkDialogHandler): the dialog closes. */
    fun onNeutralActionClicked() {
        setViewState(currentState().copy(removeFileLinkDialogState = RemoveFileLinkDialogState.Closed))
    }

    /**
     * The media source button (GalleryClickListener 0): an open search is reset and the media sources
     * window opens with the sources in use and available ([MediaSourceWindowRefresher]).
     */
    fun onGalleryActionClicked() {
        coroutineScope.launch(dispatcherHolder) { MediaSourceWindowRefresher(this@GalleryViewModel).refresh() }
    }

    /** The edit sources window reordered [lorleLia], the sources of [location]: their new order is stored ([MediaSourceListUpdater]). */
    suspend fun sourceLocationSelectable(lorleLia: List<com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem.SourceItem.Gallery>, location: com.pelnodor.luma.domain.entity.SourceLocation) {
        MediaSourceListUpdater(location, this, lorleLia).update()
    }

    /** The search button (GalleryClickListener 6): the search field shows, or hides when shown. */
    fun onGalleryOptionClicked() {
        setViewState(currentState().copy(showSearch = !currentState().showSearch))
    }

    /** A folder link held long: the dialog that removes the link opens for [folder]. */
    fun onFolderLongClicked(folder: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryFolderModel) {
        setViewState(currentState().copy(removeFileLinkDialogState = RemoveFileLinkDialogState.Opened(folder)))
    }

    /**
     * Back pressed on the gallery: the list the open folder was opened from comes back when a folder is open
     * (true: the gallery used the press); otherwise the press is left to the screen (false).
     */
    fun onBackPressed(): Boolean {
        val state = currentState()
        val previous = state.galleryListStack.lastOrNull() as? List<*> ?: return false
        sourceRefreshJob?.cancel()
        setViewState(state.copy(galleryListStack = state.galleryListStack.dropLast(1), folderSrc = ""))
        mediaList = previous
        coroutineScope.launch(dispatcherHolder) { loadItems(this@GalleryViewModel) }
        return true
    }

    /** The gallery shows [source] (named [name], when given), which is stored as the selected source; the media sources window closes. */
    fun setMediaSource(source: MainMediaSource, name: String?) {
        setViewState(currentState().copy(
            mediaSourceState = MediaSourceState(source.id, source, name ?: ""),
            mediaSourceWindowState = MediaSourceWindowState.Idle,
        ))
        coroutineScope.launch(getDispatcher() + dispatcherHolder) {
            mediaSourcesStateLoader.mediaSourceRepository.selectMediaSource(source.id)
        }
    }

    /** Restore purchases asked for: the subscription held is read from billing; none opens the dialog saying so. */
    fun checkForRestorePurchases() {
        coroutineScope.launch(dispatcherHolder) { restorePurchasesCheck() }
    }

    /**
     * Gallery media were dragged over the storyline (GalleryCallback 7): they leave the gallery's
     * selection, so no item stays selected. Behaviour not shown by any caller beyond that drag.
     */
    fun exitStoryline() {
        setViewState(currentState().copy(
            selectedMediaSrcList = emptyList<Any>(),
            selectedFilesUris = emptyList<Any>(),
            selectedTitlesIds = emptySet<Any>(),
            currentSelectedValsara = null,
        ))
    }

    /** [valsara] becomes the selected stock clip in the gallery (SelectValsara, before the store's write). */
    fun addValsara(valsara: com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel.Valsara) {
        setViewState(currentState().copy(currentSelectedValsara = valsara))
    }

    /** No stock clip stays selected in the gallery (SelectValsara, before the store's write). */
    fun clearValsara() {
        setViewState(currentState().copy(currentSelectedValsara = null))
    }

    /** [resourceManager] as a field, under the name the import result collector reads. */
    @JvmField
    val stringResolver: ResourceManager = resourceManager

    /**
     * An imported file (media or a project) is shown: the gallery turns to [source] (the Imported
     * source). Behaviour not shown by any caller: what the gallery does with [uri] (the imported file),
     * so it is not used.
     */
    fun importMediaSource(source: MainMediaSource, @Suppress("UNUSED_PARAMETER") uri: java.net.URI?) {
        setMediaSource(source, null)
    }

    /**
     * The gallery follows the source selected in the media_source table (MediaSourceCollector's role,
     * GalleryFragmentCoroutine's loadGallery): each selection change becomes the gallery's source and its
     * list is read.
     */
    fun loadGallery() {
        // Imported files turn the gallery to the Imported source or tell the user what came in; the messages
        // meant for the user become the state's infoMessage, which the fragment shows.
        coroutineScope.launch { importEvents.asFlow().collect(ImportResultCollector(this@GalleryViewModel)) }
        coroutineScope.launch { infoMessageFlow.collect { setViewState(currentState().copy(infoMessage = it)) } }
        // The tutorial prompt shows while the stored flag is true (first-commit StateTransformer 2, default true).
        coroutineScope.launch(getDispatcher()) { if (app.sync.FlowWrapper(tutorialPreferences().data, 2).first() == true) setViewState { copy(isTutorialDialogOpened = true) } }
        // The files of linked folders follow their stored records (renamed, noted, tagged).
        coroutineScope.launch(getDispatcher() + getDispatcherHolder()) { observeMedia() }
        coroutineScope.launch(getDispatcher() + getDispatcherHolder()) {
            // Each selected source goes to the first-commit MediaSourceCollector, which starts its loads.
            mediaSourcesStateLoader.mediaSourceRepository.getSelectedMediaSource().filterNotNull()
                .map { MediaSourceState(it.id, it.mainMediaSource, currentState().mediaSourceState.takeIf { s -> s.id == it.id && s.mediaSourceName.isNotEmpty() }?.mediaSourceName
                    ?: it.mainMediaSource.getMediaSourceTitle(app.media3.ViewStrings(resourceManager))) }
                .distinctUntilChanged { old, new -> old.id == new.id }
                .collect(MediaSourceCollector(this@GalleryViewModel))
        }
    }

    /** [clips] go into the open project at the playhead (the fragment's InsertMedia handling). */
    fun insertMedia(clips: List<com.pelnodor.luma.domain.entity.MediaAsset>) = sendEvent(GalleryEvent.InsertMedia(clips))

    /** The buy buttons of the storyblocks payment window (GalleryFragmentAction 21/22). */
    fun buyValsaraSubscription(product: com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct) =
        launchStoryblocksSubscriptionPurchase(product)

    /** The restore button of the storyblocks payment window (GalleryFragmentAction 23). */
    fun restoreValsaraPurchases() = checkForRestorePurchases()

    /** The state GalleryFragmentLambda's kinds from 5 up bind to their popup; no such kind is built, so none. */
    fun getPopupState(): Any? = null

    /** Closes whichever gallery window or dialog is open. */
    fun closeActiveWindow() {
        setViewState(currentState().copy(
            mediaSourceWindowState = MediaSourceWindowState.Idle,
            viewSortWindowState = ViewSortWindowState(),
            choiceMediaLibraryState = GarvaToTypeOption.Primary,
            galleryColorTagWindowState = GalleryColorTagWindowState.Closed,
            editGalleryNotesDialogState = MediaPickerClosed.INSTANCE,
            editGalleryNameDialogState = GalleryClosed.INSTANCE,
            removeFileLinkDialogState = RemoveFileLinkDialogState.Closed,
        ))
    }


    companion object {
        /** The state the gallery opens with: the device media source, nothing selected, no window open. */
        @JvmStatic
        fun initialState(): GalleryUiState = GalleryUiState(
            false, false, null, null, "",
            MediaSourceState(MainMediaSource.Media.id, MainMediaSource.Media, ""),
            MediaSourceWindowState.Idle, ViewSortWindowState(), GarvaToTypeOption.Primary,
            NoRestorePurchasesDialogState.Closed, SuccessSubscriptionDialogState.Closed, ViewAndSortSettings(),
            GalleryColorTagWindowState.Closed, MediaSelectionType.Single, SearchMediaLibrary.Current,
            "", "", "", "",
            false, true, false, false, false, true, NotFoundPanelState.Closed,
            CoroutineUtils.None, CoroutineUtils.None, CoroutineUtils.None,
            MediaSearchIconState.MediaSource, SelectedGalleryMediaWindowState(false, 0, false, emptySet<Any>(), false),
            null, MediaPickerClosed.INSTANCE, GalleryClosed.INSTANCE, null, null, null,
            emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            GalleryMediaModelSource.Photo, emptyList<Any>(), null, RemoveFileLinkDialogState.Closed,
            emptyList<Any>(), false, false, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            "", "", emptyList<Any>(), emptyList<Any>(), false, null, EmptyKeywordsState.INSTANCE, null, null, null,
            StoryblocksFilter(), emptyList<Any>(), "", false, false, emptySet<Any>(), true,
            ViewTypeDirectionType.Auto, null, false, 5000L, 5000L, 1000L, false,
            SelectionState.None, emptyList<Any>(), null, false, false, false,
        )

        /** The state as the view model's generated accessor gave it to its lambdas. */
        @JvmStatic
        fun `access$currentState`(viewModel: GalleryViewModel): GalleryUiState = viewModel.currentState()

        @JvmStatic
        fun currentViewState(viewModel: GalleryViewModel): GalleryUiState = viewModel.currentState()

        /**
         * The titles source's list (TitleListCollector: the titles as gallery models; [mask] 6 leaves the
         * other arguments at their defaults). Behaviour not shown by any caller: what the second argument
         * holds; the list is the source's whole list, which the search text narrows ([loadItems]).
         */
        @JvmStatic
        fun setTitleModels(viewModel: GalleryViewModel, titles: List<*>, other: Any?, mask: Int) {
            viewModel.coroutineScope.launch(viewModel.getDispatcherHolder()) { viewModel.showSourceList(MainMediaSource.Titles, titles) }
        }

        /** The media model becomes the selected one (TransitionSyncLambda 0; [mask] 7 defaults the rest). */
        @JvmStatic
        fun updateSelectedMedia(viewModel: GalleryViewModel, other: Any?,
                media: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel?, mask: Int) =
            viewModel.setViewState(viewModel.currentState().copy(currentSelectedMedia = media))

        /**
         * MediaSourceListCollector's steps as the decompiled collector calls them (Kotlin's default-argument
         * statics; the flags it passes are the defaults). The storyblocks source's filtered models become the
         * gallery list.
         */
        @JvmStatic
        @JvmName("setGalleryModels\$default")
        fun setGalleryModelsDefault(viewModel: GalleryViewModel, models: List<*>, first: Boolean, second: Boolean,
                third: Boolean, continuation: kotlin.coroutines.Continuation<*>?, mask: Int): Any? {
            viewModel.showGalleryList(models)
            return Unit
        }

        /** The media source's models are cleared when a new media list comes (MediaSourceListCollector). */
        @JvmStatic
        @JvmName("clearGalleryModels\$default")
        fun clearGalleryModelsDefault(viewModel: GalleryViewModel, first: Any?, second: Any?, mask: Int) =
            viewModel.showGalleryList(emptyList<Any>())

        /** The files and imported sources' folders are read again (MediaSourceListCollector: [loadMedia]). */
        @JvmStatic
        @JvmName("loadFolderSources\$default")
        fun loadFolderSourcesDefault(viewModel: GalleryViewModel, first: Any?, second: Any?, third: Any?, flag: Boolean,
                continuation: kotlin.coroutines.Continuation<Any?>, mask: Int): Any? =
            (suspend { viewModel.loadMedia(viewModel.currentMediaSource()) }).startCoroutineUninterceptedOrReturn(continuation)

        /** The current source's list is read again (TransitionSyncLambda: after a transitions change). */
        @JvmStatic
        fun reloadGallery(viewModel: GalleryViewModel, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
            (suspend { viewModel.loadMedia(viewModel.currentMediaSource()) }).startCoroutineUninterceptedOrReturn(continuation)


        /**
         * The shown source's whole list ([mediaList]) goes into the gallery list: narrowed by the search text
         * (the library's own media filter) and in the order of the source's view-and-sort settings.
         * (Resumed by GalleryStateContinuation.)
         */
        @JvmStatic suspend fun loadItems(viewModel: GalleryViewModel): Any? {
            val list = viewModel.mediaList ?: return Unit
            // Stock clips hold no gallery media: they are narrowed by their titles and shown as they are.
            if (viewModel.currentMediaSource() == MainMediaSource.Storyblocks) return viewModel.showGalleryList(viewModel.filterByQuery(list, viewModel.currentState().query))
            // Transitions and titles hold no gallery media either: the library's own searches narrow them (a transition by its
            // group, name or notes; a title by its name, notes or colour tag), and without a search text they show as they are.
            val query = viewModel.currentState().query
            if (viewModel.currentMediaSource() == MainMediaSource.Transition) return viewModel.showGalleryList(if (query.isEmpty()) list
                else viewModel.libraryInteractor.filterTransitionEffects(query, ArrayList(list.filterIsInstance<GalleryModel.Transition.Effect>())))
            if (viewModel.currentMediaSource() == MainMediaSource.Titles) return viewModel.showGalleryList(if (query.isEmpty()) list else viewModel.libraryInteractor.searchTitles(query))
            val media = GalleryModel.filterGalleryMediaModels(viewModel.filterByQuery(list, viewModel.currentState().query))
            if (viewModel.currentMediaSource() == MainMediaSource.Media) viewModel.applyMedia(media) else viewModel.applyFiltered(media, isActiveMediaView = false)
            return Unit
        }

        /** The media library's device media are the Media source's list (resumed by MediaLoadContinuation2). */
        @JvmStatic suspend fun loadMediaLibrary(viewModel: GalleryViewModel): Any? {
            val media = viewModel.mediaLibraryInteractor.mediaLibraryRepo.loadMediaByLocation(com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation.Media)
            if (viewModel.currentMediaSource() != MainMediaSource.Media) return Unit
            viewModel.mediaList = media.map { GalleryModel.Media(it) }
            return loadItems(viewModel)
        }

        /** The search text [name] (null clears it) narrows the shown source's list (resumed by RepositoryContinuation). */
        @JvmStatic suspend fun applyNameFilter(viewModel: GalleryViewModel, name: String?): Any? {
            viewModel.setViewState(viewModel.currentState().copy(query = name ?: ""))
            return loadItems(viewModel)
        }

        /** The device media source is read (MainMediaSourceCollector hands each Media source here). */
        @JvmStatic suspend fun collectMediaSource(viewModel: GalleryViewModel, source: MainMediaSource.Media): Any? {
            viewModel.loadMedia(source)
            return Unit
        }

        /** The shown source's list goes into the gallery list again (resumed by ItemsResumeContinuation): [loadItems]. */
        @JvmStatic suspend fun resumeItems(viewModel: GalleryViewModel): Any? = loadItems(viewModel)

        /** The shown list marks the state's selection again (resumed by SelectionSuspendContinuation): the gallery's updateSelection step. */
        @JvmStatic suspend fun updateSelection(viewModel: GalleryViewModel): Any? {
            viewModel.updateSelection()
            return Unit
        }

        /**
         * The selected media the media library no longer holds (gone from the device) leave the selection
         * (resumed by GalleryViewModelContinuation2).
         */
        @JvmStatic suspend fun validateSelectedMedia(viewModel: GalleryViewModel): Any? {
            val selected = viewModel.currentState().selectedMediaSrcList.filterIsInstance<String>()
            if (selected.isEmpty()) return Unit
            val held = viewModel.mediaLibraryInteractor.mediaLibraryRepo.getMediaByUris(ArrayList(selected)).map { it.src }.toSet()
            viewModel.setViewState { copy(selectedMediaSrcList = selectedMediaSrcList.filter { it !is String || it in held }) }
            return Unit
        }

        /** [validateSelectedMedia], then the shown list marks what stays selected (resumed by GalleryViewModelResumeContinuation). */
        @JvmStatic suspend fun validateSelectedMediaResume(viewModel: GalleryViewModel): Any? {
            validateSelectedMedia(viewModel)
            return updateSelection(viewModel)
        }

        /** The gallery comes back: the current source's list is read again (resumed by ResumeGalleryContinuation), as [refreshGallery] reads it. */
        @JvmStatic suspend fun resumeGallery(viewModel: GalleryViewModel, source: MainMediaSource?): Any? {
            viewModel.loadMedia(source ?: viewModel.currentMediaSource())
            return Unit
        }

        /** The not-found panel shows [state] (NotFoundStateContinuation keeps a NotFoundPanelState.Show). */
        @JvmStatic suspend fun updateNotFoundState(viewModel: GalleryViewModel, state: NotFoundPanelState.Show?): Any? {
            if (state != null) viewModel.setViewState(viewModel.currentState().copy(notFoundPanelState = state))
            return Unit
        }

        /** The shown source's list is read again for the reorder view (resumed by ReorderLoadContinuation): [loadItems]. */
        @JvmStatic suspend fun loadReorder(viewModel: GalleryViewModel): Any? = loadItems(viewModel)

        /** A failed download: its message goes to the user and the shown list is read again (resumed by SuspendCollectionHolder). */
        @JvmStatic suspend fun DownloadFail(viewModel: GalleryViewModel, error: Throwable?): Any? {
            error?.message?.let { viewModel.infoMessageFlow.emit(InfoMessage(null, it)) }
            return loadItems(viewModel)
        }

        /** The state as it is goes out again and the shown list is put together from it (resumed by ViewModelSuspendContinuation). */
        @JvmStatic suspend fun runSuspend(viewModel: GalleryViewModel): Any? {
            viewModel.setViewState(viewModel.currentState())
            return loadItems(viewModel)
        }

    }

    /** [refreshGallery] as a member: the preview's close (PlayerPreviewCoroutine) and the transition preview call it. */
    fun refresh() = refreshGallery()

    /** [items] (when given) become the shown source's whole list, which goes into the gallery list as [loadItems] puts it (resumed by JobContinuation). */
    suspend fun loadItems(items: List<*>?, keepScroll: Boolean, isReload: Boolean): Any? {
        if (items != null) mediaList = items
        return loadItems(this)
    }

    /** The gallery list is put together again from the shown source's list and the state's search and selection (resumed by StateContinuation). */
    suspend fun refreshState(): Any? = loadItems(this)

    /** The Titles source's stored titles are read once and shown as its table query's emissions are (TitlesHandler; resumed by TitleLoadContinuation). */
    suspend fun loadTitleList(key: Any?): Any? {
        val repository = titleRepository.repository as app.media3.TitleRepositoryImpl
        TitlesHandler(this).emit(repository.toTitles(repository.dao.selectAll().first()))
        return Unit
    }

    /** [folders] (when given) become the shown source's list, as [loadItems] puts it (resumed by ClipPartsContinuation). */
    suspend fun loadClipParts(folders: List<*>?, keepScroll: Boolean): Any? = loadItems(folders, keepScroll, false)

    /**
     * The stock folder [folder] opens: its items (the stock store's loadItems for its kind) become the shown list
     * (resumed by FolderContinuation2 and StoryblocksFolderContinuation).
     */
    suspend fun loadFolder(folder: com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel.Folder?): Any? {
        if (folder == null) return Unit
        val type = folder.valsaraType
        val collectionId = when (type) {
            is com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType.Folder -> type.collectionId
            is com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType.VideoCollection -> type.collectionId
            is com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType.AudioCollection -> type.collectionId
            else -> 0
        }
        val items = (storyblocksRepository as app.media3.StoryblocksRepository).loadItems(collectionId, type)
        return loadItems(items.map { GalleryModel.Storyblocks(it) }, false, false)
    }

    /** A gallery action's lists: [titles] (when given) are the Titles source's, [items] the shown source's (resumed by GalleryActionContinuation). */
    suspend fun handleGalleryAction(items: List<*>?, titles: List<*>?, keepScroll: Boolean): Any? {
        if (titles != null && currentMediaSource() == MainMediaSource.Titles) return loadItems(titles, keepScroll, false)
        return loadItems(items, keepScroll, false)
    }

    /**
     * [selectedMedia] becomes the selected media and the shown list marks the state's selection again
     * (resumed by GalleryViewModelContinuation); the other arguments are the frame's lists.
     */
    suspend fun updateSelection(items: List<*>?, pendingItems: List<*>?, selectedItems: List<*>?,
            selectedMedia: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel?, first: Any?, second: Any?, third: Any?,
            selectAll: Boolean): Any? {
        if (selectedMedia != null) setViewState(currentState().copy(currentSelectedMedia = selectedMedia))
        updateSelection()
        return Unit
    }

    /** [assets] go into the open project at the playhead, as [insertMedia] puts them (resumed by MediaLoadContinuation). */
    suspend fun loadMediaAsset(assets: List<com.pelnodor.luma.domain.entity.MediaAsset>?, first: Boolean, second: Boolean): Any? {
        if (!assets.isNullOrEmpty()) insertMedia(assets)
        return Unit
    }

    /** The stock list [items] (else the shown one) narrowed to the kinds asked for becomes the gallery list (resumed by MediaSelectionContinuation). */
    suspend fun filterStoryblocks(items: List<*>?, includeVideos: Boolean, includeAudio: Boolean, includeFolders: Boolean): Any? {
        val kept = (items ?: mediaList ?: emptyList<Any>()).filter { item ->
            when (val model = (item as? GalleryModel.Storyblocks)?.storyblocksModel ?: item) {
                is com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel.Folder -> includeFolders
                is com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel.Valsara ->
                    if (model.valsaraMediaFileType is com.pelnodor.luma.domain.entity.storyblocks.search.ValsaraMediaFileType.Audio) includeAudio else includeVideos
                else -> true
            }
        }
        showGalleryList(kept)
        return Unit
    }

    /** The last media the source url's library record gave (LoadSourceUrl). */
    @JvmField
    var currentActiveMediaItem: com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel? = null

    // members other files call
    /** GalleryViewModelFactory's cleanupManager: the in-place cleanup's notice flag (RefreshAfterDelayCoroutine, StatusFlowCollector). */
    lateinit var cleanupRepository: app.cleanup.CleanupManager

    /** The clip whose trim changed, for ReloadGalleryTrims to copy onto the gallery's entries (null: none yet). */
    val trimmedAssetFlow = kotlinx.coroutines.flow.MutableStateFlow<com.pelnodor.luma.domain.entity.MediaAsset?>(null)

    /** The stock folders opened, the last one shown (loadFolderContent pushes; GalleryTransitionLoader and FolderNetworkStatusHandler read). */
    val folderStack = ArrayList<com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel.Folder>()
}
