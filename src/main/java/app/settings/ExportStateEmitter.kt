package app.settings

import app.transfer.ExportState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The export service's progress states (writing, uploading, archive steps, finished), one per app: the
 * service updates it, the export window's view model collects it (ExportProgressCollector). The latest
 * state is replayed to a new collector.
 */
class ExportStateEmitter {
    private val states = MutableSharedFlow<ExportState>(replay = 1, extraBufferCapacity = 16)

    fun asFlow(): Flow<ExportState> = states.asSharedFlow()

    fun update(value: ExportState) {
        states.tryEmit(value)
    }
}
