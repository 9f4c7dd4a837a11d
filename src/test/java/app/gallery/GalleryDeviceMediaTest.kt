package app.gallery

import app.exportimport.ExportRun
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A finger's [taps] on the gallery list's row of [model] (scrolled into view): the row's touch listener
 * (TouchGestureListener: one tap or a double tap) acts on it.
 */
fun tapRow(gallery: GalleryFragment, taps: Int, model: Any?) {
    val list = gallery.binding.rvGallery
    val main = shadowOf(Looper.getMainLooper())
    val row = stillRow(gallery) { it.uniqueId == (model as GalleryModel).uniqueId }
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    repeat(taps) {
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        main.idleFor(Duration.ofMillis(50))
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        main.idleFor(Duration.ofMillis(50))
    }
    main.idleFor(Duration.ofMillis(400))
}

/**
 * The gallery list's row of the first shown item [which] picks (scrolled into view), once the rows stand still (no
 * pending update, no item animation), so the finger lands on the row it aims at; the item is picked in the list the
 * adapter shows at that moment.
 */
fun stillRow(gallery: GalleryFragment, which: (GalleryModel) -> Boolean): android.view.View {
    val list = gallery.binding.rvGallery
    val deadline = System.currentTimeMillis() + 60_000
    while (true) {
        val at = gallery.galleryAdapter.currentList.indexOfFirst { which(it as GalleryModel) }
        val row = if (at >= 0) list.findViewHolderForAdapterPosition(at)?.itemView else null
        if (row != null && row.width > 0 && !list.hasPendingAdapterUpdates() && !list.isAnimating || System.currentTimeMillis() > deadline) return row!!
        if (at >= 0) list.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** A press on the gallery list's row titled [title]: the row's own click listener (a folder opens) or, [long], its long-click listener. */
fun pressRow(gallery: GalleryFragment, title: String, long: Boolean = false) {
    val row = stillRow(gallery) { it.sourceGalleryMediaModel?.title == title }
    if (long) row.performLongClick() else row.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** A tap on the open media sources window's row of [item]'s source: the row's own click listener picks it. */
fun GalleryFragment.tapMediaSource(item: com.pelnodor.luma.domain.entity.gallery.media.MediaSourceItem) {
    val rows = mediaSourceWindow.binding.recyclerView as androidx.recyclerview.widget.RecyclerView
    val items = (rows.adapter as app.gallery.adapter.MediaSourceAdapter).mediaSourceItems
    fun at() = items.indexOfFirst { (it as com.pelnodor.luma.domain.entity.gallery.media.MediaSourceItem).mainMediaSource == item.mainMediaSource }
    com.pelnodor.luma.start.StartScreen.waitFor(Duration.ofMillis(100)) { at() >= 0 && rows.findViewHolderForAdapterPosition(at()) != null }
    rows.findViewHolderForAdapterPosition(at())!!.itemView.performClick()
}

/**
 * The device gallery as a new user opens it: behind the licence check the project screen's gallery
 * pane shows the media source the fresh database selects (the built-in rows), its list holds the
 * device's photos (the media store scan stores them in the media library), and text typed in the
 * search field narrows the list to the matching items.
 */
@RunWith(AppProcessTestRunner::class)
class GalleryDeviceMediaTest {

    /** The device's media store with two photos and no video or audio. */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection ?: arrayOf("_id"))
            if (uri.path.orEmpty().contains("images") && projection != null) {
                for ((id, name) in listOf(1L to "beach.jpg", 2L to "forest.jpg")) {
                    val row = mapOf("_id" to id, "_display_name" to name, "relative_path" to "DCIM/", "_size" to 1000L,
                        "datetaken" to id * 1000, "date_modified" to id, "width" to 640, "height" to 480)
                    cursor.addRow(projection.map { row[it] })
                }
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun theDevicePhotosAppearAndTheSearchNarrowsThem() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        fun titles() = viewModel.currentState().galleryList.map { (it as GalleryModel.Media).galleryMediaModel.title }.sorted()

        waitFor { titles().size == 2 }
        assertEquals(MainMediaSource.Media, viewModel.getMainMediaSource())
        assertEquals(listOf("beach.jpg", "forest.jpg"), titles())
        val list = gallery.binding.rvGallery
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        gallery.binding.etSearchMedia.setText("BEACH")
        waitFor { titles().size == 1 }
        assertEquals(listOf("beach.jpg"), titles())
        gallery.binding.etSearchMedia.setText("")
        waitFor { titles().size == 2 }
        assertEquals(2, titles().size)
    }

    /**
     * A listed photo whose file is gone (the media store gives no file for it) is looked up as its row is shown and
     * remembered as missing (ResolveMediaFile), not left unresolved by the resolver's not-found error.
     */
    @Test
    fun aPhotoWhoseFileIsGoneIsRememberedAsMissing() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        waitFor { viewModel.currentState().galleryList.size == 2 }
        val beach = viewModel.currentState().galleryList.map { it as GalleryModel.Media }.single { it.galleryMediaModel.title == "beach.jpg" }
        // Its row shown (scrolled into view), the row looks its file up.
        stillRow(gallery) { it.uniqueId == beach.uniqueId }
        fun remembered() = gallery.galleryAdapter.mediaCache.store.get(beach.galleryMediaModel.src)?.isExistFile
        waitFor { remembered() != null }
        assertEquals(false, remembered())
    }

    /**
     * A double tap on a device photo with a project open puts the photo into the project's storyline (the adapter's
     * double tap: GalleryViewModelAction 1, onLongClick); a double tap on the other photo puts that one in; a
     * double-tapped title goes in as a title clip.
     */
    @Test
    fun aDoubleTappedPhotoGoesIntoTheOpenProject() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Holiday", trackList = listOf(LumaTrack(level = 0)))) }
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }
        assertEquals(id, gallery.editorViewModel.currentState().project?.id)
        // The second click in the list opens it for editing (the editor in project mode takes inserts).
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().projectListPlayerState == app.projects2.ProjectListPlayerState.Project }
        waitFor { viewModel.currentState().galleryList.size == 2 }

        val forest = viewModel.currentState().galleryList.map { it as GalleryModel.Media }.single { it.galleryMediaModel.title == "forest.jpg" }
        tapRow(gallery, 2, forest)
        fun photos() = gallery.editorViewModel.currentState().project?.trackList.orEmpty().flatMap { it.assetList }.filterIsInstance<MediaAsset.Image>()
        waitFor { photos().isNotEmpty() }
        assertEquals(1, photos().size)
        // The double tap's insert (InsertMediaCoroutine through the editor's insertAssets) is stored.
        fun storedPhotos() = runBlocking { store.getProjectById(id) }!!.trackList.flatMap { it.assetList }.filterIsInstance<MediaAsset.Image>()
        waitFor { storedPhotos().isNotEmpty() }
        assertEquals(1, storedPhotos().size)

        // The next double tap puts the next photo in (the selection is the pressed photo alone, in single selection).
        tapRow(gallery, 2, viewModel.currentState().galleryList.map { it as GalleryModel.Media }.single { it.galleryMediaModel.title == "beach.jpg" })
        waitFor { storedPhotos().size >= 2 }
        assertEquals(listOf("beach.jpg", "forest.jpg"), storedPhotos().map { it.name }.sorted())
        // A double-tapped title of the Titles source goes in as a title clip.
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState.WindowOpen &&
            gallery.mediaSourceWindow.popupWindow.isShowing }
        gallery.tapMediaSource((viewModel.currentState().mediaSourceWindowState as com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState.WindowOpen)
            .allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Titles })
        waitFor { viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Title.Model>().size == 54 }
        tapRow(gallery, 2, viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Title.Model>().single { it.titleModel.name == "Subtitle" })
        fun storedTitles() = runBlocking { store.getProjectById(id) }!!.trackList.flatMap { it.assetList }.filterIsInstance<MediaAsset.Title>()
        waitFor { storedTitles().isNotEmpty() }
        assertEquals(listOf("Subtitle"), storedTitles().map { it.titleModel.name })
    }

    /**
     * Every video track taken at the playhead (this edition's top level, 2, included): a double-tapped photo still goes
     * into the open project, on the top track (Project.getAvailableTrackToAddedAsset), over the start of the clip there.
     */
    @Test
    fun aDoubleTappedPhotoGoesOnTheTopTrackWhenEveryTrackIsTaken() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val file = java.io.File(activity.filesDir, "clip.png").apply { outputStream().use {
            android.graphics.Bitmap.createBitmap(64, 36, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        fun clip(id: Int) = MediaAsset.Image(id = id, origDuration = 4000, duration = 4000, origTrimPosition = 4000, origStartPosition = 0,
            src = Uri.fromFile(file).toString(), filePath = file.path, creationDateTime = 0, fileSize = file.length(), isFileExist = true,
            assetWidth = 64, assetHeight = 36, projectFrameRate = FrameRateType.FrameRate30, name = "clip$id")
        val id = runBlocking { store.addProject(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate30,
            trackList = (2 downTo 0).map { LumaTrack(level = it, assetList = listOf(clip(10 + it))) } + LumaTrack(level = -1))) }
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().projectListPlayerState == app.projects2.ProjectListPlayerState.Project }
        waitFor { viewModel.currentState().galleryList.size == 2 }

        tapRow(gallery, 2, viewModel.currentState().galleryList.map { it as GalleryModel.Media }.single { it.galleryMediaModel.title == "forest.jpg" })
        fun top() = runBlocking { store.getProjectById(id) }!!.trackList.single { it.level == 2 }.assetList.sortedBy { it.startPosition }
            .map { it.name to (it.startPosition to it.endPosition) }
        waitFor { top().size == 2 }
        assertEquals(listOf("forest.jpg" to (0L to 2000L), "clip12" to (2000L to 4000L)), top())
    }

    /** Select-all, shown in multi-select mode: both photos are selected and shown selected; pressed again, none is; after a search, the shown photo is. */
    @Test
    fun selectAllSelectsEveryPhotoAndAgainNone() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        waitFor { viewModel.currentState().galleryList.size == 2 }
        fun selected() = viewModel.currentState().galleryList.map { it as GalleryModel.Media }.filter { it.isSelected }.map { it.galleryMediaModel.title }.sorted()

        app.garvato.ClipEditorSteps.touch(gallery.binding.ivSelectionType)
        waitFor { gallery.binding.ivAllSelect.visibility == android.view.View.VISIBLE }
        gallery.binding.ivAllSelect.performClick()
        waitFor { selected().size == 2 }
        assertEquals(listOf("beach.jpg", "forest.jpg"), selected())
        assertEquals(2, viewModel.currentState().selectedMediaSrcList.size)
        gallery.binding.ivAllSelect.performClick()
        waitFor { selected().isEmpty() }
        assertEquals(emptyList<String>(), selected())
        assertEquals(0, viewModel.currentState().selectedMediaSrcList.size)

        // Forest tapped, then a search that shows only the beach: select-all selects the shown photo.
        tapRow(gallery, 1, viewModel.currentState().galleryList.single { (it as GalleryModel.Media).galleryMediaModel.title == "forest.jpg" })
        waitFor { selected() == listOf("forest.jpg") }
        gallery.binding.etSearchMedia.setText("beach")
        waitFor { viewModel.currentState().galleryList.size == 1 }
        gallery.binding.ivAllSelect.performClick()
        waitFor { selected() == listOf("beach.jpg") }
        assertEquals(listOf("beach.jpg"), selected())
    }

    /**
     * Rename from the selected-media window: OK on the rename dialog without an edit keeps the
     * item's name; an edited name is stored in the media library.
     */
    @Test
    fun renameKeepsTheNameUntilItIsEdited() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        waitFor { viewModel.currentState().galleryList.size == 2 }
        val forest = viewModel.currentState().galleryList.map { it as GalleryModel.Media }.single { it.galleryMediaModel.title == "forest.jpg" }
        val src = forest.galleryMediaModel.src
        fun storedTitle() = runBlocking { viewModel.mediaLibraryInteractor.mediaLibraryRepo.getMediaByUri(src) }?.title

        tapRow(gallery, 2, forest)
        waitFor { src in viewModel.currentState().selectedMediaSrcList }

        // The window is opened for each rename: a row's pick hides it (its close clears the window's media).
        fun renameDialog(): androidx.appcompat.app.AlertDialog {
            gallery.binding.ivImportMedia.performClick()
            waitFor { viewModel.currentState().selectedGalleryMedia != null && gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
            gallery.selectedGalleryMediaWindow.binding.fifthText.performClick()
            waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        }
        renameDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { false.also { Thread.sleep(20) } || viewModel.currentState().editGalleryNameDialogState !is app.addclip.GalleryOpened }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("forest.jpg", storedTitle())

        val dialog = renameDialog()
        dialog.findViewById<EditText>(android.R.id.edit)?.setText("Forest walk")
            ?: (dialog.window!!.decorView.findViewsWithClass(EditText::class.java).first()).setText("Forest walk")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { storedTitle() == "Forest walk" }
        assertEquals("Forest walk", storedTitle())
    }

    /**
     * The view-and-sort window's direction buttons: the device photos come newest first (the source's
     * default, by date taken); Ascending in the window stores the direction for the source, and the list
     * follows it; the list view type is stored for the source and read back as its setting.
     */
    @Test
    fun theSortWindowOrdersTheDevicePhotos() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        fun titles() = viewModel.currentState().galleryList.map { (it as GalleryModel.Media).galleryMediaModel.title }
        waitFor { titles() == listOf("forest.jpg", "beach.jpg") }
        assertEquals(listOf("forest.jpg", "beach.jpg"), titles())

        gallery.binding.ivViewAndSort.performClick()
        waitFor { viewModel.currentState().viewSortWindowState.isWindowOpened }
        val ascending = gallery.viewAndSortWindow.findViewById<android.view.View>(R.id.btn_ascending)
        ascending.performClick()
        waitFor { titles() == listOf("beach.jpg", "forest.jpg") }
        assertEquals(listOf("beach.jpg", "forest.jpg"), titles())

        gallery.viewAndSortWindow.findViewById<android.view.View>(R.id.btn_list).performClick()
        fun viewType() = viewModel.currentState().viewAndSortSettings.viewType
        waitFor { viewType() == com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType.List }
        assertEquals(com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType.List, viewType())
        // The gallery shows its list so: the adapter takes the list type (GalleryFragmentHandler 12).
        waitFor { gallery.galleryAdapter.viewType == com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType.List }
        assertEquals(com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType.List, gallery.galleryAdapter.viewType)
    }

    /**
     * A tapped and selected photo's colour tag from the colour button's panel and its notes from the
     * selected-media window's notes dialog are stored in the media library.
     */
    @Test
    fun colourTagAndNotesOfAPhotoAreStored() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        waitFor { viewModel.currentState().galleryList.size == 2 }
        val beach = viewModel.currentState().galleryList.map { it as GalleryModel.Media }.single { it.galleryMediaModel.title == "beach.jpg" }
        val src = beach.galleryMediaModel.src
        fun stored() = runBlocking { viewModel.mediaLibraryInteractor.mediaLibraryRepo.getMediaByUri(src) }!!

        tapRow(gallery, 1, beach)
        waitFor { viewModel.currentState().currentSelectedMedia?.src == src }
        tapRow(gallery, 2, beach)
        waitFor { src in viewModel.currentState().selectedMediaSrcList }
        gallery.binding.colorButton.performClick()
        waitFor { gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).isShown }
        gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).performClick()
        waitFor { stored().colorTag == com.pelnodor.luma.domain.entity.project.color.ColorTag.Red }
        assertEquals(com.pelnodor.luma.domain.entity.project.color.ColorTag.Red, stored().colorTag)
        // The panel closed with the pick; the colour button opens it again.
        gallery.binding.colorButton.performClick()
        waitFor { gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).isShown }
        assertTrue(gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).isShown)
        fun notesDialog(): androidx.appcompat.app.AlertDialog {
            gallery.binding.ivImportMedia.performClick()
            waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
            gallery.selectedGalleryMediaWindow.binding.secondText.performClick()
            waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        }
        val dialog = notesDialog()
        dialog.window!!.decorView.findViewsWithClass(EditText::class.java).first().setText("Low tide")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { stored().notes == "Low tide" }
        assertEquals("Low tide", stored().notes)
    }

    /**
     * A source picked in the media sources window lists its own items (MediaSourceCollector starts the
     * source's loads): Titles lists the built-in titles, and Media, picked again, the device photos.
     */
    @Test
    fun eachPickedSourceListsItsItems() {
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        waitFor { viewModel.currentState().galleryList.size == 2 }

        fun pick(source: MainMediaSource) {
            gallery.binding.ivSelectedSource.performClick()
            waitFor { viewModel.currentState().mediaSourceWindowState is com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState.WindowOpen &&
                gallery.mediaSourceWindow.popupWindow.isShowing }
            val window = viewModel.currentState().mediaSourceWindowState as com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState.WindowOpen
            gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == source })
            // The window closes (the gallery's window state is idle).
            waitFor { !gallery.mediaSourceWindow.popupWindow.isShowing }
        }
        pick(MainMediaSource.Titles)
        fun names() = viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Title.Model>().map { it.titleModel.name }
        waitFor { names().size == 54 }
        assertEquals(54, viewModel.currentState().galleryList.size)
        assertTrue("Plain-White" in names())

        pick(MainMediaSource.Media)
        fun photos() = viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Media>().map { it.galleryMediaModel.title }
        waitFor { photos().size == 2 }
        assertEquals(listOf("beach.jpg", "forest.jpg"), photos().sorted())
        assertEquals(2, viewModel.currentState().galleryList.size)
    }

    /**
     * Folders of the Files source: "Add link to folder" opens the device's folder picker (a cancelled pick
     * links nothing); the picked folder is listed, a tap opens it (its folder and photos), and back returns
     * to the source's folders.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = [com.pelnodor.luma.testing.DeviceDocumentsQuery::class])
    fun aLinkedFolderOpensAndBackReturns() {
        val folder = kotlin.io.path.createTempDirectory("trip").toFile().resolve("Trip")
        folder.resolve("Day 2").mkdirs()
        for (name in listOf("a.png", "b.png")) folder.resolve(name).outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        folder.resolve("notes.txt").writeText("not media")
        val tree = com.pelnodor.luma.testing.FolderDocumentsProvider.treeOf(folder, com.pelnodor.luma.testing.FolderDocumentsProvider.EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState.WindowOpen }
        val window = viewModel.currentState().mediaSourceWindowState as com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState.WindowOpen
        gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Files })
        fun items() = viewModel.currentState().galleryList.map { (it as GalleryModel).sourceGalleryMediaModel!! }
        fun folderTypes() = items().map { (it as? com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryFolderModel)?.mediaFolderType }
        val addLink = com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType.AddLinkToFolder
        waitFor { folderTypes() == listOf(addLink) }
        assertEquals(listOf(addLink), folderTypes())

        fun pickFolder(result: Int) {
            pressRow(gallery, activity.getString(R.string.add_link_to_folder))
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
            shadowOf(activity).receiveResult(picker.intent, result, android.content.Intent().setData(tree))
        }
        pickFolder(android.app.Activity.RESULT_CANCELED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf(addLink), folderTypes())

        pickFolder(android.app.Activity.RESULT_OK)
        fun titles() = items().map { it.title }
        waitFor { titles().contains("Trip") }
        assertEquals(setOf("Trip", activity.getString(R.string.add_link_to_folder)), titles().toSet())

        pressRow(gallery, "Trip")
        waitFor { titles().contains("a.png") }
        assertEquals(listOf("Day 2", "a.png", "b.png"), titles().sorted())
        assertEquals(listOf(4, 4), items().filterIsInstance<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel.GalleryImageModel>().map { it.width })

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { titles().contains("Trip") }
        assertEquals(setOf("Trip", activity.getString(R.string.add_link_to_folder)), titles().toSet())
        assertTrue(!activity.isFinishing)
    }

    private fun <T : android.view.View> android.view.View.findViewsWithClass(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this)) else if (this is android.view.ViewGroup)
            (0 until childCount).flatMap { getChildAt(it).findViewsWithClass(type) } else emptyList()
}
