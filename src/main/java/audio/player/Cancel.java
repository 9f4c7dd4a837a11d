package audio.player;

import events.PlayerEvent;
import util.FloatHashUtil;

/**
 * Class to represent a cancel event for an asset being played.
 * The playAssetId attribute is used to identify the specific asset that is being cancelled.
 * The class provides methods for comparing objects and getting a string representation of the object.
 */
public final class Cancel extends PlayerEvent {
    /**
     * Equality and hash depend only on this id.
     */
    public final int playAssetId;

    public Cancel(int playAssetId) {
        this.playAssetId = playAssetId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Cancel)) {
            return false;
        }

        Cancel that = (Cancel) other;
        return this.playAssetId == that.playAssetId;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only playAssetId.
        return Integer.hashCode(this.playAssetId);
    }

    @Override
    public final String toString() {
        return FloatHashUtil.appendIntAndBuild(new StringBuilder("Cancel(playAssetId="), this.playAssetId, ")");
    }
}
