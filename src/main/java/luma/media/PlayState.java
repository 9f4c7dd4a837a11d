/*
 * Three playback states: play, pause and seek.
 */
package luma.media;

public enum PlayState {
    Play,
    Pause,
    Seek
}
