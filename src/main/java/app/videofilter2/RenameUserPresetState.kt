package app.videofilter2

/**
 * The rename window of a user preset: [OpenedFilterItemState] while the new name is edited,
 * [ClosedFilterItemState] once it closes.
 */
abstract class RenameUserPresetState
