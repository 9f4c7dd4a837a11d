/*
 * Immutable pairing of a play asset id with a chroma key mask flag; two instances are equal when
 * both the id and the flag match.
 */
package app.player;

import com.bumptech.glide.c_2;

public final class SetChromaKeyMaskState extends c_2 {
    public final int playAssetId;
    public final boolean isChromaKeyMaskActive;

    public SetChromaKeyMaskState(int playAssetId, boolean isChromaKeyMaskActive) {
        this.playAssetId = playAssetId;
        this.isChromaKeyMaskActive = isChromaKeyMaskActive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetChromaKeyMaskState)) {
                return false;
            } else {
                SetChromaKeyMaskState that = (SetChromaKeyMaskState) other;
                if (this.playAssetId != that.playAssetId) {
                    return false;
                } else {
                    return this.isChromaKeyMaskActive == that.isChromaKeyMaskActive;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int idHash = Integer.hashCode(this.playAssetId);
        int activeHash = this.isChromaKeyMaskActive ? 1 : 0;
        // Example: id 7 with the mask active hashes to 7*31 + 1 = 218; inactive gives 217.
        return idHash * 31 + activeHash;
    }

    @Override
    public final String toString() {
        return "SetChromaKeyMaskState(playAssetId=" + this.playAssetId + ", isChromaKeyMaskActive=" + this.isChromaKeyMaskActive + ")";
    }
}
