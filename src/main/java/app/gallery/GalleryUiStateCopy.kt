/*
 * Builds a new GalleryUiState from the receiver, with only the fields named in the call replaced,
 * so Kotlin code can write `state.copy(isLoading = true)` against a Java class. Each parameter
 * defaults to the receiver's own value, so any field left unnamed carries over. The constructor
 * receives the fields by position, in its declared order, up to isAudioInsertGallery. The fields
 * after that are not constructor arguments, so they are written onto the new object once it
 * exists. The receiver is never changed; setViewState's compare-and-set loop depends on each
 * change producing a separate state object.
 */
package app.gallery

import app.addclip.EditGalleryNameDialogState
import app.addclip.MediaPickerState
import app.gallery.selection.SelectedGalleryMediaWindowState
import app.model.InfoMessage
import app.selection.SelectionState
import app.viewsort.ViewSortWindowState
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.GalleryColorTagWindowState
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModelSource
import com.pelnodor.luma.domain.entity.gallery.MediaSearchIconState
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType
import com.pelnodor.luma.domain.entity.gallery.NotFoundPanelState
import com.pelnodor.luma.domain.entity.gallery.RemoveFileLinkDialogState
import com.pelnodor.luma.domain.entity.gallery.SearchMediaLibrary
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceState
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.NoRestorePurchasesDialogState
import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.domain.entity.storyblocks.SuccessSubscriptionDialogState
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import com.pelnodor.luma.ui.screens.gallery.ChoiceMediaLibraryState
import media.MathUtils
import updates.CoroutineUtils

/**
 * The data-class copy that the Kotlin callers use on [GalleryUiState] (`state.copy(isLoading = true)`):
 * every field not named keeps its value. (GalleryUiState is Java; its static copy takes bit masks.)
 */
