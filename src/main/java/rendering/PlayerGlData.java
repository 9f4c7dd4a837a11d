/*
 * Immutable value grouping an index, a ProgramData and a SurfaceTexture, with equality, hash and
 * text derived from all three fields.
 */
package rendering;

import android.graphics.SurfaceTexture;

import app.filter3.ProgramData;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerGlData {
    public final int index;
    public final ProgramData programData;
    public final SurfaceTexture surfaceTexture;

    public PlayerGlData(int index, ProgramData programData, SurfaceTexture surfaceTexture) {
        this.index = index;
        this.programData = programData;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof PlayerGlData) == false) {
            return false;
        }
        PlayerGlData otherData = ((PlayerGlData) other);
        // The primitive index is checked first, before the two object comparisons.
        if (index != otherData.index) { return false; }
        if (Intrinsics.areEqual(programData, otherData.programData) == false) { return false; }
        if (Intrinsics.areEqual(surfaceTexture, otherData.surfaceTexture) == false) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields as ((index hash) * 31 + programData hash) * 31 + surfaceTexture hash; a
        // null programData or surfaceTexture makes this throw, although equals accepts matching
        // nulls.
        int result = Integer.hashCode(index);
        result = result * 31 + programData.hashCode();
        result = result * 31 + surfaceTexture.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("PlayerGlData(")
                .append("index=").append(index).append(", ")
                .append("programData=").append(programData).append(", ")
                .append("surfaceTexture=").append(surfaceTexture)
                .append(")")
                .toString();
    }
}
