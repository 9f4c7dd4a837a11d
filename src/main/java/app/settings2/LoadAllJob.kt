package app.settings2

import kotlinx.coroutines.flow.combine

/**
 * Combines all setting flows into the settings state and keeps the view model updated.
 */
internal class LoadAllJob(private val owner: SettingsViewModel) {

    suspend operator fun invoke() {
        // Each index is tied to the position of a flow in stateFlows; reordering that list
        // silently swaps fields or fails the casts at runtime.
        combine(owner.stateFlows) { values ->
            // CopyArrayContinuation (the decompiled combine block): a copy of each combined array goes to
            // restoreSettings, whose indices follow stateFlows; the block answers true.
            owner.restoreSettings(*values.copyOf())
            true
        }.collect { }
    }
}
