/*
 * Pairs a play asset id with a SoloHideMode as an immutable value. The constructor rejects a null
 * mode. equals needs the same id and the same mode instance, and hashCode mixes both with
 * multiplier 31.
 */
package app.player;

import luma.media.SoloHideMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the solo/hide mode of a video play asset.
 */
public final class SetVideoSoloHideState extends com.bumptech.glide.c_2 {

    public final int playAssetId;
    public final SoloHideMode soloHideMode;

    public SetVideoSoloHideState(int playAssetId, SoloHideMode soloHideMode) {
        super();
        // The null check lets hashCode call soloHideMode.hashCode without a guard.
        Intrinsics.checkNotNullParameter(soloHideMode, "soloHideMode");
        this.playAssetId = playAssetId;
        this.soloHideMode = soloHideMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetVideoSoloHideState)) {
            return false;
        }
        SetVideoSoloHideState otherObj = (SetVideoSoloHideState) obj;
        if (playAssetId != otherObj.playAssetId) {
            return false;
        }
        // Compared by identity: only the very same mode object matches, not an equal copy.
        if (soloHideMode != otherObj.soloHideMode) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, playAssetId 4 with a mode hashing to 9 gives 4 * 31 + 9 = 133.
        return (Integer.hashCode(playAssetId) * 31) + soloHideMode.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SetVideoSoloHideState(playAssetId=");
        sb.append(playAssetId);
        sb.append(", soloHideMode=");
        sb.append(soloHideMode);
        sb.append(")");
        return sb.toString();
    }
}
