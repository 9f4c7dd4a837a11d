package app.settings

import app.transfer.ImportingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the import service's latest progress state; collectors get the current value first. The
 * states that are steps of the import dialog go on to [dialogState], the holder ImportViewModel reads.
 */
class ImportStateEmitter(private val dialogState: ImportDialogStateHolder) {
    private val state = MutableStateFlow<ImportingState>(ImportingState.Finished)

    fun asFlow(): Flow<ImportingState> = state.asStateFlow()

    fun update(value: ImportingState) {
        state.value = value
        value.dialogState?.let(dialogState::update)
    }

    fun updateState(value: ImportingState) = update(value)

    /** A step of the import dialog alone (app.transfer.ImportFilesJob): it goes to [dialogState]. */
    fun update(value: app.transfer.ImportDialogState) = dialogState.update(value)
}
