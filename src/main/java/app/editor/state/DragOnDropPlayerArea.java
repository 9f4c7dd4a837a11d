package app.editor.state;

import app.filters.animation.CommonUtils;
import jo.FloatHashUtil;

/**
 * Determine whether drag-and-drop started and is in the player area or not
 *
 * @property xTouch - x touch coordinates
 * @property yTouch - y touch coordinates
 * */
public final class DragOnDropPlayerArea {
    public final boolean isDragOnDropStarted;
    public final boolean isInArea;
    public final float xTouch, yTouch;

    public DragOnDropPlayerArea(float xTouch, float yTouch, boolean isDragOnDropStarted, boolean isInArea) {
        this.isDragOnDropStarted = isDragOnDropStarted;
        this.isInArea = isInArea;
        this.xTouch = xTouch;
        this.yTouch = yTouch;
    }

    /** No drag in progress (the initial state). */
    public DragOnDropPlayerArea() {
        this(0.0f, 0.0f, false, false);
    }

    // Bit 0 of mask replaces isDragOnDropStarted with false; the other values always start at their defaults.
    public DragOnDropPlayerArea(boolean isDragOnDropStarted, int mask) {
        this(0.0f, 0.0f, (mask & 1) != 0 ? false : isDragOnDropStarted, false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DragOnDropPlayerArea)) {
            return false;
        }
        DragOnDropPlayerArea dragOnDropPlayerArea = (DragOnDropPlayerArea)obj;
        if (this.isDragOnDropStarted != dragOnDropPlayerArea.isDragOnDropStarted) {
            return false;
        }
        if (this.isInArea != dragOnDropPlayerArea.isInArea) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Float.compare(this.xTouch, dragOnDropPlayerArea.xTouch) != 0) {
            return false;
        }
        return Float.compare(this.yTouch, dragOnDropPlayerArea.yTouch) == 0;
    }

    public final int hashCode() {
        // Field order is isDragOnDropStarted, isInArea, xTouch, yTouch. Example: true, false, 0, 0
        // gives 31 before the floats are added.
        int result = (this.isDragOnDropStarted ? 1 : 0) * 31;
        result = (result + (this.isInArea ? 1 : 0)) * 31;
        // FloatHashUtil.hashFloat combines xTouch with the running result and 31, and the hash of
        // yTouch is added last.
        return Float.hashCode(this.yTouch) + FloatHashUtil.hashFloat(this.xTouch, result, 31);
    }

    public final String toString() {
        return CommonUtils.appendFloatAndSuffix(new StringBuilder("DragOnDropPlayerArea(isDragOnDropStarted=").append(this.isDragOnDropStarted).append(", isInArea=")
                .append(this.isInArea).append(", xTouch=").append(this.xTouch).append(", yTouch="), this.yTouch, ")");
    }
}
