/*
 * Marker interface adding nothing to PlaybackEvents; PlaybackPositionTracker implements it.
 */
package app.flow;

public interface PlaybackEventSink extends PlaybackEvents {
}
