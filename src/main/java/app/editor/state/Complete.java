/*
 * A MediaState holding a map of thumbnails in a LinkedHashMap. Equality and hash come from the
 * map, and under the Map contract two states are equal when they hold the same entries, whatever
 * their insertion order.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Complete extends MediaState {

    public final Map thumbMap;

    /**
     * Stores the given map without copying, so later changes to that map show in this state.
     */
    public Complete(LinkedHashMap thumbMap) {
        this.thumbMap = thumbMap;
    }

    /** The result of any map of thumbnails, kept as a copy in insertion order. */
    public Complete(Map thumbMap) {
        this(new LinkedHashMap(thumbMap));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Complete)) {
            return false;
        }

        return Intrinsics.areEqual(this.thumbMap, ((Complete) obj).thumbMap);
    }

    public int hashCode() {
        return this.thumbMap.hashCode();
    }

    public String toString() {
        return "Complete(thumbMap=" + this.thumbMap + ")";
    }
}
