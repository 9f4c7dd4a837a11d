package app.scene;

/**
 * Nothing lets callers state explicitly that no playback action applies.
 */
public enum PlaybackCommand {
    /**
     * Start countdown for playback
     */
    StartCountDown,

    /**
     * Just start playback
     */
    Play,

    /**
     * Just do nothing
     */
    Nothing;
}
