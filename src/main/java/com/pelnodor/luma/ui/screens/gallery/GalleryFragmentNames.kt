package com.pelnodor.luma.ui.screens.gallery

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.DirtyFlagHolder
import app.gallery.selection.SelectedGalleryMediaWindow
import app.gallery.selection.SelectedGalleryMediaWindowState
import app.ui.binding.ColorPickerBinding
import com.pelnodor.luma.ui.custom.error.GalleryErrorView
import com.pelnodor.luma.ui.screens.gallery.custom.GalleryRecyclerView
import com.pelnodor.luma.ui.screens.gallery.custom.KeywordValsaraPanel
import com.pelnodor.luma.ui.screens.gallery.custom.NotFoundPanelView
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword
import app.di2.AppComponent
import app.di2.AppContainer
import app.di2.billingDataStoreProvider
import app.editor3.EditorViewModel
import app.exportimport.ImportViewState
import app.gallery.GalleryUiState
import app.gallery.GalleryViewModel
import app.gallery.linkPickedFolder
import app.storyline.StoryLineViewModel
import app.sync.BillingDataStore
import kotlinx.coroutines.launch
import app.transfer.ImportStateDone
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress

// More names GalleryFragment binds and calls (see GalleryStateFields.kt for the ones read from a
// field). Where neither state holds the value, the name gives the plainest constant and says so.

/** The import button is usable while the gallery is not loading (no state field holds it). */
val GalleryUiState.isImportEnabled: Boolean get() = !isLoading

/** Billing progress lives in BillingDataStore, not in the gallery state: always None here. */
val GalleryUiState.billingProgress: BillingFlowProgress get() = BillingFlowProgress.None

/** The edit-sources (lorle-lia) window is the import model's (ImportViewState.editSourceState): the gallery state has none. */
val GalleryUiState.lorleLia: Boolean get() = false

/** The storyblocks library is the current media source. */
val GalleryUiState.isValsaraLibrary: Boolean get() = mediaSourceState.mainMediaSource == MainMediaSource.Storyblocks

/** The clip style is the storyline's; the gallery state has none: the fragment's default. */
val GalleryUiState.clipStyle: ClipStyle get() = ClipStyle.NoWaveform

/** No state field holds a thumbnail scale: 1. */
val GalleryUiState.thumbnailScale: Float get() = 1f

/** No gallery state field holds an import progress: none. */
val GalleryUiState.importProgress: Any? get() = null

/** The import model holds no imported-asset list: empty. */
val ImportViewState.importedAssets: List<*> get() = emptyList<Any>()

/** The import service's dialog state stands for the import progress. */
val ImportViewState.importProgress: Any get() = importDialogState

/** An import runs until the service's dialog state is done. */
val ImportViewState.isImporting: Boolean get() = importDialogState !is ImportStateDone

/** The import model holds no error: none. */
val ImportViewState.importError: Throwable? get() = null

/** The project the storyline shows. */
val StoryLineViewModel.project: Project get() = getProject()

/** The app component, as GalleryFragment.inject reads it from the application. */
val LumaApp.Companion.appComponent: AppComponent get() = AppContainer.appComponent()

/**
 * Fills GalleryFragment's injected fields from the component: its view model factory, resources and
 * app version, and one billing store for the process. The thumbnail loader, media repository and config
 * store have no provider in the component; they stay unset (the fragment reads none of them but
 * thumbnailLoader in onDestroyView).
 */
fun AppComponent.inject(fragment: GalleryFragment) {
    fragment.viewModelFactory = viewModelFactory()
    fragment.resourceProvider = resourceManagerProvider.get()
    fragment.appVersion = appVersion
    fragment.billingDataStore = billingDataStoreProvider.get() as BillingDataStore
    // No provider in the component: one controller for the process (nothing sets a transaction yet).
    fragment.transactionStatusController = transactionStatusController
}

internal val transactionStatusController = transaction.TransactionStatusController()  // the gallery's and the player's

/**
 * The selected media as assets. No code maps a gallery item to a timeline asset (the gallery's
 * insert jobs build them from the picked files): none.
 */
fun GalleryViewModel.getSelectedAssets(): List<MediaAsset> = emptyList()

/** [model] becomes the gallery's current item. */
fun GalleryViewModel.selectGalleryModel(model: Any?) = setGalleryModel(model as? GalleryModel)

/** The given assets are the selected ones; the gallery keeps no list of assets apart from its items, so nothing changes. */
fun GalleryViewModel.selectAssets(assets: List<MediaAsset>) {}

/** A project is empty while none of its tracks holds a clip (the main track's empty placeholder is none: Project.isAllTracksEmpty). */
fun GalleryViewModel.isEmptyProject(project: Project): Boolean = project.isAllTracksEmpty()

