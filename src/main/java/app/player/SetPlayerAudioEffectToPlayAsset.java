/*
 * Immutable pairing of a play asset id with a non-null Audio effect. Equality and hash cover both
 * fields, and the effect is compared with its own equals.
 */
package app.player;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

import luma.media.Audio;

public final class SetPlayerAudioEffectToPlayAsset extends c_2 {
    public final int playAssetId;
    public final Audio playerAudioEffect;

    public SetPlayerAudioEffectToPlayAsset(int playAssetId, Audio playerAudioEffect) {
        super();
        // A null effect is rejected with a NullPointerException, so hashCode can dereference it
        // without a check.
        Intrinsics.checkNotNullParameter(playerAudioEffect, "playerAudioEffect");
        this.playAssetId = playAssetId;
        this.playerAudioEffect = playerAudioEffect;
    }

    public final int getPlayAssetId() {
        return this.playAssetId;
    }

    public final Audio getPlayerAudioEffect() {
        return this.playerAudioEffect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetPlayerAudioEffectToPlayAsset)) {
                return false;
            } else {
                SetPlayerAudioEffectToPlayAsset that = (SetPlayerAudioEffectToPlayAsset) other;
                // The int ids are compared first, so the effect's equals runs only when the ids
                // match.
                if (this.playAssetId != that.playAssetId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.playerAudioEffect, that.playerAudioEffect)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: id 4 contributes 4*31 = 124, and the effect's hash is added to that; int
        // overflow wraps silently.
        return Integer.hashCode(this.playAssetId) * 31 + this.playerAudioEffect.hashCode();
    }

    @Override
    public final String toString() {
        return "SetPlayerAudioEffectToPlayAsset(playAssetId=" + this.playAssetId + ", playerAudioEffect=" + this.playerAudioEffect + ")";
    }
}
