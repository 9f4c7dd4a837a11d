package timeline

/** What the storyline does once a playhead drag ends in record mode; Nothing once it is done. */
enum class PendingAction { Nothing }
