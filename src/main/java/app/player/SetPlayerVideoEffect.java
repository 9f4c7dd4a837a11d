/*
 * Pairs a play asset id with a Video effect as an immutable value. The constructor rejects a null
 * effect. equals compares the id and then the effect, and hashCode mixes both with multiplier 31.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import luma.media.Video;

public final class SetPlayerVideoEffect extends com.bumptech.glide.c_2 {

    public final int playAssetId;
    public final Video playerVideoEffect;

    public SetPlayerVideoEffect(final int playAssetId, Video playerVideoEffect) {
        super();
        // Checking the effect here means hashCode and equals can rely on it being non-null.
        Intrinsics.checkNotNullParameter(playerVideoEffect, "playerVideoEffect");
        this.playAssetId = playAssetId;
        this.playerVideoEffect = playerVideoEffect;
    }

    public final int getPlayAssetId() {
        return playAssetId;
    }

    public final Video getPlayerVideoEffect() {
        return playerVideoEffect;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPlayerVideoEffect)) {
            return false;
        }
        SetPlayerVideoEffect otherObj = (SetPlayerVideoEffect) obj;
        if (playAssetId != otherObj.playAssetId) {
            return false;
        }
        // The effect's own equals decides the match, so equality follows whatever Video defines.
        if (!Intrinsics.areEqual(playerVideoEffect, otherObj.playerVideoEffect)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, playAssetId 2 with an effect hashing to 10 gives 2 * 31 + 10 = 72.
        return (Integer.hashCode(playAssetId) * 31) + playerVideoEffect.hashCode();
    }

    public final String toString() {
        // The text prefix reads SetPlayerVideoEffectToPlayAsset, not the class name, so logs show
        // that longer name.
        StringBuilder sb = new StringBuilder("SetPlayerVideoEffectToPlayAsset(playAssetId=");
        sb.append(playAssetId);
        sb.append(", playerVideoEffect=");
        sb.append(playerVideoEffect);
        sb.append(")");
        return sb.toString();
    }
}
