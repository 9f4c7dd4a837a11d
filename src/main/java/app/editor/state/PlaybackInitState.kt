package app.editor.state

/**
 * How far the player got in opening the project: one of the [DefaultState] instances, or
 * [MediaNotFoundError] for a file that can't be found.
 */
abstract class PlaybackInitState
