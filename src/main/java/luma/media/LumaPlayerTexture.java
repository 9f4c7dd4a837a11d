/*
 * Ties an Android SurfaceTexture to a texture number and a mutable active play asset id, exposing
 * them through getters and one setter. Equality and hashing cover all three fields, including the
 * mutable id.
 */
package luma.media;

import android.graphics.SurfaceTexture;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class LumaPlayerTexture {
    public int activePlayAssetId;
    public final int textureNumber;
    /**
     * The constructor does not null-check it, but hashCode calls its hashCode directly, so it must
     * be non-null for hashing; equals compares it through the null-safe areEqual.
     */
    public final SurfaceTexture surfaceTexture;

    public LumaPlayerTexture(SurfaceTexture surfaceTexture, int activePlayAssetId, int textureNumber) {
        this.activePlayAssetId = activePlayAssetId;
        this.textureNumber = textureNumber;
        this.surfaceTexture = surfaceTexture;
    }

    public final int getActivePlayAssetId() {
        return activePlayAssetId;
    }

    public final SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public final int getTextureNumber() {
        return textureNumber;
    }

    /**
     * Changes a field used by equals and hashCode; an object stored in a hash-based collection has
     * to be removed before this call and re-added afterwards to stay findable.
     */
    public final void setActivePlayAssetId(int activePlayAssetId) {
        this.activePlayAssetId = activePlayAssetId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LumaPlayerTexture)) {
            return false;
        }
        LumaPlayerTexture other = (LumaPlayerTexture) o;
        if (activePlayAssetId != other.activePlayAssetId) {
            return false;
        }
        if (textureNumber != other.textureNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(surfaceTexture, other.surfaceTexture)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(activePlayAssetId) * 31;
        result = g6_2.a(textureNumber, result, 31);
        return surfaceTexture.hashCode() + result;
    }

    @Override
    public final String toString() {
        return g6_2.m("LumaPlayerTexture(activePlayAssetId=", activePlayAssetId, ", textureNumber=").append(textureNumber)
                .append(", surfaceTexture=").append(surfaceTexture).append(")").toString();
    }
}
