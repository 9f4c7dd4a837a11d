package app.playback2

import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.start.AppProcessTestRunner
import kotlinx.coroutines.runBlocking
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
}
