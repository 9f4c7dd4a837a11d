package app.transfer

import com.pelnodor.luma.service.ImportService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The import's end, launched by the completion case of [ImportEventHandler]: the import service
 * sends its stop event to the screens that wait on it.
 */
class ImportCompletion(
    private val service: ImportService,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.eventEmitter.emitStopImport()
    }
}
