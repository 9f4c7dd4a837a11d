/*
 * Value object pairing a required title with a list of long points, compared by value on both.
 * copyWithPoints builds a new instance that keeps the title and swaps in another list.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EffectPoints {
    public final String title;
    public final List<Long> effectPointList;

    public EffectPoints(String title, List effectPointList) {
        // Only the title is null-checked; the list is stored by reference as passed.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.effectPointList = effectPointList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EffectPoints)) {
            return false;
        }
        EffectPoints effectPoints = (EffectPoints) other;
        if (!Intrinsics.areEqual(title, effectPoints.title)) {
            return false;
        }
        // Intrinsics.areEqual tolerates null and otherwise defers to List.equals, which compares
        // element by element in order.
        return Intrinsics.areEqual(effectPointList, effectPoints.effectPointList);
    }

    @Override
    public final int hashCode() {
        int result = title.hashCode();
        return (result * 31) + effectPointList.hashCode();
    }

    @Override
    public final String toString() {
        return "EffectPoints(title=" + title + ", effectPointList=" + effectPointList + ")";
    }

    /**
     * The new list is stored as given, not copied. The title check repeats the constructor's
     * check, because the source object's field is read directly.
     */
    public static EffectPoints copyWithPoints(EffectPoints effectPoints, List newList) {
        String title = effectPoints.title;
        Intrinsics.checkNotNullParameter(title, "title");
        return new EffectPoints(title, newList);
    }
}
