package app.fontpicker;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GroupViewBinding;

/**
 * Holder for a grouped row; its root is the binding's linear layout, and it keeps the owning
 * adapter for click handling.
 */
public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final GroupViewBinding item;
    public final FontListAdapter adapter;
    public static final int viewType = 0;

    public ListItemViewHolder(FontListAdapter fontListAdapter, GroupViewBinding groupViewBinding) {
        super(groupViewBinding.asLinearLayout());
        this.adapter = fontListAdapter;
        this.item = groupViewBinding;
    }
}
