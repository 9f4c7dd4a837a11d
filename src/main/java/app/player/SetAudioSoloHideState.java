/*
 * Immutable pairing of a play asset id with a non-null SoloHideMode, with value equality over both
 * fields.
 */
package app.player;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

import luma.media.SoloHideMode;

public final class SetAudioSoloHideState extends c_2 {
    public final int playAssetId;
    public final SoloHideMode soloHideMode;

    public SetAudioSoloHideState(int playAssetId, SoloHideMode soloHideMode) {
        super();
        // A null mode is rejected here with a NullPointerException, so hashCode can dereference it
        // without a check.
        Intrinsics.checkNotNullParameter(soloHideMode, "soloHideMode");
        this.playAssetId = playAssetId;
        this.soloHideMode = soloHideMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetAudioSoloHideState)) {
                return false;
            } else {
                SetAudioSoloHideState that = (SetAudioSoloHideState) other;
                if (this.playAssetId != that.playAssetId) {
                    return false;
                } else {
                    // The mode is compared with ==, that is, by reference.
                    return this.soloHideMode == that.soloHideMode;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so id 3 contributes 93 before the mode's hash is
        // added.
        return Integer.hashCode(this.playAssetId) * 31 + this.soloHideMode.hashCode();
    }

    @Override
    public final String toString() {
        return "SetAudioSoloHideState(playAssetId=" + this.playAssetId + ", soloHideMode=" + this.soloHideMode + ")";
    }
}
