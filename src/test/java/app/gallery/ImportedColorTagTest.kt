package app.gallery

import android.graphics.Bitmap
import app.importing.ImportFilesWindowTest.Companion.importThroughTheWindow
import app.importing.ImportFilesWindowTest.Companion.waitFor
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.start.AppProcessTestRunner
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

/**
 * A colour tag picked for an imported photo in the Imported source (which tags as the Files source does) is stored
 * on the photo's media library record, which the Imported list is read from; the open folder stays shown with the
 * tag, and a rename from the selected-media window shows there too.
 */
@RunWith(AppProcessTestRunner::class)
class ImportedColorTagTest {

    @Test
    fun aTaggedImportedPhotoKeepsItsColourTag() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "Pier.png").apply {
            outputStream().use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val (_, gallery) = importThroughTheWindow(photo)
        val viewModel = gallery.viewModel as GalleryViewModel
        // the import turns the gallery to Imported (closing its windows) before the sources button is pressed
        waitFor { viewModel.currentState().mediaSourceState.mainMediaSource == MainMediaSource.Imported }
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
        gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Imported })
        fun shown() = gallery.galleryAdapter.currentList.map { it as GalleryModel.Files }
        fun shown(title: String) = shown().single { it.galleryMediaModel.title == title }
        waitFor { shown().map { it.galleryMediaModel.title } == listOf("Files") }
        pressRow(gallery, "Files")
        waitFor { shown().map { it.galleryMediaModel.title } == listOf("Media") }
        pressRow(gallery, "Media")
        waitFor { shown().map { it.galleryMediaModel.title } == listOf("Pier.png") }
        val src = shown("Pier.png").galleryMediaModel.src
        fun stored() = runBlocking { viewModel.mediaLibraryInteractor.mediaLibraryRepo.getMediaByUri(src) }?.colorTag

        tapRow(gallery, 1, shown("Pier.png"))
        waitFor { viewModel.currentState().currentSelectedMedia?.title == "Pier.png" && viewModel.currentState().selectedFilesUris.size == 1 }
        gallery.binding.colorButton.performClick()
        waitFor { gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).isShown }
        gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).performClick()
        waitFor { stored() == ColorTag.Red }
        assertEquals(ColorTag.Red, stored())
        // The Imported list is read again after the change: the open folder stays, its photo tagged.
        fun pier() = shown().firstOrNull { it.galleryMediaModel.src == src }?.galleryMediaModel
        waitFor { pier()?.colorTag == ColorTag.Red }
        assertEquals(ColorTag.Red, pier()?.colorTag)
        // Renamed in the selected-media window, the photo keeps its place under its new name.
        gallery.binding.ivImportMedia.performClick()
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
        gallery.selectedGalleryMediaWindow.binding.fifthText.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun edit(view: android.view.View): android.widget.EditText? = view as? android.widget.EditText
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Pier at noon")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { pier()?.title == "Pier at noon" }
        assertEquals("Pier at noon", pier()?.title)
    }
}
