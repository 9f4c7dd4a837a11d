/*
 * The two playback directions: forward (Normal) or backward (Reverse).
 */
package app.playback4;

public enum PlaybackDirection {
    Normal,
    Reverse
}
