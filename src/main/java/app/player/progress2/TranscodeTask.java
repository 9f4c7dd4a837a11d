/*
 * Names three task kinds, DecodeAudio, ReverseAudio and Idle, with no behavior attached.
 */
package app.player.progress2;

public enum TranscodeTask {
    DecodeAudio,
    ReverseAudio,
    Idle
}
