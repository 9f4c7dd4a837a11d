package app.videofilter2

/**
 * The delete confirmation of a user preset: [OpenedFilterState] for the preset asked about,
 * [NoneFilterState] when none is shown.
 */
abstract class DeleteUserPresetState
