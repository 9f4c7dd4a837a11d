package app.projects

/** The "cleanup files complete" dialog state; [OpenedState] while it is shown. */
abstract class CleanupFileState
