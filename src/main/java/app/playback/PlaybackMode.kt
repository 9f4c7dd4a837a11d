package app.playback

/** Whether the player plays (On) or not (Off), as StorylineCallback3 2 asks the player view model (playbackMode()). */
enum class PlaybackMode { On, Off }
