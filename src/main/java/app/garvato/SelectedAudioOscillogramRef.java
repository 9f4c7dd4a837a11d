/*
 * Property reference object that reads the selected asset's audio oscillogram from a
 * PlayerViewState through the shared INSTANCE.
 */
package app.garvato;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedAudioOscillogramRef extends PropertyReference1Impl {
    public static final SelectedAudioOscillogramRef INSTANCE = new SelectedAudioOscillogramRef();

    public SelectedAudioOscillogramRef() {
        // The name and signature strings describe the property for Kotlin reflection, while get
        // itself reads the field directly.
        super(PlayerViewState.class, "selectedAssetAudioOscillorgam", "getSelectedAssetAudioOscillorgam()Lcom/pelnodor/luma/domain/entity/AudioOscillogram;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).selectedAssetAudioOscillorgam;
    }
}
