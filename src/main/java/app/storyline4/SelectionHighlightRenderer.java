/*
 * Outlines the current drag hint rectangle over the storyline, with shape and color chosen by the
 * hint's edit mode. drawForeground looks up the container's DragHint on every call and draws
 * nothing when there is none or its hintRect is null. Stroke width, horn inset and corner radius
 * come from the shared StorylineItemStyle at construction. A single Path and Paint are reused
 * between frames.
 */
package app.storyline4;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.di2.AppContainer;
import app.export.files.ViewExtensionsKt;
import app.luma.sorting.StorylineItemStyle;
import app.storyline.drag.AddTransition;
import app.storyline.drag.DragHint;
import app.storyline.drag.EditMode;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

public final class SelectionHighlightRenderer implements StoryLineDecorator {
    public final float inset;
    public final Path path;
    public final float radius;
    public final Paint strokePaint;

    @Override
    public final void drawBackground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer) {
        // Nothing is drawn beneath the tracks.
    }

    public SelectionHighlightRenderer() {
        StorylineItemStyle storylineItemStyle = AppContainer.getComponent().storylineItemStyle;
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(storylineItemStyle.normalLevelStrokeWidth);
        // -256 is opaque yellow in ARGB and serves as the starting stroke color. Each branch sets
        // its color again before drawing, because the paint is shared.
        paint.setColor(-256);
        this.strokePaint = paint;
        this.path = new Path();
        this.inset = storylineItemStyle.placeHornWidth;
        this.radius = storylineItemStyle.itemCornerRadiusPx;
    }

    @Override
    public final void drawForeground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer) {
        DragHint containerState = ViewExtensionsKt.getContainerState(storyLineAssetContainer);
        if (containerState != null) {
            Rect hintRect = containerState.hintRect;
            if (hintRect != null) {
                RectF rectF = new RectF(hintRect);
                // NONE draws two rounded brackets, one hanging from the top edge and one rising
                // from the bottom edge, joined by a vertical line at the center.
                if (Intrinsics.areEqual(containerState.type, EditMode.NONE)) {
                    // The path is a shared field, so it is cleared before being rebuilt.
                    this.path.reset();
                    this.path.moveTo(rectF.left, rectF.top);
                    this.path.rLineTo(0.0f, this.inset);
                    Path path2 = this.path;
                    float f = this.radius;
                    path2.rQuadTo(0.0f, f, f, f);
                    // Each bracket spans radius + (width - 2 × inset) + radius horizontally. With
                    // width 100, inset 10 and radius 10, that is 10 + 80 + 10, ending exactly at
                    // the right edge.
                    this.path.rLineTo(rectF.width() - (this.inset * 2.0f), 0.0f);
                    Path path3 = this.path;
                    float f2 = this.radius;
                    path3.rQuadTo(f2, 0.0f, f2, -f2);
                    this.path.rLineTo(0.0f, -this.inset);
                    this.path.moveTo(rectF.left, rectF.bottom);
                    this.path.rLineTo(0.0f, -this.inset);
                    Path path4 = this.path;
                    float f3 = this.radius;
                    path4.rQuadTo(0.0f, -f3, f3, -f3);
                    this.path.rLineTo(rectF.width() - (this.inset * 2.0f), 0.0f);
                    Path path5 = this.path;
                    float f4 = this.radius;
                    path5.rQuadTo(f4, 0.0f, f4, f4);
                    this.path.rLineTo(0.0f, this.inset);
                    // The center line starts and ends at the brackets' flat segments, which lie
                    // inset + radius in from the top and bottom edges.
                    this.path.moveTo(rectF.centerX(), rectF.top + this.inset + this.radius);
                    this.path.lineTo(rectF.centerX(), (rectF.bottom - this.inset) - this.radius);
                    this.strokePaint.setColor(-256);
                    canvas.drawPath(this.path, this.strokePaint);
                    return;
                }
                boolean z = true;
                // RIGHT and TOP hints get a yellow rounded rectangle.
                if (Intrinsics.areEqual(containerState.type, EditMode.RIGHT) ? true : Intrinsics.areEqual(containerState.type, EditMode.TOP)) {
                    this.strokePaint.setColor(-256);
                    canvas.drawRoundRect(rectF, this.radius, this.radius, this.strokePaint);
                    return;
                }
                // LEFT, BOTTOM and any AddTransition hint get a white rounded rectangle; every
                // other type draws nothing.
                if (!Intrinsics.areEqual(containerState.type, EditMode.LEFT)) {
                    if (!Intrinsics.areEqual(containerState.type, EditMode.BOTTOM)) {
                        z = containerState.type instanceof AddTransition;
                    }
                    if (!z) {
                        return;
                    }
                }
                this.strokePaint.setColor(-1);
                canvas.drawRoundRect(rectF, this.radius, this.radius, this.strokePaint);
            }
        }
    }
}
