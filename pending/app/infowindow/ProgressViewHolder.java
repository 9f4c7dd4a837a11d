package app.infowindow;

import androidx.recyclerview.widget.a2_2;

import app.ui.binding.ExpandableBinding;

public final class ProgressViewHolder extends a2_2 {
    public final ExpandableBinding binding;

    public ProgressViewHolder(ExpandableBinding binding) {
        // Root view comes from the binding's constraint layout.
        super(binding.asConstraintLayout());
        this.binding = binding;
    }
}
