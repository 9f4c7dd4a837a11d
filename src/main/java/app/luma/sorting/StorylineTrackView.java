/*
 * Displays one track's assets as StorylineAssetView children of a FrameLayout and keeps them in
 * step with a LumaTrack. The main path is updateTrack. It applies the tag, enabled state,
 * type-specific height and level, and collects thumbnails by asset id. It then adds or removes
 * children until their count equals the asset count, binds child k to asset k, and rebuilds
 * cachedAssetViews along with the rightmost and selected-edge references. The callback fields are
 * copied onto asset views only when updateTrack creates them, and views that already exist are not
 * given new values there. Touch interception is handed to the onInterceptTouchEvent callback.
 */
package app.luma.sorting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKt;
import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.ClipStyle;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.LumaTrackType;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.custom.StorylineAssetView;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.di2.AppContainer;

import app.continuation.StorylineEventHandler;

import app.export.files.ViewExtensionsKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listeners.AssetViewErrorListener;

import kotlin.sequences.SequencesKt;

import app.tooltip.StyleableAttrIds;

import app.storyline2.StoryLineTouchHelper;


/**
 * Storyline Track class is responsible for track handling:
 * <ul>
 * <li>updating/recreating track;</li>
 * <li>holding asset views;</li>
 * <li>passing its listeners on to the asset views.</li>
 * </ul>
 */
public final class StorylineTrackView extends FrameLayout {

    /**
     * Shared by all instances and read once when the class is initialised; it supplies the total
     * height for Basis, Video and Audio tracks.
     */
    public static final StorylineItemStyle dimens =
            AppContainer.inject().storylineItemStyle;

    /**
     * Handed to each asset view that updateTrack creates; changing it later does not reach views
     * that already exist.
     */
    public Function1 onAssetClick;
    /**
     * Not passed to asset views in updateTrack; instead, new views get a StorylineEventHandler
     * built with this track view and the asset view as their long-tap listener.
     */
    public Function3 onAssetLongClick;
    public Function1 onDoubleAssetClick;
    public Function1 onTripleAssetClick;
    /**
     * Called by onInterceptTouchEvent with this view and the event; its Boolean result decides
     * interception, and when it is null events are never intercepted here.
     */
    public Function2 onInterceptTouchEvent;
    public Function1 onTwoFingersClick;

    public StoryLineTouchHelper touchHelper;

    // leftmost and rightmost selected asset views
    public StorylineAssetView leftSelectedAsset;
    public StorylineAssetView rightSelectedAsset;

    public AssetViewErrorListener assetViewErrorListener;

    // asset view with the rightmost right edge
    public StorylineAssetView rightAsset;

    /**
     * Created on the main dispatcher in the constructor; its coroutine context is handed to l3.t
     * when the view leaves the window.
     */
    public final CoroutineScope scope;

    /**
     * Rebuilt in child order by every updateTrack, so it holds only the asset views bound by the
     * latest call; it is emptied on detach.
     */
    public final ArrayList<StorylineAssetView> cachedAssetViews;

    /**
     * Level of the bound track; -1000 until a track is bound.
     */
    public int level = -1000;

    @Override
    public final void onDetachedFromWindow() {
        l3.t(this.scope.getCoroutineContext());
        // Clearing the list and the three references drops every pointer to asset views, so
        // getSelectedAssetViews returns an empty list until the next updateTrack.
        this.cachedAssetViews.clear();
        this.leftSelectedAsset = null;
        this.rightAsset = null;
        this.rightSelectedAsset = null;
        super.onDetachedFromWindow();
    }

    /**
     * Keeps the cached views that are both activated and selected, in child order; returns a fresh
     * list, which is empty when nothing matches or no track has been bound yet.
     */
    public final ArrayList<StorylineAssetView> getSelectedAssetViews() {
        ArrayList<StorylineAssetView> assetViews = this.cachedAssetViews;
        ArrayList selected = new ArrayList();

        for (StorylineAssetView it : assetViews) {
            if (it.isActivated() && it.isSelected()) {
                selected.add(it);
            }
        }

        return selected;
    }

    public final int getLevel() {
        return this.level;
    }

    public final Function1 getOnAssetClick() {
        return this.onAssetClick;
    }

    public final void setOnAssetClick(Function1 onAssetClick) {
        this.onAssetClick = onAssetClick;
    }

    public final Function3 getOnAssetLongClick() {
        return this.onAssetLongClick;
    }

    public final void setOnAssetLongClick(Function3 onAssetLongClick) {
        this.onAssetLongClick = onAssetLongClick;
    }

    public final Function1 getOnDoubleAssetClick() {
        return this.onDoubleAssetClick;
    }

    public final void setOnDoubleAssetClick(Function1 onDoubleAssetClick) {
        this.onDoubleAssetClick = onDoubleAssetClick;
    }

    public final Function1 getOnTripleAssetClick() {
        return this.onTripleAssetClick;
    }

    public final void setOnTripleAssetClick(Function1 onTripleAssetClick) {
        this.onTripleAssetClick = onTripleAssetClick;
    }

