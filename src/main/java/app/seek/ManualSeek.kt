package app.seek

/**
 * The storyline's seek to a frame (StoryLineViewModel.seekToNearestFrame): the player seeks there (any action but a
 * pause, trim or seek start), and the storyline keeps its translation (it is no exact seek, whose report ends it).
 */
object ManualSeek : app.flow.PlaybackAction(10)
