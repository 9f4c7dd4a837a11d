/*
 * Throws CancellationException if cancelled, else publishes an Extracting import state with
 * startTime as extracted and endTime as size.
 */
package app.transfer

import com.pelnodor.luma.service.ImportService
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

suspend fun ImportSegmentCoroutine(importService: ImportService, startTime: Long, endTime: Long, name: String) {
    coroutineContext.ensureActive()
    importService.stateEmitter.update(ImportingState.Extracting(extracted = startTime, size = endTime, name = name))
}
