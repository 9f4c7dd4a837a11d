package app.cache;

import com.google.gson.internal.r_2;

/**
 * Holds one MediaAssetMapper, which must not be null.
 */
public final class AssetMapperHolder {

    public final MediaAssetMapper assetMapper;

    public AssetMapperHolder(MediaAssetMapper lumaAssetWithEffectsMapper) {
        // Rejects a null mapper here so the failure names the argument.
        r_2.m(lumaAssetWithEffectsMapper, "lumaAssetWithEffectsMapper");
        this.assetMapper = lumaAssetWithEffectsMapper;
    }
}
