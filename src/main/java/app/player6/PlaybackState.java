package app.player6;

import app.media2.ListFactory;

/**
 * Two shared marker instances. Since equals is not overridden here, callers compare them by
 * identity.
 */
public final class PlaybackState extends ListFactory {

    public static final PlaybackState PLAYING = new PlaybackState();
    public static final PlaybackState PAUSED  = new PlaybackState();

    /**
     * The names the phase handlers use: a phase handler reports RUNNING (what 1) when a video pass
     * ends, which ReverseTranscoder reads as finished, and STOPPED (what 2), read as cancelled.
     */
    public static final PlaybackState RUNNING = PLAYING;
    public static final PlaybackState finished = PLAYING;
    public static final PlaybackState STOPPED = PAUSED;
    public static final PlaybackState cancelled = PAUSED;
}
