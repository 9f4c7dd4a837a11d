package app.audio

/** A level in dB as a linear volume (PlaybackInitCoroutine), as the app's other gains are worked out. */
fun dbToVolume(db: Float): Float = app.utils.dbToLinear(db)
