package playback

/** The state of the player's thumbnail grabbing under the name the video filter screen imports (app.editor.state.ErrorCode: NoError, GrabbingError, MediaNotFoundError). */
typealias PlaybackError = app.editor.state.ErrorCode
