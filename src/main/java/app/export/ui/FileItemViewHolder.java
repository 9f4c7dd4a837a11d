/*
 * Holds one file row whose root is a TextView, and keeps the adapter and binding so
 * onBindViewHolder can set the row's text, enabled state and click listener.
 */
package app.export.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NextPageBinding;

public final class FileItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_ITEM = 0;
    public final ExportTargetAdapter adapter;
    public final NextPageBinding binding;

    public FileItemViewHolder(ExportTargetAdapter exportTargetAdapter, NextPageBinding nextPageBinding) {
        super((TextView) nextPageBinding.root);
        this.adapter = exportTargetAdapter;
        this.binding = nextPageBinding;
    }
}
