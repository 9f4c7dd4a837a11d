/*
 * Wraps an ExpandableBinding as a RecyclerView holder whose item view is the binding's constraint
 * layout.
 */
package app.infowindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ExpandableBinding;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final ExpandableBinding binding;

    public ProgressViewHolder(ExpandableBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }
}
