package player

/** Whether the playhead is being dragged (StorylineCallback2 kinds 9 and 18). */
sealed class SeekDragState

/** No playhead drag in progress. */
object SeekDragIdle : SeekDragState()
