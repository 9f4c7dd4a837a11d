package app.preview

import app.editor2.VideoPreviewFragment

/**
 * The clip preview's step after the undo and redo buttons were shown or hidden ([hidden]): run 50 ms later
 * (PreviewUiCallback 2, case 6), once that layout pass is done, it turns the preview's layout animations back on.
 */
class DelayedUiAction(val hidden: Boolean, val fragment: VideoPreviewFragment, val caseId: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.hasBinding()) fragment.setAnimationsEnabled(true)
    }
}
