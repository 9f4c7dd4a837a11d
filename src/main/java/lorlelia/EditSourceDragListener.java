/*
 * Handles drag events over a RecyclerView backed by a LorleLiaAdapter, using the DragState that
 * ItemLongClickListener attaches. While the drag moves, an EmptyItem placeholder is moved to or
 * inserted at the hovered position, and leaving the view removes it. A drop either reorders items
 * within the source adapter or moves the item from the source adapter into this one. Every event
 * returns true, including the ones it ignores, so the view keeps receiving the rest of the drag.
 */
package lorlelia;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class EditSourceDragListener implements View.OnDragListener {

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        DragState state = null;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        Object localState = event.getLocalState();
        if (localState instanceof DragState) {
            state = (DragState) localState;
        }
        // A drag without a DragState, or a view that is not a RecyclerView, is ignored.
        if (state == null) {
            return true;
        }
        RecyclerView view2 =  (v instanceof RecyclerView) ? (RecyclerView) v : null;
        if (view2 == null) {
            return true;
        }
        View view3 = view2.findChildViewUnder(event.getX(), event.getY());
        RecyclerView.Adapter adapter = view2.getAdapter();

        LorleLiaAdapter targetAdapter = adapter instanceof LorleLiaAdapter ? (LorleLiaAdapter) adapter : null;

        // The value is -1 when the pointer is over no child: the hover step then does nothing and
        // a cross-adapter drop appends.
        int position = view3 != null ? view2.getChildAdapterPosition(view3) : -1;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_LOCATION:
                // Move the placeholder to the hovered position unless it is already right before it
                if (position != -1 && targetAdapter != null) {
                    // getOrNull returns null at position 0, so the first slot always counts as not
                    // empty. Example: in [A, B, EmptyItem, C], hovering C (3) does nothing because
                    // the placeholder already precedes it. Hovering B (1) removes the placeholder
                    // from 2 and inserts it at 1, giving [A, EmptyItem, B, C] and
                    // notifyItemMoved(2, 1).
                    boolean previousIsNotEmpty = !(CollectionsKt.getOrNull(targetAdapter.items, position - 1) instanceof EditSourceItem.EmptyItem);
                    if (previousIsNotEmpty) {
                        ArrayList items = targetAdapter.items;
                        EditSourceItem.EmptyItem emptyItem = EditSourceItem.EmptyItem.INSTANCE;
                        int currentEmptyPosition = items.indexOf(emptyItem);
                        if (currentEmptyPosition != position) {
                            RecyclerView.Adapter notifier = targetAdapter;
                            // If there is no placeholder yet, one is inserted instead of moved.
                            if (currentEmptyPosition != -1) {
                                items.remove(currentEmptyPosition);
                                items.add(position, emptyItem);
                                notifier.notifyItemMoved(currentEmptyPosition, position);
                            } else {
                                items.add(position, emptyItem);
                                notifier.notifyItemRangeInserted(position, 1);
                            }
                        }
                    }
                }
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                if (targetAdapter != null) {
                    LorleLiaAdapter.removeEmptyItem(targetAdapter);
                }
                break;
            case DragEvent.ACTION_DROP:
                LorleLiaAdapter sourceAdapter = state.sourceAdapter;
                if (Intrinsics.areEqual(sourceAdapter, targetAdapter)) {
                    LorleLiaAdapter.removeEmptyItem(targetAdapter);
                    // The placeholder is removed first, so the size check rejects a position that
                    // is out of range once it is gone. A drop onto the item's own position moves
                    // nothing.
                    if (position != -1 && state.sourcePosition != position && position < targetAdapter.items.size()) {
                        ArrayList items = targetAdapter.items;
                        EditSourceItem movedItem = (EditSourceItem) items.remove(state.sourcePosition);

                        RecyclerView.Adapter notifier = targetAdapter;
                        // When dropping after the source, removing the source shifts the target
                        // left by one, hence position - 1. Example: with [A, B, C, D], dragging A
                        // (0) onto C (2) gives [B, C, D] after the removal, and inserting at 1
                        // gives [B, A, C, D], with A just before C.
                        if (state.sourcePosition > position) {
                            items.add(position, movedItem);
                            notifier.notifyItemMoved(state.sourcePosition, position);
                        } else {
                            items.add(position - 1, movedItem);
                            notifier.notifyItemMoved(state.sourcePosition, position - 1);
                        }
                    }

                    // Runs even when nothing moved.
                    LorleLiaAdapter.dispatchReorder(targetAdapter);
                } else if (targetAdapter != null) {
                    ArrayList items = sourceAdapter.items;
                    EditSourceItem.SourceItem item = state.item;
                    // The item is found by equality, not by sourcePosition, and only its first
                    // match is removed; if it is absent, the target still receives it.
                    int remIndex = items.indexOf(item);
                    if (remIndex != -1) {
                        items.remove(remIndex);
                        sourceAdapter.notifyItemRangeRemoved(remIndex, 1);
                    }

                    // Placeholder cleanup and reorder dispatch run for both adapters, first the
                    // source, then the target after the insert.
                    LorleLiaAdapter.removeEmptyItem(sourceAdapter);
                    LorleLiaAdapter.dispatchReorder(sourceAdapter);

                    ArrayList addItems = targetAdapter.items;
                    RecyclerView.Adapter notifier = targetAdapter;
                    // With no hovered child the item is appended and the last slot is notified.
                    if (position != -1) {
                        addItems.add(position, item);
                        notifier.notifyItemRangeInserted(position, 1);
                    } else {
                        addItems.add(item);
                        notifier.notifyItemRangeInserted(addItems.size() - 1, 1);
                    }

                    LorleLiaAdapter.removeEmptyItem(targetAdapter);
                    LorleLiaAdapter.dispatchReorder(targetAdapter);
                }
                break;
            default:
                break;
        }

        return true;
    }
}
