package formatting

/** The timecode of [positionMs] at [frameRate] (the transition preview's time label, PlayerBindingAction 12). */
fun formatToString(frameRate: Float, positionMs: Long): String = formatTime(frameRate, positionMs)
