/*
 * Pairs a play asset id with an on/off flag as an immutable value. equals compares both fields,
 * and hashCode mixes them with the usual multiplier 31.
 */
package app.player;

/**
 * Toggles on/off the image, video and frame fit effects of a play asset.
 */
public final class EnableImageVideoAndVeldaDexEffects extends com.bumptech.glide.c_2 {

    public final int playAssetId;
    public final boolean isEnabled;

    public EnableImageVideoAndVeldaDexEffects(int playAssetId, boolean isEnabled) {
        this.playAssetId = playAssetId;
        this.isEnabled = isEnabled;
    }

    public final int getPlayAssetId() {
        return playAssetId;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnableImageVideoAndVeldaDexEffects)) {
            return false;
        }
        EnableImageVideoAndVeldaDexEffects otherObj = (EnableImageVideoAndVeldaDexEffects) obj;
        // Ids are compared first, so differing ids settle the result without the flag being read.
        if (playAssetId != otherObj.playAssetId) {
            return false;
        }
        if (isEnabled != otherObj.isEnabled) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, playAssetId 3 with isEnabled true gives 3 * 31 + 1 = 94, and with false
        // gives 93.
        return (Integer.hashCode(playAssetId) * 31) + (isEnabled ? 1 : 0);
    }

    public final String toString() {
        return "EnableImageVideoAndVeldaDexEffects(playAssetId=" + playAssetId + ", isEnabled=" + isEnabled + ")";
    }
}
