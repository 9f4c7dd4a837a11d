/*
 * Five fixed playback lifecycle events, each a separate instance of one class.
 */
package app.player4;

public final class PlaybackEvent extends ProjectAction {
    /**
     * With no equals override, events compare by identity, so each constant matches only itself.
     */
    public static final PlaybackEvent OnCompleted;
    public static final PlaybackEvent OnPrepared;
    public static final PlaybackEvent OnReleased;
    public static final PlaybackEvent OnStarted;
    public static final PlaybackEvent OnStopped;

    static {
        OnPrepared = new PlaybackEvent();
        OnStarted = new PlaybackEvent();
        OnCompleted = new PlaybackEvent();
        OnReleased = new PlaybackEvent();
        OnStopped = new PlaybackEvent();
    }
}
