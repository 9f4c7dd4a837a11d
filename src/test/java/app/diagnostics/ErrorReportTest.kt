/*
 * Follows a LUT export whose LUT is deleted first, from its failure to an e-mail report. It runs
 * LutPresetExportTest's export with deleteFirst set and checks that the output folder stays empty.
 * Then it waits for a showing dialog whose message contains "No preset" and clicks its negative
 * button. Finally it waits for a chooser intent whose inner mail intent carries a stream Uri,
 * checks that the Uri is under the app's file-provider authority, and checks that the log text
 * mentions FileNotFoundException.
 */
package app.diagnostics

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.exportimport.ExportRun
import app.lut.LutPresetExportTest
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView

/**
 * A LUT deleted before its export runs: the export ends with the code's error (ExportPresetCoroutine), which reaches
 * the app's error dialog; its "send to developer" button writes the stack trace and opens the e-mail chooser with
 * the log attached through the app's file provider.
 */
@RunWith(AppProcessTestRunner::class)
class ErrorReportTest {

    @Test
    fun aFailedExportsErrorIsReportedByEmailWithItsLog() {
        val (activity, folder) = LutPresetExportTest().exportWarmLut(deleteFirst = true)

        // An empty folder shows that the export wrote no file before its error appeared.
        assertEquals(emptyList<String>(), folder.list()!!.toList())
        var shown: AlertDialog? = null
        ExportRun.waitFor {
            // Takes the latest showing AlertDialog with that message, so other dialogs shown
            // during the run are passed over.
            shown = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing &&
                it.findViewById<TextView>(android.R.id.message)?.text?.contains("No preset") == true }
            shown != null
        }
        val dialog = shown!!
        assertEquals(activity.getString(R.string.send_error_to_developer), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        var chooser: Intent? = null
        // Drains started activities until one is a chooser; any other intents taken from the queue
        // on the way are dropped.
        ExportRun.waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }

        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val log = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(activity.getString(R.string.file_provider_authority), log.authority)
        // Reads the log back through the content resolver, and so through the provider, rather
        // than from a file path.
        val text = activity.contentResolver.openInputStream(log)!!.bufferedReader().readText()
        assertTrue(text, text.contains("FileNotFoundException"))
    }
}
