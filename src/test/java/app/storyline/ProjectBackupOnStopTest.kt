package app.storyline

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.media3.ExportManager
import app.player4.ProjectPlayerScreen
import app.settings2.HelpAndSettingsWindow
import app.storage.MediaUriRepository
import app.storage2.DocumentStorage
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.testing.FolderDocumentsProvider
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.getViewModel
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The save of the open project when the app stops (SaveOpenProjectJob, launched as LumaApp.onStop launches it in the
 * editor's storyline view model's scope) backs the project up: with the Luma folder a picked document tree, each stop
 * leaves an archive `<id>_<name>_new_<date>` in its Project-Backups folder, and of more stops than the number of
 * backups to keep (3 until set) only the newest 3 stay.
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
    fun eachStopBacksTheOpenProjectUpAndTheNewestThreeStay() {
        openProject()
        val picked = File(activity.cacheDir, "picked-luma")
        pickLumaFolder(FolderDocumentsProvider.treeOf(picked))
        val storyline = (screen().childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment).getViewModel()
        // The picked folder is read through its document storage once the app has taken it up.
        val storage = (storyline.backupProjectRepo as ExportManager).storageRepo as MediaUriRepository
        waitFor { storyline.project.id == 7L && storage.activeStorage is DocumentStorage }

        val backups = File(picked, "Project-Backups")
        fun archives() = backups.listFiles()?.filter { it.name.startsWith("7_Two_new_") && it.length() > 0 }?.map { it.name }?.toSet().orEmpty()
        val made = mutableListOf<String>()
        repeat(4) { stop ->
            val before = archives()
            storyline.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { SaveOpenProjectJob(storyline, 0L, null)(this) }
            waitFor { archives().size == minOf(stop + 1, 3) && (archives() - before).size == 1 }
            made += (archives() - before).single()
            // The archives are dated to the second.
            Thread.sleep(1100)
        }

        assertEquals(made.takeLast(3).toSet(), archives())
        ZipFile(File(backups, made.last())).use { zip -> assertTrue(zip.getInputStream(zip.getEntry("project.json")).reader().readText().contains("Two")) }
    }
}
