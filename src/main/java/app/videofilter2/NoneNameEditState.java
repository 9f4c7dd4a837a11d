/*
 * Stateless singleton variant of ShareUserPresetState, used through INSTANCE and holding no
 * fields.
 */
package app.videofilter2;

public final class NoneNameEditState extends ShareUserPresetState {
    public static final NoneNameEditState INSTANCE = new NoneNameEditState();
}
