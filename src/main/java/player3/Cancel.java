/*
 * A ListFactory subclass carrying one play asset id. Equality and hashing depend only on that id,
 * so two Cancel objects for the same asset are equal and hash alike.
 */
package player3;

import app.media2.ListFactory;
import util.FloatHashUtil;

public final class Cancel extends ListFactory {
    public final int playAssetId;

    public Cancel(int playAssetId) {
        this.playAssetId = playAssetId;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so only another Cancel can pass this check.
        if (!(o instanceof Cancel)) return false;
        Cancel that = (Cancel) o;
        return playAssetId == that.playAssetId;
    }
    @Override public int hashCode() {
        return Integer.hashCode(playAssetId);
    }
    @Override public String toString() {
        return FloatHashUtil.appendAndToString(new StringBuilder("Cancel(playAssetId="), playAssetId, ")");
    }
}
