package app.settings

import app.transfer.ImportingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the import service's latest progress state; collectors get the current value first. */
class ImportStateEmitter {
    private val state = MutableStateFlow<ImportingState>(ImportingState.Finished)

    fun asFlow(): Flow<ImportingState> = state.asStateFlow()

    fun update(value: ImportingState) {
        state.value = value
    }

    fun updateState(value: ImportingState) = update(value)
}
