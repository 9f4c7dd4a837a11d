/*
 * Singleton property reference to ViewState's assetAudioOscillogram; get casts the receiver to
 * ViewState and reads the field directly, while the name and getter signature passed to the
 * superclass describe the property.
 */
package app.editor2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AssetAudioOscillogramProperty extends PropertyReference1Impl {
    public static final AssetAudioOscillogramProperty INSTANCE = new AssetAudioOscillogramProperty();

    public AssetAudioOscillogramProperty() {
        super(ViewState.class, "assetAudioOscillogram",
                "getAssetAudioOscillogram()Lcom/pelnodor/luma/domain/entity/AudioOscillogram;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).assetAudioOscillogram;
    }
}
