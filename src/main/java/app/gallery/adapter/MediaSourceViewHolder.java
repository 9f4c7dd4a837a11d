/*
 * Row holder for MediaSourceAdapter that keeps the ProjectInfoBinding and uses its root from
 * asConstraintLayout as itemView.
 */
package app.gallery.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProjectInfoBinding;

public final class MediaSourceViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ProjectInfoBinding binding;

    public MediaSourceViewHolder(ProjectInfoBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }
}
