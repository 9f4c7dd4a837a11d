/*
 * Immutable value holding a root ViewGroup and five integer measurements of a drag: the dragged
 * view's width, height, left and top margins, and the touched view's top margin. Equality and
 * hashing cover every field. Two instances built from the same root and numbers are equal and hash
 * alike, so either can serve as a map key.
 */
package app.storyline.drag;

import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import strings.FloatHashUtil;

public final class DragViewInfo {

    public final ViewGroup rootViewGroup;
    public final int draggedViewWidth;
    public final int draggedViewHeight;
    public final int draggedViewMarginLeft;
    public final int draggedViewMarginTop;
    public final int touchedViewMarginTop;

    public DragViewInfo(
        ViewGroup rootViewGroup,
        int draggedViewWidth,
        int draggedViewHeight,
        int draggedViewMarginLeft,
        int draggedViewMarginTop,
        int touchedViewMarginTop
    ) {
        // Rejects a null root at once; hashCode depends on this because it calls
        // rootViewGroup.hashCode() with no check. The ints are stored as given, with no range
        // check.
        Intrinsics.checkNotNullParameter(rootViewGroup, "rootViewGroup");
        this.rootViewGroup = rootViewGroup;
        this.draggedViewWidth = draggedViewWidth;
        this.draggedViewHeight = draggedViewHeight;
        this.draggedViewMarginLeft = draggedViewMarginLeft;
        this.draggedViewMarginTop = draggedViewMarginTop;
        this.touchedViewMarginTop = touchedViewMarginTop;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DragViewInfo)) return false;

        DragViewInfo o = (DragViewInfo) other;
        // Root group equality goes through Intrinsics.areEqual, and the five ints are compared by value, so any
        // differing measurement makes the objects unequal.
        return (
            Intrinsics.areEqual(this.rootViewGroup, o.rootViewGroup) &&
            this.draggedViewWidth == o.draggedViewWidth &&
            this.draggedViewHeight == o.draggedViewHeight &&
            this.draggedViewMarginLeft == o.draggedViewMarginLeft &&
            this.draggedViewMarginTop == o.draggedViewMarginTop &&
            this.touchedViewMarginTop == o.touchedViewMarginTop
        );
    }

    @Override
    public final int hashCode() {
        // Any field added to equals must be folded in here too, or equal objects could hash
        // differently. The root's hash is multiplied by 31 before the ints are mixed in, and the
        // last int is added without a further multiply.
        int hash = rootViewGroup.hashCode() * 31;
        hash = g6_2.a(draggedViewWidth, hash, 31);
        hash = g6_2.a(draggedViewHeight, hash, 31);
        hash = g6_2.a(draggedViewMarginLeft, hash, 31);
        hash = g6_2.a(draggedViewMarginTop, hash, 31);
        return Integer.hashCode(touchedViewMarginTop) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the label ViewInfo, then the first five fields as name=value pairs separated by
        // commas. The last value goes to FloatHashUtil.appendAndBuild together with the closing
        // parenthesis.
        sb.append("ViewInfo(");
        sb.append("rootViewGroup=");
        sb.append(rootViewGroup);
        sb.append(", ");
        sb.append("draggedViewWidth=");
        sb.append(draggedViewWidth);
        sb.append(", ");
        sb.append("draggedViewHeight=");
        sb.append(draggedViewHeight);
        sb.append(", ");
        sb.append("draggedViewMarginLeft=");
        sb.append(draggedViewMarginLeft);
        sb.append(", ");
        sb.append("draggedViewMarginTop=");
        sb.append(draggedViewMarginTop);
        sb.append(", ");
        sb.append("touchedViewMarginTop=");

        return FloatHashUtil.appendAndBuild(sb, touchedViewMarginTop, ")");
    }
}
