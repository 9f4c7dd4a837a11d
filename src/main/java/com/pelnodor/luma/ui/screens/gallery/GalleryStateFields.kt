package com.pelnodor.luma.ui.screens.gallery

import app.gallery.GalleryUiState
import app.viewmodel.DiffDispatcher
import app.gallery.KeywordsState
import app.gallery.ValsaraKeywordPanelState
import app.gallery.selection.SelectedGalleryMediaWindowState
import app.viewsort.ViewSortWindowState
import com.pelnodor.luma.domain.entity.gallery.GalleryColorTagWindowState
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModelSource
import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType
import com.pelnodor.luma.domain.entity.gallery.NotFoundPanelState
import com.pelnodor.luma.domain.entity.gallery.SearchMediaLibrary
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceState
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType

// The names under which GalleryFragment binds fields of the gallery state (GalleryUiState, which
// it names GalleryViewState), each read from the field that holds it.

val GalleryUiState.mediaItems: List<*> get() = galleryList

val GalleryUiState.selectedSource: MediaSourceState get() = mediaSourceState

val GalleryUiState.viewType: ViewTypeDirectionType get() = viewAndSortSettings.viewType

val GalleryUiState.sortType: ViewAndSortSettings get() = viewAndSortSettings

val GalleryUiState.selectionType: MediaSelectionType get() = mediaSelectionType

val GalleryUiState.isMultiSelect: Boolean get() = isShowMultiselect

val GalleryUiState.selectedItems: List<*> get() = selectedMediaSrcList

val GalleryUiState.colorTags: GalleryColorTagWindowState get() = galleryColorTagWindowState

val GalleryUiState.mediaLibrarySource: GalleryMediaModelSource get() = galleryMediaModelSource

val GalleryUiState.searchQuery: String get() = query

val GalleryUiState.keywords: List<*> get() = valsaraKeywords

val GalleryUiState.isSearchVisible: Boolean get() = showSearch

val GalleryUiState.galleryError: String? get() = errorMessage

val GalleryUiState.scrollPosition: Boolean get() = scrollLibraryRvTop

val GalleryUiState.valsaraSubscription: Boolean get() = hasValsaraSubscription

val GalleryUiState.mediaSources: MediaSourceWindowState get() = mediaSourceWindowState

val GalleryUiState.selectedMediaLibrary: SearchMediaLibrary get() = searchMediaLibrary

val GalleryUiState.sortDirection: ViewSortWindowState get() = viewSortWindowState

/** Renders [state] (the renderer's name for [DiffDispatcher.dispatch]). */
fun DiffDispatcher.render(state: Any?) = dispatch(state)

/** The state rendered last; null makes the next render fire every binding. */
var DiffDispatcher.lastState: Any?
    get() = lastValue
    set(value) {
        lastValue = value
    }

// The names GalleryFragment binds on the editor state (app.editor3.ViewState) and the storyline
// state (app.storyline.ViewState).

/** The media shown in the preview. */
val app.editor3.ViewState.selection: app.editor3.MediaSelection get() = previewState

val app.storyline.ViewState.playheadPosition get() = playHeadPosition

val app.storyline.ViewState.selectedClip get() = selectedAsset

val app.storyline.ViewState.isPlaying: Boolean get() = isPlaybackRunning

val app.storyline.ViewState.timelineScale: Float get() = projectScaleFactor

val app.storyline.ViewState.tracks get() = project?.trackList

// The gallery's click lock (the adapter's galleryClickHelper, a DirtyFlagHolder): set while the
// selected-media window is being opened, so a second tap does not open it again.

var app.gallery.DirtyFlagHolder.isLocked: Boolean
    get() = dirty
    set(value) {
        dirty = value
    }

fun app.gallery.DirtyFlagHolder.release() = clearDirty()