    public final Function1 getOnTwoFingersClick() {
        return this.onTwoFingersClick;
    }

    public final void setOnTwoFingersClick(Function1 onTwoFingersClick) {
        this.onTwoFingersClick = onTwoFingersClick;
    }

    public final Function2 getOnInterceptTouchEvent() {
        return this.onInterceptTouchEvent;
    }

    public final void setOnInterceptTouchEvent(Function2 onInterceptTouchEvent) {
        this.onInterceptTouchEvent = onInterceptTouchEvent;
    }

    public final StoryLineTouchHelper getStoryLineTouchHelper() {
        return this.touchHelper;
    }

    public final void setStoryLineTouchHelper(StoryLineTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public final AssetViewErrorListener getOnAssetViewErrorListener() {
        return this.assetViewErrorListener;
    }

    public final void setOnAssetViewErrorListener(AssetViewErrorListener assetViewErrorListener) {
        this.assetViewErrorListener = assetViewErrorListener;
    }

    public final StorylineAssetView getLeftSelectedAsset() {
        return this.leftSelectedAsset;
    }

    public final void setLeftSelectedAsset(StorylineAssetView leftSelectedAsset) {
        this.leftSelectedAsset = leftSelectedAsset;
    }

    public final StorylineAssetView getRightSelectedAsset() {
        return this.rightSelectedAsset;
    }

    public final void setRightSelectedAsset(StorylineAssetView rightSelectedAsset) {
        this.rightSelectedAsset = rightSelectedAsset;
    }

    public final StorylineAssetView getRightAsset() {
        return this.rightAsset;
    }

    public final void setRightAsset(StorylineAssetView rightAsset) {
        this.rightAsset = rightAsset;
    }

    /**
     * Returns the live cached list itself, so callers see the clear and refill done by the next
     * updateTrack.
     */
    public final List<StorylineAssetView> getCachedAssetView() {
        return (List) this.cachedAssetViews;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Every child, asset view or not, receives the same state; updateTrack relies on this to
        // disable all children of a locked track before rebinding.
        Iterator iterator = ViewGroupKt.getChildren(this).iterator();

        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            child.setEnabled(enabled);
        }

    }

