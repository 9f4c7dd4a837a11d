/*
 * Lists the three ducking modes an AudioConfiguration can carry.
 */
package app.audio.effect;

public enum DuckingType2 {
    None,
    Auto,
    Master
}
