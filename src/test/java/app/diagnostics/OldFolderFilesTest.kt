/*
 * Exercises the prompt about earlier files that appears after the user picks the app's folder.
 * oldFolder starts MainActivity and writes two .lfbackup files under LumaFusion/Project-Backups.
 * pick opens the settings window, confirms its folder dialog and answers the
 * ACTION_OPEN_DOCUMENT_TREE request 1005 with that folder. It then returns the old-files dialog.
 * That dialog's negative button clears the backups, and its positive button recovers them while
 * both files stay. Each test waits until the main view model's restore progress is hidden and the
 * activity's alertDialog is null. oldFolder must run before pick or state, because it assigns
 * activity.
 */
package app.diagnostics

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.settings2.HelpAndSettingsWindow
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

    /**
     * Assigned by oldFolder; pick and state read it, so oldFolder is called first in each test.
     */
    private lateinit var activity: MainActivity

    /**
     * Settles the start screen 100 ms at a time and gives up after 60 s without failing; the
     * caller's assertions then report the timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(100))
    }

    /** The app's own folder, with an earlier version's project backups in it. */
    private fun oldFolder(): File {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        // getExternalFilesDir returns null when shared storage is unavailable, and then filesDir
        // is used instead.
        val folder = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "LumaFusion")
        File(folder, "Project-Backups").apply { mkdirs() }.let { backups ->
            File(backups, "Trip.lfbackup").writeBytes(ByteArray(2048) { it.toByte() })
            File(backups, "Beach.lfbackup").writeBytes(ByteArray(1024))
        }
        return folder
    }

    /**
     * The settings window's folder row (Preferences tab) asks first; its Choose opens the system's folder picker
     * (request 1005), from which the folder comes back.
     */
    private fun pick(folder: File): AlertDialog {
        activity.findViewById<View>(R.id.ivHelpAndSettings).performClick()
        // The window counts only if its context resolves to this activity, so a window belonging
        // to another activity is ignored.
        val shown = { HelpAndSettingsWindow.activeSettings?.takeIf { HelpAndSettingsWindow.findActivity(it.context) === activity } }
        waitFor { shown() != null }
        val window = shown()!!
        window.findViewById<View>(R.id.tvTabPreferences).performClick()
        window.preferencesBinding.tvExternalFolder!!.performClick()
        // The folder dialog is found by its title text; its positive button is then clicked to go
        // on to the picker.
        waitFor { StartScreen.topDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == activity.getString(R.string.luma_fusion_folder_dialog_title) }
        (StartScreen.topDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartScreen.settle(Duration.ofMillis(200))
        // Peeking leaves the picker's intent queued, so nextStartedActivityForResult can still
        // take it on the next line.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE to 1005, picker.intent.action to picker.requestCode)
        // Returns RESULT_OK with the folder's file Uri for the picker's request; after this the
        // old-files dialog awaited next should appear.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(folder)))
        waitFor { StartScreen.topDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == activity.getString(R.string.luma_fusion_folder_old_file_founded_dialog_title) }
        return StartScreen.topDialog() as AlertDialog
    }

    /**
     * A getter, so every read returns the view model's current ViewState rather than a stale copy.
     */
    private val state get() = activity.getMainViewModel().currentValue as ViewState

    @Test
    fun clearRemovesTheOldBackupsAndTheProgressGoesAway() {
        val folder = oldFolder()
        val dialog = pick(folder)
        // The popup flag is set while the old-files dialog is up and is checked again as cleared
        // at the end.
        assertTrue(state.isOpenRestoreOldFileLumaPopup)
        // Negative is the clear action.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // isNullOrEmpty also accepts a null listing (a missing folder), but the assertion below
        // uses !! and so needs the folder to still exist.
        waitFor { File(folder, "Project-Backups").listFiles().isNullOrEmpty() && !state.restoreProgressState.isShown }
        assertEquals(emptyList<String>(), File(folder, "Project-Backups").listFiles()!!.map { it.name })
        assertFalse(state.restoreProgressState.isShown)
        assertFalse(state.isOpenRestoreOldFileLumaPopup)
        assertTrue("the progress dialog is gone", activity.alertDialog == null)
    }

    @Test
    fun recoverSkipsABrokenBackupKeepsTheFilesAndTheProgressGoesAway() {
        val folder = oldFolder()
        // Positive is the recover action.
        pick(folder).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !state.restoreProgressState.isShown && activity.alertDialog == null }
        assertFalse(state.restoreProgressState.isShown)
        assertTrue("the progress dialog is gone", activity.alertDialog == null)
        // Sorted because listFiles returns the names in no fixed order.
        assertEquals(listOf("Beach.lfbackup", "Trip.lfbackup"), File(folder, "Project-Backups").listFiles()!!.map { it.name }.sorted())
    }
}
