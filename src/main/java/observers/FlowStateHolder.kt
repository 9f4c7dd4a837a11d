package observers

import app.settings.PipetteEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * app.di.ObserverFactory 7: the emitters app.settings2.SettingsViewModelFactory hands to the settings view
 * model's error, pipette-state and background-colour parameters (typed [ValueEmitter] there), so it is
 * one of them: a shared flow without replay. The pipette-state one hands its pipette events
 * (ReadHelpSettingsJob's show) to [pipettes], the holder the main screen's pipette listens to.
 */
class FlowStateHolder(private val pipettes: FlowCollector<Any?>? = null) : ValueEmitter() {
    override suspend fun emit(value: Any?) {
        if (pipettes != null && value is PipetteEvent) pipettes.emit(value) else super.emit(value)
    }
}
