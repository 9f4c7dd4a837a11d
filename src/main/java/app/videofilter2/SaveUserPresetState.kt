package app.videofilter2

/**
 * The "save as user preset" name window of the filter screens: [OpenedNameEditState] while the
 * name is edited, [ClosedNameEditState] once it closes.
 */
abstract class SaveUserPresetState
