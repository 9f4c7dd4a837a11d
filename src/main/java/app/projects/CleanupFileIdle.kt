package app.projects

/** No cleanup of files is running or has just finished: the completion dialog is closed. */
object CleanupFileIdle : CleanupFileState()
