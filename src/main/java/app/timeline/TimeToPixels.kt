package app.timeline

import kotlin.math.roundToLong

/** Pixels of the timeline per second at zoom 1 (the storyline's 7 px per second and zoom step). */
private const val PIXELS_PER_SECOND = 7.0

/** The width in pixels of [markerTiming] ms of the timeline at zoom [scale]. */
fun timeToPixels(markerTiming: Long, scale: Float): Long = (markerTiming / 1000.0 * PIXELS_PER_SECOND * scale).roundToLong()
