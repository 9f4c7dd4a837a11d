package app.player4

import analytics.AnalyticsModule
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.markers.Marker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The player's marker editor (PlayerCallback -> renameMarker -> SetMarkerNameJob): the marker's new name is
 * stored in the project's marker table and the open project takes the stored markers back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarkerRenameTest {

    private fun viewModel(): PlayerViewModel {
        val context = RuntimeEnvironment.getApplication()
        val lifecycleScope = com.bumptech.glide.d_2.I(ProcessLifecycleOwner.get().lifecycle)
        val appVersion = AppVersion.getAppVersionByCategory(AppCategory.getAppCategory("Education"), false, false)
        // As LumaApp.onCreate builds it.
        val component = AppComponent(
            DispatcherProvider(), ApiModule(), AnalyticsModule(), SettingsStores(), AnalyticsModule(), ApiModule(),
            GsonBuilderFactory(), AnalyticsModule(), AssetCache(), ApiModule(), ApiModule(), ApiModule(),
            ApiModule(), AnalyticsModule(),
            context, ChromeOSDevice(false), ContextHolder(context), appVersion, context.contentResolver, lifecycleScope,
        ).also { it.bindBlockProviders() }
        return component.allViewModelProviders[PlayerViewModel::class.java]!!.get() as PlayerViewModel
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aRenamedMarkerIsStoredAndShownInTheProject() {
        val viewModel = viewModel()
        val dao = viewModel.markersRepo.markersDao
        val marker = Marker(id = 3, name = "00:02", dateCreated = 1L, dateModified = 1L, colorTag = ColorTag.Blue, position = 2000L)
        val projectId = runBlocking {
            dao.add(LumaProjectWithTracks(CachedLumaProject(projectName = "Song"), emptyList(), emptyList())).also {
                viewModel.markersRepo.insertMarkers(it, listOf(marker))
            }
        }
        val project = Project(
            id = projectId, frameRateType = FrameRateType.FrameRate30,
            trackList = listOf(Project.getEmptyBasisTrack(FrameRateType.FrameRate30)), markerList = listOf(marker),
        )
        runBlocking { viewModel.projectInteractor.updateProject(project, false, "open") }
        waitFor { viewModel.getProject()?.id == projectId }

        viewModel.renameMarker("Chorus", marker)

        fun openMarkers() = runBlocking { viewModel.projectInteractor.projectFlow.first() }.markerList
        waitFor { openMarkers().single().name == "Chorus" }
        assertEquals(listOf(3 to "Chorus"), openMarkers().map { it.id to it.name })
        assertEquals(listOf("Chorus"), runBlocking { viewModel.markersRepo.getLumaMarkers(projectId) }.map { it.name })
    }
}
