package app.storyline.drag

import android.view.DragEvent

/*
 * Names StoryLineDragListener uses for the drag data and its drag tracker.
 */

/**
 * Where the finger is inside the dragged clip, vertically: the drag position (point) already is
 * the clip's, so no offset is added.
 */
val StorylineAssetDrop.offsetY: Int get() = 0

/** A storyline drag moves its clips; a copy has no drag source here. */
val StorylineAssetDrop.isCopy: Boolean get() = false

/** The last drag event and position the storyline's drag listener saw. */
class DragEventTracker(private val listener: StoryLineDragListener) {
    var lastAction: Int = DragEvent.ACTION_DRAG_ENDED
        private set
    var x: Float = 0f
        private set
    var y: Float = 0f
        private set

    fun track(event: DragEvent) {
        lastAction = event.action
    }

    fun moveTo(x: Float, y: Float) {
        this.x = x
        this.y = y
    }
}
