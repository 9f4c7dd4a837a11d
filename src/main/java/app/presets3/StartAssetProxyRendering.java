/*
 * A PlayerEffectAction value that carries one non-null video asset. Two instances are equal
 * exactly when their assets are equal, and the hash and text come from that asset.
 */
package app.presets3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

public final class StartAssetProxyRendering extends PlayerEffectAction {

    public final MediaAsset.Video videoAsset;

    public StartAssetProxyRendering(MediaAsset.Video videoAsset) {
        Intrinsics.checkNotNullParameter(videoAsset, "videoAsset");
        this.videoAsset = videoAsset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StartAssetProxyRendering)) return false;
        StartAssetProxyRendering other = (StartAssetProxyRendering) obj;
        if (!Intrinsics.areEqual(this.videoAsset, other.videoAsset)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the asset's own hash, so equal assets give equal hashes.
        return this.videoAsset.hashCode();
    }

    @Override
    public final String toString() {
        return "StartAssetProxyRendering(videoAsset=" + this.videoAsset + ")";
    }
}
