package app.cloud

import android.content.Intent
import android.net.Uri
import android.view.View
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.exportimport.ExportRun
import app.transfer.ExportToStorage
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.service.ExportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import hosts.LoopbackHosts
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

/**
 * A project package uploaded to Box, behind the licence check: signed in to Box, a project shared as a package to Box
 * (share -> Project package -> Box -> the settings and export windows' export buttons) starts the export service with
 * the request for Box's root (ExportCloudDriveJob's ExportToStorage), which writes the package and uploads it (Box's
 * absolute upload URL goes to the loopback hosts through luma.baseUrl.upload.box.com): it lands in the drive's root.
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
        val run = ExportRun()
        val activity = run.activity
        val component = ServiceHolder.sharedInstance as AppComponent

        // Signed in to Box from the import window (the accounts' tokens are the app's, shared by import and export).
        openMediaImport(activity)
        tapRow(galleryImportWindow(activity).binding.rvImportMedia, isSource(ExportImportPath.Box))
        StartScreen.settle(Duration.ofMillis(500))
        run.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(hosts.authorize(StartScreen.startedActivity(activity, Intent.ACTION_VIEW)!!.data.toString()))))
        val box = component.boxRepositoryProvider.get()
        StartScreen.waitFor(Duration.ofMillis(100)) { box.isAuthorized() }
        assertTrue(box.isAuthorized())

        // Share -> Project package -> Box -> the settings window's export -> the export window's export (Box's root).
        val projectId = run.openProject("Holiday")
        run.share(R.id.tvLumaFusionProjectPackage)
        run.pickDestination(ExportImportPath.Box)
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow }
        run.projectList.lazyConsolidateHandler.value.findViewById<View>(R.id.ivExport).performClick()
        ExportRun.waitFor { run.exportViewModel.state.exportWindowState is ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive }
        run.pressExport()
        var started: Intent? = null
        ExportRun.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.also { started = it } != null }
        val request = started!!.getParcelableExtra<ExportToStorage>("extra_params")!!
        assertEquals(listOf<Any>(projectId, ExportImportPath.Box.id, "0"), listOf<Any>(request.entityId, request.destinationId, request.path))
        Robolectric.buildService(ExportService::class.java, started).create().startCommand(0, 1)

        // A file the host is still writing may show empty for a moment.
        StartScreen.waitFor(Duration.ofMillis(100)) { hosts.drive("box").listFiles()!!.any { it.length() > 0 } }
        val uploaded = hosts.drive("box").listFiles()!!.toList()
        assertEquals(uploaded.toString(), 1, uploaded.size)
        assertTrue(uploaded[0].name, uploaded[0].name.startsWith("Holiday"))
        assertTrue(uploaded[0].length() > 0)
    }
}
