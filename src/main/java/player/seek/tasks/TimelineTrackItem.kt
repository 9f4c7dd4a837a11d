package player.seek.tasks

/** One asset stripe of the timeline projection: its place and length on the timeline and how it is drawn. */
data class TimelineAssetItem(
    val id: Int,
    val color: Int,
    val start: Long,
    val length: Long,
    var selected: Boolean,
    val isTransition: Boolean,
)

/** The asset stripes of one timeline track, in timeline order. */
data class TimelineTrackItem(val assets: List<TimelineAssetItem>) {

    /** Where the track's last asset ends; 0 for a track without assets. */
    fun duration(): Long = assets.maxOfOrNull { it.start + it.length } ?: 0L
}
