package overlay

import app.editor.state.MediaState

/**
 * The result of a thumbnail grab that was cancelled (MediaHandler kind 2, message 0, sets it on the
 * running ThumbsGrabberTask and flags its buffer released). Unlike InitialState it is kept when the
 * grab returns, so the task does not report Complete.
 */
object ThumbnailCancelled : MediaState()
