/*
 * View holder for a header row of the font list, which keeps only the text binding because headers
 * need no adapter access.
 */
package app.fontpicker;

import androidx.recyclerview.widget.RecyclerView;


import app.ui.binding.FrameTextBinding;

public final class SimpleRowViewHolder extends RecyclerView.ViewHolder {
    public final FrameTextBinding item;

    public SimpleRowViewHolder(FrameTextBinding frameTextBinding) {
        super(frameTextBinding.root);
        this.item = frameTextBinding;
    }

    /** A header row of the font list. */
    public SimpleRowViewHolder(com.luma_touch.lumafusion.edu.databinding.FontHeaderItemBinding binding) {
        this(binding.asFrameText());
    }
}
