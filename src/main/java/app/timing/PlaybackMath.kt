package app.timing

/** Playback position arithmetic (ProjectSyncJob). */
object PlaybackMath {
    /** [position] kept at or before [maxPosition]. */
    fun capPosition(position: Long, maxPosition: Long): Long = minOf(position, maxPosition)
}
