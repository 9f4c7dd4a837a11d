/*
 * The graphic updateGraphicType picks for the audio effects tool: oscillogram, equalizer or none.
 */
package app.clip;

public enum GraphicType {
    AUDIO_OSCILLOGRAM,
    AUDIO_EQUALIZER,
    NOTHING
}
