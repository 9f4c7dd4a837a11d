package app.storyline

/**
 * The shared chunk marker ApplyTransitionsAction hands to [StoryLineViewModel.sendChunk] while the storyline
 * is playing and visible.
 */
object AudioChunkBuffer
