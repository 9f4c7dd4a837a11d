package app.videofilter2

/** The share menu of a user preset; [NoneNameEditState] when none is shown. */
abstract class ShareUserPresetState
