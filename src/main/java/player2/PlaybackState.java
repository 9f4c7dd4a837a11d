/*
 * Three playback modes; DecoderStartData holds one, and PlaybackStateMap numbers them by ordinal.
 */
package player2;

public enum PlaybackState {
    Play, Seek, Pause
}
