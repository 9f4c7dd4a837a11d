package app.gallery

/**
 * The event a seek gesture on a preview sends to its view model (the image preview: PlayerSeekGesture's start and end
 * times). Behaviour not shown by any caller: no handler of it is in the first commit.
 */
data class SeekCommand(val startTime: Long, val endTime: Long)
