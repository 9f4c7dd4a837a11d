package app.fontpicker;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameTextBinding;

/**
 * Holder for a plain text row, with no adapter link.
 */
public final class SimpleRowViewHolder extends RecyclerView.ViewHolder {
    public final FrameTextBinding item;

    public SimpleRowViewHolder(FrameTextBinding frameTextBinding) {
        super(frameTextBinding.root);
        this.item = frameTextBinding;
    }
}
