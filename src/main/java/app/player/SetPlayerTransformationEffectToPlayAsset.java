/*
 * Immutable value pairing a play asset id with a non-null transformation effect, compared, hashed
 * and printed by both fields.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import luma.media.Transformation;

public final class SetPlayerTransformationEffectToPlayAsset extends com.bumptech.glide.c_2 {
    public final int playAssetId;
    public final Transformation playerTransformationEffect;

    public SetPlayerTransformationEffectToPlayAsset(int playAssetId, Transformation playerTransformationEffect) {
        super();
        // The constructor rejects a null transformation through Intrinsics.checkNotNullParameter, so hashCode below can call
        // it directly.
        Intrinsics.checkNotNullParameter(playerTransformationEffect, "playerTransformationEffect");
        this.playAssetId = playAssetId;
        this.playerTransformationEffect = playerTransformationEffect;
    }

    public final int getPlayAssetId() {
        return this.playAssetId;
    }

    public final Transformation getPlayerTransformationEffect() {
        return this.playerTransformationEffect;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check is a shortcut. Otherwise another instance of this class (it is final)
        // is equal when its id and transformation both match, and any other type or null is
        // unequal.
        if (this == other) {
            return true;
        } else {
            if ((other instanceof SetPlayerTransformationEffectToPlayAsset)) {
                if (this.playAssetId != ((SetPlayerTransformationEffectToPlayAsset) other).playAssetId) {
                    return false;
                }

                // Transformation equality goes through Intrinsics.areEqual rather than a reference check.
                if (!Intrinsics.areEqual(this.playerTransformationEffect, ((SetPlayerTransformationEffectToPlayAsset) other).playerTransformationEffect)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields, so asset id 2 with a transformation hash of 5 gives 2 * 31 + 5 = 67.
        // Because equals compares the same two fields, equal instances share a hash.
        return this.playAssetId * 31 + this.playerTransformationEffect.hashCode();
    }

    @Override
    public final String toString() {
        // Output looks like "SetPlayerTransformationEffectToPlayAsset(playAssetId=2,
        // playerTransformationEffect=...)", using the transformation's own toString.
        StringBuilder builder = new StringBuilder("SetPlayerTransformationEffectToPlayAsset(playAssetId=");
        builder.append(this.playAssetId);
        builder.append(", playerTransformationEffect=");
        builder.append(this.playerTransformationEffect);
        builder.append(')');
        return builder.toString();
    }
}
