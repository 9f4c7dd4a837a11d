/*
 * RecyclerView holder for a panel item whose root view is the item view; it keeps the owning
 * adapter and the binding as final fields.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PanelItemBinding;

public final class SelectableItemHolder extends RecyclerView.ViewHolder {
    public final PanelItemBinding binding;
    public final GalleryAdapter adapter;

    public SelectableItemHolder(GalleryAdapter galleryAdapter, PanelItemBinding panelItemBinding) {
        super(panelItemBinding.root);
        this.adapter = galleryAdapter;
        this.binding = panelItemBinding;
    }
}
