/*
 * Static helpers for Android views. They walk view trees recursively to clear activated or
 * selected flags or to collect visible views. They read a LumaTrack.TrackTag stored as a view's
 * tag to get an edit mode or track level. Other helpers set margins and sizes through layout
 * params, switch layout-transition types, lock or unlock screen orientation, and register a
 * callback tied to layout and IME visibility. assetStates is one static map shared by
 * getContainerState and setContainerState, keyed by container instance.
 */
package app.export.files;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.luma.sorting.ImportThumbnailDecoration;
import app.media2.ListFactory;
import app.storyline.drag.DragHint;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.LumaTrack;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.custom.StorylineAssetView;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import androidx.core.view.ViewCompat;
import viewcompat.ViewCompatRegistry;
import androidx.core.view.ViewGroupKt;

public abstract class ViewExtensionsKt {
    /**
     * Maps each StoryLineAssetContainer to its last DragHint; get returns null for a container
     * that was never set.
     */
    public static final LinkedHashMap assetStates = new LinkedHashMap();

    public static final void addLambdaTextWatcher(EditText editText, long delay, Function1 onTextChanged) {
        Intrinsics.checkNotNullParameter(onTextChanged, "onTextChanged");
        // Each call adds another CoroutineTextWatcher, so calling this twice on one EditText makes
        // both watchers call their callbacks.
        editText.addTextChangedListener(new CoroutineTextWatcher(delay, onTextChanged));
    }

