/*
 * View holder whose item view is the ProjectInfoBinding's root layout; it also holds its
 * LorleLiaAdapter and the binding.
 */
package lorlelia;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProjectInfoBinding;

public final class EditSourceViewHolder extends RecyclerView.ViewHolder {
    public final LorleLiaAdapter adapter;
    public final ProjectInfoBinding binding;

    public EditSourceViewHolder(LorleLiaAdapter adapter, ProjectInfoBinding binding) {
        super(binding.asConstraintLayout());
        this.adapter = adapter;
        this.binding = binding;
    }
}
