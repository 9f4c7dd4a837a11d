/*
 * Lists the four modes playback can be in: play, reverse play, pause and seek.
 */
package app.player;

public enum PlaybackMode {
    Play,
    ReversePlay,
    Pause,
    Seek
}
