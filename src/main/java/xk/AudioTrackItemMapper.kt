package xk

/**
 * One entry of the speed slider's option table: the playback speed and the label shown for it.
 */
data class AudioTrackItemMapper(val speed: Float, val label: String)