    /**
     * Binds the track to this view: updates tag, enabled state, height and level,
     * adds or removes asset views to match the track's assets and binds each of them.
     *
     * @param clipStyle          clip style
     * @param track              track to show
     * @param isCreateDragCursor passed on to every asset view
     */
    public final void updateTrack(
            float scale, float xOffset, float yOffset,
            ClipStyle clipStyle, LumaTrack track, boolean isCreateDragCursor) {

        this.setTag(track.getTrackTag());
        this.setEnabled(
                !track.isLocked());

        // The derived references are reset first so that views from the previous binding, possibly
        // removed below, are not kept; the second pass recomputes them.
        this.cachedAssetViews.clear();
        this.leftSelectedAsset = null;
        this.rightAsset = null;
        this.rightSelectedAsset = null;

        // Only the Basis, Video and Audio types change the height, and only when it differs from
        // the dimens value; other types keep their current layout height.
        if (track.getType() == LumaTrackType.Basis
                && this.getHeight() != dimens.basisTrackTotalHeight) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = dimens.basisTrackTotalHeight;
        }
        if (track.getType() == LumaTrackType.Video
                && this.getHeight() != dimens.videoTrackTotalHeight) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = dimens.videoTrackTotalHeight;
        }
        if (track.getType() == LumaTrackType.Audio
                && this.getHeight() != dimens.audioTrackTotalHeight) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = dimens.audioTrackTotalHeight;
        }
        this.level = track.getLevel();

        // Counted before any change; the add and remove loops below compare this child total with
        // the asset count.
        int viewsQty = SequencesKt.count(ViewGroupKt.getChildren(this));
        List<MediaAsset> assets = track.getAssetList();

        // thumbnails of the current asset views, reused when the views are rebound
        Map thumbBitmaps = new LinkedHashMap();
        // The counter here is only checked for overflow; thumbnails are keyed by asset id, so a
        // thumbnail follows its asset even when that asset lands on another child, and with
        // duplicate ids the later child's bitmap wins.
        int i = 0;

        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            i = next;
            if (child instanceof StorylineAssetView) {
                StorylineAssetView assetView = (StorylineAssetView) child;
                thumbBitmaps.put(assetView.getAssetId(), assetView.getThumbBitmap());
            }
        }

        int modificationViewsQty;

        // Extra children are removed at index assets.size() repeatedly, since each removal shifts
        // the next child into that slot; with 5 children and 3 assets the loop runs twice and
        // children 0 to 2 remain.
        if (viewsQty > assets.size()) {
            for (modificationViewsQty = assets.size(); modificationViewsQty < viewsQty; ++modificationViewsQty) {
                this.removeViewAt(assets.size());
            }
        } else if (viewsQty < assets.size()) {
            // Missing views are appended at the end; with 2 children and 4 assets the loop adds
            // two views, and each gets the current callbacks, touch helper and error listener when
            // it is created.
            for (modificationViewsQty = assets.size(); viewsQty < modificationViewsQty; ++viewsQty) {
                Context context = StorylineTrackView.this.getContext();
                StorylineAssetView assetView = new StorylineAssetView(context, null, 6);
                this.addView(assetView);
                assetView.setOnAssetClick(this.onAssetClick);
                assetView.setOnLongTapListener(new StorylineEventHandler(1, this, assetView));
                assetView.setOnDoubleAssetClick(this.onDoubleAssetClick);
                assetView.setOnTripleAssetClick(this.onTripleAssetClick);
                assetView.setOnTwoFingersClick(this.onTwoFingersClick);
                assetView.setStoryLineTouchHelper(this.touchHelper);
                assetView.setOnAssetViewErrorListener(this.assetViewErrorListener);
            }
        }

        i = 0;

        // After the loops the child count equals assets.size(), so child k is bound to
        // assets.get(k) and the index stays in range.
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();

            int next = i + 1;

            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            i = next;
            if (child instanceof StorylineAssetView) {
                // i has already been advanced, so i - 1 is this child's position.
                MediaAsset asset = (MediaAsset) assets.get(i - 1);
                StorylineAssetView storylineAssetView = (StorylineAssetView) child;
                storylineAssetView.setEnabled(this.isEnabled());

                // The thumbnail looked up by the new asset's id is null when no previous child
                // showed that asset, as with freshly added views.
                StorylineAssetView
                        .bind(storylineAssetView, scale, xOffset, yOffset, clipStyle, track.getType(), track.getEditMode(),
                                asset, null,
                                (Bitmap) thumbBitmaps.get(asset.getId()),
                                track.isLocked(),
                                isCreateDragCursor,
                                track.isHidden(), 1152);

                this.cachedAssetViews.add(storylineAssetView);

                // rightAsset ends as the view with the largest right position; the strict
                // comparison keeps the earlier view on ties, so right positions 100, 250, 250
                // select the second view.
                StorylineAssetView currentRightAsset = this.rightAsset;

                if (currentRightAsset == null) {
                    this.rightAsset = storylineAssetView;
                } else if (currentRightAsset.getAssetRightPosition() < storylineAssetView.getAssetRightPosition()) {
                    this.rightAsset = storylineAssetView;
                }

                // Selection is read from the asset the view reports after binding.
                // leftSelectedAsset takes the smallest left position and rightSelectedAsset the
                // largest right position, with ties keeping the earlier view; both stay null when
                // nothing is selected.
                MediaAsset selectedAsset = ViewExtensionsKt.findAsset(storylineAssetView);
                if (selectedAsset != null && selectedAsset.isSelected()) {

                    StorylineAssetView currentSelected = this.leftSelectedAsset;

                    if (currentSelected == null) {
                        this.leftSelectedAsset = storylineAssetView;
                    } else if (currentSelected.getAssetLeftPosition() > storylineAssetView.getAssetLeftPosition()) {
                        this.leftSelectedAsset = storylineAssetView;
                    }

                    currentSelected = this.rightSelectedAsset;
                    if (currentSelected == null) {
                        this.rightSelectedAsset = storylineAssetView;
                    } else if (currentSelected.getAssetRightPosition() < storylineAssetView.getAssetRightPosition()) {
                        this.rightSelectedAsset = storylineAssetView;
                    }
                }
            }
        }
    }

    /**
     * Scans the children in order and returns the first whose asset has the same id as the
     * argument; skips views for which findAsset gives null, and returns null when there are no
     * children or no match.
     */
    public final StorylineAssetView findAssetView(MediaAsset asset) {
        if (this.getChildCount() == 0) {
            return null;
        } else {
            Iterator iterator = ViewGroupKt.getChildren(this).iterator();

            View child;
            StorylineAssetView assetView;
            MediaAsset childAsset;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    child = (View) iterator.next();
                    assetView = (StorylineAssetView) child;
                } while (assetView == null);

                childAsset = ViewExtensionsKt.findAsset(assetView);
            } while (childAsset == null || childAsset.getId() != asset.getId());

            return assetView;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Defers entirely to the callback; without one, touches are not intercepted and go on to
        // the children.
        Function2 listener = this.onInterceptTouchEvent;
        return listener != null ? (Boolean) listener.invoke(this, ev) : false;
    }

    public StorylineTrackView(Context context) {

        super(context, null, 0);

        this.scope = l3.c(Dispatchers.getMain());
        this.level = -1000;
        this.cachedAssetViews = new ArrayList();

        // Attribute index 0 of the storylineTrackView styleable, with true as the fallback, sets
        // the initial enabled state; the TypedArray is recycled once read, as the Android API
        // requires.
        TypedArray a = context.obtainStyledAttributes(null, StyleableAttrIds.storylineTrackView, 0, R.style.StorylineTrackViewDefaultStyle);

        this.setEnabled(a.getBoolean(0, true));
        a.recycle();
    }
}
