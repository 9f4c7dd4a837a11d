package app.editor2;

import ol.t_2;

/**
 * Property reference that reads ViewState.assetAudioOscillogram, shared through INSTANCE.
 */
public final class AssetAudioOscillogramProperty extends t_2 {
    public static final AssetAudioOscillogramProperty INSTANCE = new AssetAudioOscillogramProperty();

    public AssetAudioOscillogramProperty() {
        super(ViewState.class, "assetAudioOscillogram",
                "getAssetAudioOscillogram()Lcom/pelnodor/luma/domain/entity/AudioOscillogram;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).assetAudioOscillogram;
    }
}
