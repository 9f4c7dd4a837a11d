/*
 * Holds everything the gallery screen shows as one value: 81 fields fixed by the constructor, a
 * selectedTransitionEffect that mirrors currentTransitionEffect, and five public non-final fields
 * that start at default values. A state is made either by the constructor, which rejects null in
 * each non-nullable reference slot, or by copy. copy takes each of the 81 values from an argument
 * or from an original state according to three bit masks, then carries the five non-final fields
 * across. equals and hashCode walk the same 81 fields in declaration order. The five non-final
 * fields and selectedTransitionEffect take no part in equality, hashing or toString.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.TransitionEffect;
import com.pelnodor.luma.ui.screens.gallery.ChoiceMediaLibraryState;
import com.pelnodor.luma.domain.entity.gallery.GalleryColorTagWindowState;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModelSource;
import com.pelnodor.luma.domain.entity.gallery.MediaSearchIconState;
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType;
import com.pelnodor.luma.domain.entity.gallery.NotFoundPanelState;
import com.pelnodor.luma.domain.entity.gallery.RemoveFileLinkDialogState;
import com.pelnodor.luma.domain.entity.gallery.SearchMediaLibrary;
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceState;
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState;
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel;
import com.pelnodor.luma.domain.entity.storyblocks.NoRestorePurchasesDialogState;
import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter;
import com.pelnodor.luma.domain.entity.storyblocks.SuccessSubscriptionDialogState;
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType;
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel;
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import app.filters.animation.CommonUtils;
import app.addclip.EditGalleryNameDialogState;
import app.addclip.MediaPickerState;
import app.gallery.selection.SelectedGalleryMediaWindowState;
import app.model.InfoMessage;
import media.MathUtils;
import app.selection.SelectionState;
import updates.CoroutineUtils;
import app.render.filter.FilterUtils;
import app.viewsort.ViewSortWindowState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the gallery screen. Every field is final, so a change is made by building
 * a new instance, usually through copy. The lists and the set are stored as passed in, so whoever
 * builds a state must not mutate those collections afterwards. equals, hashCode and toString list
 * every field in declaration order. A field added here must be added to the constructor, copy,
 * equals, hashCode and toString together.
 */
public final class GalleryUiState {
    /** MediaSourceCollector's three fields, kept out of the constructor: the Kotlin copy carries them over. */
    public Object mediaSourceConfig;
    /**
     * Starts at INITIAL only on a state built directly by the constructor. copy overwrites it with
     * the original's value, so a chain of copies keeps whatever status was last written instead of
     * falling back to INITIAL. It is absent from equals, hashCode and toString, so two states that
     * differ only here compare equal, hash alike and print the same.
     */
    public app.media.LoadStatus mediaLoadStatus = app.media.LoadStatus.INITIAL;
    /**
     * Follows the same rules as mediaLoadStatus: INITIAL on fresh construction, overwritten by
     * copy, and ignored by equality. Because the field is not final, it can be reassigned on a
     * state that other code already holds, and equals will not report that change.
     */
    public app.media.LoadStatus albumsLoadStatus = app.media.LoadStatus.INITIAL;
    /** ImportGalleryTask's and RefreshAfterDelayCoroutine's fields, kept out of the constructor as those: the Kotlin copy carries them over. */
    public java.util.List<?> cdnFolders = java.util.Collections.emptyList();
    /**
     * Not final and not initialised, so it is false on a freshly constructed state. copy reads it
     * from the original after the constructor runs, so a true value survives every later copy
     * until some code assigns false again. Like the other non-final fields, it is left out of
     * equals, hashCode and toString.
     */
    public boolean isCleanupPerformed;
    /**
     * The first of the 81 constructor fields, so it owns bit 0x1 of mask1 in copy. It is also the
     * first term of hashCode, where true starts the running result at 31 and false at 0.
     */
    public final boolean isLoading;
    public final boolean isGalleryRefreshing;
    /**
     * copy has no parameter for this field, so a copy can only keep the original's message (bit
     * 0x4 of mask1) or drop it to null. Putting a new message into a state therefore requires the
     * constructor. Null is allowed here, and equals treats two null messages as equal.
     */
    public final String errorMessage;  // error message
    /**
     * Same rules as errorMessage, using bit 0x8 of mask1: copy can keep or clear it but cannot
     * replace it. Null is accepted and adds 0 to the hash.
     */
    public final InfoMessage infoMessage;  // info message
    /**
     * Must be non-null, but the constructor check accepts an empty string. It holds bit 0x10 of
     * mask1 and is the first field hashed through CommonUtils.hashScaled.
     */
    public final String intentUriString;
    /**
     * The window, dialog and settings states from mediaSourceState through
     * galleryColorTagWindowState take bits 0x20 to 0x1000 of mask1. All of them are non-null, and
     * equals compares each through Intrinsics.areEqual, which ends up calling that type's own
     * equals.
     */
    public final MediaSourceState mediaSourceState;
    public final MediaSourceWindowState mediaSourceWindowState;
    public final ViewSortWindowState viewSortWindowState;
    public final ChoiceMediaLibraryState choiceMediaLibraryState;
    public final NoRestorePurchasesDialogState noRestorePurchasesDialogState;
    public final SuccessSubscriptionDialogState successSubscriptionDialogState;
    public final ViewAndSortSettings viewAndSortSettings;
    public final GalleryColorTagWindowState galleryColorTagWindowState;
    public final MediaSelectionType mediaSelectionType;
    /**
     * equals compares this field by identity, so a copy stays equal here only if it carries the
     * same instance. That happens through bit 0x4000 of mask1 or by passing
     * original.searchMediaLibrary. hashCode still calls its hashCode, which agrees with identity
     * comparison because one instance always yields one hash.
     */
    public final SearchMediaLibrary searchMediaLibrary;
    /**
     * title, searchMediaTooltip, query and lastFolderPath hold bits 0x8000 to 0x40000 of mask1.
     * Each must be non-null, although the empty string passes. A caller with no text for one of
     * them must pass some string, not null.
     */
    public final String title;
    public final String searchMediaTooltip;
    public final String query;
    public final String lastFolderPath;
    /**
     * The six booleans from scrollLibraryRvTop to hasInternetConnection take bits 0x80000 to
     * 0x1000000 of mask1. In hashCode, each adds 1 or 0 to the running value before the multiply
     * by 31.
     */
    public final boolean scrollLibraryRvTop;
    public final boolean isChangeSelectionButtonEnabled;
    public final boolean isColorTagButtonEnabled;
    public final boolean isAllMediaSelected;
    public final boolean showSearch;
    public final boolean hasInternetConnection;
    /**
     * Bit 0x2000000 of mask1, the last bit copy reads before the three bits that belong to the
     * updates states.
     */
    public final NotFoundPanelState notFoundPanelState;

