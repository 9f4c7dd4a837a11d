/*
 * Drag-to-reorder callback for the title layer list. Each onMove step moves one entry in a copy of
 * the layer list, re-sorts the renderer's layers against that copy and stores it in the view
 * state. When the drop ends, clearView restores full opacity and hands the final list to
 * updateLayers once. onSelectedChanged dims the item while it is dragged, and swipes do nothing.
 */
package app.titles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.title.TitleEditorViewModel;
import app.title.ViewState;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import sorting.IndexComparator;

import support.ListMoves;

import java.util.ArrayList;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {

	public final TitleSettingsFragment host;

	public ItemTouchCallback(TitleSettingsFragment host) {
		super();
		this.host = host;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Packed movement flags: drag up and down, no swipe
		return 196611;
	}

	@Override
	public boolean onMove(
		RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		Intrinsics.checkNotNullParameter(source, "viewHolder");
		// Absolute adapter positions are used, so the indexes match the whole list held in the
		// view state.
		int sourceIndex = source.getAbsoluteAdapterPosition();
		int targetIndex = target.getAbsoluteAdapterPosition();
	
		TitleEditorViewModel viewModel = (TitleEditorViewModel)host.getViewModel();
		// The current list is copied so the stored state is not changed in place before
		// setViewState publishes the new one.
		ArrayList titleLayerList = (ArrayList) CollectionsKt.toMutableList(((ViewState)viewModel.getCurrentValue()).titleLayerList);
		ListMoves.move(sourceIndex, targetIndex, titleLayerList);
		ArrayList renderLayerList = viewModel.titleEditorRenderer.layers;
		// With one layer or none there is nothing to order, so the sort is skipped. Otherwise the
		// layers are sorted with an IndexComparator built on the moved list.
		if (renderLayerList.size() > 1) CollectionsKt.sortWith(renderLayerList, new IndexComparator(titleLayerList, 4));
		// The mask replaces only the layer list
		viewModel.setViewState(ViewState.copy$default((ViewState)viewModel.getCurrentValue(), null, false, null, null, null, null,
			false, titleLayerList, null, null, null, false, false, false, null, null, null, null, 1048447));
		// Returning true tells ItemTouchHelper the move was applied.
		return true;
	}

	@Override
	public void clearView(
		RecyclerView recyclerView, RecyclerView.ViewHolder recyclerHolder) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		Intrinsics.checkNotNullParameter(recyclerHolder, "viewHolder");
		super.clearView(recyclerView, recyclerHolder);
		// Undoes the 0.5 alpha set when dragging began.
		recyclerHolder.itemView.setAlpha(1F);
		TitleEditorViewModel viewModel = (TitleEditorViewModel)host.getViewModel();
		// The layers are pushed only here, after the drop, not on every intermediate move step.
		viewModel.updateLayers(((ViewState)viewModel.getCurrentValue()).titleLayerList);
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder holder, int state) {
		// State 2 is dragging: dim the dragged item
		if (state == 2) if (holder != null) {
			// ItemTouchHelper can pass a null holder, for example when returning to idle, so
			// nothing is dimmed then.
			View itemView = holder.itemView;
			if (itemView != null) {
				itemView.setAlpha(0.5F);
				return;
			}
		}
	}
	
	@Override
	public void onSwiped(RecyclerView.ViewHolder recyclerHolder, int direction) {
		// Movement flags allow no swipe, so this is left empty.
		Intrinsics.checkNotNullParameter(recyclerHolder, "viewHolder");
	}
	
}
