package global

/**
 * The app-wide state the storyline fragment's global differ takes (StorylineCallback2 kind 6). No
 * file reads a field of it.
 */
class GlobalState
