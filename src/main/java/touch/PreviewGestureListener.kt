package touch

/** The title preview's gesture listener: the player surfaces' [gestures.PlayerGestureListener]. */
typealias PreviewGestureListener = gestures.PlayerGestureListener
