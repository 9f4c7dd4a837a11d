/*
 * Holds a single MediaAssetMapper, which the Kotlin parameter check in the constructor requires to
 * be non-null.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

public final class AssetMapperHolder {

    public final MediaAssetMapper assetMapper;

    public AssetMapperHolder(MediaAssetMapper lumaAssetWithEffectsMapper) {
        Intrinsics.checkNotNullParameter(lumaAssetWithEffectsMapper, "lumaAssetWithEffectsMapper");
        this.assetMapper = lumaAssetWithEffectsMapper;
    }
}