    /**
     * Fixed at construction: copy always passes the original's value, so every state derived from
     * this one by copy holds the same instance. Changing it requires building a state with the
     * constructor. Its bit, 0x4000000 in mask1, has no effect.
     */
    public final CoroutineUtils photoUpdatesState;
    /**
     * videoUpdatesState follows the same rule with the unused bit 0x8000000, and musicUpdatesState
     * below uses 0x10000000. All three are checked non-null and compared with areEqual.
     */
    public final CoroutineUtils videoUpdatesState;
    public final CoroutineUtils musicUpdatesState;
    /**
     * Bit 0x20000000 of mask1. Like searchMediaLibrary, equals tests it by identity, so reuse the
     * instance to keep two states equal on this field.
     */
    public final MediaSearchIconState mediaSearchIconState;
    public final SelectedGalleryMediaWindowState selectedGalleryMediaWindowState;
    /**
     * Nullable, and the owner of mask1's sign bit 0x80000000: any negative mask1 keeps the
     * original's value here. Null adds 0 to the hash.
     */
    public final MathUtils selectedGalleryMedia;
    /**
     * Starts mask2 at bit 0x1, with editGalleryNameDialogState next at 0x2. Both must be non-null.
     */
    public final MediaPickerState editGalleryNotesDialogState;
    public final EditGalleryNameDialogState editGalleryNameDialogState;
    /**
     * editGalleryNotes and editGalleryName (bits 0x4 and 0x8 of mask2) are nullable, unlike the
     * two non-null dialog states above them. Null hashes as 0.
     */
    public final String editGalleryNotes;
    public final String editGalleryName;
    /**
     * Nullable, bit 0x10 of mask2.
     */
    public final GalleryMediaModel currentSelectedMedia;
    /**
     * The List fields are raw, so this class fixes no element type. equals compares each list
     * through its own equals, which under the List contract means the same elements in the same
     * order. selectedMediaSrcList, galleryList, galleryListStack and proxyRenderedVideos take bits
     * 0x20, 0x40, 0x80 and 0x100 of mask2.
     */
    public final List selectedMediaSrcList;
    public final List galleryList;
    public final List galleryListStack;
    public final List proxyRenderedVideos;
    /**
     * Bit 0x200 of mask2. equals compares it by identity, so only the same instance keeps two
     * states equal here.
     */
    public final GalleryMediaModelSource galleryMediaModelSource;
    public final List cachedVideos;
    /**
     * Nullable, bit 0x800 of mask2. Whatever is stored here is also stored in
     * selectedTransitionEffect, so setting it through copy changes both.
     */
    public final TransitionEffect currentTransitionEffect;  // selected transition effect
    /** currentTransitionEffect under the name the gallery click listener reads. */
    public final TransitionEffect selectedTransitionEffect;
    /**
     * Non-null, bit 0x1000 of mask2. selectedFilesUris follows at 0x2000.
     */
    public final RemoveFileLinkDialogState removeFileLinkDialogState;
    public final List selectedFilesUris;
    /**
     * isDeleteButtonShown (0x4000) and isDeleteButtonEnabled (0x8000) are separate booleans.
     * Nothing in this class ties them together, so, for example, shown false with enabled true is
     * accepted.
     */
    public final boolean isDeleteButtonShown;
    public final boolean isDeleteButtonEnabled;
    public final List cachedFileSourceFiles;
    public final List externalFileSourceFiles;
    /**
     * The field is a List, but copy declares this parameter as ArrayList, so passing
     * original.cachedFileSourceVideos back into copy needs a cast. With bit 0x40000 of mask2 set,
     * the argument is ignored, so null can be passed there instead. cachedFileSourceFiles and
     * externalFileSourceFiles, just above, use 0x10000 and 0x20000.
     */
    public final List cachedFileSourceVideos;
    /**
     * folderSrc (0x80000) and rootFilePath (0x100000) are non-null strings hashed through
     * CommonUtils.hashScaled. An empty string passes the constructor check.
     */
    public final String folderSrc;
    public final String rootFilePath;
    /**
     * cachedStoryblocks and storyblocksUsedEarlier take bits 0x200000 and 0x400000 of mask2. Both
     * are non-null lists compared element by element.
     */
    public final List cachedStoryblocks;  // cached storyblocks
    public final List storyblocksUsedEarlier;
    /**
     * Bit 0x800000 of mask2.
     */
    public final boolean isShowMultiselect;
    /**
     * Nullable, bit 0x1000000 of mask2. valsaraKeywordPanelState after it, at 0x2000000, is
     * non-null.
     */
    public final StoryblocksModel.Valsara currentSelectedValsara;
    public final ValsaraKeywordPanelState valsaraKeywordPanelState;
    /**
     * valsaraSearchType, currentSearchCollectionId and currentSearchCollectionTitle take bits
     * 0x4000000 to 0x10000000 of mask2, and all three are nullable.
     */
    public final ValsaraType.ValsaraSearch valsaraSearchType;
    /**
     * A boxed Integer. equals compares it by value through areEqual, so two separately boxed 500s
     * count as equal.
     */
    public final Integer currentSearchCollectionId;
    public final String currentSearchCollectionTitle;
    /**
     * storyblocksFilter, valsaraKeywords and storyblocksSortBy take bits 0x20000000, 0x40000000
     * and 0x80000000 of mask2, and all three must be non-null.
     */
    public final StoryblocksFilter storyblocksFilter;
    public final List valsaraKeywords;
    public final String storyblocksSortBy;
    /**
     * Starts mask3 at bit 0x1, with hasValsaraSubscription next at 0x2.
     */
    public final boolean isStoryblocksFreeDisplay;
    public final boolean hasValsaraSubscription;
    /**
     * A non-null Set, bit 0x4 of mask3. equals and hashCode use the set's own methods. Under the
     * Set contract these depend on membership only, so the same ids in a different iteration order
     * give equal states and equal hashes.
     */
    public final Set selectedTitlesIds;
    public final boolean isPortraitOrientation;
    /**
     * Bit 0x10 of mask3, compared by identity in equals.
     */
    public final ViewTypeDirectionType viewTypeDirectionType;
    /**
     * Nullable Integer, bit 0x20 of mask3, compared by value like currentSearchCollectionId.
     */
    public final Integer previewiedId;  // id of previewed item
    public final boolean isReverseFrameStepGestures;
    /**
     * The three durations take bits 0x80, 0x100 and 0x200 of mask3. They are stored as given with
     * no range check, so zero and negative values are accepted.
     */
    public final long photoDurationMs;
    public final long titleDurationMs;
    public final long transitionDurationMs;
    /**
     * Bit 0x400 of mask3.
     */
    public final boolean isTutorialDialogOpened;  // if true, tutorial is opened
    /**
     * Bit 0x800 of mask3, compared by identity. multiselectionIndexes follows at 0x1000 as a
     * non-null list compared element by element.
     */
    public final SelectionState multiselectionTouchType;
    public final List multiselectionIndexes;
    /**
     * Nullable, bit 0x2000 of mask3. The two booleans after it take 0x4000 and 0x8000.
     */
    public final GalleryModel lastMultiselectGalleryModel;
    public final boolean isDeleteCustomSelectedTitlesDialogOpen;
    public final boolean isShouldShowGifCardPopup;
    /**
     * The last field: bit 0x10000 of mask3, the last check in equals, the one term hashCode adds
     * without multiplying, and the last value printed by toString.
     */
    public final boolean isAudioInsertGallery;