    public static final void runWhenLaidOut(View view, Function1 action) {
        // Read to make sure the registry's static state is initialized.
        WeakHashMap weakHashMap = ViewCompatRegistry.weakViewMap;
        // A view that is laid out with no pending layout request gets a global layout listener
        // right away. Any other view first waits through a layout-change listener.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            BooleanRef imeVisible = new BooleanRef();
            WindowInsets rootWindowInsets = view.getRootWindowInsets();
            boolean visible = false;
            // A null rootWindowInsets, as for a view not yet attached, counts as the IME being
            // hidden.
            if (rootWindowInsets != null && rootWindowInsets.isVisible(WindowInsets.Type.ime())) {
                visible = true;
            }
            // The IME state at registration is kept in a BooleanRef so the listener can hold and
            // update it across layouts.
            imeVisible.element = visible;
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ImeVisibilityGlobalLayoutListener(view, imeVisible, action, 0));
            return;
        }
        view.addOnLayoutChangeListener(new ImeVisibilityLayoutListener(view, action, 0));
    }

    public static final void clearActivated(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        // Only leaf views are deactivated: a nested ViewGroup is recursed into, but its own
        // activated flag is left unchanged.
        Iterator it = ViewGroupKt.getChildren(viewGroup).iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            if (view instanceof ViewGroup) {
                clearActivated((ViewGroup) view);
            } else {
                view.setActivated(false);
            }
        }
    }

    public static final void clearSelected(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        // Same walk as clearActivated: leaves lose their selected state, while group views keep
        // theirs.
        Iterator it = ViewGroupKt.getChildren(viewGroup).iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            if (view instanceof ViewGroup) {
                clearSelected((ViewGroup) view);
            } else {
                view.setSelected(false);
            }
        }
    }

    public static final void disableLayoutTransitions(ViewGroup viewGroup) {
        // These are LayoutTransition CHANGING (4), DISAPPEARING (3) and APPEARING (2). The group
        // must have a LayoutTransition, or getLayoutTransition() returns null and this throws.
        viewGroup.getLayoutTransition().disableTransitionType(4);
        viewGroup.getLayoutTransition().disableTransitionType(3);
        viewGroup.getLayoutTransition().disableTransitionType(2);
    }

    /**
     * Returns a preorder list with the view first, then each visible child's subtree in child
     * order. An INVISIBLE or GONE child is dropped together with all its descendants, while the
     * root is included whatever its own visibility.
     */
    public static final List flattenVisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (!(view instanceof ViewGroup)) {
            // A view that is not a group yields a one-element list; for a group with two visible
            // leaves and one gone leaf the result has three entries.
            return ListFactory.of(view);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(view);
        Iterator it = ViewGroupKt.getChildren((ViewGroup) view).iterator();
        while (it.hasNext()) {
            View child = (View) it.next();
            if (child.getVisibility() == View.VISIBLE) {
                arrayList.addAll(flattenVisible(child));
            }
        }
        return arrayList;
    }

    public static final MediaAsset findAsset(View view) {
        StorylineAssetView storylineAssetView;
        MediaAsset asset;
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view instanceof StorylineAssetView) {
            storylineAssetView = (StorylineAssetView) view;
        } else {
            storylineAssetView = null;
        }
        // Returns null for any view that is not a StorylineAssetView and for one whose asset is
        // null.
        if (storylineAssetView == null || (asset = storylineAssetView.getAsset()) == null) {
            return null;
        }
        return asset;
    }

    public static final void reserveLayout(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
    }

    public static final DragHint getContainerState(StoryLineAssetContainer storyLineAssetContainer) {
        Intrinsics.checkNotNullParameter(storyLineAssetContainer, "<this>");
        // Null when setContainerState was never called for this container or was called with null.
        return (DragHint) assetStates.get(storyLineAssetContainer);
    }

    public static final LumaTrack.EditMode getEditMode(View view) {
        LumaTrack.TrackTag trackTag;
        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag();
        // A missing tag or a tag of another type is treated the same as a TrackTag without an edit
        // mode.
        if (tag instanceof LumaTrack.TrackTag) {
            trackTag = (LumaTrack.TrackTag) tag;
        } else {
            trackTag = null;
        }
        if (trackTag != null) {
            LumaTrack.EditMode editMode = trackTag.getEditMode();
            if (editMode != null) {
                return editMode;
            }
        }
        // OVERWRITE is the fallback whenever no edit mode can be read from the tag.
        return LumaTrack.EditMode.OVERWRITE;
    }

    public static final int getTrackLevel(View view) {
        LumaTrack.TrackTag trackTag;
        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag();
        if (tag instanceof LumaTrack.TrackTag) {
            trackTag = (LumaTrack.TrackTag) tag;
        } else {
            trackTag = null;
        }
        // Without a TrackTag the level is 0, which isTopLevelTrack counts as top level.
        if (trackTag != null) {
            return trackTag.getLevel();
        }
        return 0;
    }

    /**
     * Decorations are compared with equals, and the loop returns on the first match; an empty
     * RecyclerView returns false without looping.
     */
    public static final boolean hasItemDecoration(RecyclerView recyclerView, ImportThumbnailDecoration importThumbnailDecoration) {
        Intrinsics.checkNotNullParameter(importThumbnailDecoration, "itemDecoration");
        if (recyclerView.getItemDecorationCount() > 0) {
            int itemDecorationCount = recyclerView.getItemDecorationCount();
            for (int index = 0; index < itemDecorationCount; index++) {
                int currentCount = recyclerView.getItemDecorationCount();
                // Each index is checked against the count read again on that pass, so if a
                // decoration is removed mid-loop the method throws instead of reading past the
                // end.
                if (index < 0 || index >= currentCount) {
                    throw new IndexOutOfBoundsException(index + " is an invalid index for size " + currentCount);
                }
                if (Intrinsics.areEqual(importThumbnailDecoration, recyclerView.getItemDecorationAt(index))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isTopLevelTrack(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (getTrackLevel(view) == 0) {
            return true;
        }
        return false;
    }

    public static final boolean isVisibleOnScreen(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        boolean visible = false;
        // isShown is false when the view or any ancestor is not VISIBLE or the view is detached,
        // and the method then returns false without measuring.
        if (!view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        boolean globalVisibleRect = view.getGlobalVisibleRect(rect);
        // The screen rectangle comes from the system display metrics. The view counts as visible
        // only if its global visible rect is non-empty and overlaps that rectangle.
        Rect rect2 = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        if (globalVisibleRect && Rect.intersects(rect, rect2)) {
            visible = true;
        }
        return visible;
    }

    public static final void setOrientationLocked(FragmentActivity activity, boolean locked) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        int requestedOrientation;
        // Locking keeps the current orientation: Configuration.ORIENTATION_LANDSCAPE (2) requests
        // sensor landscape (6), and any other value requests sensor portrait (7).
        if (locked) {
            int currentOrientation = activity.getResources().getConfiguration().orientation;
            if (currentOrientation == 2) {
                requestedOrientation = 6;
            } else {
                requestedOrientation = 7;
            }
        } else {
            // Unlocking also clears window flag 16, FLAG_NOT_TOUCHABLE, and then requests
            // full-user orientation (13).
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(16);
            }
            requestedOrientation = 13;
        }
        activity.setRequestedOrientation(requestedOrientation);
    }

    public static final void setPlayerOrientationLock(PlayerFragment playerFragment, boolean locked) {
        Intrinsics.checkNotNullParameter(playerFragment, "<this>");
        FragmentActivity activity = playerFragment.getActivity();
        // Does nothing while the fragment has no activity, for example before it is attached.
        if (activity != null) {
            setOrientationLocked(activity, locked);
        }
    }

    public static final void clampYToTop(View view) {
        // Only pulls the view down: a y above its layout top snaps to top, while a y below top is
        // left alone. The int cast drops the fraction, so y 9.5 with top 10 counts as 9 and snaps.
        if (((int) view.getY()) < view.getTop()) {
            view.setY(view.getTop());
        }
    }

    public static final void enableLayoutTransitions(ViewGroup viewGroup) {
        // Re-enables only CHANGING (4), so APPEARING and DISAPPEARING stay off after
        // disableLayoutTransitions.
        viewGroup.getLayoutTransition().enableTransitionType(4);
    }

    public static final void setContainerState(StoryLineAssetContainer storyLineAssetContainer, DragHint dragHint) {
        Intrinsics.checkNotNullParameter(storyLineAssetContainer, "<this>");
        assetStates.put(storyLineAssetContainer, dragHint);
    }

    public static final void setMarginsCompat(View view, int left, int top, int right, int bottom) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Has no effect when the params are not MarginLayoutParams. Setting them back on the view
        // makes the new margins take effect in the next layout.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(left, top, right, bottom);
            view.setLayoutParams(layoutParams);
        }
    }

    public static final void setOutsideTouchableAndUpdate(PopupWindow popupWindow, boolean outsideTouchable) {
        Intrinsics.checkNotNullParameter(popupWindow, "<this>");
        popupWindow.setOutsideTouchable(outsideTouchable);
        // update() applies the new outside-touchable flag to a popup that is already showing.
        popupWindow.update();
    }

    /**
     * Bit 1 sets the width and bit 2 sets the height to -1 (left out: keep). Only values of 0 or
     * more are applied, so a negative width or height keeps the existing size. For example,
     * flags=2 with width=100 gives width 100 and keeps the height.
     */
    public static void setSizeWithFlags(View view, int width, int height, int flags) {
        // The view must already have layout params, or the width and height writes below throw a
        // NullPointerException.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int heightFlag = flags & 2;
        if ((flags & 1) != 0) {
            width = -1;
        }
        if (heightFlag != 0) {
            height = -1;
        }
        if (width >= 0) {
            layoutParams.width = width;
        }
        if (height >= 0) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    // Sets the left margin and keeps the other margins as they are.
    public static void setTopMargin(View view, int leftMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // Each margin is read from the current params, falling back to 0 when they are not
        // MarginLayoutParams; in that case setMarginsCompat changes nothing.
        int topMargin = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
        int rightMargin = marginLayoutParams2 != null ? marginLayoutParams2.rightMargin : 0;
        ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
        setMarginsCompat(view, leftMargin, topMargin, rightMargin, marginLayoutParams3 != null ? marginLayoutParams3.bottomMargin : 0);
    }
}
