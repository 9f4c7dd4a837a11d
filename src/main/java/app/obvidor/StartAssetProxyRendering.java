/*
 * A load result that carries the video asset to render a proxy for; equality, hash code and text
 * form all depend on that asset alone.
 */
package app.obvidor;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

public final class StartAssetProxyRendering extends VideoLoadResult {
    public final MediaAsset.Video videoAsset;

    public StartAssetProxyRendering(MediaAsset.Video videoAsset) {
        super();
        // Rejects null at construction, so equals and hashCode can read the asset without null
        // checks.
        Intrinsics.checkNotNullParameter(videoAsset, "videoAsset");
        this.videoAsset = videoAsset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartAssetProxyRendering)) {
            return false;
        }
        return Intrinsics.areEqual(this.videoAsset, ((StartAssetProxyRendering) other).videoAsset);
    }

    @Override
    public final int hashCode() {
        // Uses the asset's hash, matching equals, which compares only the asset.
        return this.videoAsset.hashCode();
    }

    @Override
    public final String toString() {
        return "StartAssetProxyRendering(videoAsset=" + this.videoAsset + ')';
    }
}