    /**
     * The nullable fields are the ones without a check below: errorMessage, infoMessage,
     * selectedGalleryMedia, editGalleryNotes, editGalleryName, currentSelectedMedia,
     * currentTransitionEffect, currentSelectedValsara, valsaraSearchType,
     * currentSearchCollectionId, currentSearchCollectionTitle, previewiedId and
     * lastMultiselectGalleryModel. hashCode dereferences every other reference field directly.
     */
    public GalleryUiState(boolean isLoading, boolean isGalleryRefreshing, String errorMessage, InfoMessage infoMessage,
                          String intentUriString, MediaSourceState mediaSourceState, MediaSourceWindowState mediaSourceWindowState,
                          ViewSortWindowState viewSortWindowState, ChoiceMediaLibraryState choiceMediaLibraryState,
                          NoRestorePurchasesDialogState noRestorePurchasesDialogState,
                          SuccessSubscriptionDialogState successSubscriptionDialogState, ViewAndSortSettings viewAndSortSettings,
                          GalleryColorTagWindowState galleryColorTagWindowState, MediaSelectionType mediaSelectionType,
                          SearchMediaLibrary searchMediaLibrary, String title, String searchMediaTooltip,
                          String query, String lastFolderPath,
                          boolean scrollLibraryRvTop, boolean isChangeSelectionButtonEnabled, boolean isColorTagButtonEnabled,
                          boolean isAllMediaSelected, boolean showSearch,
                          boolean hasInternetConnection, NotFoundPanelState notFoundPanelState, CoroutineUtils photoUpdatesState,
                          CoroutineUtils videoUpdatesState, CoroutineUtils musicUpdatesState,
                          MediaSearchIconState mediaSearchIconState, SelectedGalleryMediaWindowState selectedGalleryMediaWindowState,
                          MathUtils selectedGalleryMedia, MediaPickerState editGalleryNotesDialogState,
                          EditGalleryNameDialogState editGalleryNameDialogState, String editGalleryNotes, String editGalleryName,
                          GalleryMediaModel currentSelectedMedia, List selectedMediaSrcList,
                          List galleryList, List galleryListStack, List proxyRenderedVideos,
                          GalleryMediaModelSource galleryMediaModelSource, List cachedVideos,
                          TransitionEffect currentTransitionEffect, RemoveFileLinkDialogState removeFileLinkDialogState,
                          List selectedFilesUris, boolean isDeleteButtonShown, boolean isDeleteButtonEnabled,
                          List cachedFileSourceFiles, List externalFileSourceFiles, List cachedFileSourceVideos,
                          String folderSrc, String rootFilePath, List cachedStoryblocks,
                          List storyblocksUsedEarlier, boolean isShowMultiselect, StoryblocksModel.Valsara currentSelectedValsara,
                          ValsaraKeywordPanelState valsaraKeywordPanelState, ValsaraType.ValsaraSearch valsaraSearchType, Integer currentSearchCollectionId,
                          String currentSearchCollectionTitle, StoryblocksFilter storyblocksFilter, List valsaraKeywords,
                          String storyblocksSortBy, boolean isStoryblocksFreeDisplay, boolean hasValsaraSubscription,
                          Set selectedTitlesIds, boolean isPortraitOrientation, ViewTypeDirectionType viewTypeDirectionType,
                          Integer previewiedId, boolean isReverseFrameStepGestures, long photoDurationMs,
                          long titleDurationMs, long transitionDurationMs, boolean isTutorialDialogOpened,
                          SelectionState multiselectionTouchType, List multiselectionIndexes,
                          GalleryModel lastMultiselectGalleryModel,
                          boolean isDeleteCustomSelectedTitlesDialogOpen, boolean isShouldShowGifCardPopup, boolean isAudioInsertGallery)
    {
        // One check per non-null reference parameter, each labelled with the parameter's name. All
        // of them run before any field is assigned.
        Intrinsics.checkNotNullParameter(intentUriString, "intentUriString");
        // A failing check throws before the object exists, so a caller never receives a state with
        // null in one of these slots. The checks test only for null: empty strings and empty lists
        // pass.
        Intrinsics.checkNotNullParameter(mediaSourceState, "mediaSourceState");
        Intrinsics.checkNotNullParameter(mediaSourceWindowState, "mediaSourceWindowState");
        Intrinsics.checkNotNullParameter(viewSortWindowState, "viewSortWindowState");
        Intrinsics.checkNotNullParameter(choiceMediaLibraryState, "choiceMediaLibraryState");
        Intrinsics.checkNotNullParameter(noRestorePurchasesDialogState, "noRestorePurchasesDialogState");
        Intrinsics.checkNotNullParameter(successSubscriptionDialogState, "successSubscriptionDialogState");
        Intrinsics.checkNotNullParameter(viewAndSortSettings, "viewAndSortSettings");
        Intrinsics.checkNotNullParameter(galleryColorTagWindowState, "galleryColorTagWindowState");
        Intrinsics.checkNotNullParameter(mediaSelectionType, "mediaSelectionType");
        Intrinsics.checkNotNullParameter(searchMediaLibrary, "searchMediaLibrary");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(searchMediaTooltip, "searchMediaTooltip");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(lastFolderPath, "lastFolderPath");
        Intrinsics.checkNotNullParameter(notFoundPanelState, "notFoundPanelState");
        Intrinsics.checkNotNullParameter(photoUpdatesState, "photoUpdatesState");
        Intrinsics.checkNotNullParameter(videoUpdatesState, "videoUpdatesState");
        Intrinsics.checkNotNullParameter(musicUpdatesState, "musicUpdatesState");
        Intrinsics.checkNotNullParameter(mediaSearchIconState, "mediaSearchIconState");
        Intrinsics.checkNotNullParameter(selectedGalleryMediaWindowState, "selectedGalleryMediaWindowState");
        Intrinsics.checkNotNullParameter(editGalleryNotesDialogState, "editGalleryNotesDialogState");
        Intrinsics.checkNotNullParameter(editGalleryNameDialogState, "editGalleryNameDialogState");
        Intrinsics.checkNotNullParameter(selectedMediaSrcList, "selectedMediaSrcList");
        Intrinsics.checkNotNullParameter(galleryList, "galleryList");
        Intrinsics.checkNotNullParameter(galleryListStack, "galleryListStack");
        Intrinsics.checkNotNullParameter(proxyRenderedVideos, "proxyRenderedVideos");
        Intrinsics.checkNotNullParameter(galleryMediaModelSource, "galleryMediaModelSource");
        Intrinsics.checkNotNullParameter(cachedVideos, "cachedVideos");
        Intrinsics.checkNotNullParameter(removeFileLinkDialogState, "removeFileLinkDialogState");
        Intrinsics.checkNotNullParameter(selectedFilesUris, "selectedFilesUris");
        Intrinsics.checkNotNullParameter(cachedFileSourceFiles, "cachedFileSourceFiles");
        Intrinsics.checkNotNullParameter(externalFileSourceFiles, "externalFileSourceFiles");
        Intrinsics.checkNotNullParameter(cachedFileSourceVideos, "cachedFileSourceVideos");
        Intrinsics.checkNotNullParameter(folderSrc, "folderSrc");
        Intrinsics.checkNotNullParameter(rootFilePath, "rootFilePath");
        Intrinsics.checkNotNullParameter(cachedStoryblocks, "cachedStoryblocks");
        Intrinsics.checkNotNullParameter(storyblocksUsedEarlier, "storyblocksUsedEarlier");
        Intrinsics.checkNotNullParameter(valsaraKeywordPanelState, "valsaraKeywordPanelState");
        Intrinsics.checkNotNullParameter(storyblocksFilter, "storyblocksFilter");
        Intrinsics.checkNotNullParameter(valsaraKeywords, "valsaraKeywords");
        Intrinsics.checkNotNullParameter(storyblocksSortBy, "storyblocksSortBy");
        Intrinsics.checkNotNullParameter(selectedTitlesIds, "selectedTitlesIds");
        Intrinsics.checkNotNullParameter(viewTypeDirectionType, "viewTypeDirectionType");
        Intrinsics.checkNotNullParameter(multiselectionTouchType, "multiselectionTouchType");
        Intrinsics.checkNotNullParameter(multiselectionIndexes, "multiselectionIndexes");
        // By this point the five non-final fields already hold their initial values: null,
        // INITIAL, INITIAL, an empty list and false. The constructor does not touch them.
        this.isLoading = isLoading;
        this.isGalleryRefreshing = isGalleryRefreshing;
        this.errorMessage = errorMessage;
        this.infoMessage = infoMessage;
        this.intentUriString = intentUriString;
        this.mediaSourceState = mediaSourceState;
        this.mediaSourceWindowState = mediaSourceWindowState;
        this.viewSortWindowState = viewSortWindowState;
        this.choiceMediaLibraryState = choiceMediaLibraryState;
        this.noRestorePurchasesDialogState = noRestorePurchasesDialogState;
        this.successSubscriptionDialogState = successSubscriptionDialogState;
        this.viewAndSortSettings = viewAndSortSettings;
        this.galleryColorTagWindowState = galleryColorTagWindowState;
        this.mediaSelectionType = mediaSelectionType;
        this.searchMediaLibrary = searchMediaLibrary;
        this.title = title;
        this.searchMediaTooltip = searchMediaTooltip;
        this.query = query;
        this.lastFolderPath = lastFolderPath;
        this.scrollLibraryRvTop = scrollLibraryRvTop;
        this.isChangeSelectionButtonEnabled = isChangeSelectionButtonEnabled;
        this.isColorTagButtonEnabled = isColorTagButtonEnabled;
        this.isAllMediaSelected = isAllMediaSelected;
        this.showSearch = showSearch;
        this.hasInternetConnection = hasInternetConnection;
        this.notFoundPanelState = notFoundPanelState;
        this.photoUpdatesState = photoUpdatesState;
        this.videoUpdatesState = videoUpdatesState;
        this.musicUpdatesState = musicUpdatesState;
        this.mediaSearchIconState = mediaSearchIconState;
        this.selectedGalleryMediaWindowState = selectedGalleryMediaWindowState;
        this.selectedGalleryMedia = selectedGalleryMedia;
        this.editGalleryNotesDialogState = editGalleryNotesDialogState;
        this.editGalleryNameDialogState = editGalleryNameDialogState;
        this.editGalleryNotes = editGalleryNotes;
        this.editGalleryName = editGalleryName;
        this.currentSelectedMedia = currentSelectedMedia;
        // When copy keeps this list through its mask bit, the original and the copy hold the same
        // list object. A change made through either reference shows in both states and in both
        // hashes.
        this.selectedMediaSrcList = selectedMediaSrcList;
        this.galleryList = galleryList;
        this.galleryListStack = galleryListStack;
        this.proxyRenderedVideos = proxyRenderedVideos;
        this.galleryMediaModelSource = galleryMediaModelSource;
        this.cachedVideos = cachedVideos;
        this.currentTransitionEffect = currentTransitionEffect;
        // Has no parameter of its own: it takes currentTransitionEffect, so the two fields hold
        // the same reference in every constructed state, null included. copy passes in the
        // currentTransitionEffect it chose, so this follows along. The field is outside equals,
        // hashCode and toString, which already cover that value through currentTransitionEffect.
        this.selectedTransitionEffect = currentTransitionEffect;
        this.removeFileLinkDialogState = removeFileLinkDialogState;
        this.selectedFilesUris = selectedFilesUris;
        this.isDeleteButtonShown = isDeleteButtonShown;
        this.isDeleteButtonEnabled = isDeleteButtonEnabled;
        this.cachedFileSourceFiles = cachedFileSourceFiles;
        this.externalFileSourceFiles = externalFileSourceFiles;
        this.cachedFileSourceVideos = cachedFileSourceVideos;
        this.folderSrc = folderSrc;
        this.rootFilePath = rootFilePath;
        this.cachedStoryblocks = cachedStoryblocks;
        this.storyblocksUsedEarlier = storyblocksUsedEarlier;
        this.isShowMultiselect = isShowMultiselect;
        this.currentSelectedValsara = currentSelectedValsara;
        this.valsaraKeywordPanelState = valsaraKeywordPanelState;
        this.valsaraSearchType = valsaraSearchType;
        this.currentSearchCollectionId = currentSearchCollectionId;
        this.currentSearchCollectionTitle = currentSearchCollectionTitle;
        this.storyblocksFilter = storyblocksFilter;
        this.valsaraKeywords = valsaraKeywords;
        this.storyblocksSortBy = storyblocksSortBy;
        this.isStoryblocksFreeDisplay = isStoryblocksFreeDisplay;
        this.hasValsaraSubscription = hasValsaraSubscription;
        this.selectedTitlesIds = selectedTitlesIds;
        this.isPortraitOrientation = isPortraitOrientation;
        this.viewTypeDirectionType = viewTypeDirectionType;
        this.previewiedId = previewiedId;
        this.isReverseFrameStepGestures = isReverseFrameStepGestures;
        this.photoDurationMs = photoDurationMs;
        this.titleDurationMs = titleDurationMs;
        this.transitionDurationMs = transitionDurationMs;
        this.isTutorialDialogOpened = isTutorialDialogOpened;
        this.multiselectionTouchType = multiselectionTouchType;
        this.multiselectionIndexes = multiselectionIndexes;
        this.lastMultiselectGalleryModel = lastMultiselectGalleryModel;
        this.isDeleteCustomSelectedTitlesDialogOpen = isDeleteCustomSelectedTitlesDialogOpen;
        this.isShouldShowGifCardPopup = isShouldShowGifCardPopup;
        this.isAudioInsertGallery = isAudioInsertGallery;
    }

