/*
 * Wraps a ProjectInfoBinding as a RecyclerView holder, using the binding's constraint layout as
 * item view.
 */
package app.infowindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProjectInfoBinding;

public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public final ProjectInfoBinding binding;

    public SliderViewHolder(ProjectInfoBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }
}
