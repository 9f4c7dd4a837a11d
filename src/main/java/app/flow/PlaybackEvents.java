package app.flow;

/**
 * Receiver of playback events (PlaybackEventSink, implemented by PlaybackPositionTracker); it
 * declares no members of its own.
 */
public interface PlaybackEvents {
}
