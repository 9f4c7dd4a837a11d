/*
 * Immutable pairing of a play asset id with a solo or hide mode, compared and hashed by both
 * values.
 */
package luma.media;

import kotlin.jvm.internal.Intrinsics;

public final class SoloHideState {
    public final int playAssetId;
    public final SoloHideMode mode;

    public SoloHideState(int playAssetId, SoloHideMode mode) {
        // The mode is checked for null, so hashCode can call mode.hashCode() without a guard;
        // equals compares modes by identity, which is sufficient for enum constants.
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.playAssetId = playAssetId;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SoloHideState)) {
            return false;
        }
        SoloHideState other = (SoloHideState) o;
        if (playAssetId != other.playAssetId) {
            return false;
        }
        return mode == other.mode;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(playAssetId) * 31;
        return mode.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SoloHideState(playAssetId=" + playAssetId + ", mode=" + mode + ")";
    }
}
