/*
 * Bundles what starting a video decoder needs: the asset, the hash code of a surface texture, a
 * start presentation time and the output Surface. equals compares all four fields, and hashCode
 * and toString combine the same four.
 */
package player3;

import android.view.Surface;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import luma.media.PlayAsset;

public final class VideoDecoderStartData {
    public final PlayAsset playAsset;
    public final int surfaceTextureHashCode;
    public final long startPresentationTimeUs;
    public final Surface surface;

    /**
     * The constructor does not check for null, but hashCode calls playAsset.hashCode() and
     * surface.hashCode() directly, so a null in either field makes hashCode throw
     * NullPointerException.
     */
    public VideoDecoderStartData(PlayAsset playAsset, int surfaceTextureHashCode, long startPresentationTimeUs, Surface surface) {
        this.playAsset = playAsset;
        this.surfaceTextureHashCode = surfaceTextureHashCode;
        this.startPresentationTimeUs = startPresentationTimeUs;
        this.surface = surface;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoDecoderStartData)) return false;
        VideoDecoderStartData that = (VideoDecoderStartData) o;
        // areEqual tolerates nulls, so equals still works when playAsset or surface is null,
        // unlike hashCode.
        if (!Intrinsics.areEqual(this.playAsset, that.playAsset)) return false;
        // Only the stored int is compared here; the surface texture object itself is not held.
        if (this.surfaceTextureHashCode != that.surfaceTextureHashCode) return false;
        if (this.startPresentationTimeUs != that.startPresentationTimeUs) return false;
        if (!Intrinsics.areEqual(this.surface, that.surface)) return false;
        return true;
    }
    @Override public int hashCode() {
        // Each field is folded into the running result, with the asset's hash scaled by 31 first
        // and the surface's hash added last.
        int result = playAsset.hashCode() * 31;
        result = g6_2.a(surfaceTextureHashCode, result, 31);
        result = g6_2.b(startPresentationTimeUs, result, 31);
        return surface.hashCode() + result;
    }
    @Override public String toString() {
        return "VideoDecoderStartData(playAsset=" + playAsset + ", surfaceTextureHashCode=" + surfaceTextureHashCode + ", startPresentationTimeUs=" + startPresentationTimeUs + ", surface=" + surface + ')';
    }
}
