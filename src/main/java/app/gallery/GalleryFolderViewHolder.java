/*
 * RecyclerView row holder for a folder entry. It keeps the adapter and the panel binding, and bind
 * copies a folder model's title, info text and type-based icon into three of the binding's views.
 */
package app.gallery;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.PanelItemBinding;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

public final class GalleryFolderViewHolder extends RecyclerView.ViewHolder {
    public final GalleryAdapter adapter;
    public final PanelItemBinding binding;

    public GalleryFolderViewHolder(GalleryAdapter galleryAdapter, PanelItemBinding panelItemBinding) {
        super(panelItemBinding.root);
        this.adapter = galleryAdapter;
        this.binding = panelItemBinding;
    }

    public final void bind(GalleryMediaModel.GalleryFolderModel galleryFolderModel) {
        // A null item throws at once, before any view is changed.
        Intrinsics.checkNotNullParameter(galleryFolderModel, "item");
        PanelItemBinding panelItemBinding = this.binding;
        GalleryAdapter galleryAdapter = this.adapter;
        ((TextView) panelItemBinding.fourthView).setText(galleryFolderModel.getTitle());
        ((TextView) panelItemBinding.thirdView).setText(galleryFolderModel.getInfo());
        ((ImageView) panelItemBinding.firstView).setImageResource(GalleryAdapter.folderIconResource(galleryAdapter, galleryFolderModel.getMediaFolderType()));
    }
}
