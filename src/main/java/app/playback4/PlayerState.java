/*
 * States that AudioPlayer reports through setState and its onStateChanged listener.
 */
package app.playback4;

public enum PlayerState {
    Idle,
    Ready,
    Buffering,
    Canceled
}
