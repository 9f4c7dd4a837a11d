package screen

/**
 * The screen state the storyline fragment's screen differ takes (StorylineCallback2 kind 8). No
 * file reads a field of it.
 */
class ScreenState
