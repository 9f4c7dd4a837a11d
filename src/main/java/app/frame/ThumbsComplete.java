/*
 * Successful GrabResult holding the thumbnail map that handleState hands to onComplete unless a
 * restart is pending.
 */
package app.frame;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ThumbsComplete extends GrabResult {

    public final Map thumbMap;

    public ThumbsComplete(final Map thumbMap) {
        Intrinsics.checkNotNullParameter(thumbMap, "thumbMap");
        this.thumbMap = thumbMap;
    }

    /**
     * Equality and hash follow the map alone, so results with equal maps match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbsComplete)) {
            return false;
        }
        ThumbsComplete that = (ThumbsComplete) obj;
        return Intrinsics.areEqual(this.thumbMap, that.thumbMap);
    }

    @Override
    public int hashCode() {
        return thumbMap.hashCode();
    }

    @Override
    public String toString() {
        return "Complete(thumbMap=" + thumbMap + ")";
    }
}
