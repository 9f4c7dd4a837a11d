/*
 * Names three playback modes; the enum holds no behaviour itself.
 */
package app.player6;

public enum PlaybackMode {
    AllKeyFrameVideo,
    ReverseVideo,
    Idle
}
