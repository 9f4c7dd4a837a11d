package app.timeline

import framerate.adjustForFrameRate

/**
 * [markerTiming] ms on whole frames of the frame rate [scale], the markers view's measure: the player hands it its frame
 * rate as the scale (duration less one frame of 1000 / scale ms), and MarkersView places the playhead, a time in ms, on
 * the same measure as the markers.
 */
fun timeToPixels(markerTiming: Long, scale: Float): Long = adjustForFrameRate(scale, markerTiming)
