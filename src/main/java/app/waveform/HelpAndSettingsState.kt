package app.waveform

/** Outcome of a waveform job: [Idle], [Completed], [Failed] or [Cancelled]. */
abstract class HelpAndSettingsState
