/*
 * Wraps a CompatTextBinding as a RecyclerView holder, using the binding's root as the item view.
 */
package app.infowindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CompatTextBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final CompatTextBinding binding;

    public ItemViewHolder(CompatTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
