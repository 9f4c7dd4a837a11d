package app.player6;

import app.media2.ListFactory;

/**
 * Two shared marker instances. Since equals is not overridden here, callers compare them by
 * identity.
 */
public final class PlaybackState extends ListFactory {

    public static final PlaybackState PLAYING = new PlaybackState();
    public static final PlaybackState PAUSED  = new PlaybackState();
}
