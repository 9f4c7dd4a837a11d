package app.frame;

import com.google.gson.internal.r_2;

import java.util.Map;

/**
 * Terminal success state. The thumbnail map is handed unchanged to onComplete.
 */
public final class ThumbsComplete extends GrabResult {

    public final Map thumbMap;

    public ThumbsComplete(final Map thumbMap) {
        r_2.m(thumbMap, "thumbMap");
        this.thumbMap = thumbMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbsComplete)) {
            return false;
        }
        ThumbsComplete that = (ThumbsComplete) obj;
        // Equality and hashCode depend only on thumbMap, so two results with equal maps compare
        // equal.
        return r_2.e(this.thumbMap, that.thumbMap);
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
