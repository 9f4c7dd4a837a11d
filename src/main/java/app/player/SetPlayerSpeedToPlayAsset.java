/*
 * Immutable value pairing a play asset id with the speed effect to apply to it, with equals,
 * hashCode and toString based on both fields.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import player.speed.PlayerSpeedEffect;

public final class SetPlayerSpeedToPlayAsset extends com.bumptech.glide.c_2 {
    public final int playAssetId;
    public final PlayerSpeedEffect playerSpeedEffect;

    public SetPlayerSpeedToPlayAsset(int playAssetId, PlayerSpeedEffect playerSpeedEffect) {
        super();
        this.playAssetId = playAssetId;
        this.playerSpeedEffect = playerSpeedEffect;
    }

    public final int getPlayAssetId() {
        return this.playAssetId;
    }

    public final PlayerSpeedEffect getPlayerSpeedEffect() {
        return this.playerSpeedEffect;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only when the other object is this class and both the id and the effect match; any
        // other type, or null, is unequal.
        if (this == other) {
            return true;
        } else {
            if ((other instanceof SetPlayerSpeedToPlayAsset)) {
                if (this.playAssetId != ((SetPlayerSpeedToPlayAsset) other).playAssetId) {
                    return false;
                }

                // Field comparison goes through Intrinsics.areEqual, so the effect is compared by that helper
                // rather than by reference.
                if (!Intrinsics.areEqual(this.playerSpeedEffect, ((SetPlayerSpeedToPlayAsset) other).playerSpeedEffect)) {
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
        // Combines both fields like a Kotlin data class: id 3 with an effect hash of 10 gives 3 *
        // 31 + 10 = 103.
        return this.playAssetId * 31 + this.playerSpeedEffect.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as "SetPlayerSpeedToPlayAsset(playAssetId=3, playerSpeedEffect=...)",
        // using the effect's own toString.
        StringBuilder builder = new StringBuilder("SetPlayerSpeedToPlayAsset(playAssetId=");
        builder.append(this.playAssetId);
        builder.append(", playerSpeedEffect=");
        builder.append(this.playerSpeedEffect);
        builder.append(')');
        return builder.toString();
    }
}
