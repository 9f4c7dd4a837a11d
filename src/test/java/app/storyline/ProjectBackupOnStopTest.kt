package app.storyline

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.media3.ExportManager
import app.garvato.ClipEditorSteps
import app.media3.LumaProjectRepo
import app.luma.sorting.TrackMixerView
import app.player4.PlayerViewState
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.player4.ProjectPlayerScreen
import app.settings2.HelpAndSettingsWindow
import app.storage.MediaUriRepository
import app.storage2.DocumentStorage
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.getViewModel
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The save of the open project when the app stops (LumaApp.onStop, on the process lifecycle's ON_STOP): with a project
 * edit marked to be saved on exit (a track muted in the storyline's mixers) and the Luma folder a picked document tree,
 * each stop of the app leaves an archive `<id>_<name>_new_<date>` in its Project-Backups folder, and of more stops than
 * the number of backups to keep (3 until set) only the newest 3 stay.
 */
@RunWith(AppProcessTestRunner::class)
@Config(shadows = [com.pelnodor.luma.testing.DeviceDocumentsQuery::class, com.pelnodor.luma.testing.DeviceDocumentUris::class])
class ProjectBackupOnStopTest : ProjectPlayerScreen() {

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

    @Test
    fun eachStopOfTheAppBacksTheEditedProjectUpAndTheNewestThreeStay() {
        val player = openProject()
        val picked = File(activity.cacheDir, "picked-luma")
        pickLumaFolder(FolderDocumentsProvider.treeOf(picked))
        val storylineFragment = screen().childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val storyline = storylineFragment.getViewModel()
        // The picked folder is read through its document storage once the app has taken it up.
        val storage = (storyline.backupProjectRepo as ExportManager).storageRepo as MediaUriRepository
        waitFor { storyline.project.id == 7L && storage.activeStorage is DocumentStorage }
        // The project is opened from the project list (stored there; a first click selects it, the second opens it): the
        // storyline shows it, not the list.
        val list = (screen().childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        runBlocking { store.addProject(storyline.project) }
        ClipEditorSteps.tapProjectRow(screen() as app.preview3.ProjectFragment, 7L)
        waitFor { runBlocking { store.lumaProjectDao.getSelectedLumaProjectId() } == 7L }
        ClipEditorSteps.tapProjectRow(screen() as app.preview3.ProjectFragment, 7L)
        waitFor { storyline.currentValue.projectListPlayerState == ProjectListPlayerState.Project }
        assertEquals(ProjectListPlayerState.Project, storyline.currentValue.projectListPlayerState)

        // The main track's mute box in the storyline's mixers (paused): the change marks the project to be saved on exit.
        val mixers = (storylineFragment.binding as StorylineBinding).headersMixersView
        fun row() = mixers.children.filterIsInstance<TrackMixerView>().firstOrNull { it.trackLevel == 0 }
        waitFor { row() != null }
        row()!!.muteCheckBox.performClick()
        waitFor { (player.currentValue as PlayerViewState).shouldSaveProjectOnExit }

        val backups = File(picked, "Project-Backups")
        fun archives() = backups.listFiles()?.filter { it.name.startsWith("7_Two_new_") && it.length() > 0 }?.map { it.name }?.toSet().orEmpty()
        val made = mutableListOf<String>()
        repeat(4) { stop ->
            val before = archives()
            // The app goes to the background: its one activity stops, and the process lifecycle's ON_STOP (handed on
            // 700 ms after the last activity's stop) reaches the app.
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
            waitFor { archives().size == minOf(stop + 1, 3) && (archives() - before).size == 1 }
            made += (archives() - before).single()
            controller.restart().resume()
            // The archives are dated to the second.
            Thread.sleep(1100)
        }

        assertEquals(made.takeLast(3).toSet(), archives())
        ZipFile(File(backups, made.last())).use { zip -> assertTrue(zip.getInputStream(zip.getEntry("project.json")).reader().readText().contains("Two")) }
    }
}
