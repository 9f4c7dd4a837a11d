/*
 * Seven playback modes as plain constants, including encoding and proxy rendering.
 */
package app.ui.controls;

public enum PlaybackState {
    Play,
    ReversePlay,
    Pause,
    Seek,
    Jump,
    Encoding,
    ProxyRendering
}
