package app.media3

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.settings2.HelpAndSettingsWindow
import app.ui.binding.FragmentProjectListBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A project deleted from the project list (behind the licence check, MainActivity recreated with a saved state)
 * leaves a backup archive (`<id>_<name>_deleted_<date>`) in the Project-Backups folder of the Luma folder when the user picked one (a document tree,
 * read through DocumentStorage); with the app's own folder no backup is made.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [com.pelnodor.luma.testing.DeviceDocumentsQuery::class, com.pelnodor.luma.testing.DeviceDocumentUris::class])
class ProjectBackupTest {

    private lateinit var activity: MainActivity
    private lateinit var list: ProjectListFragment

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(100))
    }

    /** The settings window's folder row: Choose opens the folder picker (request 1005), which hands back [tree]. */
    private fun pickLumaFolder(tree: android.net.Uri) {
        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        val shown = { HelpAndSettingsWindow.activeSettings?.takeIf { HelpAndSettingsWindow.findActivity(it.context) === activity } }
        waitFor { shown() != null }
        val window = shown()!!
        window.findViewById<View>(R.id.tvTabPreferences).performClick()
        window.preferencesBinding.tvExternalFolder!!.performClick()
        waitFor { StartScreen.topDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == activity.getString(R.string.luma_fusion_folder_dialog_title) }
        (StartScreen.topDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartScreen.settle(Duration.ofMillis(200))
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        StartScreen.settle(Duration.ofSeconds(1))
    }

    /** The stored project [name] selected by a click on its row, then deleted by the list's delete button. */
    private fun delete(name: String): Long {
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        runBlocking { store.addProject(Project(name = name, trackList = listOf(LumaTrack(level = 0)))) }
        val row = { list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).name == name } }
        waitFor { row() >= 0 }
        // The list's load posts its states from IO (the thumbnails, ProjectThumbnailLoader2): the row is clicked once the
        // list's state is still, so no state posted before the click lands after its selection.
        var last = list.viewModel.state
        var stillSince = System.currentTimeMillis()
        waitFor {
            val now = list.viewModel.state
            if (now !== last) { last = now; stillSince = System.currentTimeMillis() }
            System.currentTimeMillis() - stillSince > 1000
        }
        val recycler = (list.binding as FragmentProjectListBinding).rvProjectsList
        recycler.scrollToPosition(row())
        recycler.measure(1080, 1920)
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        waitFor { list.viewModel.currentProject?.name == name }
        val id = list.viewModel.currentProject!!.id
        (list.binding as FragmentProjectListBinding).ivDeleteProject.performClick()
        waitFor { list.sortingDialog?.isShowing == true }
        list.sortingDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { row() < 0 }
        return id
    }

    @Test
    fun aDeletedProjectIsBackedUpInThePickedLumaFolderOnly() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment

        delete("Glacier")
        StartScreen.settle(Duration.ofSeconds(2))

        val picked = File(activity.cacheDir, "picked-luma")
        pickLumaFolder(FolderDocumentsProvider.treeOf(picked))
        val id = delete("Fjord")
        val backups = File(picked, "Project-Backups")
        waitFor { backups.listFiles()?.any { it.length() > 0 } == true }
        val backup = backups.listFiles()!!.single { it.length() > 0 }
        assertTrue(backup.name, backup.name.startsWith("${id}_Fjord_deleted_"))
        ZipFile(backup).use { zip -> assertTrue(zip.getInputStream(zip.getEntry("project.json")).reader().readText().contains("Fjord")) }
        // Deleted while the Luma folder was the app's own: no archive was built.
        assertEquals(emptyList<String>(), activity.cacheDir.list()!!.filter { "_Glacier_" in it })
    }
}
