/*
 * Per-channel phases Fader sets: Active while ducked, Fade after ducking stops, then Inactive.
 */
package app.audio.fader;

public enum FadeState { Active, Fade, Inactive }
