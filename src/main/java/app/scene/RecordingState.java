package app.scene;

/**
 * Constants are listed in the order a recording passes through, from Ready to Reviewing.
 */
public enum RecordingState {
    /**
     * System is ready for recording
     */
    Ready,

    /**
     * Recording countdown
     */
    Countdown,

    /**
     * Recording... process
     */
    Recording,

    /**
     * Recording finished
     */
    Recorded,

    /**
     * Reviewing recording finished
     */
    Reviewing
}
