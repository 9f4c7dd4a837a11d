package observers

/**
 * app.di.ObserverFactory 7: the emitters app.settings2.SettingsViewModelFactory hands to the settings view
 * model's error, pipette-state and background-colour parameters (typed [ValueEmitter] there), so it is
 * one of them: a shared flow without replay.
 */
class FlowStateHolder : ValueEmitter()
