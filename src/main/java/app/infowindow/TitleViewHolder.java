/*
 * Wraps a PanelItemBinding as a RecyclerView holder whose item view is the binding's root;
 * DEFAULT_VALUE is fixed at 0.
 */
package app.infowindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PanelItemBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final PanelItemBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public TitleViewHolder(PanelItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
