/*
 * Pairs a DataStore with two preference keys for the audio equalizer and oscillogram height
 * fractions. Each instance builds its own key objects from fixed names.
 */
package app.media3;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences.Key;

public final class EditorSettingsKeys {
    public final DataStore uiStore;
    public final Key audioEqualizerHeightFractionKey;
    public final Key oscillogramHeightFractionKey;

    public EditorSettingsKeys(DataStore uiStore) {
        this.uiStore = uiStore;
        this.audioEqualizerHeightFractionKey = new Key("AUDIO_EQUALIZER_HEIGHT_FRACTION");
        this.oscillogramHeightFractionKey = new Key("OSCILLOGRAM_HEIGHT_FRACTION");
    }
}
