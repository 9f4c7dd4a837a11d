package app.filter.adjust;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import collections.ListUtils;
import androidx.recyclerview.widget.ItemTouchHelper;
import ordering.ListOrdering;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/// Touch callback that lets the filter list be reordered by dragging.
public final class ReorderTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Holds the adapter passed to the constructor. onMove casts it back to FilterSettingsAdapter,
     * so this field must always hold an adapter of that class.
     */
    public final AdapterRef listener;

    public ReorderTouchCallback(FilterSettingsAdapter listener) {
        super();
        
        // Fails at construction when the adapter is null, not on the first drag.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /// Drags are allowed up and down, swipes are disabled.
    @Override
    public final int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // This is the ItemTouchHelper flag packing for drag UP|DOWN (3) and no swipe: 3 in the
        // idle byte plus 3 shifted by 16 for drag, that is 3 + 196608 = 196611.
        return 196611;
    }

    /// While reordering is on, moves the dragged item in the adapter's list and records where the drag started and where it is now.
    @Override
    public final boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        final FilterViewHolder holder = (FilterViewHolder) viewHolder;
        // When reordering is off, a move is ignored, so the list order and the recorded drag
        // positions stay unchanged.
        if (holder.listener.reordering) {
            final int from = viewHolder.getAbsoluteAdapterPosition();
            final int to = target.getAbsoluteAdapterPosition();
            final FilterSettingsAdapter adapter = (FilterSettingsAdapter) this.listener;
            final List currentList = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
            // The list is copied before the move because the adapter's current list is not mutated
            // in place. A new list is submitted so that the adapter can compute the change.
            final ArrayList reordered = ListUtils.copyList(currentList);
            ListOrdering.moveItem(from, to, reordered);
            adapter.submitList(reordered);
            // A value of -1 marks that no drag is in progress. Only the first move of a drag
            // records its start. Later moves update only dragToPosition. For example, dragging
            // from 2 to 3 and then to 4 leaves the start at 2 and the end at 4. Something must
            // reset the start to -1 for the next drag to record a new start.
            if (adapter.dragFromPosition == -1) {
                adapter.dragFromPosition = from;
            }
            adapter.dragPosition = to;
        }
        return true;
    }

    /// Swiping is not used.
    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /// Restores the item's default view state.
    @Override
    public final void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    /// While dragging, routes the RecyclerView's touches to a [DragTouchListener]; the item is drawn only while reordering is on.
    @Override
    public final void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        final FilterViewHolder holder = (FilterViewHolder) viewHolder;
        // An action state of 2 is ItemTouchHelper's drag state. A new DragTouchListener is set on
        // every draw during a drag, replacing any earlier listener on the RecyclerView.
        if (actionState == 2) {
            recyclerView.setOnTouchListener(new DragTouchListener(isCurrentlyActive, this));
        }
        // Skipping the superclass call when reordering is off means the dragged item is not
        // translated by dX and dY.
        if (holder.listener.reordering) super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