/** The project's track for the clips at [start]..[end] ([createAudioTrack]: audio may go on the main track). */
fun GalleryViewModel.findTrack(project: Project, video: Boolean, start: Long, end: Long, createAudioTrack: Boolean): LumaTrack? =
    project.getAvailableTrackToAddedAsset(video, start, end, createAudioTrack)

/** The folder picked for the gallery (request 666, GalleryEvent.OpenMediaFolder) is linked to the Files source. */
fun GalleryViewModel.onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val tree = data?.data?.toString()
    if (requestCode != 666 || resultCode != android.app.Activity.RESULT_OK || tree == null) return
    coroutineScope.launch(dispatcher()) { linkPickedFolder(tree) }
}

/** Brief highlight of the timeline for [durationMs]: the editor state holds no highlight; nothing is shown. */
fun EditorViewModel.highlightTimeline(durationMs: Long) {}

/** Tells the user no project is open: the editor's storyblocks window is closed (the same step insertAssets takes without a project). */
fun EditorViewModel.notifyNoProjectOpened() = closeStoryblocksWindow()

// The gallery's view binding is ColorPickerBinding (R.layout.color_picker, as the decompiled lambdas
// cast it); GalleryFragment names some of its views otherwise.

/** The gallery list. */
val ColorPickerBinding.rvMedia: RecyclerView get() = rvGallery

/** The list's container (its background follows the view type). */
val ColorPickerBinding.layRefreshMedia: FrameLayout get() = listContainer

/** The screen's root container (the selected-media window's anchor). */
val ColorPickerBinding.layRoot: View get() = container

/** The color tag button. */
val ColorPickerBinding.ivColorTag: ImageView get() = colorButton

/** The search button. */
val ColorPickerBinding.ivSearch: ImageView get() = searchIcon

/** The text naming the library a search looks in. */
val ColorPickerBinding.tvMediaLibrarySource: TextView get() = searchTooltip

/** The storyblocks keyword panel. */
val ColorPickerBinding.keywordValsaraPanel: KeywordValsaraPanel get() = keywordPanel

fun KeywordValsaraPanel.setOnKeywordClicked(action: Function1<ValsaraKeyword, *>) {
    onKeywordClicked = { action(it) }
}

fun KeywordValsaraPanel.setClearKeywordsSelection(action: Function0<*>) {
    clearKeywordsSelection = { action() }
}

fun NotFoundPanelView.setOnNotFoundPanelClicked(action: Function0<*>) {
    onNotFoundPanelClicked = { action() }
}

/** The gallery error view's show action (the binding holds it as a plain view). */
fun View.setShowGalleryError(action: Function0<*>) {
    (this as? GalleryErrorView)?.showGalleryError = { action() }
}

/** The gallery error view's dismiss action. */
fun View.setDismissGalleryError(action: Function0<*>) {
    (this as? GalleryErrorView)?.dismissGalleryError = { action() }
}

/** The list's click lock, when the list is the gallery's own recycler view. */
fun RecyclerView.setGalleryClickHelper(helper: DirtyFlagHolder) {
    (this as? GalleryRecyclerView)?.galleryClickHelper = helper
}

/**
 * Opens the selected-media window from [anchor] for [assets]. The window takes only its state (open,
 * the count); the drag image, touch point and drag flag are not used by it.
 */
fun SelectedGalleryMediaWindow.show(anchor: View, assets: List<MediaAsset>, drawable: Drawable?, x: Int, y: Int, isDragged: Boolean) =
    show(anchor, SelectedGalleryMediaWindowState(true, assets.size, false, emptySet<Any>(), false))

/**
 * Adds [media] to the editor's project on the track [trackLevel] picks for it at the playhead (null:
 * no track fits and nothing is added), through the project operation manager's insertAssets; the
 * playhead follows the inserted media (the manager edits the project in place); media not on the device is then
 * downloaded ([app.playback.ProjectInteractor.downloadAssets]).
 */
fun EditorViewModel.addMedia(media: List<MediaAsset>, trackLevel: (List<MediaAsset>, Long) -> Int?) {
    val state = currentState()
    val level = trackLevel(media, state.currentPositionMs) ?: return
    coroutineScope.launch {
        projectOperationManager.insertAssets(state.project, media, level, true) { setPlayheadPosition(it) }
        // An inserted stock clip's media is fetched from the stock library and stored (DownloadManager).
        projectInteractor.downloadAssets(media)
    }
}

/** The adapter's drawn title thumbnails (thumbnailCache), which GalleryFragment clears when its view goes. */
val app.gallery.GalleryAdapter.thumbnailLoader: android.util.LruCache<*, *> get() = thumbnailCache

/** Every cached thumbnail is dropped. */
fun android.util.LruCache<*, *>.clear() = evictAll()

/** The activity's back press goes to the gallery's [GalleryFragment.backPressedHandler] first; unused, it goes on to the activity. */
class GalleryBackCallback(private val fragment: GalleryFragment) : androidx.activity.OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.backPressedHandler.invoke(null) == true) return
        isEnabled = false
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }
}
