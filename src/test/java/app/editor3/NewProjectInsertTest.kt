/*
 * Builds a new project through the project list's create window, opens it in the editor, then
 * inserts a gallery photo into it through the player's insert button. The test drives the real
 * activity and fragments, reaching each view model through the fragment that holds it. Every step
 * waits on observable state before going on: the list's current project, the editor's project id
 * and player state, the gallery list, the selection, and finally the stored project. The last
 * check reads the project back from the data store, not from the UI.
 */
package app.editor3

import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.ui.binding.FragmentProjectListBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A project made with the project list's new-project window (the + button), opened for editing from the list, takes a
 * device photo tapped in the gallery through the player's insert button, and the stored project holds it.
 */
@RunWith(AppProcessTestRunner::class)
class NewProjectInsertTest {

    /**
     * Polls for up to 60 seconds. Each round advances the paused main looper by 10 ms and also
     * sleeps 10 ms of real time, so work on background threads can progress. On timeout it returns
     * silently, and the assertions that follow catch the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aPhotoInsertedIntoANewProjectIsStored() {
        // Registers the test's device-media provider under the authority "media", so the gallery's
        // queries to that authority are served by it.
        Robolectric.setupContentProvider(app.gallery.GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val viewModel = list.viewModel as ProjectViewModel
        val editor = screen.viewModel as EditorViewModel
        // Reads the store behind the new-project interactor's repository, so the final checks see
        // what was persisted.
        val store = (viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore

        (list.binding as FragmentProjectListBinding).ivCreateProject.performClick()
        waitFor { list.actionSheet != null }
        (list.actionSheet!!.binding.etNewProjectName as EditText).setText("Harbour")
        list.actionSheet!!.binding.ivCreateNewProject.performClick()
        // The new project becomes the list's current project once its name matches the one typed
        // above; its id keys every later check.
        waitFor { viewModel.currentProject?.name == "Harbour" }
        val id = viewModel.currentProject!!.id
        // The first tap must load the project into the editor (matching id) before the second tap
        // is made.
        app.garvato.ClipEditorSteps.tapProjectRow(list, id)
        waitFor { editor.currentState().project?.id == id }
        // The second tap on the same row is followed by a wait for the player to switch to the
        // Project state.
        app.garvato.ClipEditorSteps.tapProjectRow(list, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        assertEquals(ProjectListPlayerState.Project, editor.currentState().projectListPlayerState)

        // A device photo tapped in the gallery, then the player's insert button.
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as com.pelnodor.luma.ui.screens.gallery.GalleryFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as com.pelnodor.luma.ui.screens.player.PlayerFragment
        // Two gallery entries must be listed before a row can be tapped.
        waitFor { (gallery.viewModel as app.gallery.GalleryViewModel).currentState().galleryList.size == 2 }
        // Re-reads the adapter on each call, so a selection made later is seen. The cast fails on
        // any non-media entry, and single fails unless exactly one title is "forest.jpg".
        fun forest() = gallery.galleryAdapter.currentList.map { it as GalleryModel.Media }.single { it.galleryMediaModel.title == "forest.jpg" }
        app.gallery.tapRow(gallery, 1, forest())
        waitFor { forest().isSelected && (player.viewModel as app.player4.PlayerViewModel).currentState().isInsertClipButtonEnabled }
        app.garvato.ClipEditorSteps.touch(player.binding.btnInsertClip)
        // Loads the project again on each call; the non-null assertion fails if the id is not
        // stored.
        fun stored(): Project = runBlocking { store.getProjectById(id) }!!
        waitFor { stored().trackList.flatMap { it.assetList }.any { it is MediaAsset.Image } }
        // Requires exactly one image asset across all tracks, named "forest.jpg".
        assertEquals(listOf("forest.jpg"), stored().trackList.flatMap { it.assetList }.filterIsInstance<MediaAsset.Image>().map { it.name })
    }
}
