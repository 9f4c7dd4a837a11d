package app.storyline.drag;

import android.graphics.Point;
import android.view.DragEvent;
import android.view.View;

import app.diagnostics.DispatchLambda;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks a rectangular region during a storyline drag and reports when the drag starts, ends,
 * enters, moves within and leaves the region.
 */
public abstract class DragRegionHandler {

    /** The parent listener; its {@code dragDistance} is subtracted from the region's y bounds. */
    public final StoryLineDragListener owner;

    /** Returns the region's top-left and bottom-right points as a pair. */
    public final Function0 pointProvider;

    /** Left bound of the region, captured on {@code ACTION_DRAG_STARTED}. */
    public int left;

    /** Top bound of the region, captured on {@code ACTION_DRAG_STARTED}. */
    public int top;

    /** Right bound of the region, captured on {@code ACTION_DRAG_STARTED}. */
    public int right;

    /** Bottom bound of the region, captured on {@code ACTION_DRAG_STARTED}. */
    public int bottom;

    /** Set between drag start and drag end. */
    public boolean isDragActive;

    /** Set while the drag point is inside the region. */
    public boolean isHovered;

    public DragRegionHandler(StoryLineDragListener owner, Function0 pointProvider) {
        this.owner = owner;
        this.pointProvider = pointProvider;
    }

    /** Uses the bounds of {@code rootView} as the region. */
    public DragRegionHandler(StoryLineDragListener owner, View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.owner = owner;
        // Selector 13 of DispatchLambda supplies the root view's corner points.
        this.pointProvider = new DispatchLambda(rootView, 13);
    }

    /** Called when the drag ends. */
    public abstract void onDragExited();

    /** Called when the drag starts. */
    public abstract void onDragEntered();

    /** Called when the drag point enters the region. */
    public abstract void onHoverEnter();

    /** Called when the drag point leaves the region. */
    public abstract void onHoverExit();

    /** Called on each move while the drag point is inside the region. */
    public void onDragLocation(float x, float y) {
    }

    public final void onDragEvent(DragEvent dragEvent) {
        Intrinsics.checkNotNullParameter(dragEvent, "dragEvent");
        // Action 1 is ACTION_DRAG_STARTED. Bounds are recaptured on every start, so a moved view
        // is picked up on the next drag; onDragEntered fires only once until the drag ends.
        if (dragEvent.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            this.isHovered = false;
            Pair pair = (Pair) this.pointProvider.invoke();
            this.left = ((Point) pair.getFirst()).x;
            this.top = ((Point) pair.getFirst()).y - this.owner.dragDistance;
            this.right = ((Point) pair.getSecond()).x;
            this.bottom = ((Point) pair.getSecond()).y - this.owner.dragDistance;
            if (!this.isDragActive) {
                this.isDragActive = true;
                onDragEntered();
            }
        }
        // Action 4 is ACTION_DRAG_ENDED; it fires only if a start was seen.
        if (dragEvent.getAction() == DragEvent.ACTION_DRAG_ENDED && this.isDragActive) {
            this.isDragActive = false;
            onDragExited();
        }
    }

    public final void handleDragMove(float x, float y) {
        boolean withinBounds;
        if (this.isDragActive) {
            int i = this.left;
            // Coordinates are truncated to int, and bounds are inclusive on all sides.
            int i2 = (int) x;
            if (i > i2 || i2 > this.right) {
                withinBounds = false;
            } else {
                int i3 = this.top;
                int i4 = (int) y;
                withinBounds = i3 <= i4 && i4 <= this.bottom;
            }
            if (withinBounds) {
                if (!this.isHovered) {
                    this.isHovered = true;
                    onHoverEnter();
                }
                // Called on every move inside the region, including the one that fired
                // onHoverEnter.
                onDragLocation(x, y);
                return;
            }
            // Hover exit fires only on the first move outside after being inside.
            if (this.isHovered) {
                this.isHovered = false;
                onHoverExit();
            }
        }
    }

    /** Returns whether the point lies within the captured region bounds. */
    public final boolean containsPoint(float x, float y) {
        // Unlike handleDragMove, this ignores isDragActive and uses whatever bounds were last
        // captured.
        int i = this.left;
        int i2 = (int) x;
        boolean z = true;
        if (i > i2 || i2 > this.right) {
            return false;
        }
        int i3 = this.top;
        int i4 = (int) y;
        if (i3 > i4 || i4 > this.bottom) {
            return false;
        }
        return z;
    }

    // The names StoryLineDragListener uses for the members above.
    @SuppressWarnings("unchecked")
    public final kotlin.Pair<android.graphics.Point, android.graphics.Point> boundsProvider() {
        return (kotlin.Pair<android.graphics.Point, android.graphics.Point>) this.pointProvider.invoke();
    }

    public final boolean contains(float x, float y) {
        return containsPoint(x, y);
    }

    public final void handleDragEvent(DragEvent dragEvent) {
        onDragEvent(dragEvent);
    }

    public final void updateTouch(float x, float y) {
        handleDragMove(x, y);
    }
}
