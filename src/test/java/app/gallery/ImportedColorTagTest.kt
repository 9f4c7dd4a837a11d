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

/**
 * A colour tag picked for an imported photo in the Imported source (which tags as the Files source does) is stored
 * on the photo's media library record, which the Imported list is read from.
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
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
        gallery.onMediaSourceItemClicked(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Imported })
        fun shown() = gallery.galleryAdapter.currentList.map { it as GalleryModel.Files }
        fun shown(title: String) = shown().single { it.galleryMediaModel.title == title }
        waitFor { shown().map { it.galleryMediaModel.title } == listOf("Files") }
        gallery.galleryAdapter.onFolderClick.invoke(shown("Files"))
        waitFor { shown().map { it.galleryMediaModel.title } == listOf("Media") }
        gallery.galleryAdapter.onFolderClick.invoke(shown("Media"))
        waitFor { shown().map { it.galleryMediaModel.title } == listOf("Pier.png") }
        val src = shown("Pier.png").galleryMediaModel.src
        fun stored() = runBlocking { viewModel.mediaLibraryInteractor.mediaLibraryRepo.getMediaByUri(src) }?.colorTag

        gallery.galleryAdapter.onVideoClick.invoke(shown("Pier.png"))
        waitFor { viewModel.currentState().currentSelectedMedia?.title == "Pier.png" && viewModel.currentState().selectedFilesUris.size == 1 }
        gallery.binding.colorButton.performClick()
        waitFor { gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).isShown }
        gallery.colorTagWindow.findViewById<android.view.View>(R.id.colorTagRed).performClick()
        waitFor { stored() == ColorTag.Red }
        assertEquals(ColorTag.Red, stored())
    }
}
