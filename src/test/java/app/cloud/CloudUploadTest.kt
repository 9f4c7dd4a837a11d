package app.cloud

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.exportimport.ImportViewModel
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import app.transfer.ExportToStorage
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import hosts.LoopbackHosts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.LinkedHashMap

/**
 * A project package uploaded to Box, behind the licence check: signed in to Box, the export service run with the
 * export window's request for Box's root (ExportCloudDriveJob's ExportToStorage) writes the package and uploads it (Box's absolute upload URL goes to
 * the loopback hosts through luma.baseUrl.upload.box.com): the package lands in the Box drive's root folder.
 */
@RunWith(AppProcessTestRunner::class)
class CloudUploadTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
    }

    @After
    fun stop() = hosts.close()

    @Test
    fun aProjectPackageIsUploadedToBox() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        val activity = controller.get()
        StartScreen.settle(Duration.ofSeconds(1))
        val component = ServiceHolder.sharedInstance as AppComponent

        // Signed in to Box from the import window (the accounts' tokens are the app's, shared by import and export).
        val importViewModel = ViewModelProvider(activity)[ImportViewModel::class.java]
        importViewModel.startImport(ImportType.Media)
        StartScreen.waitFor(Duration.ofMillis(100)) { importViewModel.importStatesStack.lastOrNull() is ImportState.ImportSourceSelectionOpen }
        tapRow(galleryImportWindow(activity).binding.rvImportMedia, isSource(ExportImportPath.Box))
        StartScreen.settle(Duration.ofMillis(500))
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        val box = component.boxRepositoryProvider.get()
        StartScreen.waitFor(Duration.ofMillis(100)) { box.isAuthorized() }
        assertTrue(box.isAuthorized())

        val projects = component.viewModelFactory().create(ProjectViewModel::class.java).newProjectInteractor.lumaProjectRepo as LumaProjectRepo
        val projectId = runBlocking {
            projects.projectDataStore.relationProjectDao.add(LumaProjectWithTracks(CachedLumaProject(projectName = "Holiday"), emptyList(), emptyList()))
        }
        val request = ExportToStorage(
            projectId, ExportImportPath.Box.id, "0",
            ExportSettings.ExportProjectSettings(false, "Holiday"), ExportType.LumaFusionProjectPackage.id, LinkedHashMap<Any, Any>(),
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), ExportService::class.java).setAction("start_export").putExtra("extra_params", request)
        Robolectric.buildService(ExportService::class.java, intent).create().startCommand(0, 1)

        // A file the host is still writing may show empty for a moment.
        StartScreen.waitFor(Duration.ofMillis(100)) { hosts.drive("box").listFiles()!!.any { it.length() > 0 } }
        val uploaded = hosts.drive("box").listFiles()!!.toList()
        assertEquals(uploaded.toString(), 1, uploaded.size)
        assertTrue(uploaded[0].name, uploaded[0].name.startsWith("Holiday"))
        assertTrue(uploaded[0].length() > 0)
    }
}
