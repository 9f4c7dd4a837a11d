/*
 * Waits for any active auto-scroll and drag jobs, then tells the view model that drag-and-drop has
 * ended.
 */
package app.storyline.drag

internal suspend fun StoryLineDragListener.CancelJobsCoroutine() {
    if (autoScrollJob?.isActive == true) autoScrollJob?.join()
    if (dragJob?.isActive == true) dragJob?.join()
    storyLineViewModel.onDragAndDropEnd(removePlayHeadSec, isDragPaused)
}