    // Each set bit in mask1, mask2 and mask3 takes that value from the original state instead of the argument;
    // errorMessage and infoMessage become null unless their bit is set; the updates states keep the original's values.
    /**
     * copy under the name the Kotlin compiler gave the data class's copy with default arguments
     * (the form the callers use); the bits of the masks mean the same.
     */
    public static GalleryUiState copy$default(GalleryUiState original, boolean isLoading, boolean isGalleryRefreshing,
            String intentUriString, MediaSourceState mediaSourceState, MediaSourceWindowState mediaSourceWindowState,
            ViewSortWindowState viewSortWindowState, ChoiceMediaLibraryState choiceMediaLibraryState,
            NoRestorePurchasesDialogState noRestorePurchasesDialogState,
            SuccessSubscriptionDialogState successSubscriptionDialogState, ViewAndSortSettings viewAndSortSettings,
            GalleryColorTagWindowState galleryColorTagWindowState, MediaSelectionType mediaSelectionType,
            SearchMediaLibrary searchMediaLibrary, String title, String searchMediaTooltip, String query,
            String lastFolderPath, boolean scrollLibraryRvTop, boolean isChangeSelectionButtonEnabled,
            boolean isColorTagButtonEnabled, boolean isAllMediaSelected, boolean showSearch,
            boolean hasInternetConnection, NotFoundPanelState notFoundPanelState,
            MediaSearchIconState mediaSearchIconState, SelectedGalleryMediaWindowState selectedGalleryMediaWindowState,
            MathUtils selectedGalleryMedia, MediaPickerState editGalleryNotesDialogState,
            EditGalleryNameDialogState editGalleryNameDialogState, String editGalleryNotes, String editGalleryName,
            GalleryMediaModel currentSelectedMedia, List selectedMediaSrcList, List galleryList,
            List galleryListStack, List proxyRenderedVideos, GalleryMediaModelSource galleryMediaModelSource,
            List cachedVideos, TransitionEffect currentTransitionEffect,
            RemoveFileLinkDialogState removeFileLinkDialogState, List selectedFilesUris, boolean isDeleteButtonShown,
            boolean isDeleteButtonEnabled, List cachedFileSourceFiles, List externalFileSourceFiles,
            ArrayList cachedFileSourceVideos, String folderSrc, String rootFilePath, List cachedStoryblocks,
            List storyblocksUsedEarlier, boolean isShowMultiselect,
            StoryblocksModel.Valsara currentSelectedValsara,
            ValsaraKeywordPanelState valsaraKeywordPanelState,
            ValsaraType.ValsaraSearch valsaraSearchType, Integer currentSearchCollectionId,
            String currentSearchCollectionTitle, StoryblocksFilter storyblocksFilter, List valsaraKeywords,
            String storyblocksSortBy, boolean isStoryblocksFreeDisplay, boolean hasValsaraSubscription,
            Set selectedTitlesIds, boolean isPortraitOrientation, ViewTypeDirectionType viewTypeDirectionType,
            Integer previewiedId, boolean isReverseFrameStepGestures, long photoDurationMs, long titleDurationMs,
            long transitionDurationMs, boolean isTutorialDialogOpened, SelectionState multiselectionTouchType,
            List multiselectionIndexes, GalleryModel lastMultiselectGalleryModel,
            boolean isDeleteCustomSelectedTitlesDialogOpen, boolean isShouldShowGifCardPopup,
            boolean isAudioInsertGallery, int mask1, int mask2, int mask3) {
        // Forwards every argument and all three masks to copy unchanged and adds no defaults of
        // its own. For the same inputs, both methods give states that are equal under equals.
        return copy(original, isLoading, isGalleryRefreshing, intentUriString, mediaSourceState, mediaSourceWindowState, viewSortWindowState, choiceMediaLibraryState, noRestorePurchasesDialogState, successSubscriptionDialogState, viewAndSortSettings, galleryColorTagWindowState, mediaSelectionType, searchMediaLibrary, title, searchMediaTooltip, query, lastFolderPath, scrollLibraryRvTop, isChangeSelectionButtonEnabled, isColorTagButtonEnabled, isAllMediaSelected, showSearch, hasInternetConnection, notFoundPanelState, mediaSearchIconState, selectedGalleryMediaWindowState, selectedGalleryMedia, editGalleryNotesDialogState, editGalleryNameDialogState, editGalleryNotes, editGalleryName, currentSelectedMedia, selectedMediaSrcList, galleryList, galleryListStack, proxyRenderedVideos, galleryMediaModelSource, cachedVideos, currentTransitionEffect, removeFileLinkDialogState, selectedFilesUris, isDeleteButtonShown, isDeleteButtonEnabled, cachedFileSourceFiles, externalFileSourceFiles, cachedFileSourceVideos, folderSrc, rootFilePath, cachedStoryblocks, storyblocksUsedEarlier, isShowMultiselect, currentSelectedValsara, valsaraKeywordPanelState, valsaraSearchType, currentSearchCollectionId, currentSearchCollectionTitle, storyblocksFilter, valsaraKeywords, storyblocksSortBy, isStoryblocksFreeDisplay, hasValsaraSubscription, selectedTitlesIds, isPortraitOrientation, viewTypeDirectionType, previewiedId, isReverseFrameStepGestures, photoDurationMs, titleDurationMs, transitionDurationMs, isTutorialDialogOpened, multiselectionTouchType, multiselectionIndexes, lastMultiselectGalleryModel, isDeleteCustomSelectedTitlesDialogOpen, isShouldShowGifCardPopup, isAudioInsertGallery, mask1, mask2, mask3);
    }

