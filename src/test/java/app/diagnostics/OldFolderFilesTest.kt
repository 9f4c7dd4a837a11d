package app.diagnostics

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * An earlier version's files in the folder the user picks for the app (behind the licence check, MainActivity
 * recreated with a saved state): the old-files dialog offers to recover or clear them, a progress dialog shows
 * while that runs and goes away when it ends.
 */
@RunWith(AppProcessTestRunner::class)
class OldFolderFilesTest {

    private lateinit var activity: MainActivity

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(100))
    }

    /** The app's own folder, with an earlier version's project backups in it. */
    private fun oldFolder(): File {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val folder = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "LumaFusion")
        File(folder, "Backups").apply { mkdirs() }.let { backups ->
            File(backups, "Trip.lfbackup").writeBytes(ByteArray(2048) { it.toByte() })
            File(backups, "Beach.lfbackup").writeBytes(ByteArray(1024))
        }
        return folder
    }

    /** The folder comes back from the system's folder picker, which the app opens for request 1005. */
    private fun pick(folder: File): AlertDialog {
        val picker = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        activity.startActivityForResult(picker, 1005)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(folder)))
        waitFor { StartScreen.topDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == activity.getString(R.string.luma_fusion_folder_old_file_founded_dialog_title) }
        return StartScreen.topDialog() as AlertDialog
    }

    private val state get() = activity.getMainViewModel().currentValue as ViewState

    @Test
    fun clearRemovesTheOldBackupsAndTheProgressGoesAway() {
        val folder = oldFolder()
        val dialog = pick(folder)
        assertTrue(state.isOpenRestoreOldFileLumaPopup)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { File(folder, "Backups").listFiles().isNullOrEmpty() && !state.restoreProgressState.isShown }
        assertEquals(emptyList<String>(), File(folder, "Backups").listFiles()!!.map { it.name })
        assertFalse(state.restoreProgressState.isShown)
        assertFalse(state.isOpenRestoreOldFileLumaPopup)
        assertTrue("the progress dialog is gone", activity.alertDialog == null)
    }

    @Test
    fun recoverSkipsABrokenBackupKeepsTheFilesAndTheProgressGoesAway() {
        val folder = oldFolder()
        pick(folder).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !state.restoreProgressState.isShown && activity.alertDialog == null }
        assertFalse(state.restoreProgressState.isShown)
        assertTrue("the progress dialog is gone", activity.alertDialog == null)
        assertEquals(listOf("Beach.lfbackup", "Trip.lfbackup"), File(folder, "Backups").listFiles()!!.map { it.name }.sorted())
    }
}
