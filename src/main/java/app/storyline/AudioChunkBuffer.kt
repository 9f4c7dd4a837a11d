package app.storyline

/**
 * h342: the shared chunk marker ApplyTransitionsAction hands to [StoryLineViewModel.sendChunk] while the storyline
 * is playing and visible.
 */
object AudioChunkBuffer
