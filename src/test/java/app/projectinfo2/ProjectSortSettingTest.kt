package app.projectinfo2

import com.pelnodor.luma.start.AppProcessTestRunner
import app.di2.ServiceHolder
import analytics.AnalyticsModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.project.ProjectViewModel
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The project list's sort type, stored by the project info interactor's projectReset job, is what its
 * observeCounts job reads back with the (untouched) sort direction, through the interactor and settings
 * store the app component gives the project list view model.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectSortSettingTest {

    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        return (ServiceHolder.sharedInstance as AppComponent)
    }

    @Test
    fun theStoredSortTypeIsReadBackWithItsDirection() = runBlocking {
        val viewModel = component().allViewModelProviders[ProjectViewModel::class.java]!!.get() as ProjectViewModel
        val manager = viewModel.projectInfoInteractor

        val before = manager.observeCounts()
        manager.projectReset(2)
        val after = manager.observeCounts()

        assertEquals(2, after.start)
        assertEquals(before.end, after.end)
    }
}
