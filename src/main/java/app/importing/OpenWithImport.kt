package app.importing

import android.content.Intent
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.ui.main.MainActivity

/**
 * A file opened with the app ("open with", the manifest's VIEW filter) goes to the import service as
 * its import_from_files request (ImportService.Action.ImportFromFiles, the uri in "extra_files"),
 * once the start checks are through; the intent's file is taken, so it is imported once.
 */
fun MainActivity.importOpenedFile() {
    val uri = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data ?: return
    intent.data = null
    startService(
        Intent(this, ImportService::class.java)
            .setAction(ImportService.Action.ImportFromFiles)
            .putExtra("extra_files", uri.toString()),
    )
}
