/*
 * RecyclerView holder for a panel item: the binding's root becomes the item view, and the adapter
 * and binding are kept as final fields.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PanelItemBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final PanelItemBinding binding;
    public final GalleryAdapter adapter;

    public ListItemHolder(GalleryAdapter galleryAdapter, PanelItemBinding panelItemBinding) {
        super(panelItemBinding.root);
        this.adapter = galleryAdapter;
        this.binding = panelItemBinding;
    }
}
