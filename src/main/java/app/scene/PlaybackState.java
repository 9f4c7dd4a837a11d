package app.scene;

/**
 * Enum that defines the possible states of the process.
 */
public enum PlaybackState {
    /**
     * Ready to start.
     */
    Ready,

    /**
     * Started.
     */
    Start,

    /**
     * Finished.
     */
    Finish,

    /**
     * Idle.
     */
    Idle;
}
