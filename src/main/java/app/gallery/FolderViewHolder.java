/*
 * Holds one folder row: bindFolder writes a GalleryFolderModel's title and info into the
 * PanelItemBinding and sets the icon that GalleryAdapter.folderIconResource picks from the model's
 * folder type.
 */
package app.gallery;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PanelItemBinding;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

public final class FolderViewHolder extends RecyclerView.ViewHolder {

    public final PanelItemBinding binding;
    public final GalleryAdapter adapter;

    public FolderViewHolder(GalleryAdapter adapter, PanelItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * The casts fix the layout contract: fourthView and thirdView must be TextViews and firstView
     * must be an ImageView.
     */
    public final void bindFolder(GalleryMediaModel.GalleryFolderModel item) {
        ((TextView) binding.fourthView).setText(item.getTitle());
        ((TextView) binding.thirdView).setText(item.getInfo());
        ((ImageView) binding.firstView).setImageResource(GalleryAdapter.folderIconResource(adapter, item.getMediaFolderType()));
    }

}
