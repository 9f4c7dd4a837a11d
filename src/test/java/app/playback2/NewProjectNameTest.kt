package app.playback2

import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.domain.entity.NewProjectState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The new-project dialog's name jobs over the project use case the app's component builds (the
 * ProjectViewModel's): the loaded state proposes a default name; once a stored project has that
 * name, the name counts as taken and the next load proposes another one.
 */
@RunWith(AppProcessTestRunner::class)
class NewProjectNameTest {

    @Test
    fun aStoredNameIsTakenAndTheNextDefaultNameAvoidsIt() = runBlocking {
        val factory = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory()
        val useCase = factory.create(ProjectViewModel::class.java).newProjectInteractor
        val store = (useCase.lumaProjectRepo as LumaProjectRepo).projectDataStore

        val first = NewProjectStateLoader(useCase).load().projectName
        assertFalse(NameExistenceChecker(useCase, first).exists())

        store.relationProjectDao.add(LumaProjectWithTracks(CachedLumaProject(projectName = first), emptyList(), emptyList()))
        assertTrue(NameExistenceChecker(useCase, first).exists())

        val next = NewProjectStateLoader(useCase).load().projectName
        assertNotEquals(first, next)
        assertFalse(NameExistenceChecker(useCase, next).exists())
        assertEquals(listOf(first), store.getProjectNames())
    }

    /** The dialog's confirm: the new project (stored without tracks) is the selected project and is in the project list. */
    @Test
    fun aCreatedProjectIsSelectedAndListed() = runBlocking {
        val factory = (ServiceHolder.sharedInstance as AppComponent).viewModelFactory()
        val useCase = factory.create(ProjectViewModel::class.java).newProjectInteractor
        val store = (useCase.lumaProjectRepo as LumaProjectRepo).projectDataStore

        assertTrue(CreateProjectCoroutine(NewProjectState(projectName = "Harbour"), useCase).create())

        assertEquals("Harbour", store.selectedProjectState.first()!!.name)
        val listed = withTimeout(10_000) { store.projectListState.first { list -> list.any { it.name == "Harbour" } } }
        assertEquals(1, listed.count { it.name == "Harbour" })
    }
}
