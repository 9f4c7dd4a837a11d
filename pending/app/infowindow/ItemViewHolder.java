package app.infowindow;

import androidx.recyclerview.widget.a2_2;

import app.ui.binding.CompatTextBinding;

public final class ItemViewHolder extends a2_2 {
    public final CompatTextBinding binding;

    public ItemViewHolder(CompatTextBinding binding) {
        // Holds the binding so bind code reaches its views directly.
        super(binding.root);
        this.binding = binding;
    }
}
