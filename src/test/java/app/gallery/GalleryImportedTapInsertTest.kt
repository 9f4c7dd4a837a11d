/*
 * Imports two PNG photos through the gallery's import window and stores a project named Harbour.
 * It opens that project in the player, then browses the Imported source's Files and Media folders.
 * A tap on Pier.png must select only that row and enable the player's insert button. The insert
 * must leave exactly one image asset in the stored project, with Pier's gallery file path. A
 * second tap must clear the selection and disable the button. Every step waits on view-model or
 * adapter state, since the taps only post their work.
 */
package app.gallery

import app.exportimport.ExportRun
import android.graphics.Bitmap
import app.editor3.EditorViewModel
import app.importing.ImportFilesWindowTest.Companion.importThroughTheWindow
import app.importing.ImportFilesWindowTest.Companion.waitFor
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * A tapped imported file with a project open: two photos imported through the gallery's import window are listed
 * in the Imported source; a tap on one marks it selected (the other stays unselected) and lets the player's insert
 * button insert; the button puts the photo into the stored project. A second tap unselects it.
 */
@RunWith(AppProcessTestRunner::class)
class GalleryImportedTapInsertTest {

    /**
     * Writes a 6x4 bitmap as PNG into the app's cache dir under the given name and returns the
     * File; apply keeps the File as the result.
     */
    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        // `use` closes the stream after compress, and PNG is lossless, so the quality argument has
        // no effect.
        outputStream().use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aTappedImportedPhotoIsSelectedAndTheInsertButtonAddsIt() {
        val (activity, gallery) = importThroughTheWindow(photo("Pier.png"), photo("Dune.png"))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as app.preview3.ProjectFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val editor = screen.viewModel as EditorViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // The repository returns the new project's id, which the taps, the editor wait and the
        // later getProjectById read all key on.
        val id = runBlocking { store.addProject(Project(name = "Harbour", trackList = listOf(LumaTrack(level = 0)))) }
        // The project is tapped twice: the first wait is for the editor to hold this project, the
        // second for the player state to become Project.
        ExportRun.tapProject(projects, id)
        waitFor { editor.currentState().project?.id == id }
        ExportRun.tapProject(projects, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }

        // The Imported source, its Files folder, then the Media folder the photos came from.
        gallery.binding.ivSelectedSource.performClick()
        waitFor { viewModel.currentState().mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        val window = viewModel.currentState().mediaSourceWindowState as MediaSourceWindowState.WindowOpen
        // `single` throws unless Imported is exactly once among the in-use sources, so the source
        // window must list it as in use.
        gallery.tapMediaSource(window.allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Imported })
        // Every row is cast to Files, so any other gallery model type in the list fails here with
        // a ClassCastException.
        fun shown() = gallery.galleryAdapter.currentList.map { it as GalleryModel.Files }
        fun shown(title: String) = shown().single { it.galleryMediaModel.title == title }
        fun titles() = shown().map { it.galleryMediaModel.title }
        waitFor { titles() == listOf("Files") }
        pressRow(gallery, "Files")
        waitFor { titles() == listOf("Media") }
        pressRow(gallery, "Media")
        // The listing order is not asserted, so the titles are sorted before comparing.
        waitFor { titles().sorted() == listOf("Dune.png", "Pier.png") }

        tapRow(gallery, 1, shown("Pier.png"))
        waitFor { shown("Pier.png").isSelected && player.binding.btnInsertClip.isEnabled }
        assertTrue(shown("Pier.png").isSelected)
        assertFalse(shown("Dune.png").isSelected)
        assertTrue(player.binding.btnInsertClip.isEnabled)

        app.garvato.ClipEditorSteps.touch(player.binding.btnInsertClip)
        // Flattens the assets of all tracks and keeps only images; a missing project yields an
        // empty list through orEmpty.
        fun stored() = runBlocking { store.getProjectById(id) }?.trackList.orEmpty().flatMap { it.assetList }.filterIsInstance<MediaAsset.Image>()
        waitFor { stored().isNotEmpty() }
        // Exactly one image is expected, and its path must equal the one the gallery row shows.
        assertEquals(listOf(shown("Pier.png").galleryMediaModel.filePath), stored().map { it.assetFilePath })

        // The same row tapped again toggles the selection off, which must also disable the insert
        // button.
        tapRow(gallery, 1, shown("Pier.png"))
        waitFor { !shown("Pier.png").isSelected }
        assertFalse(shown("Pier.png").isSelected)
        waitFor { !player.binding.btnInsertClip.isEnabled }
        assertFalse(player.binding.btnInsertClip.isEnabled)
    }
}
