/*
 * Builds and launches an email chooser for reporting a problem. A share intent gets fixed
 * recipients, a subject and a body template that asks for device and issue details. When the
 * report carries a stack trace file, that file is attached through a FileProvider URI. The intent
 * is built on the caller's dispatcher, and only starting the chooser moves to the main thread.
 */
package app.diagnostics

import android.content.Intent
import android.os.Build
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmailFeedbackSender(
    private val activity: MainActivity,
    private val report: SendErrorMessageToDeveloper
) {
    suspend fun send() {
        // A destroyed activity cannot start the chooser, so nothing is built.
        if (activity.isDestroyed) return

        val emails = arrayOf(
            "dev.one@mail.example",
            "dev.two@mail.example",
            "dev.three@mail.example"
        )

        val builder = ShareCompat.IntentBuilder(activity)
        val intent = builder.intent

        // Append the recipients to any addresses already set on the intent
        val existingList: Array<String> =
            intent.getStringArrayExtra(Intent.EXTRA_EMAIL) ?: emptyArray()
        // Existing addresses come first, then the fixed ones; for example, 1 existing plus 3 fixed
        // gives 4 entries.
        val mergedList = arrayOfNulls<String>(existingList.size + emails.size)
        System.arraycopy(existingList, 0, mergedList, 0, existingList.size)
        System.arraycopy(emails, 0, mergedList, existingList.size, emails.size)

        intent.putExtra(Intent.EXTRA_EMAIL, mergedList)
        // The message/rfc822 type steers the chooser toward email apps.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Fernwood Issue")
        val title = "Send via email"

        val bodyTemplate = """
                Device: 
                ${Build.MANUFACTURER} ${Build.MODEL}
                -------------------------------------------------------
                Summary: 
                
                -------------------------------------------------------
                Type of Issue (Incorrect / Unexpected Behavior, Crash, Slow/Unresponsive, Suggestion):
                
                -------------------------------------------------------
                Where in Application (Library, Preview, Timeline, Export, Import, Clip Editor):
                
                -------------------------------------------------------
                Steps to Reproduce: 
                
                -------------------------------------------------------
            """.trimIndent()

        // The cast selects the CharSequence overload of putExtra.
        intent.putExtra(Intent.EXTRA_TEXT, bodyTemplate as CharSequence)
        // With no stack trace file, no attachment is added; otherwise the URI comes from the
        // authority held in resources.
        report.stackTraceFile?.let { file ->
            val authority = activity.getString(R.string.file_provider_authority)
            FileProvider.getUriForFile(activity, authority, file)
                .also(builder::addStream)
        }

        // Reading builder.intent again after addStream lets the builder apply the attached stream
        // to the intent.
        val chooser = Intent.createChooser(builder.intent, title)
        withContext(Dispatchers.Main) {
            activity.startActivity(chooser)
        }
    }
}
