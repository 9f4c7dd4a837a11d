/*
 * Links a play asset id to its start and end transitions as one immutable value, compared and
 * hashed field by field.
 */
package luma.media;

import java.util.Objects;

public final class PlayerAssetTransitions {

    /**
     * Matched by plain int equality; either transition may be null.
     */
    public final int playAssetId;
    public final Transition startTransitions;
    public final Transition endTransitions;

    public PlayerAssetTransitions(final int playAssetId, final Transition startTransitions, final Transition endTransitions) {
        this.playAssetId = playAssetId;
        this.startTransitions = startTransitions;
        this.endTransitions = endTransitions;
    }


    @Override
    public final boolean equals(final Object object) {
        // Compares the id first, then both transitions with Objects.equals, so a null transition
        // only matches another null.
        if (this != object) {
            if (!(object instanceof PlayerAssetTransitions)) {
                return false;
            } else {
                PlayerAssetTransitions other = (PlayerAssetTransitions) object;
                if (this.playAssetId != other.playAssetId) {
                    return false;
                } else if (!Objects.equals(this.startTransitions, other.startTransitions)) {
                    return false;
                } else if (!Objects.equals(this.endTransitions, other.endTransitions)) {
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
        int result = Integer.hashCode(this.playAssetId);
        // A null transition adds 0, keeping the hash consistent with equals; e.g. id 5 with no
        // transitions gives 5 * 31 * 31 = 4805.
        result = result * 31 + (this.startTransitions == null ? 0 : this.startTransitions.hashCode());
        result = result * 31 + (this.endTransitions == null ? 0 : this.endTransitions.hashCode());
        return result;
    }


    @Override
    public final String toString() {
        return "PlayerAssetTransitions(playAssetId=" + this.playAssetId + ", startTransitions=" + this.startTransitions + ", endTransitions=" + this.endTransitions + ")";
    }


}
