/*
 * A ListFactory subclass that records the integer id of one play asset. equals and hashCode look
 * only at that id, so Complete objects for the same asset are interchangeable values.
 */
package player3;

import app.media2.ListFactory;
import util.FloatHashUtil;

public final class Complete extends ListFactory {
    public final int playAssetId;

    public Complete(int playAssetId) {
        this.playAssetId = playAssetId;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Complete)) return false;
        Complete that = (Complete) o;
        return playAssetId == that.playAssetId;
    }
    @Override public int hashCode() {
        // Integer.hashCode returns the id itself, so id 7 hashes to 7.
        return Integer.hashCode(playAssetId);
    }
    @Override public String toString() {
        return FloatHashUtil.appendAndToString(new StringBuilder("Complete(playAssetId="), playAssetId, ")");
    }
}
