package app.settings2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Combines all setting flows into the settings state and keeps the view model updated.
 */
internal class LoadAllJob(private val owner: SettingsViewModel) {

    suspend operator fun invoke() {
        // Each index is tied to the position of a flow in stateFlows; reordering that list
        // silently swaps fields or fails the casts at runtime.
        // CopyArrayContinuation (the first-commit combine block): a copy of each combined array goes to
        // restoreSettings, whose indices follow stateFlows; the block answers true.
        // On the main thread, where the window's picks change the state: applied from this dispatcher, the copy
        // of a state read before a pick would write that pick back over.
        @Suppress("UNCHECKED_CAST")
        combine(owner.stateFlows, CopyArrayContinuation(owner, null) as suspend (Array<Any?>) -> Boolean)
            .flowOn(Dispatchers.Main).collect { }
    }
}
