/*
 * Singleton that reads a ViewState's asset in get, registered with its owner class, name and
 * getter signature.
 */
package app.player.ui;

import runtime.PropertyReference2;

public final class AssetProperty extends PropertyReference2 {
    public static final AssetProperty INSTANCE = new AssetProperty();

    public AssetProperty() {
        super(ViewState.class, "asset", "getAsset()Lcom/pelnodor/luma/domain/entity/MediaAsset$Image;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).asset;
    }
}
