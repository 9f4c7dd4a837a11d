package app.exportimport

import android.content.Intent
import android.os.Looper
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import app.transfer.ExportToStorage
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.service.ExportService
import com.pelnodor.luma.start.AppProcessTestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.LinkedHashMap

/**
 * A project package export to Files, as the export window's request starts the export service: the service runs
 * it (ExportDispatchCoroutine -> exportProjectPackage) and the export window shows the package being written
 * (ExportStateEmitter -> ExportProgressCollector) until the export ends. The destination is no folder the device knows, so the
 * archive (ProjectExchanger) fails and the export ends with that error in the export window's error flow
 * (EventChannelEmitter -> ExportEventCollector), and the window closes.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectPackageExportServiceTest {

    @Test
    fun theServiceWritesThePackageAndReportsTheDestinationError() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val component = ServiceHolder.sharedInstance as AppComponent
        val projects = component.viewModelFactory().create(ProjectViewModel::class.java).newProjectInteractor.lumaProjectRepo as LumaProjectRepo
        val projectId = projects.projectDataStore.relationProjectDao.add(
            LumaProjectWithTracks(CachedLumaProject(projectName = "Holiday"), emptyList(), emptyList())
        )
        val viewModel = component.allViewModelProviders[ExportViewModel::class.java]!!.get() as ExportViewModel
        shadowOf(Looper.getMainLooper()).idle()

        val watcher = CoroutineScope(Dispatchers.Unconfined)
        val error = watcher.async { (viewModel.errorEmitter as app.settings.ThrowableChannelEmitter).asFlow().first() as Throwable }
        val request = ExportToStorage(
            projectId, ExportImportPath.Files.id, "content://tree/exports",
            ExportSettings.ExportProjectSettings(false, "Holiday"), ExportType.LumaFusionProjectPackage.id, LinkedHashMap<Any, Any>(),
        )
        val intent = Intent(context, ExportService::class.java)
            .setAction("start_export")
            .putExtra("extra_params", request)
        Robolectric.buildService(ExportService::class.java, intent).create().startCommand(0, 1)

        val deadline = System.currentTimeMillis() + 60_000
        while (!error.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        watcher.cancel()

        assertTrue("no error reached the export window", error.isCompleted)
        assertTrue(error.getCompleted().toString(), error.getCompleted() is IllegalArgumentException)
        // The failed export ends: the service's finished state closes the export window.
        val end = System.currentTimeMillis() + 60_000
        while (!viewModel.currentValue.isExportFinished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(ExportWindowState.Closed, viewModel.currentValue.exportWindowState)
    }
}
