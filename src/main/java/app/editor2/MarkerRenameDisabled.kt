package app.editor2

/** The event PlayerViewModel.showMarkerRenameDisabled sends: a marker rename was tried while renaming is disabled. */
object MarkerRenameDisabled
