package app.exportimport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.service.ExportService
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The export jobs' common steps as a user runs them: the app behind the licence check, its project list and export windows. */
class ExportRun {
    init {
        // The device's GPU (a host here) reports OpenGL ES 3.2, which the shader loader reads.
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)
        shadowOf(activityManager).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x30002 })
        // The device's storage has about 200 MB free (the export checks the space its file needs).
        org.robolectric.shadows.ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().filesDir, 100_000, 50_000, 50_000)
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
    val activity: MainActivity = controller.get()
    val projectList: ProjectListFragment
    val exportViewModel: ExportViewModel

    init {
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        projectList = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        exportViewModel = projectList.exportViewModel
    }

    /** A stored project (with [tracks]), clicked in the project list. */
    fun openProject(name: String, tracks: List<LumaTrack> = listOf(LumaTrack(level = 0)), markers: List<com.pelnodor.luma.domain.entity.markers.Marker> = emptyList(),
        allTracks: com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState = com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState(),
        rate: com.pelnodor.luma.domain.entity.FrameRateType = com.pelnodor.luma.domain.entity.FrameRateType.BasedOnFirstVideoClipAdded): Long {
        val list = projectList.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = name, trackList = tracks, markerList = markers, allTracksVolumeState = allTracks, frameRateType = rate)) }
        tapProject(projectList, id)
        waitFor { exportViewModel.state.project?.id == id }
        return id
    }

    /** The share button, then [item] in the share window. */
    fun share(item: Int) {
        projectList.requireView().findViewById<View>(R.id.ivShare).performClick()
        StartScreen.settle(Duration.ofMillis(300))
        waitFor { projectList.lazyDeleteHandler.value.popupWindow.isShowing }
        projectList.lazyDeleteHandler.value.findViewById<View>(item).performClick()
        waitFor { exportViewModel.state.exportWindowState is com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState.ExportDestinationsOpen }
    }

    /** [path]'s row tapped in the destinations window the share window's pick opens. */
    fun pickDestination(path: com.pelnodor.luma.domain.entity.exportimport.ExportImportPath) = tapDestination(projectList.lazyDuplicateHandler.value, path)

    /** The export button of the export info window (the one after the settings window). */
    fun pressExport() {
        val window = projectList.lazyPopupHandler.value
        // The window takes the export's file name when it shows the state; a blank name makes the button do nothing.
        waitFor { window.popupWindow.isShowing && window.findViewById<android.widget.EditText>(R.id.etMovieName).text.isNotBlank() }
        window.findViewById<View>(R.id.ivExport).performClick()
    }

    /** The folder picker the Files export opens, answered with [tree]; then the export service the app starts runs. */
    fun pickFolderAndExport(tree: Uri) {
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            picker = shadowOf(activity).nextStartedActivityForResult
            while (picker != null && picker!!.intent.action != Intent.ACTION_OPEN_DOCUMENT_TREE) picker = shadowOf(activity).nextStartedActivityForResult
            picker != null
        }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker?.intent?.action)
        shadowOf(activity).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(tree))
        var started: Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.also { started = it } != null }
        service = Robolectric.buildService(ExportService::class.java, started).create().startCommand(0, 1).get()
    }

    /** The export service the app started (pickFolderAndExport). */
    lateinit var service: ExportService

    /** The next command the app sends to the running export service (e.g. its stop), as the system delivers it. */
    fun deliverServiceCommand(startId: Int): Intent {
        var sent: Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.also { sent = it } != null }
        service.onStartCommand(sent, 0, startId)
        return sent!!
    }

    /** The project list's import button, the window's Files row tapped, [file] picked: the import service runs until [imported]; the window is closed. */
    fun pickInImportWindow(file: java.io.File, imported: () -> Boolean) {
        projectList.requireView().findViewById<android.view.View>(R.id.ivImportProject).performClick()
        val rows = projectList.getImportWindow().binding.rvImportProjects
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            picker = shadowOf(activity).nextStartedActivityForResult
            while (picker != null && picker!!.intent.action != Intent.ACTION_OPEN_DOCUMENT) picker = shadowOf(activity).nextStartedActivityForResult
            picker != null
        }
        shadowOf(activity).receiveResult(picker!!.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        var request: Intent? = null
        waitFor {
            request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            while (request != null && request!!.action != ImportService.Action.StartImport) request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            request != null
        }
        Robolectric.buildService(ImportService::class.java, request).create().startCommand(0, 1)
        waitFor { imported() }
        // The window's close button closes it for good (its state, not only the popup, which the state would show again).
        val imports = projectList.importViewModel
        projectList.getImportWindow().binding.ivCloseImportProjectWindow.performClick()
        StartScreen.settle(Duration.ofMillis(300))
        assertEquals(true, stateOf(imports).importWindowState.isClosed)
    }

    fun component() = ServiceHolder.sharedInstance as AppComponent

    companion object {
        /** The row of the stored project [id] in [list] tapped, as a user selects a project (its row's listener, ProjectListFragmentLambda 9). */
        fun tapProject(list: ProjectListFragment, id: Long) {
            fun position() = list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).id == id }
            waitFor { position() >= 0 }
            val rows = (list.binding as app.ui.binding.FragmentProjectListBinding).rvProjectsList
            rows.scrollToPosition(position())
            rows.measure(1080, 1920)
            rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(position())!!.itemView.performClick()
        }

        /** [path]'s row tapped in an export destinations [window] (the project list's or a pane's). */
        fun tapDestination(window: app.export.ui.ExportDestinationsView, path: com.pelnodor.luma.domain.entity.exportimport.ExportImportPath) {
            fun row() = window.adapter.items.indexOfFirst { (it as com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel).destination == path }
            waitFor { window.popupWindow.isShowing && row() >= 0 }
            val rows = window.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvDestinations)
            rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 800, 1600)
            rows.findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        }

        fun waitFor(seconds: Long = 60, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + seconds * 1000
            while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(100))
        }
    }
}