    /**
     * Reads original but never writes to it, and returns a new instance every time, even when
     * every bit is set. An argument whose bit is set is ignored, so it may be null or any
     * placeholder. An argument whose bit is clear goes to the constructor, so null in a
     * non-nullable slot fails there. For example, a null title with 0x8000 clear in mask1 fails,
     * while the same null with 0x8000 set yields original.title.
     */
    public static GalleryUiState copy(GalleryUiState original, boolean isLoading, boolean isGalleryRefreshing,
            String intentUriString, MediaSourceState mediaSourceState, MediaSourceWindowState mediaSourceWindowState,
            ViewSortWindowState viewSortWindowState, ChoiceMediaLibraryState choiceMediaLibraryState,
            NoRestorePurchasesDialogState noRestorePurchasesDialogState,
            SuccessSubscriptionDialogState successSubscriptionDialogState, ViewAndSortSettings viewAndSortSettings,
            GalleryColorTagWindowState galleryColorTagWindowState, MediaSelectionType mediaSelectionType,
            SearchMediaLibrary searchMediaLibrary, String title, String searchMediaTooltip, String query,
            String lastFolderPath, boolean scrollLibraryRvTop, boolean isChangeSelectionButtonEnabled,
            boolean isColorTagButtonEnabled, boolean isAllMediaSelected, boolean showSearch,
            boolean hasInternetConnection, NotFoundPanelState notFoundPanelState,
            MediaSearchIconState mediaSearchIconState, SelectedGalleryMediaWindowState selectedGalleryMediaWindowState,
            MathUtils selectedGalleryMedia, MediaPickerState editGalleryNotesDialogState,
            EditGalleryNameDialogState editGalleryNameDialogState, String editGalleryNotes, String editGalleryName,
            GalleryMediaModel currentSelectedMedia, List selectedMediaSrcList, List galleryList,
            List galleryListStack, List proxyRenderedVideos, GalleryMediaModelSource galleryMediaModelSource,
            List cachedVideos, TransitionEffect currentTransitionEffect,
            RemoveFileLinkDialogState removeFileLinkDialogState, List selectedFilesUris, boolean isDeleteButtonShown,
            boolean isDeleteButtonEnabled, List cachedFileSourceFiles, List externalFileSourceFiles,
            ArrayList cachedFileSourceVideos, String folderSrc, String rootFilePath, List cachedStoryblocks,
            List storyblocksUsedEarlier, boolean isShowMultiselect,
            StoryblocksModel.Valsara currentSelectedValsara,
            ValsaraKeywordPanelState valsaraKeywordPanelState,
            ValsaraType.ValsaraSearch valsaraSearchType, Integer currentSearchCollectionId,
            String currentSearchCollectionTitle, StoryblocksFilter storyblocksFilter, List valsaraKeywords,
            String storyblocksSortBy, boolean isStoryblocksFreeDisplay, boolean hasValsaraSubscription,
            Set selectedTitlesIds, boolean isPortraitOrientation, ViewTypeDirectionType viewTypeDirectionType,
            Integer previewiedId, boolean isReverseFrameStepGestures, long photoDurationMs, long titleDurationMs,
            long transitionDurationMs, boolean isTutorialDialogOpened, SelectionState multiselectionTouchType,
            List multiselectionIndexes, GalleryModel lastMultiselectGalleryModel,
            boolean isDeleteCustomSelectedTitlesDialogOpen, boolean isShouldShowGifCardPopup,
            boolean isAudioInsertGallery, int mask1, int mask2, int mask3) {
        // Bits run in declaration order. mask1 covers the first 32 fields, from isLoading (0x1) to
        // selectedGalleryMedia (0x80000000). mask2 covers editGalleryNotesDialogState (0x1) to
        // storyblocksSortBy (0x80000000). mask3 covers isStoryblocksFreeDisplay (0x1) to
        // isAudioInsertGallery (0x10000). For example, mask1 = 0x3 with mask2 = mask3 = 0 keeps
        // isLoading and isGalleryRefreshing from original and takes every other value from the
        // arguments. Inserting or reordering a field shifts every later bit, and every caller's
        // masks with it.
        boolean isLoading2 = (mask1 & 1) != 0 ? original.isLoading : isLoading;
        // With mask1 = 0x2 alone, isGalleryRefreshing keeps the original's value and isLoading
        // comes from the argument. errorMessage and infoMessage both become null, because their
        // bits 0x4 and 0x8 are clear.
        boolean isGalleryRefreshing2 = (mask1 & 2) != 0 ? original.isGalleryRefreshing : isGalleryRefreshing;
        // There is no errorMessage parameter. With bit 0x4 clear, the copy always gets null, so
        // keeping a message requires setting the bit.
        String errorMessage2 = (mask1 & 4) != 0 ? original.errorMessage : null;
        // To clear just the two messages and keep everything else, pass mask1 = 0xFFFFFFF3 (every
        // bit but 0x4 and 0x8), mask2 = 0xFFFFFFFF and mask3 = 0x1FFFF. Every argument is then
        // ignored, and only the messages change.
        InfoMessage infoMessage2 = (mask1 & 8) != 0 ? original.infoMessage : null;
        // From this bit on, each set bit chooses the original's value and each clear bit chooses
        // the argument. Only the two message bits before it, and the three updates bits later,
        // behave differently.
        String intentUriString2 = (mask1 & 0x10) != 0 ? original.intentUriString : intentUriString;
        MediaSourceState mediaSourceState2 = (mask1 & 0x20) != 0 ? original.mediaSourceState : mediaSourceState;
        MediaSourceWindowState mediaSourceWindowState2 = (mask1 & 0x40) != 0 ? original.mediaSourceWindowState : mediaSourceWindowState;
        ViewSortWindowState viewSortWindowState2 = (mask1 & 0x80) != 0 ? original.viewSortWindowState : viewSortWindowState;
        ChoiceMediaLibraryState choiceMediaLibraryState2 = (mask1 & 0x100) != 0 ? original.choiceMediaLibraryState : choiceMediaLibraryState;
        NoRestorePurchasesDialogState noRestorePurchasesDialogState2 = (mask1 & 0x200) != 0 ? original.noRestorePurchasesDialogState : noRestorePurchasesDialogState;
        SuccessSubscriptionDialogState successSubscriptionDialogState2 = (mask1 & 0x400) != 0 ? original.successSubscriptionDialogState : successSubscriptionDialogState;
        ViewAndSortSettings viewAndSortSettings2 = (mask1 & 0x800) != 0 ? original.viewAndSortSettings : viewAndSortSettings;
        GalleryColorTagWindowState galleryColorTagWindowState2 = (mask1 & 0x1000) != 0 ? original.galleryColorTagWindowState : galleryColorTagWindowState;
        MediaSelectionType mediaSelectionType2 = (mask1 & 0x2000) != 0 ? original.mediaSelectionType : mediaSelectionType;
        SearchMediaLibrary searchMediaLibrary2 = (mask1 & 0x4000) != 0 ? original.searchMediaLibrary : searchMediaLibrary;
        String title2 = (mask1 & 0x8000) != 0 ? original.title : title;
        String searchMediaTooltip2 = (mask1 & 0x10000) != 0 ? original.searchMediaTooltip : searchMediaTooltip;
        String query2 = (mask1 & 0x20000) != 0 ? original.query : query;
        String lastFolderPath2 = (mask1 & 0x40000) != 0 ? original.lastFolderPath : lastFolderPath;
        // Booleans cannot be null, so a clear bit always takes the argument. Passing the
        // original's own value with the bit clear gives the same result as setting the bit.
        boolean scrollLibraryRvTop2 = (mask1 & 0x80000) != 0 ? original.scrollLibraryRvTop : scrollLibraryRvTop;
        boolean isChangeSelectionButtonEnabled2 = (mask1 & 0x100000) != 0 ? original.isChangeSelectionButtonEnabled : isChangeSelectionButtonEnabled;
        boolean isColorTagButtonEnabled2 = (mask1 & 0x200000) != 0 ? original.isColorTagButtonEnabled : isColorTagButtonEnabled;
        boolean isAllMediaSelected2 = (mask1 & 0x400000) != 0 ? original.isAllMediaSelected : isAllMediaSelected;
        boolean showSearch2 = (mask1 & 0x800000) != 0 ? original.showSearch : showSearch;
        boolean hasInternetConnection2 = (mask1 & 0x1000000) != 0 ? original.hasInternetConnection : hasInternetConnection;
        NotFoundPanelState notFoundPanelState2 = (mask1 & 0x2000000) != 0 ? original.notFoundPanelState : notFoundPanelState;
        // The three updates states have no parameters. Whether their bits, 0x4000000, 0x8000000 and
        // 0x10000000 in mask1, are set or not, the copy keeps the original's values.
        CoroutineUtils photoUpdatesState2 = original.photoUpdatesState;
        CoroutineUtils videoUpdatesState2 = original.videoUpdatesState;
        CoroutineUtils musicUpdatesState2 = original.musicUpdatesState;
        // The bit is 0x20000000 rather than 0x4000000 because the three updates states still
        // occupy 0x4000000, 0x8000000 and 0x10000000, even though copy does not read them. Bit
        // positions follow field order, not the parameter list, which omits those three fields.
        MediaSearchIconState mediaSearchIconState2 = (mask1 & 0x20000000) != 0 ? original.mediaSearchIconState : mediaSearchIconState;
        SelectedGalleryMediaWindowState selectedGalleryMediaWindowState2 = (mask1 & 0x40000000) != 0 ? original.selectedGalleryMediaWindowState : selectedGalleryMediaWindowState;
        // 0x80000000 is the sign bit of an int. The masked test is still correct for negative
        // masks because it only compares against zero.
        MathUtils selectedGalleryMedia2 = (mask1 & 0x80000000) != 0 ? original.selectedGalleryMedia : selectedGalleryMedia;
        // mask2 restarts at 0x1 with the 33rd field, the one right after selectedGalleryMedia. As
        // in mask1, each later field takes the next power of two.
        MediaPickerState editGalleryNotesDialogState2 = (mask2 & 1) != 0 ? original.editGalleryNotesDialogState : editGalleryNotesDialogState;
        EditGalleryNameDialogState editGalleryNameDialogState2 = (mask2 & 2) != 0 ? original.editGalleryNameDialogState : editGalleryNameDialogState;
        String editGalleryNotes2 = (mask2 & 4) != 0 ? original.editGalleryNotes : editGalleryNotes;
        String editGalleryName2 = (mask2 & 8) != 0 ? original.editGalleryName : editGalleryName;
        GalleryMediaModel currentSelectedMedia2 = (mask2 & 0x10) != 0 ? original.currentSelectedMedia : currentSelectedMedia;
        List selectedMediaSrcList2 = (mask2 & 0x20) != 0 ? original.selectedMediaSrcList : selectedMediaSrcList;
        List galleryList2 = (mask2 & 0x40) != 0 ? original.galleryList : galleryList;
        List galleryListStack2 = (mask2 & 0x80) != 0 ? original.galleryListStack : galleryListStack;
        List proxyRenderedVideos2 = (mask2 & 0x100) != 0 ? original.proxyRenderedVideos : proxyRenderedVideos;
        GalleryMediaModelSource galleryMediaModelSource2 = (mask2 & 0x200) != 0 ? original.galleryMediaModelSource : galleryMediaModelSource;
        List cachedVideos2 = (mask2 & 0x400) != 0 ? original.cachedVideos : cachedVideos;
        // The value chosen here becomes both currentTransitionEffect and selectedTransitionEffect
        // of the copy, because the constructor sets both from this one argument.
        TransitionEffect currentTransitionEffect2 = (mask2 & 0x800) != 0 ? original.currentTransitionEffect : currentTransitionEffect;
        RemoveFileLinkDialogState removeFileLinkDialogState2 = (mask2 & 0x1000) != 0 ? original.removeFileLinkDialogState : removeFileLinkDialogState;
        List selectedFilesUris2 = (mask2 & 0x2000) != 0 ? original.selectedFilesUris : selectedFilesUris;
        boolean isDeleteButtonShown2 = (mask2 & 0x4000) != 0 ? original.isDeleteButtonShown : isDeleteButtonShown;
        boolean isDeleteButtonEnabled2 = (mask2 & 0x8000) != 0 ? original.isDeleteButtonEnabled : isDeleteButtonEnabled;
        List cachedFileSourceFiles2 = (mask2 & 0x10000) != 0 ? original.cachedFileSourceFiles : cachedFileSourceFiles;
        List externalFileSourceFiles2 = (mask2 & 0x20000) != 0 ? original.externalFileSourceFiles : externalFileSourceFiles;
        // The ArrayList parameter is widened into a List variable here. When bit 0x40000 is set,
        // the original's List is used whatever its implementation class.
        List cachedFileSourceVideos2 = (mask2 & 0x40000) != 0 ? original.cachedFileSourceVideos : cachedFileSourceVideos;
        String folderSrc2 = (mask2 & 0x80000) != 0 ? original.folderSrc : folderSrc;
        String rootFilePath2 = (mask2 & 0x100000) != 0 ? original.rootFilePath : rootFilePath;
        List cachedStoryblocks2 = (mask2 & 0x200000) != 0 ? original.cachedStoryblocks : cachedStoryblocks;
        List storyblocksUsedEarlier2 = (mask2 & 0x400000) != 0 ? original.storyblocksUsedEarlier : storyblocksUsedEarlier;
        boolean isShowMultiselect2 = (mask2 & 0x800000) != 0 ? original.isShowMultiselect : isShowMultiselect;
        StoryblocksModel.Valsara currentSelectedValsara2 = (mask2 & 0x1000000) != 0 ? original.currentSelectedValsara : currentSelectedValsara;
        ValsaraKeywordPanelState valsaraKeywordPanelState2 = (mask2 & 0x2000000) != 0 ? original.valsaraKeywordPanelState : valsaraKeywordPanelState;
        ValsaraType.ValsaraSearch valsaraSearchType2 = (mask2 & 0x4000000) != 0 ? original.valsaraSearchType : valsaraSearchType;
        Integer currentSearchCollectionId2 = (mask2 & 0x8000000) != 0 ? original.currentSearchCollectionId : currentSearchCollectionId;
        String currentSearchCollectionTitle2 = (mask2 & 0x10000000) != 0 ? original.currentSearchCollectionTitle : currentSearchCollectionTitle;
        StoryblocksFilter storyblocksFilter2 = (mask2 & 0x20000000) != 0 ? original.storyblocksFilter : storyblocksFilter;
        List valsaraKeywords2 = (mask2 & 0x40000000) != 0 ? original.valsaraKeywords : valsaraKeywords;
        // The top bit of mask2 is the last field it can hold. The fields after this one continue
        // in mask3 starting again from 0x1.
        String storyblocksSortBy2 = (mask2 & 0x80000000) != 0 ? original.storyblocksSortBy : storyblocksSortBy;
        // mask3 begins at isStoryblocksFreeDisplay with 0x1, so the last mask holds the remaining
        // 17 fields.
        boolean isStoryblocksFreeDisplay2 = (mask3 & 1) != 0 ? original.isStoryblocksFreeDisplay : isStoryblocksFreeDisplay;
        boolean hasValsaraSubscription2 = (mask3 & 2) != 0 ? original.hasValsaraSubscription : hasValsaraSubscription;
        Set selectedTitlesIds2 = (mask3 & 4) != 0 ? original.selectedTitlesIds : selectedTitlesIds;
        boolean isPortraitOrientation2 = (mask3 & 8) != 0 ? original.isPortraitOrientation : isPortraitOrientation;
        ViewTypeDirectionType viewTypeDirectionType2 = (mask3 & 0x10) != 0 ? original.viewTypeDirectionType : viewTypeDirectionType;
        Integer previewiedId2 = (mask3 & 0x20) != 0 ? original.previewiedId : previewiedId;
        boolean isReverseFrameStepGestures2 = (mask3 & 0x40) != 0 ? original.isReverseFrameStepGestures : isReverseFrameStepGestures;
        // Keeping all three durations takes mask3 = 0x380 (0x80 | 0x100 | 0x200). With that mask
        // and mask1 = mask2 = 0, every other field comes from the arguments, and both messages
        // become null.
        long photoDurationMs2 = (mask3 & 0x80) != 0 ? original.photoDurationMs : photoDurationMs;
        long titleDurationMs2 = (mask3 & 0x100) != 0 ? original.titleDurationMs : titleDurationMs;
        long transitionDurationMs2 = (mask3 & 0x200) != 0 ? original.transitionDurationMs : transitionDurationMs;
        boolean isTutorialDialogOpened2 = (mask3 & 0x400) != 0 ? original.isTutorialDialogOpened : isTutorialDialogOpened;
        SelectionState multiselectionTouchType2 = (mask3 & 0x800) != 0 ? original.multiselectionTouchType : multiselectionTouchType;
        List multiselectionIndexes2 = (mask3 & 0x1000) != 0 ? original.multiselectionIndexes : multiselectionIndexes;
        GalleryModel lastMultiselectGalleryModel2 = (mask3 & 0x2000) != 0 ? original.lastMultiselectGalleryModel : lastMultiselectGalleryModel;
        boolean isDeleteCustomSelectedTitlesDialogOpen2 = (mask3 & 0x4000) != 0 ? original.isDeleteCustomSelectedTitlesDialogOpen : isDeleteCustomSelectedTitlesDialogOpen;
        boolean isShouldShowGifCardPopup2 = (mask3 & 0x8000) != 0 ? original.isShouldShowGifCardPopup : isShouldShowGifCardPopup;
        // mask3 uses only its low 17 bits. Higher bits have no effect.
        boolean isAudioInsertGallery2 = (mask3 & 0x10000) != 0 ? original.isAudioInsertGallery : isAudioInsertGallery;
        // The constructor re-checks every non-nullable picked value, so a null can still fail here
        // if it came from an argument whose bit was clear. Values taken from original were already
        // checked when original was built, so those cannot fail.
        GalleryUiState state = new GalleryUiState(isLoading2, isGalleryRefreshing2, errorMessage2, infoMessage2, intentUriString2,
                mediaSourceState2, mediaSourceWindowState2, viewSortWindowState2, choiceMediaLibraryState2,
                noRestorePurchasesDialogState2, successSubscriptionDialogState2, viewAndSortSettings2,
                galleryColorTagWindowState2, mediaSelectionType2, searchMediaLibrary2, title2, searchMediaTooltip2,
                query2, lastFolderPath2, scrollLibraryRvTop2, isChangeSelectionButtonEnabled2, isColorTagButtonEnabled2,
                isAllMediaSelected2, showSearch2, hasInternetConnection2, notFoundPanelState2, photoUpdatesState2,
                videoUpdatesState2, musicUpdatesState2, mediaSearchIconState2, selectedGalleryMediaWindowState2,
                selectedGalleryMedia2, editGalleryNotesDialogState2, editGalleryNameDialogState2, editGalleryNotes2,
                editGalleryName2, currentSelectedMedia2, selectedMediaSrcList2, galleryList2, galleryListStack2,
                proxyRenderedVideos2, galleryMediaModelSource2, cachedVideos2, currentTransitionEffect2,
                removeFileLinkDialogState2, selectedFilesUris2, isDeleteButtonShown2, isDeleteButtonEnabled2,
                cachedFileSourceFiles2, externalFileSourceFiles2, cachedFileSourceVideos2, folderSrc2, rootFilePath2,
                cachedStoryblocks2, storyblocksUsedEarlier2, isShowMultiselect2, currentSelectedValsara2,
                valsaraKeywordPanelState2, valsaraSearchType2, currentSearchCollectionId2,
                currentSearchCollectionTitle2, storyblocksFilter2, valsaraKeywords2, storyblocksSortBy2,
                isStoryblocksFreeDisplay2, hasValsaraSubscription2, selectedTitlesIds2, isPortraitOrientation2,
                viewTypeDirectionType2, previewiedId2, isReverseFrameStepGestures2, photoDurationMs2, titleDurationMs2,
                transitionDurationMs2, isTutorialDialogOpened2, multiselectionTouchType2, multiselectionIndexes2,
                lastMultiselectGalleryModel2, isDeleteCustomSelectedTitlesDialogOpen2, isShouldShowGifCardPopup2,
                isAudioInsertGallery2);
        // These five are written after construction because the constructor has no parameters for
        // them, and no mask bit covers them: the copy gets the original's values in every case.
        // They replace the initial values the new instance started with.
        state.mediaSourceConfig = original.mediaSourceConfig;
        state.mediaLoadStatus = original.mediaLoadStatus;
        state.albumsLoadStatus = original.albumsLoadStatus;
        // The copy receives the same list object as the original, not a new list, so the two
        // states share it.
        state.cdnFolders = original.cdnFolders;
        state.isCleanupPerformed = original.isCleanupPerformed;
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        // A state is always equal to itself. This shortcut also skips the 81 field checks when the
        // same reference is compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. Because the class is
        // final, any object passing this test is exactly a GalleryUiState.
        if (!(obj instanceof GalleryUiState)) {
            return false;
        }
        GalleryUiState value = (GalleryUiState) obj;
        // Fields are compared in the same order as the constructor. Primitives compare by value
        // and the other fields go through the two-argument helper call. Any field skipped here
        // would let two differing states compare equal, so a consumer that drops equal states
        // would miss that change.
        if (this.isLoading != value.isLoading) {
            // The first mismatch ends the comparison, so the order of the checks affects only how
            // much work is done, not the result.
            return false;
        }
        if (this.isGalleryRefreshing != value.isGalleryRefreshing) {
            return false;
        }
        // areEqual returns true when both sides are null and false when only one is; otherwise it
        // calls equals on the left value. That makes it usable for the nullable fields as well as
        // the non-null ones.
        if (!Intrinsics.areEqual(this.errorMessage, value.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.infoMessage, value.infoMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intentUriString, value.intentUriString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaSourceState, value.mediaSourceState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaSourceWindowState, value.mediaSourceWindowState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewSortWindowState, value.viewSortWindowState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.choiceMediaLibraryState, value.choiceMediaLibraryState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noRestorePurchasesDialogState, value.noRestorePurchasesDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.successSubscriptionDialogState, value.successSubscriptionDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewAndSortSettings, value.viewAndSortSettings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.galleryColorTagWindowState, value.galleryColorTagWindowState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaSelectionType, value.mediaSelectionType)) {
            return false;
        }
        // searchMediaLibrary is compared by reference, not through the helper. Two distinct but
        // equal-valued instances count as different.
        if (this.searchMediaLibrary != value.searchMediaLibrary) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, value.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchMediaTooltip, value.searchMediaTooltip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, value.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastFolderPath, value.lastFolderPath)) {
            return false;
        }
        if (this.scrollLibraryRvTop != value.scrollLibraryRvTop) {
            return false;
        }
        if (this.isChangeSelectionButtonEnabled != value.isChangeSelectionButtonEnabled) {
            return false;
        }
        if (this.isColorTagButtonEnabled != value.isColorTagButtonEnabled) {
            return false;
        }
        if (this.isAllMediaSelected != value.isAllMediaSelected) {
            return false;
        }
        if (this.showSearch != value.showSearch) {
            return false;
        }
        if (this.hasInternetConnection != value.hasInternetConnection) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notFoundPanelState, value.notFoundPanelState)) {
            return false;
        }
        // copy never changes the updates states. Two states differ here only if they came from
        // separate constructor calls with different values.
        if (!Intrinsics.areEqual(this.photoUpdatesState, value.photoUpdatesState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUpdatesState, value.videoUpdatesState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.musicUpdatesState, value.musicUpdatesState)) {
            return false;
        }
        // mediaSearchIconState is compared by reference, like searchMediaLibrary.
        if (this.mediaSearchIconState != value.mediaSearchIconState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedGalleryMediaWindowState, value.selectedGalleryMediaWindowState)) {
            return false;
        }
        // selectedGalleryMedia may be null on either side, which areEqual handles.
        if (!Intrinsics.areEqual(this.selectedGalleryMedia, value.selectedGalleryMedia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editGalleryNotesDialogState, value.editGalleryNotesDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editGalleryNameDialogState, value.editGalleryNameDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editGalleryNotes, value.editGalleryNotes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editGalleryName, value.editGalleryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSelectedMedia, value.currentSelectedMedia)) {
            return false;
        }
        // For the list fields, areEqual calls the list's own equals. Two distinct list objects
        // with the same elements in the same order therefore compare equal, and a change of order
        // makes the states unequal.
        if (!Intrinsics.areEqual(this.selectedMediaSrcList, value.selectedMediaSrcList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.galleryList, value.galleryList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.galleryListStack, value.galleryListStack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proxyRenderedVideos, value.proxyRenderedVideos)) {
            return false;
        }
        // galleryMediaModelSource is compared by reference.
        if (this.galleryMediaModelSource != value.galleryMediaModelSource) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cachedVideos, value.cachedVideos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentTransitionEffect, value.currentTransitionEffect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.removeFileLinkDialogState, value.removeFileLinkDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedFilesUris, value.selectedFilesUris)) {
            return false;
        }
        if (this.isDeleteButtonShown != value.isDeleteButtonShown) {
            return false;
        }
        if (this.isDeleteButtonEnabled != value.isDeleteButtonEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cachedFileSourceFiles, value.cachedFileSourceFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalFileSourceFiles, value.externalFileSourceFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cachedFileSourceVideos, value.cachedFileSourceVideos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderSrc, value.folderSrc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rootFilePath, value.rootFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cachedStoryblocks, value.cachedStoryblocks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyblocksUsedEarlier, value.storyblocksUsedEarlier)) {
            return false;
        }
        if (this.isShowMultiselect != value.isShowMultiselect) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSelectedValsara, value.currentSelectedValsara)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valsaraKeywordPanelState, value.valsaraKeywordPanelState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valsaraSearchType, value.valsaraSearchType)) {
            return false;
        }
        // An Integer compared through areEqual uses its value, so separately boxed 500s match. A
        // != test here would depend on which box each side holds.
        if (!Intrinsics.areEqual(this.currentSearchCollectionId, value.currentSearchCollectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSearchCollectionTitle, value.currentSearchCollectionTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyblocksFilter, value.storyblocksFilter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valsaraKeywords, value.valsaraKeywords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyblocksSortBy, value.storyblocksSortBy)) {
            return false;
        }
        if (this.isStoryblocksFreeDisplay != value.isStoryblocksFreeDisplay) {
            return false;
        }
        if (this.hasValsaraSubscription != value.hasValsaraSubscription) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedTitlesIds, value.selectedTitlesIds)) {
            return false;
        }
        if (this.isPortraitOrientation != value.isPortraitOrientation) {
            return false;
        }
        // viewTypeDirectionType is compared by reference.
        if (this.viewTypeDirectionType != value.viewTypeDirectionType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewiedId, value.previewiedId)) {
            return false;
        }
        if (this.isReverseFrameStepGestures != value.isReverseFrameStepGestures) {
            return false;
        }
        // The durations are primitive longs compared exactly in milliseconds. 1000 and 1001 make
        // the states unequal.
        if (this.photoDurationMs != value.photoDurationMs) {
            return false;
        }
        if (this.titleDurationMs != value.titleDurationMs) {
            return false;
        }
        if (this.transitionDurationMs != value.transitionDurationMs) {
            return false;
        }
        if (this.isTutorialDialogOpened != value.isTutorialDialogOpened) {
            return false;
        }
        // multiselectionTouchType is compared by reference.
        if (this.multiselectionTouchType != value.multiselectionTouchType) {
            return false;
        }
        // Index lists match only when they hold equal elements in the same order.
        if (!Intrinsics.areEqual(this.multiselectionIndexes, value.multiselectionIndexes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMultiselectGalleryModel, value.lastMultiselectGalleryModel)) {
            return false;
        }
        if (this.isDeleteCustomSelectedTitlesDialogOpen != value.isDeleteCustomSelectedTitlesDialogOpen) {
            return false;
        }
        if (this.isShouldShowGifCardPopup != value.isShouldShowGifCardPopup) {
            return false;
        }
        if (this.isAudioInsertGallery != value.isAudioInsertGallery) {
            return false;
        }
        // Reaching here means all 81 constructor fields matched. selectedTransitionEffect and the
        // five non-final fields were never examined, so states that differ only in those are
        // equal.
        return true;
    }

    /**
     * Nothing is cached, so every call walks all 81 fields again.
     */
    @Override
    public final int hashCode() {
        // Each step adds the field's hash and multiplies by 31, and int overflow simply wraps.
        // With isLoading=true and isGalleryRefreshing=false, the first two steps give (0+1)*31 =
        // 31, then (31+0)*31 = 961. Booleans contribute 1 or 0. Nullable fields contribute 0 when
        // null. The sequence must cover the same fields as equals so that equal states hash alike.
        int result = (this.isLoading ? 1 : 0) * 31;
        result = (result + (this.isGalleryRefreshing ? 1 : 0)) * 31;
        // Continuing the class's example: the running value is 961 after isGalleryRefreshing, and
        // a null errorMessage then gives (961 + 0) * 31 = 29791.
        result = (result + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31;
        result = (result + (this.infoMessage == null ? 0 : this.infoMessage.hashCode())) * 31;
        // String, list and long fields go through shared helpers that take the running result and
        // the multiplier 31. They replace the inline "(hash + result) * 31" step for those field
        // types.
        result = CommonUtils.hashScaled(this.intentUriString, result, 31);
        // Non-nullable reference fields are hashed without a null test. The constructor checks and
        // final fields ensure these steps never see null on a constructed state.
        result = (this.mediaSourceState.hashCode() + result) * 31;
        result = (this.mediaSourceWindowState.hashCode() + result) * 31;
        result = (this.viewSortWindowState.hashCode() + result) * 31;
        result = (this.choiceMediaLibraryState.hashCode() + result) * 31;
        result = (this.noRestorePurchasesDialogState.hashCode() + result) * 31;
        result = (this.successSubscriptionDialogState.hashCode() + result) * 31;
        result = (this.viewAndSortSettings.hashCode() + result) * 31;
        result = (this.galleryColorTagWindowState.hashCode() + result) * 31;
        result = (this.mediaSelectionType.hashCode() + result) * 31;
        // equals compares searchMediaLibrary by identity, but hashing it with its own hashCode
        // stays consistent. The same instance gives the same hash each time, which is all that
        // equal states need.
        result = (this.searchMediaLibrary.hashCode() + result) * 31;
        result = CommonUtils.hashScaled(this.title, result, 31);
        result = CommonUtils.hashScaled(this.searchMediaTooltip, result, 31);
        result = CommonUtils.hashScaled(this.query, result, 31);
        result = CommonUtils.hashScaled(this.lastFolderPath, result, 31);
        result = (result + (this.scrollLibraryRvTop ? 1 : 0)) * 31;
        result = (result + (this.isChangeSelectionButtonEnabled ? 1 : 0)) * 31;
        result = (result + (this.isColorTagButtonEnabled ? 1 : 0)) * 31;
        result = (result + (this.isAllMediaSelected ? 1 : 0)) * 31;
        result = (result + (this.showSearch ? 1 : 0)) * 31;
        result = (result + (this.hasInternetConnection ? 1 : 0)) * 31;
        result = (this.notFoundPanelState.hashCode() + result) * 31;
        // The updates states are hashed without a null check; the constructor rejects null for
        // them.
        result = (this.photoUpdatesState.hashCode() + result) * 31;
        result = (this.videoUpdatesState.hashCode() + result) * 31;
        result = (this.musicUpdatesState.hashCode() + result) * 31;
        result = (this.mediaSearchIconState.hashCode() + result) * 31;
        result = (this.selectedGalleryMediaWindowState.hashCode() + result) * 31;
        result = (result + (this.selectedGalleryMedia == null ? 0 : this.selectedGalleryMedia.hashCode())) * 31;
        result = (this.editGalleryNotesDialogState.hashCode() + result) * 31;
        result = (this.editGalleryNameDialogState.hashCode() + result) * 31;
        result = (result + (this.editGalleryNotes == null ? 0 : this.editGalleryNotes.hashCode())) * 31;
        result = (result + (this.editGalleryName == null ? 0 : this.editGalleryName.hashCode())) * 31;
        result = (result + (this.currentSelectedMedia == null ? 0 : this.currentSelectedMedia.hashCode())) * 31;
        result = FilterUtils.combineHash(this.selectedMediaSrcList, result, 31);
        result = FilterUtils.combineHash(this.galleryList, result, 31);
        result = FilterUtils.combineHash(this.galleryListStack, result, 31);
        result = FilterUtils.combineHash(this.proxyRenderedVideos, result, 31);
        result = (this.galleryMediaModelSource.hashCode() + result) * 31;
        result = FilterUtils.combineHash(this.cachedVideos, result, 31);
        // Only currentTransitionEffect is hashed. selectedTransitionEffect holds the same
        // reference and is left out, matching equals.
        result = (result + (this.currentTransitionEffect == null ? 0 : this.currentTransitionEffect.hashCode())) * 31;
        result = (this.removeFileLinkDialogState.hashCode() + result) * 31;
        result = FilterUtils.combineHash(this.selectedFilesUris, result, 31);
        result = (result + (this.isDeleteButtonShown ? 1 : 0)) * 31;
        result = (result + (this.isDeleteButtonEnabled ? 1 : 0)) * 31;
        result = FilterUtils.combineHash(this.cachedFileSourceFiles, result, 31);
        result = FilterUtils.combineHash(this.externalFileSourceFiles, result, 31);
        result = FilterUtils.combineHash(this.cachedFileSourceVideos, result, 31);
        result = CommonUtils.hashScaled(this.folderSrc, result, 31);
        result = CommonUtils.hashScaled(this.rootFilePath, result, 31);
        result = FilterUtils.combineHash(this.cachedStoryblocks, result, 31);
        result = FilterUtils.combineHash(this.storyblocksUsedEarlier, result, 31);
        result = (result + (this.isShowMultiselect ? 1 : 0)) * 31;
        result = (result + (this.currentSelectedValsara == null ? 0 : this.currentSelectedValsara.hashCode())) * 31;
        result = (this.valsaraKeywordPanelState.hashCode() + result) * 31;
        result = (result + (this.valsaraSearchType == null ? 0 : this.valsaraSearchType.hashCode())) * 31;
        result = (result + (this.currentSearchCollectionId == null ? 0 : this.currentSearchCollectionId.hashCode())) * 31;
        result = (result + (this.currentSearchCollectionTitle == null ? 0 : this.currentSearchCollectionTitle.hashCode())) * 31;
        result = (this.storyblocksFilter.hashCode() + result) * 31;
        result = FilterUtils.combineHash(this.valsaraKeywords, result, 31);
        result = CommonUtils.hashScaled(this.storyblocksSortBy, result, 31);
        result = (result + (this.isStoryblocksFreeDisplay ? 1 : 0)) * 31;
        result = (result + (this.hasValsaraSubscription ? 1 : 0)) * 31;
        // Set.hashCode is, under the Set contract, the sum of the element hashes, so the iteration
        // order of the ids does not change the result.
        result = (this.selectedTitlesIds.hashCode() + result) * 31;
        result = (result + (this.isPortraitOrientation ? 1 : 0)) * 31;
        result = (this.viewTypeDirectionType.hashCode() + result) * 31;
        result = (result + (this.previewiedId == null ? 0 : this.previewiedId.hashCode())) * 31;
        result = (result + (this.isReverseFrameStepGestures ? 1 : 0)) * 31;
        // The three durations are fed in the order photo, title, transition, each call taking the
        // previous result and 31. Reordering these lines would give different hash values without
        // affecting equals.
        result = com.google.android.gms.internal.measurement.g6_2.b(this.photoDurationMs, result, 31);
        result = com.google.android.gms.internal.measurement.g6_2.b(this.titleDurationMs, result, 31);
        result = com.google.android.gms.internal.measurement.g6_2.b(this.transitionDurationMs, result, 31);
        result = (result + (this.isTutorialDialogOpened ? 1 : 0)) * 31;
        result = (this.multiselectionTouchType.hashCode() + result) * 31;
        result = FilterUtils.combineHash(this.multiselectionIndexes, result, 31);
        result = (result + (this.lastMultiselectGalleryModel == null ? 0 : this.lastMultiselectGalleryModel.hashCode())) * 31;
        result = (result + (this.isDeleteCustomSelectedTitlesDialogOpen ? 1 : 0)) * 31;
        result = (result + (this.isShouldShowGifCardPopup ? 1 : 0)) * 31;
        // The last field is added without the final multiply by 31, so the result ends on this
        // boolean's 0 or 1.
        return result + (this.isAudioInsertGallery ? 1 : 0);
    }

    /**
     * Null fields print as "null" through StringBuilder.append, booleans as true or false, and
     * durations as plain long numbers. selectedTransitionEffect and the five non-final fields are
     * not printed, so two states with identical output can still differ in those.
     */
    @Override
    public final String toString() {
        // The printed label is "ViewState(", not the class name. Every field appears as name=value
        // in declaration order. The string is left open after "isAudioInsertGallery=" so the last
        // value and the closing ")" can be appended below.
        StringBuilder builder = new StringBuilder("ViewState(isLoading=").append(this.isLoading).append(", isGalleryRefreshing=").append(this.isGalleryRefreshing).append(", errorMessage=").append(this.errorMessage).append(", infoMessage=").append(this.infoMessage).append(", intentUriString=").append(this.intentUriString).append(", mediaSourceState=").append(this.mediaSourceState).append(", mediaSourceWindowState=").append(this.mediaSourceWindowState).append(", viewSortWindowState=").append(this.viewSortWindowState).append(", choiceMediaLibraryState=").append(this.choiceMediaLibraryState).append(", noRestorePurchasesDialogState=").append(this.noRestorePurchasesDialogState).append(", successSubscriptionDialogState=").append(this.successSubscriptionDialogState).append(", viewAndSortSettings=").append(this.viewAndSortSettings).append(", galleryColorTagWindowState=").append(this.galleryColorTagWindowState).append(", mediaSelectionType=").append(this.mediaSelectionType).append(", searchMediaLibrary=").append(this.searchMediaLibrary).append(", title=").append(this.title).append(", searchMediaTooltip=").append(this.searchMediaTooltip).append(", query=").append(this.query).append(", lastFolderPath=").append(this.lastFolderPath).append(", scrollLibraryRvTop=").append(this.scrollLibraryRvTop).append(", isChangeSelectionButtonEnabled=").append(this.isChangeSelectionButtonEnabled).append(", isColorTagButtonEnabled=").append(this.isColorTagButtonEnabled).append(", isAllMediaSelected=").append(this.isAllMediaSelected).append(", showSearch=").append(this.showSearch).append(", hasInternetConnection=").append(this.hasInternetConnection).append(", notFoundPanelState=").append(this.notFoundPanelState).append(", photoUpdatesState=").append(this.photoUpdatesState).append(", videoUpdatesState=").append(this.videoUpdatesState).append(", musicUpdatesState=").append(this.musicUpdatesState).append(", mediaSearchIconState=").append(this.mediaSearchIconState).append(", selectedGalleryMediaWindowState=").append(this.selectedGalleryMediaWindowState).append(", selectedGalleryMedia=").append(this.selectedGalleryMedia).append(", editGalleryNotesDialogState=").append(this.editGalleryNotesDialogState).append(", editGalleryNameDialogState=").append(this.editGalleryNameDialogState).append(", editGalleryNotes=").append(this.editGalleryNotes).append(", editGalleryName=").append(this.editGalleryName).append(", currentSelectedMedia=").append(this.currentSelectedMedia).append(", selectedMediaSrcList=").append(this.selectedMediaSrcList).append(", galleryList=").append(this.galleryList).append(", galleryListStack=").append(this.galleryListStack).append(", proxyRenderedVideos=").append(this.proxyRenderedVideos).append(", galleryMediaModelSource=").append(this.galleryMediaModelSource).append(", cachedVideos=").append(this.cachedVideos).append(", currentTransitionEffect=").append(this.currentTransitionEffect).append(", removeFileLinkDialogState=").append(this.removeFileLinkDialogState).append(", selectedFilesUris=").append(this.selectedFilesUris).append(", isDeleteButtonShown=").append(this.isDeleteButtonShown).append(", isDeleteButtonEnabled=").append(this.isDeleteButtonEnabled).append(", cachedFileSourceFiles=").append(this.cachedFileSourceFiles).append(", externalFileSourceFiles=").append(this.externalFileSourceFiles).append(", cachedFileSourceVideos=").append(this.cachedFileSourceVideos).append(", folderSrc=").append(this.folderSrc).append(", rootFilePath=").append(this.rootFilePath).append(", cachedStoryblocks=").append(this.cachedStoryblocks).append(", storyblocksUsedEarlier=").append(this.storyblocksUsedEarlier).append(", isShowMultiselect=").append(this.isShowMultiselect).append(", currentSelectedValsara=").append(this.currentSelectedValsara).append(", valsaraKeywordPanelState=").append(this.valsaraKeywordPanelState).append(", valsaraSearchType=").append(this.valsaraSearchType).append(", currentSearchCollectionId=").append(this.currentSearchCollectionId).append(", currentSearchCollectionTitle=").append(this.currentSearchCollectionTitle).append(", storyblocksFilter=").append(this.storyblocksFilter).append(", valsaraKeywords=").append(this.valsaraKeywords).append(", storyblocksSortBy=").append(this.storyblocksSortBy).append(", isStoryblocksFreeDisplay=").append(this.isStoryblocksFreeDisplay).append(", hasValsaraSubscription=").append(this.hasValsaraSubscription).append(", selectedTitlesIds=").append(this.selectedTitlesIds).append(", isPortraitOrientation=").append(this.isPortraitOrientation).append(", viewTypeDirectionType=").append(this.viewTypeDirectionType).append(", previewiedId=").append(this.previewiedId).append(", isReverseFrameStepGestures=").append(this.isReverseFrameStepGestures).append(", photoDurationMs=").append(this.photoDurationMs).append(", titleDurationMs=").append(this.titleDurationMs).append(", transitionDurationMs=").append(this.transitionDurationMs).append(", isTutorialDialogOpened=").append(this.isTutorialDialogOpened).append(", multiselectionTouchType=").append(this.multiselectionTouchType).append(", multiselectionIndexes=").append(this.multiselectionIndexes).append(", lastMultiselectGalleryModel=").append(this.lastMultiselectGalleryModel).append(", isDeleteCustomSelectedTitlesDialogOpen=").append(this.isDeleteCustomSelectedTitlesDialogOpen).append(", isShouldShowGifCardPopup=").append(this.isShouldShowGifCardPopup).append(", isAudioInsertGallery=");
        // Appends the final boolean and the closing parenthesis to the builder and returns the
        // finished string.
        return com.google.android.gms.internal.measurement.g6_2.l(builder, this.isAudioInsertGallery, ")");
    }
}
