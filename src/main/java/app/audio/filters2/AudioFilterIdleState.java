/*
 * Provides one shared idle instance of the audio filter state type.
 */
package app.audio.filters2;

public final class AudioFilterIdleState extends AudioFilterState {
    public static final AudioFilterIdleState instance = new AudioFilterIdleState();
}
