package app.storyline.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.luma_touch.lumafusion.edu.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * A DragShadowBuilder for a storyline clip with a given shadow size and touch point.
 * When {@code isLeftAligned} is set, the touch point sits at the left edge shift and half the height.
 */
public final class ClipDragShadowBuilder extends View.DragShadowBuilder {

    /** Shadow width. */
    public final int width;

    /** Shadow height. */
    public final int height;

    public final int anchorX;

    public final int anchorY;

    public final int offsetX;

    /** Subtracted from the touch point's y in {@link #getTouchPoint()}. */
    public final int offsetY;

    public final int offsetZ;

    public final boolean isLeftAligned;

    public final int extraOffset;

    /** Touch point x used when the shadow is left aligned. */
    public final int edgeShift;

    /**
     * Bits 0x200 and 0x400 of {@code defaults} select the default values of isLeftAligned and
     * extraOffset.
     */
    public ClipDragShadowBuilder(ViewGroup view, int width, int height, int anchorX, int anchorY, int offsetX, int offsetY, int offsetZ, boolean isLeftAligned, int extraOffset, int defaults) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        boolean leftAligned = (defaults & 0x200) != 0 ? false : isLeftAligned;
        int extra = (defaults & 0x400) != 0 ? 0 : extraOffset;
        this.width = width;
        this.height = height;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.isLeftAligned = leftAligned;
        this.extraOffset = extra;
        // Read once at construction; used as touch x when isLeftAligned.
        this.edgeShift = view.getContext().getResources().getDimensionPixelSize(R.dimen.shift_from_left_edgex);
    }

    /** Returns the shadow touch point moved up by {@code offsetY}. */
    public final Point getTouchPoint() {
        int shapeX;
        int shapeY;
        if (this.isLeftAligned) {
            shapeX = this.edgeShift;
        } else {
            shapeX = this.anchorX + this.offsetX;
        }
        if (this.isLeftAligned) {
            shapeY = this.height / 2;
        } else {
            int yPos = this.extraOffset + this.anchorY;
            // Clamped at 0 so the touch point never lies above the shadow's top edge.
            shapeY = yPos > 0 ? yPos : 0;
        }
        // Same point as onProvideShadowMetrics, but y shifted up by offsetY.
        return new Point(shapeX, shapeY - this.offsetY);
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        super.onDrawShadow(canvas);
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        Intrinsics.checkNotNullParameter(outShadowSize, "outShadowSize");
        Intrinsics.checkNotNullParameter(outShadowTouchPoint, "outShadowTouchPoint");
        // With no view the output points are left untouched.
        if (getView() != null) {
            outShadowSize.set(this.width, this.height);
            // Must stay in step with getTouchPoint, apart from the offsetY shift.
            int touchX = this.isLeftAligned ? this.edgeShift : this.anchorX + this.offsetX;
            int touchY;
            if (this.isLeftAligned) {
                touchY = this.height / 2;
            } else {
                int yPos = this.extraOffset + this.anchorY;
                touchY = yPos > 0 ? yPos : 0;
            }
            outShadowTouchPoint.set(touchX, touchY);
        }
    }
}
