/*
 * Row holder for KeywordAdapter that keeps the GesturesBinding for later binds and uses its root
 * ConstraintLayout as itemView.
 */
package app.gallery.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GesturesBinding;

public final class KeywordViewHolder extends RecyclerView.ViewHolder {
    public final GesturesBinding binding;

    public KeywordViewHolder(GesturesBinding binding) {
        super((ConstraintLayout)binding.root);
        this.binding = binding;
    }
}
