/*
 * Draws selection decorations over the storyline's tracks: trim handles around each selected asset
 * when showHandles is set, and otherwise a backlight spanning the multi-selection unless
 * hideBacklight is set. Both flags are public and are read on every drawForeground call, so their
 * values decide what the next frame shows; hideBacklight is volatile, so writes from other threads
 * are seen. drawSelectedHandles first gathers each selected asset view with its track, then picks
 * inner and outer handles per asset from its media state. One Rect and one Paint are reused across
 * draws and are set again before each use.
 */
package app.storyline4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.custom.StorylineAssetView;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

import app.export.files.ViewExtensionsKt;
import app.luma.sorting.StorylineTrackView;
import app.units.ContextsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.core.content.ContextCompat;

public final class SelectionHandleRenderer implements StoryLineDecorator {
    public final int handleInset;
    public final int handleWidth;
    public final Drawable leftHandle;
    public final Drawable rightHandle;
    public volatile boolean hideBacklight;
    public boolean showHandles;
    public boolean lastDrawWithoutHandles;
    public final Rect scratchRect;
    public final int backlightColor;
    public final int mainBacklightColor;
    public final Paint backlightPaint;

    @Override
    public final void drawBackground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer) {
        // Handles and the selection backlight are drawn above the tracks only.
    }

    public SelectionHandleRenderer(Context context) {
        // The inset is 6 dp converted to pixels. The handle width is taken from the right arrow's
        // intrinsic width and is used for both drawables.
        this.handleInset = ContextsKt.dpToPx(context, 6.0f);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_left_white);
        // Both arrow drawables are required, and checkNotNull throws if a resource fails to load.
        Intrinsics.checkNotNull(drawable);
        this.leftHandle = drawable;
        Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_white);
        Intrinsics.checkNotNull(drawable2);
        this.rightHandle = drawable2;
        this.handleWidth = drawable2.getIntrinsicWidth();
        this.scratchRect = new Rect();
        this.backlightColor = ContextCompat.getColor(context, R.color.storyline_multiselect_backlight);
        this.mainBacklightColor = ContextCompat.getColor(context, R.color.storyline_main_multiselect_backlight);
        // Flag 1 turns on anti-aliasing. The fill color starts as backlightColor and is switched
        // for each rectangle in drawForeground.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.backlightColor);
        this.backlightPaint = paint;
    }

    @Override
    public final void drawForeground(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer) {
        boolean showHandles = this.showHandles;
        boolean withoutHandles = false;
        // Handles and backlight exclude each other: the backlight branch runs only while
        // showHandles is false.
        if (!showHandles) {
            if (!this.hideBacklight) {
                // Backlight spanning the multi-selection across all tracks.
                HashMap<Integer, StorylineTrackView> cachedTrackViewView = storyLineAssetContainer.getCachedTrackViewView();
                View mainRightSelected = null;
                int selectedTrackCount = 0;
                View leftmostSelected = null;
                // This loop counts the tracks that have a selection and keeps the selected view
                // with the smallest left edge across all of them.
                for (Map.Entry<Integer, StorylineTrackView> entry : cachedTrackViewView.entrySet()) {
                    View leftSelectedAsset = entry.getValue().getLeftSelectedAsset();
                    if (leftSelectedAsset != null) {
                        selectedTrackCount++;
                        if (leftmostSelected == null || leftmostSelected.getLeft() > leftSelectedAsset.getLeft()) {
                            leftmostSelected = leftSelectedAsset;
                        }
                    }
                }
                View rightmostSelected = null;
                // This loop keeps, separately, the selected view with the largest right edge. So
                // one track can supply the right end while another supplies the left.
                for (Map.Entry<Integer, StorylineTrackView> entry : cachedTrackViewView.entrySet()) {
                    View rightSelectedAsset = entry.getValue().getRightSelectedAsset();
                    if (rightSelectedAsset != null
                            && (rightmostSelected == null || rightmostSelected.getRight() < rightSelectedAsset.getRight())) {
                        rightmostSelected = rightSelectedAsset;
                    }
                }
                // The selection on the main track (key 0) is drawn in mainBacklightColor. A
                // missing main track or a missing selection leaves these values null.
                StorylineTrackView mainTrack = cachedTrackViewView.get(0);
                View mainLeftSelected;
                if (mainTrack != null) {
                    mainLeftSelected = mainTrack.getLeftSelectedAsset();
                } else {
                    mainLeftSelected = null;
                }
                if (mainTrack != null) {
                    mainRightSelected = mainTrack.getRightSelectedAsset();
                }
                // The backlight needs selections on at least two tracks, or a leftmost and
                // rightmost that are different views. A lone selected asset on one track therefore
                // gets none.
                if (leftmostSelected != null && rightmostSelected != null
                        && (selectedTrackCount >= 2 || !Intrinsics.areEqual(leftmostSelected, rightmostSelected))) {
                    int left = leftmostSelected.getLeft();
                    int right = rightmostSelected.getRight();
                    // The color is reset on every frame because the main-span branch leaves the
                    // shared paint in mainBacklightColor.
                    this.backlightPaint.setColor(this.backlightColor);
                    // With no main-track selection, a single rectangle covers left to right over
                    // the container's full height.
                    if (mainLeftSelected == null) {
                        this.scratchRect.set(left, 0, right, storyLineAssetContainer.getBottom());
                        canvas.drawRect(this.scratchRect, this.backlightPaint);
                    } else {
                        // Otherwise the main span gets its own color, and only the parts outside
                        // it get backlightColor. For a selection from 100 to 500 with main 200 to
                        // 400, the ranges 100-200 and 400-500 take the normal color and 200-400
                        // takes the main color.
                        int mainLeft = mainLeftSelected.getLeft();
                        int mainRight;
                        if (mainRightSelected != null) {
                            mainRight = mainRightSelected.getRight();
                        } else {
                            // If the main track has a left but no right selected view, its span
                            // runs to the overall right edge.
                            mainRight = right;
                        }
                        if (left < mainLeft) {
                            this.scratchRect.set(left, 0, mainLeft, storyLineAssetContainer.getBottom());
                            canvas.drawRect(this.scratchRect, this.backlightPaint);
                        }
                        if (right > mainRight) {
                            this.scratchRect.set(mainRight, 0, right, storyLineAssetContainer.getBottom());
                            canvas.drawRect(this.scratchRect, this.backlightPaint);
                        }
                        this.backlightPaint.setColor(this.mainBacklightColor);
                        this.scratchRect.set(mainLeft, 0, mainRight, storyLineAssetContainer.getBottom());
                        canvas.drawRect(this.scratchRect, this.backlightPaint);
                    }
                }
            }
            // The field is read again instead of the local copy, so lastDrawWithoutHandles
            // reflects showHandles as it stands when this draw ends.
            if (!this.showHandles) {
                withoutHandles = true;
            }
        } else {
            if (this.lastDrawWithoutHandles) {
                drawSelectedHandles(canvas, storyLineAssetContainer);
            } else {
                drawSelectedHandles(canvas, storyLineAssetContainer);
            }
            if (!this.showHandles) {
                withoutHandles = true;
            }
        }
        // After any draw that ended with showHandles false, lastDrawWithoutHandles is true.
        this.lastDrawWithoutHandles = withoutHandles;
    }

    /**
     * Selected views from all tracks are collected first. Each is paired with its track so its
     * handles can be offset by the track's top.
     */
    public final void drawSelectedHandles(Canvas canvas, StoryLineAssetContainer storyLineAssetContainer) {
        LinkedHashMap linkedHashMap = ViewExtensionsKt.assetStates;
        ArrayList<Pair> selectedPairs = new ArrayList<>();
        for (Map.Entry<Integer, StorylineTrackView> entry : storyLineAssetContainer.getCachedTrackViewView().entrySet()) {
            StorylineTrackView trackView = entry.getValue();
            Iterator<StorylineAssetView> iterator = trackView.getCachedAssetView().iterator();
            while (iterator.hasNext()) {
                StorylineAssetView assetView = iterator.next();
                if (assetView.isSelected()) {
                    selectedPairs.add(new Pair(assetView, trackView));
                }
            }
        }
        for (Pair pair : selectedPairs) {
            StorylineAssetView assetView = (StorylineAssetView) pair.getFirst();
            // The track is kept as a View, which supplies its top offset and the isTopLevelTrack
            // checks.
            View trackView = (ViewGroup) pair.getSecond();
            MediaAsset asset = assetView.getAsset();
            // Handles inside the asset, only when it is wide enough for both.
            if (assetView.getLeft() + this.handleWidth + this.handleInset < assetView.getRight() - this.handleWidth - this.handleInset) {
                boolean isTransition = asset instanceof MediaAsset.Transition;
                // The right-arrow drawable goes just inside the left edge, except on a transition
                // that has only clip B attributes.
                if (!isTransition || ((MediaAsset.Transition) asset).getClipAAttrs() != null || ((MediaAsset.Transition) asset).getClipBAttrs() == null) {
                    this.rightHandle.setBounds(new Rect(assetView.getLeft() + this.handleInset, assetView.getTop() + trackView.getTop(), assetView.getLeft() + this.handleWidth + this.handleInset, assetView.getBottom() + trackView.getTop()));
                    this.rightHandle.draw(canvas);
                }
                // The left-arrow drawable goes just inside the right edge, except on a transition
                // that has only clip A attributes.
                if (!isTransition || ((MediaAsset.Transition) asset).getClipAAttrs() == null || ((MediaAsset.Transition) asset).getClipBAttrs() != null) {
                    this.leftHandle.setBounds(new Rect(assetView.getRight() - this.handleWidth - this.handleInset, assetView.getTop() + trackView.getTop(), assetView.getRight() - this.handleInset, assetView.getBottom() + trackView.getTop()));
                    this.leftHandle.draw(canvas);
                }
            }
            // A transition gets outer handles only while actualDuration is below maxDuration, on
            // the sides given by which clip attributes exist. It then skips the generic clip
            // handles below via continue.
            if (asset instanceof MediaAsset.Transition) {
                MediaAsset.Transition transition = (MediaAsset.Transition) asset;
                if (transition.getClipAAttrs() == null && transition.getClipBAttrs() != null
                        && asset.getActualDuration() < transition.getMaxDuration()) {
                    this.rightHandle.setBounds(new Rect(assetView.getRight(), assetView.getTop() + trackView.getTop(), assetView.getRight() + this.handleWidth, assetView.getBottom() + trackView.getTop()));
                    this.rightHandle.draw(canvas);
                    continue;
                }
                if (transition.getClipAAttrs() != null && transition.getClipBAttrs() == null
                        && asset.getActualDuration() < transition.getMaxDuration()) {
                    this.leftHandle.setBounds(new Rect(assetView.getLeft() - this.handleWidth, assetView.getTop() + trackView.getTop(), assetView.getLeft(), assetView.getBottom() + trackView.getTop()));
                    this.leftHandle.draw(canvas);
                    continue;
                }
                if (transition.getClipAAttrs() != null && transition.getClipBAttrs() != null
                        && asset.getActualDuration() < transition.getMaxDuration()) {
                    this.leftHandle.setBounds(new Rect(assetView.getLeft() - this.handleWidth, assetView.getTop() + trackView.getTop(), assetView.getLeft(), assetView.getBottom() + trackView.getTop()));
                    this.leftHandle.draw(canvas);
                    this.rightHandle.setBounds(new Rect(assetView.getRight(), assetView.getTop() + trackView.getTop(), assetView.getRight() + this.handleWidth, assetView.getBottom() + trackView.getTop()));
                    this.rightHandle.draw(canvas);
                }
                continue;
            }
            // Left outer handle conditions: the track must be top level or the asset's left must
            // exceed 3000, and origStartPosition must be positive or the track top level. A finite
            // asset also needs a positive offset.
            if ((ViewExtensionsKt.isTopLevelTrack(trackView) || 3000 < assetView.getLeft())
                    && (!asset.isInfinite() && asset.getOffset() > 0L
                            && (asset.getOrigStartPosition() > 0L || asset.getOrigStartPosition() <= 0L && ViewExtensionsKt.isTopLevelTrack(trackView))
                        || asset.isInfinite()
                            && (asset.getOrigStartPosition() <= 0L && ViewExtensionsKt.isTopLevelTrack(trackView) || asset.getOrigStartPosition() > 0L))) {
                // Outer handles sit fully outside the asset, from left - handleWidth to left, with
                // the asset's vertical bounds offset by the track's top.
                this.leftHandle.setBounds(new Rect(assetView.getLeft() - this.handleWidth, assetView.getTop() + trackView.getTop(), assetView.getLeft(), assetView.getBottom() + trackView.getTop()));
                this.leftHandle.draw(canvas);
            }
            // A finite asset trimmed to or past its harmonized duration gets no right handle,
            // while an infinite asset always gets one.
            if (asset.getTrimPosition() >= asset.getHarmonizedDuration() && !asset.isInfinite()) {
                continue;
            }
            this.rightHandle.setBounds(new Rect(assetView.getRight(), assetView.getTop() + trackView.getTop(), assetView.getRight() + this.handleWidth, assetView.getBottom() + trackView.getTop()));
            this.rightHandle.draw(canvas);
        }
    }
}
