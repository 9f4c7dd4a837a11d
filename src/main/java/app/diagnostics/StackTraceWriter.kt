/*
 * Writes a message and a throwable's stack trace to a timestamped log file in the cache directory.
 * A preparing flag is set on the view state during the write. It then sends a
 * SendErrorMessageToDeveloper event with the message and the file, or null if writing failed.
 */
package app.diagnostics

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class StackTraceWriter(
    private val owner: EditorViewModel,
    private val message: String,
    private val cause: Throwable
) {
    suspend fun write() {
        owner.setViewState {
            copy(
                isProjectSendingPreparing = true
            )
        }

        // The millisecond prefix separates files written at different times, for example
        // 12345_stackTrace.log.
        val outputFile = File(
            owner.context.cacheDir,
            "${System.currentTimeMillis()}_stackTrace.log"
        )

        // On any failure the file is deleted and no attachment is reported
        val stackTraceFile = runCatching {
            // The file is opened on the caller's dispatcher; only the writes switch to IO, and use
            // closes the writer afterwards.
            outputFile.outputStream().writer(Charsets.UTF_8).use { writer ->
                withContext(Dispatchers.IO) {
                    writer.appendLine(message)
                    writer.appendLine(Log.getStackTraceString(cause))
                }
            }
            outputFile
        }.onFailure {
            outputFile.delete()
        }.getOrNull()

        // runCatching does not rethrow, so the flag is cleared whether or not writing succeeded.
        owner.setViewState {
            copy(
                isProjectSendingPreparing = false
            )
        }

        owner.sendEvent(
            SendErrorMessageToDeveloper(
                message,
                stackTraceFile
            )
        )
    }
}
