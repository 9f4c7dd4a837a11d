/*
 * Lists FileModel entries as text rows and, when hasLoadMore is set, one trailing footer row.
 * Counting, view typing and binding all key on items.size(): that position is the footer only
 * while hasLoadMore is true, and the view types are the ListItemType ordinals. Row taps go through
 * ViewClickListener with the adapter and the item, and footer taps go through ClickHandler with
 * the adapter.
 */
package app.export.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.ui.binding.NextPageBinding;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.FileType;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.click.ViewClickListener;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class ExportTargetAdapter extends RecyclerView.Adapter {
    /**
     * Adds one position after the items; with 5 items the count becomes 6 and position 5 is the
     * footer.
     */
    public boolean hasLoadMore;
    public final Function1 onItemClick;
    /**
     * Starts with a default from UnitAction.
     */
    public Function0 onLoadMore;
    public final ArrayList<ExportImportModel.FileModel> items = new ArrayList<>();

    public ExportTargetAdapter(FileClickHandler fileClickHandler) {
        this.onItemClick = fileClickHandler;
        this.onLoadMore = UnitAction.NOOP_13;
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final int getItemCount() {
        // Without the footer, the count is exactly the item count, so an empty list with
        // hasLoadMore false shows nothing.
        return this.hasLoadMore ? this.items.size() + 1 : this.items.size();
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final int getItemViewType(int i) {
        return (this.hasLoadMore && i == this.items.size()) ? ListItemType.LoadNextPage.ordinal() : ListItemType.Default.ordinal();
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Position alone picks the branch. The instanceof checks leave a holder of the other kind
        // unbound instead of casting it.
        if (i == this.items.size()) {
            ExportFooterViewHolder exportFooterViewHolder = holder instanceof ExportFooterViewHolder ? (ExportFooterViewHolder) holder : null;
            if (exportFooterViewHolder != null) {
                exportFooterViewHolder.root.setOnClickListener(new ClickHandler(exportFooterViewHolder.adapter, 7));
            }
        } else {
            FileItemViewHolder fileItemViewHolder = holder instanceof FileItemViewHolder ? (FileItemViewHolder) holder : null;
            if (fileItemViewHolder != null) {
                ExportImportModel.FileModel fileModel = this.items.get(i);
                Intrinsics.checkNotNullParameter(fileModel, "item");
                TextView textView = (TextView) fileItemViewHolder.binding.root;
                textView.setText(fileModel.getName());
                // Only folders are enabled. File rows are still shown, but a disabled TextView
                // does not deliver clicks, even though the listener is attached.
                textView.setEnabled(Intrinsics.areEqual(fileModel.getType(), FileType.Folder.INSTANCE));
                textView.setOnClickListener(new ViewClickListener(3, fileItemViewHolder.adapter, fileModel));
            }
        }
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder fileItemViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each type gets its own holder class, matching the instanceof checks in onBindViewHolder.
        if (i == ListItemType.LoadNextPage.ordinal()) {
            fileItemViewHolder = new ExportFooterViewHolder(this, NextPageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), (RecyclerView) viewGroup));
        } else {
            View view = g6_2.f(viewGroup, R.layout.item_export_to_third_party, viewGroup, false);
            // A null view stops here, before it could become the row's root.
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            fileItemViewHolder = new FileItemViewHolder(this, new NextPageBinding((TextView) view, 0));
        }
        return fileItemViewHolder;
    }
}
