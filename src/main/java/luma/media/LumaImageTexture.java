/*
 * Holds a texture id and texture number together with a mutable active play asset id, with value
 * equality and hashing over all three.
 */
package luma.media;

import com.google.android.gms.internal.measurement.g6_2;
import jo.FloatHashUtil;

public final class LumaImageTexture {
    /**
     * Starts at 0 and can be reassigned after construction; because it takes part in equals and
     * hashCode, changing it while the object is stored in a hash-based set or used as a map key
     * makes it unfindable there.
     */
    public int activePlayAssetId = 0;
    public final int textureId;
    public final int textureNumber;

    public LumaImageTexture(int textureId, int textureNumber) {
        this.textureId = textureId;
        this.textureNumber = textureNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LumaImageTexture)) {
            return false;
        }
        LumaImageTexture other = (LumaImageTexture) o;
        if (activePlayAssetId != other.activePlayAssetId) {
            return false;
        }
        if (textureId != other.textureId) {
            return false;
        }
        return textureNumber == other.textureNumber;
    }

    @Override
    public final int hashCode() {
        // Combines the id, texture id and texture number in the same order equals compares them,
        // with 31 as the multiplier.
        int result = Integer.hashCode(activePlayAssetId) * 31;
        result = g6_2.a(textureId, result, 31);
        return Integer.hashCode(textureNumber) + result;
    }

    @Override
    public final String toString() {
        return FloatHashUtil.appendAndClose(g6_2.m("LumaImageTexture(activePlayAssetId=", activePlayAssetId, ", textureId=")
                .append(textureId).append(", textureNumber="), textureNumber, ")");
    }
}
