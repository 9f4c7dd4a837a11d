package app.timecode

import f8.toTimeString

/** A position in seconds as the storyline's timecode at [frameRate] (the ruler's timecode). */
fun formatTimecode(seconds: Double, frameRate: Float): String = seconds.toTimeString(frameRate)
