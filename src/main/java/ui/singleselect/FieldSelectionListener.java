/*
 * Item-click callback installed on the popup's ExportDestinationAdapter. On each click it rebuilds
 * the adapter's list so that items equal to the clicked one are marked selected and all others
 * unselected. It then refreshes the RecyclerView, passes the item to the popup's onFieldSelected
 * callback and schedules the popup's dismissal. caseId 0 serves the small layout and 1 the regular
 * one; the branches differ only in the caseId given to DismissRunnable.
 */
package ui.singleselect;

import android.os.Handler;
import android.os.Looper;

import app.export.ui.ExportDestinationAdapter;
import app.project.sorting.SingleSelectionItem;

import collections.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FieldSelectionListener extends Lambda implements Function1 {
    public final int caseId;
    public final ExportDestinationAdapter adapter;
    public final SingleSelectionPopup popup;

    public FieldSelectionListener(ExportDestinationAdapter exportDestinationAdapter, SingleSelectionPopup singleSelectionPopup, int i) {
        super(1);
        this.caseId = i;
        this.adapter = exportDestinationAdapter;
        this.popup = singleSelectionPopup;
    }

    public final void applySelection(SingleSelectionItem singleSelectionItem) {
        switch (this.caseId) {
            case 0: {
                Intrinsics.checkNotNullParameter(singleSelectionItem, "selectedItem");
                Iterable<SingleSelectionItem> iterable = this.adapter.items;
                SingleSelectionPopup singleSelectionPopup = this.popup;
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (SingleSelectionItem singleSelectionItem2 : iterable) {
                    // Selection is decided by equals. With A (selected), B, C and a click on B,
                    // the copies become A unselected, B selected, C unselected, and any item equal
                    // to B would also be marked.
                    arrayList.add(SingleSelectionItem.copyWithSelected(singleSelectionItem2, Intrinsics.areEqual(singleSelectionItem2, singleSelectionItem)));
                }
                // A new list replaces items instead of the old one being edited, and
                // notifyDataSetChanged then redraws every row, because no per-row change is
                // reported.
                this.adapter.items = arrayList;
                this.adapter.notifyDataSetChanged();
                // The callback receives the clicked item as passed in, not its newly built
                // selected copy.
                singleSelectionPopup.getOnFieldSelected().invoke(singleSelectionItem);
                // Posting through a main-looper Handler runs the dismissal on the UI thread 150 ms
                // later, after this callback has returned.
                new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(singleSelectionPopup, 0), 150L);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(singleSelectionItem, "selectedItem");
                Iterable<SingleSelectionItem> iterable = this.adapter.items;
                SingleSelectionPopup singleSelectionPopup = this.popup;
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (SingleSelectionItem singleSelectionItem2 : iterable) {
                    arrayList.add(SingleSelectionItem.copyWithSelected(singleSelectionItem2, Intrinsics.areEqual(singleSelectionItem2, singleSelectionItem)));
                }
                this.adapter.items = arrayList;
                this.adapter.notifyDataSetChanged();
                singleSelectionPopup.getOnFieldSelected().invoke(singleSelectionItem);
                new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(singleSelectionPopup, 1), 150L);
                return;
            }
        }
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // A non-SingleSelectionItem argument fails this cast with ClassCastException
                // before any list change.
                applySelection((SingleSelectionItem) obj);
                return Unit.INSTANCE;
            default:
                applySelection((SingleSelectionItem) obj);
                return Unit.INSTANCE;
        }
    }
}
