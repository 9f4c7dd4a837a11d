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

    /** A font family row of the font list. */
    public ListItemViewHolder(FontListAdapter fontListAdapter, com.luma_touch.lumafusion.edu.databinding.FontGroupItemBinding binding) {
        this(fontListAdapter, binding.asGroupView());
    }
}
