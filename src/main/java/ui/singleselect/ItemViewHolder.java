/*
 * RecyclerView row holder that keeps a RelativeImageTextBinding and hands that binding's root view
 * to the superclass as the row's item view.
 */
package ui.singleselect;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RelativeImageTextBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final RelativeImageTextBinding binding;
    public static final int $stable = 0;

    public ItemViewHolder(RelativeImageTextBinding relativeImageTextBinding) {
        super(relativeImageTextBinding.root);
        this.binding = relativeImageTextBinding;
    }
}
