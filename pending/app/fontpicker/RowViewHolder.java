package app.fontpicker;

import androidx.recyclerview.widget.RecyclerView;


import app.ui.binding.FrameTextBinding;

/**
 * Holder for a text row that keeps its owning adapter, so bound rows can call back into it.
 */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final FrameTextBinding item;
    public final FontListAdapter adapter;
    public static final int viewType = 0;

    public RowViewHolder(FontListAdapter fontListAdapter, FrameTextBinding frameTextBinding) {
        super(frameTextBinding.root);
        this.adapter = fontListAdapter;
        this.item = frameTextBinding;
    }

    /** A font row of the font list. */
    public RowViewHolder(FontListAdapter fontListAdapter, com.luma_touch.lumafusion.edu.databinding.FontItemBinding binding) {
        this(fontListAdapter, binding.asFrameText());
    }
}
