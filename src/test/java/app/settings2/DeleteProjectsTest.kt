/*
 * Drives MainActivity under Robolectric to delete projects from the help-and-settings window. Each
 * test adds projects straight into the project data store, reached through the project list's view
 * model. It then opens the window from the settings button, switches to the Settings tab's
 * delete-projects list, taps a row and answers the window's confirmation dialog. Outcomes are
 * checked in the store by id and, in the first test, in the names the project list adapter holds.
 * Every UI step is followed by waitFor because results arrive later and are polled rather than
 * awaited.
 */
package app.settings2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media3.LumaProjectRepo
import app.ui.binding.FragmentProjectListBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The Settings tab's delete-projects row, from the project list's settings button: the list shows the stored projects,
 * a tapped one asks first; Cancel keeps it, Delete removes it from the store and the others stay.
 */
@RunWith(AppProcessTestRunner::class)
class DeleteProjectsTest {

    /**
     * Polls done, advancing StartScreen.settle by 50 ms between checks, for at most 60 s of
     * wall-clock time. On timeout it returns silently, so only the assertions after a wait fail
     * when its condition never came true.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(50))
    }

    @Test
    fun aProjectTappedInTheDeleteListIsRemovedAfterItsConfirmationAndCancelKeepsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // The one-second settle lets the start screen's fragments attach before they are looked up
        // by id below.
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        // The cast reaches the concrete LumaProjectRepo, so projects are written to the same store
        // the list and window read. It throws if the interactor holds another repository.
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // The ids come back in the order Holiday, Trip, Beach, so ids[1] is Trip throughout the
        // test.
        val ids = runBlocking {
            listOf("Holiday", "Trip", "Beach").map {
                store.addProject(Project(name = it, frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0))))
            }
        }
        // Compared as a set, so the list's display order does not matter.
        val listed = { list.projectAdapter.currentList.map { (it as bk.ClipItem).name }.toSet() }
        waitFor { listed() == setOf("Holiday", "Trip", "Beach") }
        // Holiday is opened from the list, as a user works on a project.
        val recycler = (list.binding as FragmentProjectListBinding).rvProjectsList
        // Measuring and laying out at 1080×1920 makes the RecyclerView bind view holders. Without
        // it, findViewHolderForAdapterPosition returns null and the !! throws.
        recycler.measure(1080, 1920)
        recycler.layout(0, 0, 1080, 1920)
        // Holiday's position is found by name because the list order is not assumed.
        recycler.findViewHolderForAdapterPosition(list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).name == "Holiday" })!!.itemView.performClick()
        // From here a project is open while another one is deleted, unlike the second test.
        waitFor { list.viewModel.currentProject?.name == "Holiday" }

        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        // The shared activeSettings window is kept only if its context leads back to this
        // activity, so a window shown over another activity is not taken.
        val shown = { HelpAndSettingsWindow.activeSettings?.takeIf { HelpAndSettingsWindow.findActivity(it.context) === activity } }
        // Photo duration reaching 2 is the sign the window's view model has loaded before its tabs
        // are tapped.
        waitFor { shown()?.viewModel?.getCurrentValue()?.photoDuration == 2f }
        val window = shown()!!
        window.findViewById<View>(R.id.tvTabSettings).performClick()
        window.findViewById<View>(R.id.tvDeleteProjects).performClick()

        val rows = window.findViewById<RecyclerView>(R.id.rvDeleteProjects)
        // Waits until the container is visible and exactly the three added projects are rows.
        waitFor { window.mainBinding.deleteProjectContainer.visibility == View.VISIBLE && rows.adapter?.itemCount == 3 }
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        // Each row's view is read as a TextView holding the project name.
        val names = (0 until 3).map { (rows.findViewHolderForAdapterPosition(it)!!.itemView as android.widget.TextView).text.toString() }
        assertEquals(setOf("Holiday", "Trip", "Beach"), names.toSet())
        // Trip's row view is kept for two taps, so Cancel must leave it in place.
        val trip = rows.findViewHolderForAdapterPosition(names.indexOf("Trip"))!!.itemView

        // The confirmation is the dialog the window keeps for it.
        trip.performClick()
        waitFor { window.onDuckingRequested?.isShowing == true }
        window.onDuckingRequested!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { window.viewModel.getCurrentValue().confirmDeleteProjectDialogState == DeleteProjectDialogState.Closed }
        assertEquals(DeleteProjectDialogState.Closed, window.viewModel.getCurrentValue().confirmDeleteProjectDialogState)
        // Cancel left Trip (ids[1]) in the store.
        assertNotNull(runBlocking { store.getProjectById(ids[1]) })

        trip.performClick()
        waitFor { window.onDuckingRequested?.isShowing == true }
        window.onDuckingRequested!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button confirms; the deletion is polled by Trip's id.
        waitFor { runBlocking { store.getProjectById(ids[1]) } == null }
        assertNull(runBlocking { store.getProjectById(ids[1]) })
        // The open Holiday and Beach keep their names after Trip is gone.
        assertEquals(listOf("Holiday", "Beach"), listOf(ids[0], ids[2]).map { runBlocking { store.getProjectById(it)!!.name } })
        // The project list follows the store, so it drops Trip as well.
        waitFor { listed() == setOf("Holiday", "Beach") }
        assertEquals(setOf("Holiday", "Beach"), listed())

        window.findViewById<View>(R.id.ivCloseDeleteProjects).performClick()
        // Closing hides the delete list with GONE, not INVISIBLE.
        waitFor { window.mainBinding.deleteProjectContainer.visibility == View.GONE }
        assertEquals(View.GONE, window.mainBinding.deleteProjectContainer.visibility)
    }

    /** With no project opened since the start, a project deleted from the list is removed all the same. */
    @Test
    fun aProjectDeletedWithNoProjectOpenIsRemoved() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // A single project and no row tapped in the list, so no project is open and the only
        // delete row is Trip.
        val id = runBlocking { store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0)))) }

        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        val shown = { HelpAndSettingsWindow.activeSettings?.takeIf { HelpAndSettingsWindow.findActivity(it.context) === activity } }
        waitFor { shown()?.viewModel?.getCurrentValue()?.photoDuration == 2f }
        val window = shown()!!
        window.findViewById<View>(R.id.tvTabSettings).performClick()
        window.findViewById<View>(R.id.tvDeleteProjects).performClick()
        val rows = window.findViewById<RecyclerView>(R.id.rvDeleteProjects)
        // Exactly one row, so position 0 below is Trip.
        waitFor { rows.adapter?.itemCount == 1 }
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { window.onDuckingRequested?.isShowing == true }
        // Confirming must delete the project even with nothing open.
        window.onDuckingRequested!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { runBlocking { store.getProjectById(id) } == null }
        assertNull(runBlocking { store.getProjectById(id) })
    }
}