fun GalleryUiState.copy(
    isLoading: Boolean = this.isLoading,
    isGalleryRefreshing: Boolean = this.isGalleryRefreshing,
    errorMessage: String? = this.errorMessage,
    infoMessage: InfoMessage? = this.infoMessage,
    intentUriString: String = this.intentUriString,
    mediaSourceState: MediaSourceState = this.mediaSourceState,
    mediaSourceWindowState: MediaSourceWindowState = this.mediaSourceWindowState,
    viewSortWindowState: ViewSortWindowState = this.viewSortWindowState,
    choiceMediaLibraryState: ChoiceMediaLibraryState = this.choiceMediaLibraryState,
    noRestorePurchasesDialogState: NoRestorePurchasesDialogState = this.noRestorePurchasesDialogState,
    successSubscriptionDialogState: SuccessSubscriptionDialogState = this.successSubscriptionDialogState,
    viewAndSortSettings: ViewAndSortSettings = this.viewAndSortSettings,
    galleryColorTagWindowState: GalleryColorTagWindowState = this.galleryColorTagWindowState,
    mediaSelectionType: MediaSelectionType = this.mediaSelectionType,
    searchMediaLibrary: SearchMediaLibrary = this.searchMediaLibrary,
    title: String = this.title,
    searchMediaTooltip: String = this.searchMediaTooltip,
    query: String = this.query,
    lastFolderPath: String = this.lastFolderPath,
    scrollLibraryRvTop: Boolean = this.scrollLibraryRvTop,
    isChangeSelectionButtonEnabled: Boolean = this.isChangeSelectionButtonEnabled,
    isColorTagButtonEnabled: Boolean = this.isColorTagButtonEnabled,
    isAllMediaSelected: Boolean = this.isAllMediaSelected,
    showSearch: Boolean = this.showSearch,
    hasInternetConnection: Boolean = this.hasInternetConnection,
    notFoundPanelState: NotFoundPanelState = this.notFoundPanelState,
    photoUpdatesState: CoroutineUtils = this.photoUpdatesState,
    videoUpdatesState: CoroutineUtils = this.videoUpdatesState,
    musicUpdatesState: CoroutineUtils = this.musicUpdatesState,
    mediaSearchIconState: MediaSearchIconState = this.mediaSearchIconState,
    selectedGalleryMediaWindowState: SelectedGalleryMediaWindowState = this.selectedGalleryMediaWindowState,
    selectedGalleryMedia: MathUtils? = this.selectedGalleryMedia,
    editGalleryNotesDialogState: MediaPickerState = this.editGalleryNotesDialogState,
    editGalleryNameDialogState: EditGalleryNameDialogState = this.editGalleryNameDialogState,
    editGalleryNotes: String? = this.editGalleryNotes,
    editGalleryName: String? = this.editGalleryName,
    currentSelectedMedia: GalleryMediaModel? = this.currentSelectedMedia,
    selectedMediaSrcList: List<*> = this.selectedMediaSrcList,
    galleryList: List<*> = this.galleryList,
    galleryListStack: List<*> = this.galleryListStack,
    proxyRenderedVideos: List<*> = this.proxyRenderedVideos,
    galleryMediaModelSource: GalleryMediaModelSource = this.galleryMediaModelSource,
    cachedVideos: List<*> = this.cachedVideos,
    currentTransitionEffect: TransitionEffect? = this.currentTransitionEffect,
    removeFileLinkDialogState: RemoveFileLinkDialogState = this.removeFileLinkDialogState,
    selectedFilesUris: List<*> = this.selectedFilesUris,
    isDeleteButtonShown: Boolean = this.isDeleteButtonShown,
    isDeleteButtonEnabled: Boolean = this.isDeleteButtonEnabled,
    cachedFileSourceFiles: List<*> = this.cachedFileSourceFiles,
    externalFileSourceFiles: List<*> = this.externalFileSourceFiles,
    cachedFileSourceVideos: List<*> = this.cachedFileSourceVideos,
    folderSrc: String = this.folderSrc,
    rootFilePath: String = this.rootFilePath,
    cachedStoryblocks: List<*> = this.cachedStoryblocks,
    storyblocksUsedEarlier: List<*> = this.storyblocksUsedEarlier,
    isShowMultiselect: Boolean = this.isShowMultiselect,
    currentSelectedValsara: StoryblocksModel.Valsara? = this.currentSelectedValsara,
    valsaraKeywordPanelState: ValsaraKeywordPanelState = this.valsaraKeywordPanelState,
    valsaraSearchType: ValsaraType.ValsaraSearch? = this.valsaraSearchType,
    currentSearchCollectionId: Int? = this.currentSearchCollectionId,
    currentSearchCollectionTitle: String? = this.currentSearchCollectionTitle,
    storyblocksFilter: StoryblocksFilter = this.storyblocksFilter,
    valsaraKeywords: List<*> = this.valsaraKeywords,
    storyblocksSortBy: String = this.storyblocksSortBy,
    isStoryblocksFreeDisplay: Boolean = this.isStoryblocksFreeDisplay,
    hasValsaraSubscription: Boolean = this.hasValsaraSubscription,
    selectedTitlesIds: Set<*> = this.selectedTitlesIds,
    isPortraitOrientation: Boolean = this.isPortraitOrientation,
    viewTypeDirectionType: ViewTypeDirectionType = this.viewTypeDirectionType,
    previewiedId: Int? = this.previewiedId,
    isReverseFrameStepGestures: Boolean = this.isReverseFrameStepGestures,
    photoDurationMs: Long = this.photoDurationMs,
    titleDurationMs: Long = this.titleDurationMs,
    transitionDurationMs: Long = this.transitionDurationMs,
    isTutorialDialogOpened: Boolean = this.isTutorialDialogOpened,
    multiselectionTouchType: SelectionState = this.multiselectionTouchType,
    multiselectionIndexes: List<*> = this.multiselectionIndexes,
    lastMultiselectGalleryModel: GalleryModel? = this.lastMultiselectGalleryModel,
    isDeleteCustomSelectedTitlesDialogOpen: Boolean = this.isDeleteCustomSelectedTitlesDialogOpen,
    isShouldShowGifCardPopup: Boolean = this.isShouldShowGifCardPopup,
    isAudioInsertGallery: Boolean = this.isAudioInsertGallery,
    mediaSourceConfig: Any? = this.mediaSourceConfig,
    mediaLoadStatus: app.media.LoadStatus = this.mediaLoadStatus,
    albumsLoadStatus: app.media.LoadStatus = this.albumsLoadStatus,
): GalleryUiState = GalleryUiState(
    isLoading, isGalleryRefreshing, errorMessage, infoMessage, intentUriString, mediaSourceState, mediaSourceWindowState, viewSortWindowState, choiceMediaLibraryState, noRestorePurchasesDialogState, successSubscriptionDialogState, viewAndSortSettings, galleryColorTagWindowState, mediaSelectionType, searchMediaLibrary, title, searchMediaTooltip, query, lastFolderPath, scrollLibraryRvTop, isChangeSelectionButtonEnabled, isColorTagButtonEnabled, isAllMediaSelected, showSearch, hasInternetConnection, notFoundPanelState, photoUpdatesState, videoUpdatesState, musicUpdatesState, mediaSearchIconState, selectedGalleryMediaWindowState, selectedGalleryMedia, editGalleryNotesDialogState, editGalleryNameDialogState, editGalleryNotes, editGalleryName, currentSelectedMedia, selectedMediaSrcList, galleryList, galleryListStack, proxyRenderedVideos, galleryMediaModelSource, cachedVideos, currentTransitionEffect, removeFileLinkDialogState, selectedFilesUris, isDeleteButtonShown, isDeleteButtonEnabled, cachedFileSourceFiles, externalFileSourceFiles, cachedFileSourceVideos, folderSrc, rootFilePath, cachedStoryblocks, storyblocksUsedEarlier, isShowMultiselect, currentSelectedValsara, valsaraKeywordPanelState, valsaraSearchType, currentSearchCollectionId, currentSearchCollectionTitle, storyblocksFilter, valsaraKeywords, storyblocksSortBy, isStoryblocksFreeDisplay, hasValsaraSubscription, selectedTitlesIds, isPortraitOrientation, viewTypeDirectionType, previewiedId, isReverseFrameStepGestures, photoDurationMs, titleDurationMs, transitionDurationMs, isTutorialDialogOpened, multiselectionTouchType, multiselectionIndexes, lastMultiselectGalleryModel, isDeleteCustomSelectedTitlesDialogOpen, isShouldShowGifCardPopup, isAudioInsertGallery
).also {
    // mediaSourceConfig, mediaLoadStatus and albumsLoadStatus are not passed to the constructor,
    // so they are assigned on the new state here. Because they are still parameters, a caller can
    // change them by name, for example copy(mediaLoadStatus = status).
    it.mediaSourceConfig = mediaSourceConfig
    it.mediaLoadStatus = mediaLoadStatus
    it.albumsLoadStatus = albumsLoadStatus
    // cdnFolders has no parameter, so every copy takes it from the receiver. Without this line,
    // any copy, such as one that only changes isLoading, would drop the folder list. The
    // copy(cdnFolders) overload sets a new value by writing it onto the result of this copy.
    it.cdnFolders = this.cdnFolders
    // isCleanupPerformed is carried over from the receiver in the same way. Without this line, the
    // cleanup notice flag would be lost by the next unrelated copy. The copy(isCleanupPerformed)
    // overload changes it by writing onto the returned state.
    it.isCleanupPerformed = this.isCleanupPerformed
}
