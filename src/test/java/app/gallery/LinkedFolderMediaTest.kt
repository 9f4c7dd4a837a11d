package app.gallery

import android.media.MediaFormat
import android.os.Bundle
import android.os.Looper
import android.provider.DocumentsContract
import android.widget.EditText
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.testing.FolderDocumentsProvider
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import kotlinx.coroutines.flow.first

/**
 * A linked folder of the Files source lists its photos and videos (the folder scan reads each media file's
 * info once and keeps it as a device-file record); a note given to one of its videos shows in the open folder
 * (the records are observed) and stays when the folder is opened again (the kept record is used).
 */
@RunWith(AppProcessTestRunner::class)
// The device's native extractor library isn't on this host: its calls give nothing (Robolectric's stand-in for native methods).
@org.robolectric.annotation.Config(shadows = [com.pelnodor.luma.testing.DeviceDocumentsQuery::class], instrumentedPackages = ["com.pelnodor.luma.extractor"])
class LinkedFolderMediaTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aLinkedFolderListsItsPhotosAndVideosAndKeepsTheirNotes() {
        val app = RuntimeEnvironment.getApplication()
        val folder = kotlin.io.path.createTempDirectory("harbour").toFile().resolve("Harbour")
        folder.resolve("Day 2").mkdirs()
        folder.resolve("a.png").outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        folder.resolve("notes.txt").writeText("not media")
        val tree = FolderDocumentsProvider.treeOf(folder, FolderDocumentsProvider.EXTERNAL_STORAGE)
        // Two videos of 3 s and 5 s at 1280x720, as the device's extractor reads them.
        for ((name, seconds) in listOf("boats.mp4" to 3L, "pier.mp4" to 5L)) {
            folder.resolve(name).writeBytes(ByteArray(64))
            val format = MediaFormat.createVideoFormat("video/avc", 1280, 720).apply {
                setLong(MediaFormat.KEY_DURATION, seconds * 1_000_000L)
                setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            }
            val uri = DocumentsContract.buildDocumentUriUsingTree(tree, folder.resolve(name).absolutePath)
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, uri, null), format, ByteArray(16))
        }

        val (activity, gallery) = linkInFilesSource(tree)
        val viewModel = gallery.viewModel as GalleryViewModel
        fun items() = viewModel.currentState().galleryList.map { (it as GalleryModel).sourceGalleryMediaModel!! }
        fun titles() = items().map { it.title }
        waitFor { titles().contains("Harbour") }

        fun openHarbour() {
            pressRow(gallery, "Harbour")
            waitFor { titles().contains("pier.mp4") }
        }
        openHarbour()
        assertEquals(listOf("Day 2", "a.png", "boats.mp4", "pier.mp4"), titles().sorted())
        val videos = items().filterIsInstance<GalleryMediaModel.GalleryVideoModel>().sortedBy { it.title }
        assertEquals(listOf(3000L, 5000L), videos.map { it.duration })
        assertEquals(listOf(1280, 1280), videos.map { it.width })
        assertEquals(listOf(4), items().filterIsInstance<GalleryMediaModel.GalleryImageModel>().map { it.width })

        // The folder's scan has stored its records (a note written before would be stored over).
        val dao = viewModel.galleryFoldersRepository.deviceFilesDao
        waitFor { kotlinx.coroutines.runBlocking { dao.getAllFlow().first() }.map { it.fileName }.containsAll(listOf("a.png", "boats.mp4", "pier.mp4")) }
        // The gallery follows the records after half a second of quiet and passes over the first list it gets
        // (ObserveMediaCoroutine): the note comes later, as a user's typing does.
        val typing = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() >= typing }
        // The notes dialog of the selected-media window, for the double-tapped pier video.
        tapRow(gallery, 2, listed(viewModel, "pier.mp4"))
        waitFor { viewModel.currentState().selectedFilesUris.isNotEmpty() }
        gallery.binding.ivImportMedia.performClick()
        // The window shows (its rows' listeners are set as it shows) before a row is tapped.
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
        // The window offers a proxy for the selected video (none rendered yet).
        assertEquals(setOf(items().single { it.title == "pier.mp4" }.src), viewModel.currentState().selectedGalleryMediaWindowState.possibleProxyUris)
        assertEquals(android.view.View.VISIBLE, gallery.selectedGalleryMediaWindow.binding.firstText.visibility)
        gallery.selectedGalleryMediaWindow.binding.secondText.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val notesField = dialog.findViewById<EditText>(android.R.id.edit) ?: findEditText(dialog.window!!.decorView)!!
        // Typed again if the folder's background work replaced the state meanwhile (a user sees the field and retypes).
        waitFor { if (viewModel.currentState().editGalleryNotes != "Low tide") notesField.setText("Low tide"); viewModel.currentState().editGalleryNotes == "Low tide" }
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        fun notesOf(title: String) = items().firstOrNull { it.title == title }?.notes
        waitFor { notesOf("pier.mp4") == "Low tide" }
        assertEquals("Low tide", notesOf("pier.mp4"))
        assertEquals("", notesOf("boats.mp4"))

        // Back to the folders and into the folder again: the kept records, with the note, are listed.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { titles().contains("Harbour") }
        openHarbour()
        assertEquals(listOf("Day 2", "a.png", "boats.mp4", "pier.mp4"), titles().sorted())
        assertEquals("Low tide", notesOf("pier.mp4"))
    }

    /** The Files source picked in the sources window, and [tree] linked through its "add link" item and the folder picker. */
    private fun linkInFilesSource(tree: android.net.Uri): Pair<MainActivity, GalleryFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
        val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
        gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Files })
        pressRow(gallery, activity.getString(R.string.add_link_to_folder))
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(tree))
        return activity to gallery
    }

    /**
     * A folder linked from another document provider (not the device's storage) lists its photo and video; removing
     * the link (long press on the folder, Remove in the dialog) takes the folder off the list and drops its kept records.
     */
    @Test
    fun aFolderOfAnotherProviderListsItsMediaAndUnlinkingDropsItsRecords() {
        val app = RuntimeEnvironment.getApplication()
        val folder = kotlin.io.path.createTempDirectory("drive").toFile().resolve("Drive")
        folder.resolve("Sub").mkdirs()
        folder.resolve("a.png").outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        folder.resolve("Sub/b.png").writeBytes(folder.resolve("a.png").readBytes())
        folder.resolve("clip.mp4").writeBytes(ByteArray(64))
        val tree = FolderDocumentsProvider.treeOf(folder)
        val format = MediaFormat.createVideoFormat("video/avc", 640, 360).apply { setLong(MediaFormat.KEY_DURATION, 2_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, DocumentsContract.buildDocumentUriUsingTree(tree, folder.resolve("clip.mp4").absolutePath), null), format, ByteArray(16))

        val (activity, gallery) = linkInFilesSource(tree)
        val viewModel = gallery.viewModel as GalleryViewModel
        fun titles() = viewModel.currentState().galleryList.map { (it as GalleryModel).sourceGalleryMediaModel!!.title }
        fun open(title: String) = pressRow(gallery, title)
        waitFor { titles().contains("Drive") }
        open("Drive")
        waitFor { titles().contains("clip.mp4") }
        assertEquals(listOf("Sub", "a.png", "clip.mp4"), titles().sorted())
        assertEquals(2000L, viewModel.currentState().galleryList.map { (it as GalleryModel).sourceGalleryMediaModel }
            .filterIsInstance<GalleryMediaModel.GalleryVideoModel>().single().duration)
        open("Sub")
        waitFor { titles() == listOf("b.png") }
        val dao = viewModel.galleryFoldersRepository.deviceFilesDao
        fun records() = kotlinx.coroutines.runBlocking { dao.getAllFlow().first() }.map { it.fileName }.sorted()
        assertEquals(listOf("a.png", "b.png", "clip.mp4"), records())

        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { titles().contains("Drive") }
        fun removeDialog(): androidx.appcompat.app.AlertDialog {
            pressRow(gallery, "Drive", long = true)
            waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
            return ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        }
        // Cancel keeps the link and its records; the dialog opens again on the next long press.
        removeDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals(true, titles().contains("Drive"))
        assertEquals(3, records().size)
        removeDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !titles().contains("Drive") && records().isEmpty() }
        assertEquals(false, titles().contains("Drive"))
        assertEquals(emptyList<String>(), records())
    }

    /**
     * The colour tag of a tapped photo of a linked folder (the colour button's panel, its Files tag) is stored in the
     * photo's record under the key the list reads it back by: the photo shows it, also when the folder is opened again,
     * and the search finds it by the tag's name; the other photo keeps none.
     */
    @Test
    fun aTaggedPhotoOfALinkedFolderKeepsItsColourTag() {
        val folder = kotlin.io.path.createTempDirectory("album").toFile().resolve("Album")
        folder.mkdirs()
        for (name in listOf("a.png", "b.png")) folder.resolve(name).outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        val (activity, gallery) = linkInFilesSource(FolderDocumentsProvider.treeOf(folder, FolderDocumentsProvider.EXTERNAL_STORAGE))
        val viewModel = gallery.viewModel as GalleryViewModel
        fun items() = viewModel.currentState().galleryList.map { (it as GalleryModel).sourceGalleryMediaModel!! }
        fun tagOf(title: String) = items().firstOrNull { it.title == title }?.colorTag
        fun openAlbum() {
            waitFor { items().any { it.title == "Album" } }
            pressRow(gallery, "Album")
            waitFor { items().map { it.title }.sorted() == listOf("a.png", "b.png") }
        }
        openAlbum()
        val dao = viewModel.galleryFoldersRepository.deviceFilesDao
        fun records() = kotlinx.coroutines.runBlocking { dao.getAllFlow().first() }.associate { it.fileName to it.colorTag }
        waitFor { records().keys.containsAll(listOf("a.png", "b.png")) }
        // The record observer passes over its first list after half a second of quiet (as in the notes test above).
        val later = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() >= later }

        tapRow(gallery, 1, listed(viewModel, "a.png"))
        waitFor { viewModel.currentState().currentSelectedMedia?.title == "a.png" && viewModel.currentState().selectedFilesUris.size == 1 }
        gallery.binding.colorButton.performClick()
        waitFor { gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).isShown }
        gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).performClick()
        val red = com.pelnodor.luma.domain.entity.project.color.ColorTag.Red
        waitFor { records()["a.png"] == red && tagOf("a.png") == red }
        assertEquals(red, records()["a.png"])
        assertEquals(red, tagOf("a.png"))
        assertEquals(false, records()["b.png"] == red || tagOf("b.png") == red)

        activity.onBackPressedDispatcher.onBackPressed()
        openAlbum()
        waitFor { tagOf("a.png") == red }
        assertEquals(red, tagOf("a.png"))
        assertEquals(false, tagOf("b.png") == red)
        // The search field finds the folder's items by their colour tag's name.
        gallery.binding.etSearchMedia.setText("red")
        waitFor { items().map { it.title } == listOf("a.png") }
        assertEquals(listOf("a.png"), items().map { it.title })
        gallery.binding.etSearchMedia.setText("")
        waitFor { items().size == 2 }
        assertEquals(listOf("a.png", "b.png"), items().map { it.title }.sorted())
    }

    /** The listed item titled [title], taken inside the wait (the list may be emitted again between a wait and a read). */
    private fun listed(viewModel: GalleryViewModel, title: String): GalleryModel {
        var item: GalleryModel? = null
        waitFor { item = viewModel.currentState().galleryList.firstOrNull { (it as GalleryModel).sourceGalleryMediaModel?.title == title } as GalleryModel?; item != null }
        return item!!
    }

    private fun findEditText(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
