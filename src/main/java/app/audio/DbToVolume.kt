package app.audio

/** h341: a level in dB as a linear volume (PlaybackInitCoroutine), as the app's other gains are worked out. */
fun dbToVolume(db: Float): Float = app.utils.dbToLinear(db)
