/*
 * Four player kinds; SonicAudioProcessor gives ReversePlayer special handling when filtering.
 */
package app.sonic;

public enum PlayerMode {
    MultiPlayer,
    ReversePlayer,
    Exoplayer,
    Encoder
}
