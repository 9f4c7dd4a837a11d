/*
 * Holds the load-next-page footer row of ExportTargetAdapter. The adapter attaches a click handler
 * to its root each time the footer is bound, and passes along the adapter stored here.
 */
package app.export.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NextPageBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ExportFooterViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_FOOTER = 0;
    public final ExportTargetAdapter adapter;
    public final LinearLayout root;

    public ExportFooterViewHolder(ExportTargetAdapter exportTargetAdapter, NextPageBinding nextPageBinding) {
        super((LinearLayout) nextPageBinding.root);
        this.adapter = exportTargetAdapter;
        LinearLayout linearLayout = (LinearLayout) nextPageBinding.root;
        // Fails fast if the binding has no root.
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        this.root = linearLayout;
    }
}
