/*
 * Collects pipette events. For each ShowEvent it waits 100 ms, then sends the owner a ShowPipette
 * for the same target pipette. It drops all other events.
 */
package app.diagnostics

import app.settings.PipetteEvent
import app.settings.ShowEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedEventCollector(
    private val owner: EditorViewModel
) : FlowCollector<PipetteEvent> {
    override suspend fun emit(value: PipetteEvent) {
        if (value is ShowEvent) {
            delay(100L)
            owner.sendEvent(ShowPipette(value.targetPipette))
        }
    }
}
