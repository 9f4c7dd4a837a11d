package exportwork

import app.transfer.ExportStatusEmitter
import com.pelnodor.luma.service.ExportService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The export's finish step (androidx.room e_2 kind 6): the build's ExportStatusEmitter publishes [session] as exported. */
class FinishExportCoroutine(
    private val session: ExportSession,
    private val service: ExportService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ExportStatusEmitter(service, session.request, session.startTime, System.currentTimeMillis()).emit()
}
