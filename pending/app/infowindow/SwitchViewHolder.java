package app.infowindow;

import androidx.recyclerview.widget.a2_2;

import app.ui.binding.ProjectInfoBinding;

public final class SwitchViewHolder extends a2_2 {
    public final ProjectInfoBinding binding;

    public SwitchViewHolder(ProjectInfoBinding binding) {
        // Root view comes from the binding's constraint layout.
        super(binding.asConstraintLayout());
        this.binding = binding;
    }
}
