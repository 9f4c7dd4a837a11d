package app.project

import android.os.Bundle
import android.widget.EditText
import app.export.NewProjectDialog
import app.media3.LumaProjectRepo
import app.ui.binding.FragmentProjectListBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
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
 * The project list pane as a user meets it behind the licence check (MainActivity recreated with a saved
 * state): the stored projects fill the list, and its buttons and windows create, duplicate, delete, sort,
 * search and colour-tag them.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectLibraryTest {

    private lateinit var list: ProjectListFragment

    private fun start(vararg names: String) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        runBlocking { names.forEach { store.addProject(Project(name = it, trackList = listOf(LumaTrack(level = 0)))) } }
    }

    private val binding get() = list.binding as FragmentProjectListBinding

    private fun rows(): List<String> = list.projectAdapter.currentList.map { (it as bk.ClipItem).name }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(100))
    }

    @Test
    fun theListShowsTheStoredProjectsAndThePlusButtonCreatesOne() {
        start("Trip", "Holiday")
        waitFor { rows().size == 2 }
        assertEquals(listOf("Holiday", "Trip"), rows())

        binding.ivCreateProject.performClick()
        waitFor { list.actionSheet != null }
        val window: NewProjectDialog = list.actionSheet!!
        val name = window.binding.etNewProjectName as EditText
        // A blank name is not stored and the window stays open.
        name.setText("  ")
        window.binding.ivCreateNewProject.performClick()
        StartScreen.settle(Duration.ofSeconds(1))
        assertNotNull(list.actionSheet)
        assertEquals(2, rows().size)

        name.setText("Harbour")
        window.binding.ivCreateNewProject.performClick()
        waitFor { "Harbour" in rows() && list.actionSheet == null }
        assertEquals(listOf("Harbour", "Holiday", "Trip"), rows())
        assertNull(list.actionSheet)
        assertEquals("Harbour", list.viewModel.currentProject?.name)
    }
}
