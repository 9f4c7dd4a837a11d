/*
 * Backs one RecyclerView of edit-source rows: the adapter owns an ArrayList of EditSourceItem
 * values, which LorleLiaWindow.show fills, and binds each one to a row with a title and an icon.
 * Real SourceItem rows are shown and can be long-clicked, while the EmptyItem placeholder row is
 * hidden. One EditSourceDragListener is installed on the RecyclerView when the adapter attaches.
 * The static helpers let other code drop the placeholder and report the current order of real
 * items through the onReorder callback given at construction.
 */
package lorlelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.export.files.UiResourceMappingsKt;
import app.filters.animation.CommonUtils;
import app.ui.binding.ProjectInfoBinding;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class LorleLiaAdapter extends RecyclerView.Adapter {
    /**
     * Receives the filtered list built by dispatchReorder; adapters from AdapterFactory pass it on
     * to the window with a source location.
     */
    public final Function1 onReorder;
    /**
     * Owned by this adapter; positions in getItemCount and onBindViewHolder index into it, so
     * every change must be followed by a matching notify call.
     */
    public final ArrayList items;
    /**
     * Created with the adapter and installed in onAttachedToRecyclerView, so each adapter has its
     * own listener instance.
     */
    public final EditSourceDragListener dragListener;

    public LorleLiaAdapter(Function1 function1) {
        this.onReorder = function1;
        items = new ArrayList();
        dragListener = new EditSourceDragListener();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Setting it here rather than in the constructor ties the listener to whichever
        // RecyclerView actually uses this adapter.
        recyclerView.setOnDragListener(dragListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only creates EditSourceViewHolder instances.
        EditSourceViewHolder editSourceViewHolder = (EditSourceViewHolder) holder;
        EditSourceItem item = (EditSourceItem) this.items.get(i);
        Intrinsics.checkNotNullParameter(item, "item");

        ProjectInfoBinding projectInfoBinding = editSourceViewHolder.binding;
        int i2;
        if (item instanceof EditSourceItem.SourceItem) {
            // Rows are recycled, and a row that last held the placeholder was left invisible with
            // no long-click listener, so this branch restores both.
            View itemView = projectInfoBinding.asConstraintLayout();
            itemView.setOnLongClickListener(new ItemLongClickListener(editSourceViewHolder, editSourceViewHolder.adapter, item, 0));
            itemView.setVisibility(View.VISIBLE);
            EditSourceItem.SourceItem sourceItem = (EditSourceItem.SourceItem) item;
            ((TextView) projectInfoBinding.titleView).setText(sourceItem.getName());
            ImageView imageView = (ImageView) projectInfoBinding.recyclerView;
            // The icon depends on the subtype: ExportImport items map their path and Gallery items
            // map their source; any other SourceItem subtype throws NoWhenBranchMatchedException.
            if (sourceItem instanceof EditSourceItem.SourceItem.ExportImport) {
                i2 = UiResourceMappingsKt.exportPathIconRes(((EditSourceItem.SourceItem.ExportImport) sourceItem).getPath());
            } else if (sourceItem instanceof EditSourceItem.SourceItem.Gallery) {
                i2 = UiResourceMappingsKt.mainMediaSourceIconRes(((EditSourceItem.SourceItem.Gallery) sourceItem).getSource());
            } else {
                throw new NoWhenBranchMatchedException();
            }
            imageView.setImageResource(i2);
        } else if (item instanceof EditSourceItem.EmptyItem) {
            // The placeholder row keeps its space in the list but is hidden and not draggable
            View itemView = projectInfoBinding.asConstraintLayout();
            Intrinsics.checkNotNullExpressionValue(itemView, "bind$lambda$4$lambda$3");
            itemView.setVisibility(View.INVISIBLE);
            itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View view = g6_2.f(recyclerView, R.layout.item_edit_sources, recyclerView, false);
        // i2 tracks the ID being looked up, so the exception below names the first child that is
        // missing; a layout without ivSourceIcon, for example, fails with the resource name of
        // R.id.ivSourceIcon.
        int i2 = R.id.ivReorder;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivReorder);
        if (imageView != null) {
            i2 = R.id.ivSourceIcon;
            ImageView sourceIconView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSourceIcon);
            if (sourceIconView != null) {
                i2 = R.id.tvSource;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvSource);
                if (textView != null) {
                    // Reached only when all three children exist; the holder also gets this
                    // adapter, which its long-click listener receives in onBindViewHolder.
                    return new EditSourceViewHolder(this, new ProjectInfoBinding(1, sourceIconView, imageView, textView, (ConstraintLayout) view));
                }
            }
        }
        String str = "Missing required view with ID: ";
        String message = str.concat(view.getResources().getResourceName(i2));
        throw new NullPointerException(message);
    }

    // Removes the placeholder item, if present, and notifies the list of the removal
    public static final void removeEmptyItem(LorleLiaAdapter lorleLiaAdapter) {
        ArrayList arrayList = lorleLiaAdapter.items;
        EditSourceItem.EmptyItem emptyItem = EditSourceItem.EmptyItem.INSTANCE;
        // indexOf compares with equals and stops at the first match. With items [A, EmptyItem, B]
        // it returns 1, so the list becomes [A, B] and position 1 is reported as removed; with no
        // placeholder, it returns -1 and nothing changes.
        int indexOf = arrayList.indexOf(emptyItem);
        if (indexOf != -1) {
            arrayList.remove(indexOf);
            lorleLiaAdapter.notifyItemRangeRemoved(indexOf, 1);
        }
    }

    // Passes the current order of the real source items, without placeholders, to the callback
    public static final void dispatchReorder(LorleLiaAdapter lorleLiaAdapter) {
        ArrayList arrayList = lorleLiaAdapter.items;
        ArrayList arrayList2 = new ArrayList();
        // Example: [A, EmptyItem, B] yields [A, B]; a list holding only the placeholder yields an
        // empty list, which is still passed on.
        for (Object item : arrayList) {
            if (item instanceof EditSourceItem.SourceItem) {
                arrayList2.add(item);
            }
        }
        // The list is newly built, so the callback can keep it without seeing later changes to
        // items.
        lorleLiaAdapter.onReorder.invoke(arrayList2);
    }
}
