/*
 * Wraps a ProjectInfoBinding as a RecyclerView holder whose item view is the binding's constraint
 * layout; DEFAULT_VALUE is fixed at 0.
 */
package app.infowindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProjectInfoBinding;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final ProjectInfoBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonViewHolder(ProjectInfoBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }
}
